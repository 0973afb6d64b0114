/*
 * Binds a two-level expandable list in which level-0 header rows open and close their children and
 * level-1 rows stand for class sessions with a playback button and a review button. The
 * constructor maps each view-type constant to a layout, and convert picks the binding branch by
 * the holder's view type. Level-1 buttons join a playback room through RoomClient or start
 * CommitCourseReviewActivity, and then tell the optional listener which adapter position was
 * clicked. A long press on a level-1 row removes it from the adapter.
 */
package com.jalvevex.pilot_education.adpter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.edusdk.message.RoomClient;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CommitCourseReviewActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.Level0Item;
import com.jalvevex.pilot_education.bean.Level1Item;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * convert casts items of view type 0 to Level0Item and of type 1 to Level1Item, so an entity
     * reporting either type must be of that class or the cast throws.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    /**
     * Activity used to start activities, show toasts, load drawables and join the playback room.
     */
    private Activity mContext;
    /**
     * Optional; while it is null, button clicks still do their own action and only the callback is
     * skipped.
     */
    private ItemMultClickListener mItemClickListener;

    /**
     * The data list goes to the superclass; each layout is registered against its type before any
     * row is bound.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data,Activity context) {
        super(data);
        mContext = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_problem_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_problem_expandable_lv1);
    }

    @Override
    public void add(@IntRange(from = 0) int position, @NonNull MultiItemEntity item) {
        super.add(position, item);
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                switch (holder.getLayoutPosition() % 3) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, lv0.title)
                        .setText(R.id.sub_title, lv0.subTitle)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.arrow_b : R.drawable.arrow_r);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing other headers shifts positions after
                        // this row was bound.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // expand and collapse from the base adapter add or remove this header's
                        // child rows in the list.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.title, lv1.title)
                        .setText(R.id.item_descrip_tv, lv1.class_status)
                        .setImageResource(R.id.iv,  lv1.isExpanded() ? R.drawable.arrow_b : R.drawable.arrow_r);
                    String class_status = lv1.class_status;
                    final TextView item_review_tv = (TextView)holder.getView(R.id.item_review_tv);
                    final TextView item_play_tv = (TextView)holder.getView(R.id.item_play_tv);
                    final String play_path = lv1.play_path;
                // The status is compared with this exact literal; INVISIBLE hides both buttons but
                // keeps their space, and any other status, including null, shows them.
                if("未上课".equals(class_status)){//没有回放
                    item_review_tv.setVisibility(View.INVISIBLE);
                    item_play_tv.setVisibility(View.INVISIBLE);
                }else{//有回放
                    item_review_tv.setVisibility(View.VISIBLE);
                    item_play_tv.setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.item_play_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();
                        // A null or empty play path shows a toast and returns before joining a
                        // room or notifying the listener.
                        if (TextUtils.isEmpty(play_path)) {
                            ToastUtil.DisplayToast(mContext,"该课程无回放");
                            return;
                        }
                            // class_number fills serial and play_path fills path, unencoded; for
                            // example class_number 12 and path "a/b" produce
                            // "...serial=12&type=3&path=a/b".
                            String temp = "host=global.talk-cloud.net&serial=%s&type=3&path=%s";
                            String playUrl = String.format(temp, lv1.class_number,lv1.play_path);
                            LogsUtil.normal("playUrl------" + playUrl);
                            RoomClient.getInstance().joinPlayBackRoom(mContext, playUrl);
                        // The listener is notified only after the join call returns.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(v,pos);
                        }
                    }
                });

                 String status = lv1.status;
                 // Only this exact status gives the "go review" label and its background; any
                 // other value, including null, gets the reviewed label.
                 if ("未评价".equals(status)) {
                     item_review_tv.setText("去评论");
                     item_review_tv.setBackground(mContext.getResources().getDrawable(R.drawable.button_getcode_shape_bg3));
                 }else{
                     item_review_tv.setText("已评论");
                     item_review_tv.setBackground(mContext.getResources().getDrawable(R.drawable.button_getcode_shape_bg2));
                 }

                holder.getView(R.id.item_review_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();
                        // The choice rests on the label set above, not on the status, so the two
                        // literals must stay identical.
                        if ("去评论".equals(item_review_tv.getText().toString())) {
                            Intent intent = new Intent(mContext, CommitCourseReviewActivity.class);
                            // The id is sent as a String through concatenation, so the receiving
                            // activity must read a String extra.
                            intent.putExtra(Constant.CONFIG_INTENT_COURSE_SECTION_ID, "" + lv1.id);
                            mContext.startActivity(intent);
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(v, pos);
                            }
                        } else {
                            ToastUtil.DisplayToast(mContext, "您已评论,无需重复提交");
                        }
                    }
                });

                // Returning true consumes the long press so no click is also delivered; remove
                // uses the current adapter position, so it acts on the row as it is now.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getAdapterPosition();
                        remove(pos);
                        return true;
                    }
                });

                break;
        }
    }
}
