package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.pilot_education.bean.IndexIntroNews;

import java.util.List;

/**
 * Grid of one home page news group: picture and title. A tap opens the news detail with its
 * HTML description and video.
 */
public class IndexGoodsGvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<IndexIntroNews> listData;

    public IndexGoodsGvAdapter(Context context, List<IndexIntroNews> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.grid_item_category, null);
            holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(listData.get(position).getImg())
                .placeholder(R.drawable.icon_defualt_null)
                .error(R.drawable.icon_defualt_null)
                .into(holder.item_pic_iv);
        holder.item_name_tv.setText("" + listData.get(position).getTitle());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyInfoDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, "" + listData.get(position).getDescription());
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_VIDEO, listData.get(position).getVideo());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_pic_iv;
        public TextView item_name_tv;
    }
}
