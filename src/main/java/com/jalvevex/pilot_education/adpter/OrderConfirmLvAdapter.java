/*
 * Lists cart items on an order confirmation screen and collects a free-text remark for each one.
 * remarkList runs parallel to listData, with one empty string per item, rebuilt by initRemark in
 * the constructor and in addAll. getView shows the title, the count prefixed with x and a
 * formatted price. It then binds the row's EditText to its remark slot through a TextWatcher kept
 * on the ViewHolder, so recycled rows write to the right position. Callers read the typed remarks
 * by item index through getRemarkList.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.ShopCartBean;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmLvAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<ShopCartBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;
    private boolean mIsFromCashBackGoodsDetail;
    private List<String> remarkList = new ArrayList<>();



    public OrderConfirmLvAdapter(Context context, List<ShopCartBean.DataEntity.DatasEntity> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
        initRemark(listData);
    }

    /**
     * initRemark resets every slot to empty, so remarks already typed are discarded when items are
     * added.
     */
    public void addAll(List<ShopCartBean.DataEntity.DatasEntity> info, boolean isFromCashBackGoodsDetail) {
        listData.addAll(info);
        initRemark(listData);
        mIsFromCashBackGoodsDetail = isFromCashBackGoodsDetail;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener listener) {
        mItemClickListener = listener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Makes remarkList the same length as info, with an empty string for each item.
     */
    private void initRemark(List<ShopCartBean.DataEntity.DatasEntity> info) {
        remarkList.clear();
        for (int i = 0; i < info.size(); i++) {
            remarkList.add("");
        }
    }

    /**
     * Returns the live list, so it reflects edits made after this call.
     */
    public List<String> getRemarkList() {
        return remarkList;
    }


    @Override
    public int getCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    public ShopCartBean.DataEntity.DatasEntity getCurBean(int position) {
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
            convertView = layoutInflater.inflate(R.layout.item_order_confirm_goods_lv, null);
            // 获取到这个view里面的各种控件并保存到holder里面
            holder.order_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.order_number_tv = (TextView) convertView.findViewById(R.id.item_count_tv);
            holder.order_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            holder.item_remark_et = (EditText) convertView.findViewById(R.id.item_remark_et);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 对视图修改
        holder.order_name_tv.setText(listData.get(position).getTitle());
        holder.order_number_tv.setText("x" + listData.get(position).getCount());
        //小数部分为0时显示为两位小数
        String price = listData.get(position).getPrice() + "";
        String[] priceString = price.split("\\.");
        if ("0".equals(priceString[1])) {
            price = priceString[0] + ".00";
        }
        holder.order_price_tv.setText("¥" + price);

        //备注添加监听事件
        if (holder.remarkWatcher != null) {
            // The old watcher must be removed before setText; otherwise setting this row's remark
            // would fire it and write into the position the view showed before.
            holder.item_remark_et.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.item_remark_et.setText(remarkList.get(position));
        // A new watcher on each bind captures the current position.
        holder.remarkWatcher = new TextWatcher() {
            private CharSequence charSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites this row's remark slot, so remarkList must hold an entry
                // at position.
                remarkList.set(position, s.toString());
            }
        };
        holder.item_remark_et.addTextChangedListener(holder.remarkWatcher);

        return convertView;
    }

    public class ViewHolder {
        public TextView order_name_tv;
        public TextView order_number_tv;
        public TextView order_price_tv;
        public EditText item_remark_et;
        public TextWatcher remarkWatcher;

    }


}
