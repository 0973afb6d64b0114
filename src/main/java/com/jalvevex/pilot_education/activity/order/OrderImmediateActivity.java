/*
 * Confirms an order before payment: initIntent reads the chosen goods and flags from the launching
 * intent, fills the list adapter and the totals, and jumpToSubmit sends order-creation requests
 * chosen by those flags. getResult handles responses by type code: 256 feeds the returned order id
 * into a second request with the cart calc list, address, freight and voucher-adjusted money, and
 * 243 opens the payment page. Address and voucher choices return through onActivityResult and
 * overwrite the address fields or the voucher id and value that later requests send.
 */
package com.jalvevex.pilot_education.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单页面：（直接购买、购物车过来，提交订单）
 *
 */
public class OrderImmediateActivity extends BaseActivity {

    /**
     * Request code for the address picker; vouchers use REQUEST_VOUCHER and the payment page uses
     * the literal 133, so the three stay apart in onActivityResult.
     */
    private static final int REQUESTCODE_SELECT = 1;
    @InjectView(R.id.order_person_name_tv)
    TextView order_person_name_tv;
    @InjectView(R.id.order_person_phone_tv)
    TextView order_person_phone_tv;
    @InjectView(R.id.order_person_address_tv)
    TextView order_person_address_tv;
    @InjectView(R.id.order_info_detail_lv)
    ListView order_info_detail_lv;
    @InjectView(R.id.order_sum_tv)
    TextView order_sum_tv;
    @InjectView(R.id.order_botton_sum_tv)
    TextView order_botton_sum_tv;
    @InjectView(R.id.item_remark_et)
    EditText item_remark_et;
    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;
    @InjectView(R.id.recharge_coupon_rl)
    RelativeLayout recharge_coupon_rl;
    /**
     * Set from the data of a type 256 response and passed again as the order code to the payment
     * page.
     */
    String order_id;
    /**
     * Empty until an address is stored in preferences or one is picked; a_id is what the
     * another-one and order-add requests send.
     */
    private String a_id = "";
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";
    private List<GoodsBean> goodsListBeans = new ArrayList<GoodsBean>();
    private AddressBean.DataEntity.DatasEntity mAddress = null;
    private int sum = 0;//商品总数量
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();//传过来的订单Bean列表
    private List<LableBean> getAttrList = new ArrayList<>();//传过来的订单属性列表
    private List<Integer> cartIdList = new ArrayList<>();//购物车ID列表
    private Double getSumPrice = 0.0;//商品总价格
    /**
     * Face value of the chosen voucher, 0.0 until one returns; subtracted from getSumPrice for the
     * display and for the submitted money.
     */
    private Double v_value=0.0;
    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    private User mUser = null;
    private Boolean isCashBack = false;
    private Boolean isBuyNowFromGoodsDetail = false;//购物车还是直接购买,详情购买时使用
    private Boolean isAnotherOne = false;//是否是再来一单
    private StudentInfoBean mStudentInfoBean;
    private String m_orderId = "";//再次购买使用
    /**
     * Fixed delivery type string; nothing here changes it, and both the another-one and the
     * order-add requests send it.
     */
    private String deliveryType = "快递";
    private String mFreight;
    private String mStudentType;
    private List<CartCalcBean> cartCalcBeans=new ArrayList<>();
    private static final int REQUEST_VOUCHER=100;
    /**
     * Chosen voucher id, left at 0 when none is picked, so submit then sends a calc entry with id
     * 0.
     */
    int voucher_id;
    /**
     * One entry per ordered item, built in updataView; the cash-back path reads only its first
     * entry.
     */
    private List<LableBean> lableBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_immediate);
        // Binding comes first because initView, initAdapter and initIntent all write to the
        // injected views.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // The adapter has to exist before initIntent, which calls its addAll.
        initAdapter();
        initIntent();
    }

    private void initView() {
        // Both the user and a stored address come from preferences; with no stored address the
        // text views are left unchanged and the a_ fields stay empty until one is picked.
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

    private void initAdapter() {
        // The adapter starts with the empty initial list; initIntent later points getBeanList at
        // the intent's list and hands rows over through addAll instead.
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    //包括详情购买的接收值和购物车中购买的接收值
    private void initIntent() {
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
        isCashBack = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_CASH_BACK, false);
        mStudentInfoBean = (StudentInfoBean) getIntent().getSerializableExtra(Constant.CONFIG_INENT_STUDENT_INFO_REMARK);
        mStudentType = getIntent().getStringExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE);
        isBuyNowFromGoodsDetail = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_BUY_NOW, false);
        boolean isUseVoucher = getIntent().getBooleanExtra(Constant.CONFIG_INENT_USE_VOUCHER, false);
        // The voucher row is shown only when the launcher asks for vouchers; otherwise
        // jumpToSelectVouchers cannot be reached.
        if (isUseVoucher) {
            recharge_coupon_rl.setVisibility(View.VISIBLE);
        }else {
            recharge_coupon_rl.setVisibility(View.GONE);
        }
        isAnotherOne = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_ANOTHER_ONE, false);
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        // Reads the first item, so an empty list throws IndexOutOfBoundsException and a missing
        // extra throws NullPointerException before anything is shown.
        Log.i("数量", "" + getBeanList.get(0).getCount());
        // Buy-now from details copies the list into a new one and passes true to addAll; the cart
        // path uses the intent list itself with false. Both add each item's cart id, converted
        // with Integer.valueOf, for the cart request.
        if (isBuyNowFromGoodsDetail) {
            List<ShopCartBean.DataEntity.DatasEntity> fromCashBackGoodsBeanList = new ArrayList<>();
            for (int i = 0; i < getBeanList.size(); i++) {
                fromCashBackGoodsBeanList.add(getBeanList.get(i));
            }
            updataView(fromCashBackGoodsBeanList);
            // The count shown is the number of list entries, not the summed quantities: three
            // entries of two each read 共3件 while sum is 6.
            order_sum_tv.setText("产品清单(共" + fromCashBackGoodsBeanList.size() + "件)");
            for (int i = 0; i < fromCashBackGoodsBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(fromCashBackGoodsBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(fromCashBackGoodsBeanList, true);
        } else {
            updataView(getBeanList);
            order_sum_tv.setText("产品清单(共" + getBeanList.size() + "件)");
            for (int i = 0; i < getBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(getBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(getBeanList, false);
        }
    }

    //总价、总数量
    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
        // Totals accumulate on top of the current field values, so this runs once per screen; with
        // prices parsed by Double.valueOf, items 12.5×2 and 30×1 leave getSumPrice at 55.0 and sum
        // at 3.
        for (int i = 0; i < bean.size(); i++) {
            LableBean lable=new LableBean(""+bean.get(i).getGoods_id(),""+bean.get(i).getCount(),"","");
            lableBeans.add(lable);
            sum += bean.get(i).getCount();

            getSumPrice += Double.valueOf(bean.get(i).getPrice()) * bean.get(i).getCount();
        }
        // Freight is always zero here and goes out as the freight argument of the order-add
        // request.
        mFreight="0";
        order_botton_sum_tv.setText("总价" + RegexUtil.numberFormat("0.00", getSumPrice));
    }

    /**
     * Does nothing; it gives this subscriber an onEvent handler, which EventBus 2 needs for
     * register to succeed.
     */
    public void onEventMainThread(EventBean bean) {

    }

    @OnClick(R.id.order_address_select_rl)
    public void jumpToSelectAddress() {
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivityForResult(intent, REQUESTCODE_SELECT);
    }

    @OnClick(R.id.order_submit_tv)
    public void jumpToSubmit() {
        // The remark is read at tap time, and the calc entry built from it carries the current
        // voucher id and value, 0 and 0.0 if none was picked.
        String ids = getListIds(cartIdList);
        String mark=item_remark_et.getText().toString();
        LogsUtil.normal("提交前结果:"+cartCalcBeans.toString());
        CartCalcBean bean=new CartCalcBean(voucher_id,0,0.00,v_value,mark);
        // The newest first: AppClient sends the first one's voucher.
        cartCalcBeans.add(0, bean);
        // The flags are tested independently: cash-back and another-one can each send a request,
        // and the cart request goes out only when neither is set. mUser must be non-null on every
        // path.
        if (isCashBack) {
            // Uses only the first entries of lableBeans, getBeanList and getAttrList, so the
            // attribute list must be present for this path.
            postCreateOrderBuyNowApi(mUser.getmId(), mUser.getmToken(), lableBeans.get(0).getId(),
                    "" + getBeanList.get(0).getCount(), getAttrList.get(0).getName());
        }
        if (isAnotherOne) {
            postAnotherOneOrderApi(mUser.getmId(), mUser.getmToken(), m_orderId,
                    a_id, mark, deliveryType, "0",
                    ""+voucher_id, ""+v_value);
        }
        // An ordinary order, from the cart, is created from its joined cart ids.
        if (!isCashBack && !isAnotherOne) {
            postCreateOrderApi(mUser.getmId(), mUser.getmToken(), ids);
        }
    }

    private String getListIds(List<Integer> list) {
        // Joins with commas and no trailing separator: [3, 7, 9] gives "3,7,9", a single id gives
        // just that id, and an empty list gives "".
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ids += String.valueOf(list.get(i));
            } else {
                ids += String.valueOf(list.get(i)) + ",";
            }
        }
        return ids;
    }
    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToSelectVouchers() {
        Intent intent = new Intent(this, MyVoucherActivity.class);
        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, 1);
        // Sends the current total, without any voucher deduction.
        intent.putExtra(IntentBundleKey.VOUCHER_MONEY, getSumPrice);
        startActivityForResult(intent, REQUEST_VOUCHER);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result code, so any return from the payment page started with 133
        // marks this screen RESULT_OK and closes it.
        if(requestCode==133){
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_SELECT:
                    if (data != null) {
                        // Only id, name, phone, district code and detail are taken from the
                        // picker; the detail alone fills the address line.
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
        // 137: result code returned by the voucher selection page
        if (requestCode==REQUEST_VOUCHER && resultCode==137){
            LogsUtil.normal("优惠券返回");
            // data is read without a null check, so the voucher page must return an intent with
            // this result code.
            voucher_id=data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA,0);
            v_value=data.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY,0.0);
            Double v_need=data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED,0.0);
            // With a 100.0 threshold and a 10.0 voucher the label reads 满100.0减10.0, since the
            // doubles are formatted with %s.
            String descrip=String.format("满%1$s减%2$s",v_need,v_value);
            recharge_coupon_tv.setText(descrip);
            // The total is recomputed from getSumPrice each time, so picking another voucher
            // replaces the deduction instead of stacking it.
            order_botton_sum_tv.setText("¥"+RegexUtil.numberFormat("0.00",getSumPrice-v_value)+"\n(优惠卷减去:¥"+v_value+")");
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Gson gson = new Gson();
        closeProcessDialog();
        if (type == 256) {
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                // The data string becomes order_id, which the order-add request and later the
                // payment intent carry.
                order_id = data.getData();
                postImmediateOrderAddApi(mUser.getmId(), mUser.getmToken(), order_id, deliveryType,cartCalcBeans,a_id,  mFreight,
                        // Net of the voucher, once, however often submit is tapped: 100.00
                        // with a 10.0 voucher goes out as "90.00".
                        "money",""+ RegexUtil.numberFormat("0.00", getSumPrice - v_value)
                        , mStudentType
                        , mStudentInfoBean,
                        true);
            }
        }
        if (type == 243){
            CalcOrderBean data=gson.fromJson(result,CalcOrderBean.class);
            if (data!=null){
                // Started for a result with code 133 so that its return finishes this screen in
                // onActivityResult.
                Intent intent=new Intent(this, PaymentActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE,data.getData().getPay_code());
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,order_id);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_ID, data.getData().getOrder_id());
                intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY,data.getData().getTotal_money());
                startActivityForResult(intent, 133);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding on to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
