/*
 * Backs a RecyclerView of hot goods entries with a list the caller hands in, which the adapter
 * then edits directly. Each mutation method changes that list first and then sends the matching
 * RecyclerView notification, so the list already holds the new state when the view asks for rows.
 * Binding reads the entry at the bound position for the image, title and price. It also wires a
 * tap handler on the row container that keeps that same position. The click listener is read when
 * a tap happens, not at bind time, so it can be set before or after rows are shown.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.HotCourseDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.GoodsListBean;

import java.util.List;

/**
 * Adapter for the hot goods list. Each row shows an image, a title and a price line, and tapping a
 * row goes to the listener, or opens HotCourseDetailActivity when none is set. The list passed in is kept and changed in place, so the
 * caller's list always matches what is shown. The price reads as "¥" + price + "/" +
 * charge_standard, e.g. price 200 with standard "hour" shows ¥200/hour.
 */
public class GoodsHotGoodsCategoryListAdapter extends RecyclerView.Adapter<GoodsHotGoodsCategoryListAdapter.MViewHolder> {
    /**
     * Used both to inflate rows and to start HotCourseDetailActivity when a tap has no listener to
     * go to.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller by plain assignment, so edits made to it outside the adapter only
     * appear after a notify call.
     */
    private List<GoodsListBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public GoodsHotGoodsCategoryListAdapter(Context mContext, List<GoodsListBean.DataEntity.DatasEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Position may run from 0 to the current size inclusive; outside that, List.add throws
     * IndexOutOfBoundsException. Only the new row is announced to the view.
     */
    public void insert(GoodsListBean.DataEntity.DatasEntity bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * Once the last entry is removed, clearAll runs on an already empty list and reports a
     * zero-length removal. The full notifyDataSetChanged afterwards rebinds every row, so each
     * row's click handler is rebuilt with its new position.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public GoodsListBean.DataEntity.DatasEntity getItem(int position) {
        return listData.get(position);
    }


    /**
     * Appends at the end and rebinds everything; for example, 10 shown entries plus a page of 10
     * leaves 20 rows.
     */
    public void addAll(List<GoodsListBean.DataEntity.DatasEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * The size is read before clear so the removal range covers every row that was shown; for
     * example, 5 rows gives notifyItemRangeRemoved(0, 5).
     */
    public void clearAll() {
        int size = this.listData.size();
        this.listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Replaces the entry in place, so the position must already exist; this cannot grow the list.
     */
    public void updata(GoodsListBean.DataEntity.DatasEntity bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Performs the same replace-and-refresh as updata.
     */
    public void updataPic(GoodsListBean.DataEntity.DatasEntity bean
            , int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list itself, so changes made through it skip the notify calls the other
     * methods make.
     */
    public List<GoodsListBean.DataEntity.DatasEntity> getStepBean() {
        return listData;
    }

    public GoodsListBean.DataEntity.DatasEntity getCurBean(int position) {
        return this.listData.get(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // Passes the parent so the row gets proper layout params, but with attachToRoot false,
        // because RecyclerView attaches the view itself.
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_goods_category_lv, viewGroup, false));
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int position) {
        String url = listData.get(position).getImg();
        // TextUtils.isEmpty also catches null, so a missing image becomes an empty URI and the
        // loader shows its empty-URI drawable.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Rebuilt on each bind. Resetting before loading matters because holders are reused, and a
        // reused holder would otherwise show the previous row's picture until the new one loads. A
        // radius of 0 keeps square corners.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)            //默认图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)        //URL空图片
                .showImageOnFail(R.drawable.icon_defualt_null)            //错误图片
                .cacheInMemory(true)                                    //内存缓存
                .cacheOnDisc(true)                                        //磁盘缓存
                .resetViewBeforeLoading(true)                            //加载前重置
                .displayer(new RoundedBitmapDisplayer(0))
                .build();

        ImageLoader.getInstance().displayImage(url, mViewHolder.product_img, options);
        //产品描述
        mViewHolder.product_info_tv.setText(listData.get(position).getTitle());
        //价格
        mViewHolder.product_price_tv.setText("¥" + listData.get(position).getPrice() + "/" + listData.get(position).getCharge_standard());

        // A new listener is attached on every bind and replaces the old one, so a reused holder
        // never keeps an earlier row's position.
        mViewHolder.item_hoot_goods_category_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener takes the tap exclusively; the return skips the default
                // navigation.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                    return;
                }
                Intent intent = new Intent(mContext, HotCourseDetailActivity.class);
                // The id is turned into a String by concatenation, so the detail screen must read
                // this extra as a String.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + listData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Builds wrap-content LinearLayout params and, when asked, adds a right margin from the
     * horizontal_spacing dimension, truncated to whole pixels. The params only take effect if the
     * view sits in a LinearLayout.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.horizontal_spacing));
        }
        view.setLayoutParams(params);
    }

    /**
     * Caches the row's child views once per inflated row, so binding avoids repeated findViewById
     * lookups.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item_hoot_goods_category_rl;
        public ImageView product_img;
        public TextView product_info_tv;
        public TextView product_price_tv;
        public RatingBar item_ratingbar;
        public TextView item_ratingbar_tv;

        public MViewHolder(View view) {
            super(view);
            product_img = (ImageView) view.findViewById(R.id.item_pic_iv);
            product_info_tv = (TextView) view.findViewById(R.id.item_title_tv);
            product_price_tv = (TextView) view.findViewById(R.id.item_delete_news_iv);

            //星星部分
            item_ratingbar = (RatingBar) view.findViewById(R.id.item_ratingbar);
            item_ratingbar_tv = (TextView) view.findViewById(R.id.item_ratingbar_tv);
            item_hoot_goods_category_rl = (LinearLayout) view.findViewById(R.id.item_hoot_goods_category_rl);
        }
    }
}
