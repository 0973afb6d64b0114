/*
 * Backs a RecyclerView of goods entries held in a caller-owned list. Binding loads each entry's
 * image through Universal Image Loader, with one placeholder for the loading, empty and failed
 * states. It then sets the title and attaches a tap handler on the row container. A tap is
 * forwarded only when a listener is set, passing the title view and the bound position; without a
 * listener the tap does nothing. addAll and clearAll edit the shared list and rebind everything.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.IndexGoodsGroupingTestBean;

import java.util.List;

public class IndexGoodsNewsLvAdapter extends RecyclerView.Adapter<IndexGoodsNewsLvAdapter.MViewHolder> {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<IndexGoodsGroupingTestBean.DataBean.GuessYouLikeBean> listData;
    private ItemMultClickListener mItemClickListener;


    public IndexGoodsNewsLvAdapter(Context mContext, List<IndexGoodsGroupingTestBean.DataBean.GuessYouLikeBean> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * getItem and getCount offer list-style access beside getItemCount; getCount always equals
     * getItemCount.
     */
    public Object getItem(int position) {
        return listData.get(position);
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * Appends at the end; notifyDataSetChanged rebinds all rows, so each click handler picks up
     * its current position.
     */
    public void addAll(List<IndexGoodsGroupingTestBean.DataBean.GuessYouLikeBean> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Empties the shared list, so the caller's list is emptied too.
     */
    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_new_goods_list, viewGroup, false));
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int position) {
        String url = listData.get(position).getImg();
        // isEmpty catches null as well, turning it into an empty URI; the else branch reads the
        // same value again, so a non-empty URL passes through unchanged.
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            url = listData.get(position).getImg();
        }
        // The default drawable covers loading, empty URI and failure. Resetting before the load
        // stops a reused holder from showing the previous entry's image while the new one arrives.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)            //默认图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)        //URL空图片
                .showImageOnFail(R.drawable.icon_defualt_null)            //错误图片
                .cacheInMemory(true)                                    //内存缓存
                .cacheOnDisc(true)                                        //磁盘缓存
                .resetViewBeforeLoading(true)                            //加载前重置
                .displayer(new RoundedBitmapDisplayer(0))
                .build();

        ImageLoader.getInstance().displayImage(url, mViewHolder.news_img, options);

        mViewHolder.news_title.setText("" + listData.get(position).getTitle());

        // The handler is replaced on each bind, so it always carries this bind's position and the
        // current holder's title view.
        mViewHolder.main_fragment_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(mViewHolder.news_title, position);
            }
        });
    }

    /**
     * Looks up the image, title, content text and row container once per inflated view.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView news_img;
        public TextView news_title;
        public LinearLayout main_fragment_public;
        public TextView content;

        public MViewHolder(View view) {
            super(view);
            news_img = (ImageView) view.findViewById(R.id.item_favorite_iv);
            news_title = (TextView) view.findViewById(R.id.item_favorite_title_iv);
            content = (TextView) view.findViewById(R.id.item_delete_news_iv);
            main_fragment_public = (LinearLayout) view.findViewById(R.id.main_fragment_public);
        }
    }
}
