/*
 * Shows an order-confirmation screen for items passed in by intent, totals them with freight, lets
 * the user pick a delivery address and a voucher, and submits the order. onCreate wires the views,
 * loads the saved user and address, builds the adapter and then reads the intent, which fills the
 * list and the totals. The address, voucher and payment screens report back through
 * onActivityResult and change the fields that the submit step reads. Submission picks among three
 * order calls by the cash-back and reorder flags. Server replies arrive in getResult, where a type
 * 256 reply stores the order id that a type 243 reply passes on when it opens payment.
 */
package com.jalvevex.pilot_education.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.address.MyAddressActivity;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.base.IntentBundleKey;
import com.jalvevex.pilot_education.activity.mine.MyVoucherActivity;
import com.jalvevex.pilot_education.adpter.OrderConfirmLvAdapter;
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.CalcOrderBean;
import com.jalvevex.pilot_education.bean.CartCalcBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.bean.StudentInfoBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.pay.PaymentActivity;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.RegexUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 立即购买
 */
public class BookOrderImmediateActivity extends BaseActivity {
    /**
     * These request codes tell onActivityResult which screen returned; payment uses the literal
     * 133 instead.
     */
    private static final int REQUESTCODE_SELECT = 1;
    private static final int REQUEST_VOUCHER = 100;


    //    ======================收货地址
    private String a_id = "";
    /**
     * The delivery contact and address text are updated together with a_id, from the saved address
     * in initView or from the picker result.
     */
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";
    @InjectView(R.id.order_person_name_tv)
    TextView order_person_name_tv;
    @InjectView(R.id.order_person_phone_tv)
    TextView order_person_phone_tv;
    @InjectView(R.id.order_person_address_tv)
    TextView order_person_address_tv;

    //    =====================
    @InjectView(R.id.order_info_detail_lv)
    ListView order_info_detail_lv; // 课程包
    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    private List<GoodsBean> goodsListBeans = new ArrayList<>();
    /**
     * The default address is read from shared preferences in initView; when it is null, the
     * address views and a_id are left untouched.
     */
    private AddressBean.DataEntity.DatasEntity mAddress = null;
    /**
     * Total item count across all lines, added up in updataView.
     */
    private int sum = 0;
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    private List<LableBean> getAttrList = new ArrayList<>();
    private List<Integer> cartIdList = new ArrayList<>(); // 保存确认订单里的CartId
    /**
     * The goods total plus freight, built in updataView. The voucher is never taken off this
     * field, only off the shown and submitted amounts.
     */
    private Double getSumPrice = 0.00;
    /**
     * The voucher discount, 0.00 until the voucher screen returns.
     */
    private Double v_value = 0.00;
    private User mUser = null;
    private Boolean isCashBack = false;// 从返现专区进来
    private Boolean isBuyNowFromGoodsDetail = false; // 立即购买
    private Boolean isAnotherOne = false; // 再来一单
    /**
     * The id of the earlier order to repeat; it is read from the intent and sent only by the
     * reorder call.
     */
    private String m_orderId = "";
    @InjectView(R.id.order_sum_tv)
    TextView order_sum_tv; // 介绍
    @InjectView(R.id.order_botton_sum_tv)
    TextView order_botton_sum_tv; // 总价格
    private StudentInfoBean mStudentInfoBean; //立即报名的学员信息
    private String mStudentType;//立即报名的学员类型
    /**
     * Fixed delivery type sent with the reorder and immediate-order calls.
     */
    private String deliveryType = "快递";
    @InjectView(R.id.item_remark_et)
    EditText item_remark_et; // 备注
    //    ========计算金额传参==========
    private List<CartCalcBean> cartCalcBeans = new ArrayList<>();
    /**
     * Holds one LableBean per ordered line (goods id and count), built in updataView; the
     * cash-back call reads only the first one.
     */
    private List<LableBean> lableBeans = new ArrayList<>();
    /**
     * The freight text of the first line, added once to the total and shown beside it.
     */
    private String mFreight;


