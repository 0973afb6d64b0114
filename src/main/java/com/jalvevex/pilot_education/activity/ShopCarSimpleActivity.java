/*
 * Shows the logged-in user's cart as one text row per item with a running total, and lets a tapped
 * row be changed or removed. onCreate wires the list and calls loadData only when checkLogin
 * passes and a stored user exists. Replies come back through getResult: type 239 rebuilds the rows
 * through updateView, while the update and delete replies show the server's message and call
 * loadData again. mDatas and mLines are filled together, so a list position points to the same
 * item in both.
 */
package com.jalvevex.pilot_education.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.CountBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.RegexUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: 列出购物车里的商品和合计, 点击一行可修改其数量或将其删除
 */
public class ShopCarSimpleActivity extends BaseActivity {
    private ListView mShopCarLv;
    private TextView mEmptyTv;
    private TextView mSumTv;
    private ArrayAdapter<String> mAdapter;
    /**
     * The adapter's own backing list: updateView edits it in place and then calls
     * notifyDataSetChanged, so putting a new list object here would leave the adapter showing the
     * old rows.
     */
    private List<String> mLines = new ArrayList<>();
    /**
     * Same order and length as mLines, so onItemClick can find the tapped bean by its position.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> mDatas = new ArrayList<>();
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_simple);
        initBaseView();
        setBaseTitle("购物车", 0);
        initBackButton(R.id.top_back_iv);
        mShopCarLv = (ListView) findViewById(R.id.shop_car_lv);
        mEmptyTv = (TextView) findViewById(R.id.shop_car_empty_tv);
        mSumTv = (TextView) findViewById(R.id.shop_car_sum_tv);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mLines);
        mShopCarLv.setAdapter(mAdapter);
        mShopCarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showEditDialog(mDatas.get(position));
            }
        });
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        if (checkLogin(this) && mUser != null) {
            loadData();
        }
    }

    private void loadData() {
        // The dialog is closed at the top of getResult, whatever the reply type.
        showProcessDialog();
        getShopCarListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
    }

    /**
     * 修改数量或删除一行
     */
    private void showEditDialog(final ShopCartBean.DataEntity.DatasEntity bean) {
        final EditText countEt = new EditText(this);
        countEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Prefilled with the current count so the user edits it rather than typing it from
        // scratch.
        countEt.setText("" + bean.getCount());
        new AlertDialog.Builder(this)
                .setTitle(bean.getTitle())
                .setView(countEt)
                .setPositiveButton("修改数量", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String count = countEt.getText().toString().trim();
                        List<CountBean> counts = new ArrayList<>();
                        try {
                            // An empty field sends a count of 0. The input type allows only
                            // digits, but a value past the int range, such as 99999999999, still
                            // throws NumberFormatException, so only the toast appears and no
                            // request is sent.
                            counts.add(new CountBean(bean.getCart_id(), TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count)));
                        } catch (NumberFormatException e) {
                            ToastUtil.DisplayToast(ShopCarSimpleActivity.this, "数量格式不正确!");
                            return;
                        }
                        // Counts go as a list that could carry several rows; here it holds only
                        // the tapped one.
                        postUpdateGoodsNumApi(mUser.getmId(), mUser.getmToken(), counts);
                    }
                })
                .setNeutralButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cart id is sent as a string built with "" +, not as a number.
                        postDelFromShopCartApi(mUser.getmId(), mUser.getmToken(), "" + bean.getCart_id());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void updateView(List<ShopCartBean.DataEntity.DatasEntity> datas) {
        mDatas.clear();
        mLines.clear();
        double sum = 0.00;
        if (datas != null) {
            for (ShopCartBean.DataEntity.DatasEntity bean : datas) {
                mDatas.add(bean);
                // Each row shows the title, then on a new line a yen sign, the price in the 0.00
                // pattern and "x count".
                mLines.add(bean.getTitle() + "\n\u00A5" + RegexUtil.numberFormat("0.00", bean.getPrice()) + " x " + bean.getCount());
                // The total is the sum of price times count as a double: items at 12.5 x 2 and 3 x
                // 1 give 28.0, which shows as 28.00.
                sum += bean.getPrice() * bean.getCount();
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty-state text shows when no item came back, including when the list was null.
        mEmptyTv.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        mSumTv.setText("合计: \u00A5" + RegexUtil.numberFormat("0.00", sum));
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case 239:
                try {
                    ShopCartBean data = gson.fromJson(result, ShopCartBean.class);
                    // A null body or missing data leaves the old rows in place and shows a parse
                    // toast instead.
                    if (data != null && data.getData() != null) {
                        updateView(data.getData().getDatas());
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // 242 falls through into the delete-success case. Both show the server's message and
            // then reload, so the rows and total catch up with the change even if the message
            // fails to parse.
            case 242:
            case Constant.API_POST_DEL_SHOP_CART_SUCCESS:
                try {
                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    if (data != null) {
                        ToastUtil.DisplayToast(this, data.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadData();
                break;
            // 405 only shows the message; the list is not reloaded.
            case 405:
                try {
                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    if (data != null) {
                        ToastUtil.DisplayToast(this, data.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
