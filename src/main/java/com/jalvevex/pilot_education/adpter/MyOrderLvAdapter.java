/*
 * Fills rows of a ListView with orders, drawing each row from two parallel lists: order records in
 * listData and goods-name records in infoData, which must share indexes. getView recycles row
 * views through a ViewHolder kept in the view tag. It writes the order code, date and goods name,
 * then shows the action buttons that fit the order's status text. Clicks on the row and on its
 * close, pay and confirm buttons go to an optional ItemMultClickListener with the row position.
 * addAll and clearAll change both lists together and then refresh the list.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.MyOrderBean;
import com.jalvevex.pilot_education.bean.OrderPartNameBean;

import java.util.List;

public class MyOrderLvAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Order records, whose size sets the row count; getView reads infoData at the same index, so
     * infoData must hold at least as many entries.
     */
    private List<MyOrderBean.DataEntity.DatasEntity> listData;
    private List<OrderPartNameBean.DataEntity> infoData;

    private ItemMultClickListener mItemClickListener;

    private int[] colorArray = new int[]{R.color.main_bg, R.color.black, R.color.text_font_green, R.color.main_gray};
    private String[] statusArray = new String[]{"未发布", "询价中", "已报价", "已过期"};


    public MyOrderLvAdapter(Context context, List<OrderPartNameBean.DataEntity> data, List<MyOrderBean.DataEntity.DatasEntity> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        infoData = data;
        listData = list;
    }

    /**
     * Appends to both lists in the same order, so index i in one still matches index i in the
     * other.
     */
    public void addAll(List<OrderPartNameBean.DataEntity> data, List<MyOrderBean.DataEntity.DatasEntity> list) {
        infoData.addAll(data);
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Returns the live list held by the adapter, so changes made through it show only after the
     * adapter is notified.
     */
    public List<MyOrderBean.DataEntity.DatasEntity> getListData() {
        return listData;
    }

    public void clearAll() {
        listData.clear();
        // 商品名称列表与订单列表按位置对应，需一并清空
        if (infoData != null) {
            infoData.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list yields zero rows rather than failing.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout_ attributes on the item's root element are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.item_order_list_lv, null);
            // 获取到这个view里面的各种控件并保存到holder里面
            holder.item_number_tv = (TextView) convertView.findViewById(R.id.item_number_tv);
            holder.item_date_tv = (TextView) convertView.findViewById(R.id.item_date_tv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            holder.item_close_tv = (TextView) convertView.findViewById(R.id.item_close_tv);
            holder.item_pay_tv = (TextView) convertView.findViewById(R.id.item_pay_tv);
            holder.item_confirm_tv = (TextView) convertView.findViewById(R.id.item_confirm_tv);
            holder.item_state_tv = (TextView) convertView.findViewById(R.id.item_state_tv);

            // 当convertView == null,说明这个convertView是新创建的,然后我们把这个ViewHolder setTag进去
            convertView.setTag(holder);
        } else {
            // 当convertView !=null ,说明这个convertView不是新创建的,是历史缓存视图,我们可以通过getTag取出ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        // 对视图修改
        holder.item_number_tv.setText(listData.get(position).getCode());
        // When create_time holds a day and a time separated by a space, only the part before the
        // first space is shown. The length check covers a string made only of spaces, which splits
        // into an empty array and leaves the previous text.
        String[] date=listData.get(position).getCreate_time().split(" ");
        if (date.length > 0) {
            holder.item_date_tv.setText(date[0]);
        }
        // The goods name is split on spaces: every word but the last goes to the name view, each
        // followed by a space, and the last word goes to the description view. For "front brake
        // pad" the name is "front brake " and the description is "pad". A one-word name gives an
        // empty name and that word as the description.
        String[] partName=infoData.get(position).getGoodsName().split(" ");
        if (partName.length > 0) {
            String name="";
            for (int i = 0; i <partName.length-1 ; i++) {
               name +=partName[i]+" ";
            }
            holder.item_name_tv.setText(name);
            holder.item_descrip_tv.setText(partName[partName.length-1]);
        }

        // Button visibility follows the status text. Pending payment shows close and pay, awaiting
        // receipt shows confirm, and completed or closed show the state label with that text.
        // INVISIBLE keeps the hidden views' space in the layout.
        if (listData.get(position).getStatus().equals("待付款")){
            holder.item_close_tv.setVisibility(View.VISIBLE);
            holder.item_pay_tv.setVisibility(View.VISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);
            holder.item_state_tv.setVisibility(View.INVISIBLE);
        }else if (listData.get(position).getStatus().equals("待收货")){
            holder.item_confirm_tv.setVisibility(View.VISIBLE);
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_state_tv.setVisibility(View.INVISIBLE);
        }else if (listData.get(position).getStatus().equals("已完成")){
            holder.item_state_tv.setVisibility(View.VISIBLE);
            holder.item_state_tv.setText("已完成");
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);
        }else if (listData.get(position).getStatus().equals("已关闭")){
            holder.item_state_tv.setVisibility(View.VISIBLE);
            holder.item_state_tv.setText("已关闭");
            holder.item_close_tv.setVisibility(View.INVISIBLE);
            holder.item_pay_tv.setVisibility(View.INVISIBLE);
            holder.item_confirm_tv.setVisibility(View.INVISIBLE);
        }

        // Final copy so the anonymous listener below can capture the holder.
        final ViewHolder holder1 = holder;

        // Listeners are set again on every call so a recycled row reports its current position,
        // not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder1.item_name_tv, position);
                }
            }
        });

        //取消
        holder.item_close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Sub-view codes sent to the listener are 0 for close, 1 for pay and 2 for
                    // confirm; the listener implementation must use the same numbers.
                    mItemClickListener.onItemSubViewClick(0, position);
                }
            }
        });
        //付款
        holder.item_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });
        //收货
        holder.item_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(2, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views after the first findViewById calls, so recycled rows skip the
     * lookups.
     */
    public class ViewHolder {
        public TextView item_number_tv;
        public TextView item_date_tv;
        public TextView item_name_tv;
        public TextView item_descrip_tv;
        public TextView item_close_tv;
        public TextView item_pay_tv;
        public TextView item_confirm_tv;
        public TextView item_state_tv;
    }

}