    /**
     * The order of steps matters: inject must run before any view is used, and initAdapter must
     * run before initIntent because initIntent fills the adapter. The EventBus registration here
     * is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_order_immediate);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initAdapter();
        initIntent();

    }

    private void initView() {
        // mUser is not null-checked; the submit calls read its id and token, so a stored user is
        // needed before submit is tapped.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mAddress = SharePreferenceUtils.getInstance(this).getAddress();
        if (mAddress != null) {
            order_person_name_tv.setText(mAddress.getName());
            order_person_phone_tv.setText(mAddress.getMobile());
            order_person_address_tv.setText("收货地址:" + mAddress.getAddress());
            a_name = mAddress.getName();
            a_phone = mAddress.getMobile();
            a_detail = mAddress.getAddress();
            a_id = mAddress.getId();
        }
    }


    /**
     * The adapter starts on the empty initial list. initIntent then replaces getBeanList, so items
     * reach the adapter only through its addAll calls.
     */
    private void initAdapter() {
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    private void initIntent() {
        // The list extra must be present and non-empty, because its first entry is read just below
        // and again in updataView.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
        isCashBack = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_CASH_BACK, false);
        mStudentInfoBean = (StudentInfoBean) getIntent().getSerializableExtra(Constant.CONFIG_INENT_STUDENT_INFO_REMARK);
        mStudentType = getIntent().getStringExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE);
        //    ========================立即购买====================
        isBuyNowFromGoodsDetail = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_BUY_NOW, false);
        isAnotherOne = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_ANOTHER_ONE, false);
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        Log.i("数量", "" + getBeanList.get(0).getCount());
        // Both branches total the lines, set the count title, collect the cart ids and fill the
        // adapter. The buy-now branch works on a copy of the list and passes true to addAll; the
        // other passes the received list and false.
        if (isBuyNowFromGoodsDetail) {
            List<ShopCartBean.DataEntity.DatasEntity> fromCashBackGoodsBeanList = new ArrayList<>();
            for (int i = 0; i < getBeanList.size(); i++) {
                fromCashBackGoodsBeanList.add(getBeanList.get(i));
            }
            updataView(fromCashBackGoodsBeanList);
            order_sum_tv.setText("产品清单" + "(共" + fromCashBackGoodsBeanList.size()
                    + "件)");
            for (int i = 0; i < fromCashBackGoodsBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(fromCashBackGoodsBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(fromCashBackGoodsBeanList, true);
        } else {

            updataView(getBeanList);
            order_sum_tv.setText("产品清单" + "(共" + getBeanList.size()
                    + "件)");
            for (int i = 0; i < getBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(getBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(getBeanList, false);
        }

    }

    /**
     * Adds to the running fields rather than resetting them, so it is meant to run once per
     * screen. Example: lines priced 12.5 ×2 and 30 ×1 with freight 8 give sum 3 and getSumPrice 25
     * + 30 + 8 = 63.0, shown as 总价63.00(运费8).
     */
    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
        for (int i = 0; i < bean.size(); i++) {
            LableBean lable = new LableBean(bean.get(i).getGoods_id() + "", bean.get(i).getCount() + "", "", "");
            lableBeans.add(lable);
            sum += bean.get(i).getCount();
            getSumPrice += Double.valueOf(bean.get(i).getPrice()) * bean.get(i).getCount();

        }
        // Freight is taken from the first line only and added once, not per line; it must parse as
        // a number.
        mFreight = bean.get(0).getFreight();
        getSumPrice = getSumPrice + Double.valueOf(mFreight);
        order_botton_sum_tv.setText("总价" + RegexUtil.numberFormat("0.00", getSumPrice) + "(运费" + mFreight + ")");
    }

    /**
     * Greenrobot EventBus needs at least one onEvent method on a registered subscriber, which this
     * handler supplies; every EventBean it receives is ignored.
     */
    public void onEventMainThread(EventBean bean) {

    }

    @OnClick(R.id.order_address_select_rl)
    public void jumpToSelectAddress() {
        // The picked address comes back under REQUESTCODE_SELECT in onActivityResult.
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivityForResult(intent, REQUESTCODE_SELECT);

    }

    /**
     * Runs on every tap; the total sent is net of the voucher once, however often it is tapped.
     */
    @OnClick(R.id.order_submit_tv)
    public void jumpToSubmit() {
        // a_id is empty until an address is loaded or picked. A picker result without the id extra
        // gives null, which also counts as empty here.
        if (TextUtils.isEmpty(a_id)) {
            ToastUtil.DisplayToast(this, "地址尚未选择~~");
        } else {
            String ids = getListIds(cartIdList);
            String mark = item_remark_et.getText().toString();
            LogsUtil.normal("提交前结果:" + cartCalcBeans.toString());
            // voucher_id and v_value are still 0 and 0.00 when no voucher was chosen.
            CartCalcBean bean = new CartCalcBean(voucher_id, 0, 0.00, v_value, mark);
            // The newest first: AppClient sends the first one's voucher.
            cartCalcBeans.add(0, bean);
            // The two flags are checked separately, so a screen with both cash-back and reorder
            // set makes both calls. The cash-back call reads the first entry of lableBeans,
            // getBeanList and getAttrList, so the attribute extra must be non-empty on that path.
            if (isCashBack) {
                postCreateOrderBuyNowApi(mUser.getmId(), mUser.getmToken(), lableBeans.get(0).getId(), getBeanList.get(0).getCount() + "", getAttrList.get(0).getName());
            }
            if (isAnotherOne) {
                postAnotherOneOrderApi(mUser.getmId(), mUser.getmToken(), m_orderId, a_id, mark, deliveryType, "0", voucher_id + "", v_value + "");//创建再来一单的订单

            }
            // An ordinary order, from the cart, is created from its joined cart ids.
            if (!isCashBack && !isAnotherOne) {
                postCreateOrderApi(mUser.getmId(), mUser.getmToken(), ids);
            }
        }

    }

    /**
     * 拼接CartID
     */
    private String getListIds(List<Integer> cartID) {
        // Example: ids [3, 7, 9] give "3,7,9". The last id gets no trailing comma, and an empty
        // list gives an empty string.
        String ids = "";
        for (int i = 0; i < cartID.size(); i++) {
            if (i == cartID.size() - 1) {
                ids += String.valueOf(cartID.get(i));
            } else {
                ids += (String.valueOf(cartID.get(i)) + ",");
            }

        }
        return ids;
    }

    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToSelectVouchers() {// 创建订单--》加一个优惠卷跳转--切换数据
        // Passes 1 under VOUCHER_EXTRA and the total with freight but before any voucher as the
        // order amount.
        Intent intent = new Intent(this, MyVoucherActivity.class);
        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, 1);
        intent.putExtra(IntentBundleKey.VOUCHER_MONEY, getSumPrice);
        startActivityForResult(intent, REQUEST_VOUCHER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment, opened with 133 from getResult, closes this screen with RESULT_OK whatever code
        // the payment screen returned.
        if (requestCode == 133) {// 支付返回
            setResult(RESULT_OK);
            finish();
        }
        // An address result is applied only when the picker returns RESULT_OK with data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The address picker.
                case REQUESTCODE_SELECT:
                    if (data != null) {
                        a_id = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
                        a_name = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
                        a_phone = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
                        a_districtCode = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE);
                        a_detail = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
                        order_person_name_tv.setText(a_name);
                        order_person_phone_tv.setText(a_phone);
                        order_person_address_tv.setText("收货地址:" + a_detail);
                    }
                    break;
            }
        }
        // The voucher screen marks a choice with result code 137 rather than RESULT_OK. data is
        // read without a null check, so that screen must return an intent.
        if (requestCode == REQUEST_VOUCHER && resultCode == 137) {// 优惠卷返回
            LogsUtil.normal("优惠券返回");
            voucher_id = data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
            v_value = data.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0.00);
            Double v_need = data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0.00);
            String descrip = String.format("满%1$s减%2$s", v_need, v_value);
            recharge_coupon_tv.setText(descrip);
            // Example: a total of 63.0 and a 10.0 voucher needing 50.0 show 满50.0减10.0 and ¥53.00.
            // getSumPrice stays 63.0, so choosing another voucher later works from the full total.
            order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice - v_value) + "\n(优惠卷减去:¥" + v_value + ")(运费" + mFreight + ")");

        }
    }

    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;
    /**
     * The chosen voucher id, 0 until the voucher screen returns.
     */
    int voucher_id;

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Gson gson = new Gson();
        // The progress dialog closes on every reply, before the type is checked; replies of other
        // types get nothing here beyond super.getResult.
        closeProcessDialog();
        // On a type 256 reply, its data becomes order_id. The order is then sent with the gathered
        // cartCalcBeans, the address id, the freight and the total minus the voucher, formatted to
        // two decimals.
        if (type == 256) {// 立即报名下单
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                order_id = data.getData();
                postImmediateOrderAddApi(mUser.getmId(), mUser.getmToken(), order_id, deliveryType, cartCalcBeans, a_id, mFreight, "money", RegexUtil.numberFormat("0.00", getSumPrice - v_value) + "", mStudentType, mStudentInfoBean, true);
            }
        }
        // A type 243 reply opens payment with request code 133, which onActivityResult answers by
        // finishing. order_id here is whatever the last 256 reply stored, or null if none came.
        if (type == 243) {// 立即购买
            CalcOrderBean data = gson.fromJson(result, CalcOrderBean.class);
            if (data != null) {
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, data.getData().getPay_code());
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order_id);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_ID, data.getData().getOrder_id());
                intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, data.getData().getTotal_money());
                startActivityForResult(intent, 133);
            }
        }

    }

    /**
     * Set from a type 256 reply and passed on as the order code when payment opens.
     */
    String order_id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);

    }
}
