/*
 * Binds course review entries to recycler rows and lets callers edit the list it renders. It keeps
 * the list handed to its constructor and changes that same list in place, so edits made through
 * either reference reach the screen only after a notify call. Each row shows a title, a date cut
 * to 10 characters, a rounded cover image, the review text and a strip of picture thumbnails. Taps
 * on the delete area go to the registered ItemMultClickListener. Taps on a thumbnail open
 * PhotoPagerActivity on that picture, with the whole picture list attached.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.CourseReviewBean;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseReviewAdapter extends RecyclerView.Adapter<CourseReviewAdapter.MViewHolder> {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Backing list for every row; positions passed to the methods below index into it directly.
     */
    private List<CourseReviewBean.DataBean.DatasBean> listData;
    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public CourseReviewAdapter(Context context, List<CourseReviewBean.DataBean.DatasBean> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Inserts before the given index and animates only that row; the index must be within 0..size
     * or List.add throws.
     */
    public void insert(CourseReviewBean.DataBean.DatasBean bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * When the last item is removed, clearAll runs on the now-empty list, so its range notice
     * covers 0 items; notifyDataSetChanged then redraws everything either way.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    /**
     * Appends after the existing rows instead of replacing them, so loading the next page keeps
     * earlier items.
     */
    public void addAll(List<CourseReviewBean.DataBean.DatasBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * The size is read before clear() because the range notice needs the old count; for example, 5
     * items gives notifyItemRangeRemoved(0, 5).
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(CourseReviewBean.DataBean.DatasBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(CourseReviewBean.DataBean.DatasBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<CourseReviewBean.DataBean.DatasBean> getStepBean() {
        return listData;
    }

    public CourseReviewBean.DataBean.DatasBean getCurBean(int position) {
        return listData.get(position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views looked up once per holder so that binding does not search the layout again on each
         * scroll.
         */
        public TextView item_title_tv, item_time_tv,
                item_descrip_tv, item_name_tv, item_content_tv;
        public ImageView item_pic_iv, item_delete_news_iv;
        public RelativeLayout item_delete_news_rl, item_container_rl;
        public LinearLayout item_hoot_goods_category_rl, item_container_linear;

        public MViewHolder(View itemView) {
            super(itemView);

            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            item_time_tv = (TextView) itemView.findViewById(R.id.item_time_tv);
            item_pic_iv = (ImageView) itemView.findViewById(R.id.item_pic_iv);
            item_descrip_tv = (TextView) itemView.findViewById(R.id.item_descrip_tv);
            item_container_rl = (RelativeLayout) itemView.findViewById(R.id.item_container_rl);
            item_container_linear = (LinearLayout) itemView.findViewById(R.id.item_container_linear);

            item_name_tv = (TextView) itemView.findViewById(R.id.item_name_tv);
            item_content_tv = (TextView) itemView.findViewById(R.id.item_content_tv);
            item_delete_news_iv = (ImageView) itemView.findViewById(R.id.item_delete_news_iv);
            item_hoot_goods_category_rl = (LinearLayout) itemView.findViewById(R.id.item_hoot_goods_category_rl);
            item_delete_news_rl = (RelativeLayout) itemView.findViewById(R.id.item_delete_news_rl);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_course_review_lv, viewGroup, false));

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int position) {
        mViewHolder.item_title_tv.setText(listData.get(position).getTitle());
        String time = listData.get(position).getEvaluate_time();
        // Keeps only the first 10 characters; a 19-character value is cut to its first 10, and a
        // value of 10 characters or fewer is shown whole.
        if(time.length()>10){
            time=time.substring(0,10);
        }
        mViewHolder.item_time_tv.setText(time);
        mViewHolder.item_descrip_tv.setText(listData.get(position).getTitle());
        String url = listData.get(position).getImg();
        // Both null and empty image fields become "", which the loader treats as an empty URI and
        // answers with the default drawable set below.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Options are rebuilt on every bind; the same default icon covers loading, empty URI and
        // failure, and resetViewBeforeLoading clears the recycled bitmap so the previous row's
        // image does not flash.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null)       // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                          // 设置下载的图片是否缓存在SD卡中
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(10))        // 设置成圆角图片
                .build();                                      // 创建配置过得DisplayImageOption对象

        // 加载url对应的图片, 并显示到对应的ImageView控件上, 并对图片进行配置
        ImageLoader.getInstance().displayImage(url, mViewHolder.item_pic_iv, options);
        mViewHolder.item_hoot_goods_category_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mViewHolder.item_delete_news_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub-view code 1 tells the listener the delete area was tapped; nothing happens
                // when no listener is set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });
        // The review text and pictures are bound only when the images field is non-null;
        // otherwise both are cleared.
        String imags = listData.get(position).getImages();
        if (imags != null) {
            mViewHolder.item_content_tv.setText("" + listData.get(position).getClass_evaluate());
            // Stripping "[]" means both an empty string and a literal "[]" hide the picture strip.
            if (TextUtils.isEmpty(imags.replace("[]", ""))) {
                mViewHolder.item_container_rl.setVisibility(View.GONE);
            } else {
                mViewHolder.item_container_rl.setVisibility(View.VISIBLE);
                // Holders are recycled, so thumbnails from an earlier bind must be dropped first
                // or they would pile up.
                mViewHolder.item_container_linear.removeAllViews();
                // Splits on single spaces; "a.jpg b.jpg" gives two thumbnails, with indices 0 and
                // 1.
                String[] imagesArray = listData.get(position).getImages().split(" ");
                final ArrayList<String> picList = new ArrayList<String>();
                Collections.addAll(picList, imagesArray);
                int indicate = 0;
                for (final String imgUrl : picList) {
                    View view = View.inflate(mContext, R.layout.layout_imageview_review, null);
                    final ImageView mphote = (ImageView) view.findViewById(R.id.phote_Iv);
                    Glide.with(mContext).load(imgUrl)
                            .thumbnail(0.3f)
                            .placeholder(R.drawable.def_photo)
                            .error(R.drawable.def_photo)
                            .into(mphote);
                    // Copies the loop counter into a final local so each click handler keeps its
                    // own index.
                    final int finalI = indicate;
                    mphote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                            intent.putExtra("current_item", finalI);
                            // Sends the full list, so the pager can page through all pictures of
                            // this review, starting at finalI.
                            intent.putExtra("photos", picList);
                            intent.putExtra("editable", false);
                            mContext.startActivity(intent);
                        }
                    });
                    // Each thumbnail gets the horizontal spacing as its right margin, including
                    // the last one.
                    setPicParams(view, true);
                    mViewHolder.item_container_linear.addView(view);
                    indicate++;
                }
            }
        } else {
            mViewHolder.item_content_tv.setText("");
            mViewHolder.item_container_rl.setVisibility(View.GONE);
        }

    }


    /**
     * Sets WRAP_CONTENT layout params that fit a LinearLayout parent; when the flag is true, it
     * adds a right margin from R.dimen.horizontal_spacing, converted to whole pixels by
     * truncation.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }


}
