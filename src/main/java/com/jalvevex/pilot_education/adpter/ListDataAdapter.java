package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;

import java.util.List;

/**
 * List adapter over listData: count, items and ids come from the list, addAll appends and
 * clearAll empties it. L is the type of click listener the adapter takes.
 */
public abstract class ListDataAdapter<T, L> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected List<T> listData;
    protected L mItemClickListener;

    public ListDataAdapter(Context context, List<T> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
    }

    public void setItemClickListener(L mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAll(List<T> data) {
        listData.addAll(data);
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
        return position;
    }

    /**
     * Makes a tap on the row call onRowClick with the given view and position.
     */
    protected void setRowClick(View row, final View view, final int position) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(view, position);
            }
        });
    }

    /**
     * Hands a row tap to the click listener, if one is set.
     */
    protected void onRowClick(View view, int position) {
        if (mItemClickListener instanceof ItemMultClickListener) {
            ((ItemMultClickListener) mItemClickListener).onItemClick(view, position);
        } else if (mItemClickListener instanceof ItemClickListener) {
            ((ItemClickListener) mItemClickListener).onItemClick(view, position);
        }
    }

    /**
     * Loads the picture at url, showing the default picture while it loads or when it fails.
     */
    protected void loadImage(ImageView view, String url) {
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.icon_defualt_null)
                .error(R.drawable.icon_defualt_null)
                .into(view);
    }

    /**
     * Shows a label as picked (filled, white text) or not (grey outline, dark text).
     */
    protected void showLableSelected(TextView view, boolean selected) {
        if (selected) {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_mainbg_solid_mainbg));
            view.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_solid_empty));
            view.setTextColor(mContext.getResources().getColor(R.color.text_font_black_light));
        }
    }

    /**
     * The date part (first 10 characters) of a time, or "" when there is none.
     */
    protected static String dateOf(String time) {
        if (time != null && time.length() > 10) {
            time = time.substring(0, 10);
        }
        return time == null ? "" : time;
    }
}
