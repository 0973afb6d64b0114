/*
 * Marks a lesson row for ExpandableItemAdapter: getItemType returns that adapter's TYPE_LEVEL_1.
 * All eight fields are public Strings set by the constructor and can be changed afterwards.
 */
package com.jalvevex.pilot_education.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvevex.pilot_education.adpter.ExpandableItemAdapter;

/**
 * Lesson row of ExpandableItemAdapter. status is the comment status ("未评价" offers a review);
 * play_path and class_number build the playback address.
 */
public class Level1Item extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    public String title;
    public String subTitle;
    public String status;
    /**
     * class_status is held apart from status, so the two are read separately.
     */
    public String class_status;
    public String update_time;
    public String id;
    public String play_path;
    public String class_number;

    /**
     * Eight String parameters that must follow the field order; swapped arguments still compile.
     */
    public Level1Item(String title, String subTitle, String status, String class_status, String update_time,
                      String id, String play_path, String class_number) {
        this.title = title;
        this.subTitle = subTitle;
        this.status = status;
        this.class_status = class_status;
        this.update_time = update_time;
        this.id = id;
        this.play_path = play_path;
        this.class_number = class_number;
    }

    @Override
    public int getItemType() {
        // This constant decides which layout the adapter uses for the row; changing it moves the
        // row to another item type.
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
