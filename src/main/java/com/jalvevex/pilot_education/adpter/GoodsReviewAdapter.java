/*
 * Supplies a ListView of goods reviews from a caller-owned list, recycling row views through a
 * ViewHolder stored in each view's tag. For each row it masks the reviewer's nickname and sets the
 * review text. When the entry carries images, it also rebuilds a strip of thumbnails loaded with
 * Glide. Tapping a thumbnail opens PhotoPagerActivity with the whole image list and that
 * thumbnail's index, with editing off. addAll and clearAll edit the shared list and refresh the
 * whole list.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.bean.GoodsReviewBean;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsReviewAdapter extends BaseAdapter {
    private Context mContext;
    LayoutInflater layoutInflater;
    private List<GoodsReviewBean.DataEntity.DatasEntity> listData;
    private ItemClickListener mItemClickListener;

    public GoodsReviewAdapter(Context mContext, List<GoodsReviewBean.DataEntity.DatasEntity> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;

    }

    public void addAll(List<GoodsReviewBean.DataEntity.DatasEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A fresh row is inflated and its children looked up only once; recycled rows get the same
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_goods_review_lv, null);
            viewHolder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            viewHolder.item_content_tv = (TextView) convertView.findViewById(R.id.item_content_tv);
            viewHolder.item_container_rl = (RelativeLayout) convertView.findViewById(R.id.item_container_rl);
            viewHolder.item_container_linear = (LinearLayout) convertView.findViewById(R.id.item_container_linear);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String userName = listData.get(position).getNickname();
        // Keeps the first and last characters around two asterisks, so a five-letter name shows as
        // first letter, "**", last letter. Names under three characters show the fixed anonymous
        // label instead.
        if (userName.length() >= 3) {

            viewHolder.item_name_tv.setText(userName.charAt(0) + "**" + userName.charAt(userName.length() - 1));
        } else {
            viewHolder.item_name_tv.setText("匿名");
        }

        viewHolder.item_content_tv.setText(listData.get(position).getContent());

        //是否有图片
        if (TextUtils.isEmpty(listData.get(position).getImages().replace("[]", ""))) {
            // Reached when the images string is empty or only "[]", so an empty bracket pair also
            // hides the strip.
            viewHolder.item_container_rl.setVisibility(View.GONE);
        } else {
            viewHolder.item_container_rl.setVisibility(View.VISIBLE);
            // Recycled rows still hold the previous review's thumbnails, so these are removed
            // before the new ones are added.
            viewHolder.item_container_linear.removeAllViews();
            // URLs are separated by single spaces; for example, "a.jpg b.jpg" yields two
            // thumbnails. The full list is captured by every thumbnail's tap handler and sent
            // whole to the pager.
            final String[] imagesArray = listData.get(position).getImages().split(" ");
            final ArrayList<String> picList = new ArrayList<>();
            Collections.addAll(picList, imagesArray);

            //有几张图片展示几张
            int indicate = 0;
            for (final String imgUrl : picList) {
                View view = View.inflate(mContext, R.layout.layout_imageview_review, null);
                ImageView mphote = (ImageView) view.findViewById(R.id.phote_Iv);
                Glide.with(mContext).load(imgUrl).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);

                // Copied into a final local so the listener can capture it. The first thumbnail
                // gets 0, the second 1, and so on, matching each one's index in picList.
                final int finalI = indicate;
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", picList);
                        intent.putExtra("editable", false);
                        mContext.startActivity(intent);
                    }
                });

                // Every thumbnail, including the last, gets the right margin.
                setPicParams(view, true);
                viewHolder.item_container_linear.addView(view);
                indicate++;
            }

        }

        return convertView;
    }

    /**
     * Builds wrap-content LinearLayout params, adding a right margin from horizontal_spacing when
     * asked; the thumbnail strip relies on this for spacing.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.horizontal_spacing));
        }
        view.setLayoutParams(params);
    }

    public class ViewHolder {

        public TextView item_content_tv;
        public TextView item_name_tv;

        public RelativeLayout item_container_rl;
        public LinearLayout item_container_linear;

    }
}
