/*
 * Shows product reviews in a RecyclerView, each row holding a masked nickname, the review text and
 * a strip of images parsed from a space-separated string. Tapping an image opens
 * PhotoPagerActivity at that image's index with the row's full image list. insert, remove, addAll,
 * clearAll and the update methods change the caller's list in place and then send the matching
 * change notification.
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
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.GoodsReviewBean;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodReviewsRvAdapter extends RecyclerView.Adapter<GoodReviewsRvAdapter.MViewHolder> {
    /**
     * The list passed in by the caller, held directly and not copied.
     */
    private List<GoodsReviewBean.DataEntity.DatasEntity> listData;
    private Context mContext;
    private boolean isAdd = false;
    private ItemMultClickListener mItemClickListener;

    public GoodReviewsRvAdapter(Context mContext,List<GoodsReviewBean.DataEntity.DatasEntity> mList) {
        this.mContext=mContext;
        listData=mList;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The bean is inserted at position (0..size).
     */
    public void insert(GoodsReviewBean.DataEntity.DatasEntity bean,int position) {

        isAdd = true;
        // List.add shifts later entries up by one; notifyItemInserted then redraws only the new
        // row and moves the rows after it.
        listData.add(position, bean);
        notifyItemInserted(position);

    }

    /**
     * List.remove throws for a position outside 0..size-1; afterwards every row is redrawn, so
     * later rows rebind at their new positions.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }
    public void addAll(List<GoodsReviewBean.DataEntity.DatasEntity> data) {

        // Appends after the existing entries; it does not replace them.
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {

        // The size is read before clearing so the removed range covers every old row.
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);

    }
    public void updata(GoodsReviewBean.DataEntity.DatasEntity bean,int position){
        // Replaces the entry in place and redraws only that row; the position must already exist.
        listData.set(position,bean);
        notifyItemChanged(position);
    }

    public void updataPic(GoodsReviewBean.DataEntity.DatasEntity bean,int position,Boolean isUrl){
        listData.set(position,bean);
         notifyItemChanged(position);
    }
    /**
     * Returns the live list, so changes made through it send no adapter notification.
     */
    public List<GoodsReviewBean.DataEntity.DatasEntity> getStepBean() {
        return listData;
    }
    public GoodsReviewBean.DataEntity.DatasEntity getCurBean(int position) {
        return listData.get(position);
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // Inflating with the parent but without attaching gives the row layout params that match
        // the RecyclerView.
        MViewHolder holder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_review_rv, viewGroup, false));
        return holder;
    }



    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int postion) {
        String userName = listData.get(postion).getNickname();
        if(userName!=null){
            // Names of 11 or more characters show only their first and last characters, for
            // example "abcdefghijk" → "a**k". Shorter names show in full, and a null name shows
            // empty text.
            if(userName.length()>=11){
                mViewHolder.item_name_tv.setText(userName.charAt(0)+"**"+userName.charAt(userName.length()-1));
            }else{
                mViewHolder.item_name_tv.setText(userName);
            }
        }else{
            mViewHolder.item_name_tv.setText("");
        }
        // String concatenation turns a null content into the text "null".
        mViewHolder.item_content_tv.setText(""+listData.get(postion).getContent());
        String imags=listData.get(postion).getImages();
        if(imags!=null){
         // After every "[]" is removed an empty string means there are no images. A null images
         // value hides the container as well.
         if(TextUtils.isEmpty(imags.replace("[]", ""))){
             mViewHolder.item_container_rl.setVisibility(View.GONE);
         }else {
             mViewHolder.item_container_rl.setVisibility(View.VISIBLE);
             // A recycled holder still holds the previous row's images, so they are removed before
             // this row's are added.
             mViewHolder.item_container_linear.removeAllViews();
             // Split on single spaces; for example "u1 u2" gives two URLs, and each piece, even an
             // empty one, becomes an image view.
             String[] imagesArray = listData.get(postion).getImages().split(" ");
             final ArrayList<String> picList = new ArrayList<>();
             Collections.addAll(picList, imagesArray);
            // Counts the images as they are added; it is copied into finalI so each click listener
            // keeps its own index.
            int indicate=0;
             for (final String imgUrl : picList) {
                    final View view = View.inflate(mContext, R.layout.layout_imageview_review, null);
                    final ImageView mphote = (ImageView) view.findViewById(R.id.phote_Iv);
                        // thumbnail(0.3f) first shows a 30% size version, and the same default
                        // photo covers both loading and failure.
                        Glide.with(mContext)
                                .load(imgUrl)
                                .thumbnail(0.3f)
                                .placeholder(R.drawable.def_photo)
                                .error(R.drawable.def_photo)
                                .into(mphote);
                        final int finalI = indicate;
                    mphote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                                intent.putExtra("current_item", finalI);
                                // The whole list is passed so the pager can swipe across all of
                                // this review's images, starting at current_item.
                                intent.putExtra("photos", picList);
                                intent.putExtra("editable", false);
                                mContext.startActivity(intent);
                            }
                        });
                        // Every image, including the last, gets the right margin.
                        setPicParams(view, true);
                        mViewHolder.item_container_linear.addView(view);
                 indicate++;
             }
         }
        }else{
            mViewHolder.item_container_rl.setVisibility(View.GONE);
        }
    }
    /**
     * 设置图片参数
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            // 设置右边间距
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView item_name_tv;
        public TextView item_content_tv;
        public RelativeLayout item_container_rl;
        public LinearLayout item_container_linear;


        public MViewHolder(View view) {
            super(view);
            item_name_tv = (TextView) view.findViewById(R.id.item_name_tv);
            item_content_tv = (TextView) view.findViewById(R.id.item_content_tv);
            item_container_rl = (RelativeLayout) view.findViewById(R.id.item_container_rl);
            item_container_linear = (LinearLayout) view.findViewById(R.id.item_container_linear);

        }
    }
}
