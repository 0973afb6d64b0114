/*
 * Lists the user's vouchers and, in pick mode, checks a tapped voucher against the order total
 * before returning it. onCreate reads the mode and order money from the Intent and calls initView,
 * which loads the stored user; only then is the list requested. getResult fills mList and the
 * adapter together, so list positions line up with beans.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.IntentBundleKey;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bean.VoucherBean;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券. Started with VOUCHER_EXTRA=1 from an order, a tap picks the voucher and returns it
 * with result code 137.
 */
public class MyVoucherActivity extends BaseActivity {

    private ListView mVoucherLv;
    private ArrayAdapter<String> mAdapter;
    private List<VoucherBean.DataBean> mList = new ArrayList<>();
    private User mUser;
    /**
     * True only when VOUCHER_EXTRA is exactly 1; any other value, or no extra, leaves taps without
     * effect.
     */
    private boolean isSelect;
    /**
     * Defaults to 0.0 without the extra, so any voucher with a positive threshold is refused.
     */
    private double mOrderMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        initBaseView();
        setBaseTitle("我的优惠券", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        isSelect = getIntent().getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0) == 1;
        mOrderMoney = getIntent().getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0.0);
        initView();
        // Must follow initView, because mUser is set only there.
        getVoucherListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mVoucherLv = (ListView) findViewById(R.id.voucher_lv);
        // The empty view shows whenever the adapter has no rows, including before the first reply.
        mVoucherLv.setEmptyView(findViewById(R.id.voucher_empty_tv));
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mVoucherLv.setAdapter(mAdapter);
        mVoucherLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSelect) {
                    selectVoucher(mList.get(position));
                }
            }
        });
    }

    private void selectVoucher(VoucherBean.DataBean bean) {
        // The check is strictly less-than: an order of 100 meets a threshold of 100, while 80
        // against 100 shows the toast and keeps the screen open.
        if (mOrderMoney < bean.getNeed_money()) {
            ToastUtil.DisplayToast(this, "订单金额未满足该优惠券的使用条件!");
            return;
        }
        Intent intent = new Intent();
        // VOUCHER_EXTRA carries the mode on the way in and the voucher id on the way out, with the
        // money and threshold beside it.
        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, bean.getId());
        intent.putExtra(IntentBundleKey.VOUCHER_MONEY, bean.getMoney());
        intent.putExtra(IntentBundleKey.VOUCHER_NEEDED, bean.getNeed_money());
        // Callers must check for 137, not RESULT_OK.
        setResult(137, intent);
        finish();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 201) {
            try {
                VoucherBean data = new Gson().fromJson(result, VoucherBean.class);
                mList.clear();
                mAdapter.clear();
                if (data != null && data.getData() != null) {
                    mList.addAll(data.getData());
                    for (VoucherBean.DataBean bean : mList) {
                        // Each row shows the threshold, the discount and the end time, in that
                        // order, as three positional arguments.
                        mAdapter.add(String.format("满%1$s减%2$s    有效期至%3$s",
                                bean.getNeed_money(), bean.getMoney(), bean.getEnd_time()));
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
