/*
 * Marks a section row for ExpandableItemAdapter: getItemType returns that adapter's TYPE_LEVEL_0,
 * and AbstractExpandableItem holds the Level1Item children. title and subTitle are public and
 * mutable.
 */
package com.jalvevex.pilot_education.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvevex.pilot_education.adpter.ExpandableItemAdapter;

/**
 * Course section row of ExpandableItemAdapter; its lessons are the Level1Item sub items.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    public String title;
    public String subTitle;

    public Level0Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        // This constant decides which layout the adapter uses for the row; changing it moves the
        // row to another item type.
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
