package com.jalvevex.pilot_education.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址: 选中一条后保存为默认地址, 并以 RESULT_OK 返回地址信息.
 */
public class MyAddressActivity extends BaseActivity {

    private ListView address_lv;
    private TextView address_empty_tv;
    private ArrayAdapter<String> mAdapter;
    private List<AddressBean.DataEntity.DatasEntity> mAddressList = new ArrayList<>();
    private User mUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("收货地址", 0);
        initBackButton(R.id.top_back_iv);
        initView();
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        if (mUser != null) {
            getAddressListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
        }
    }

    private void initView() {
        address_lv = (ListView) findViewById(R.id.address_lv);
        address_empty_tv = (TextView) findViewById(R.id.address_empty_tv);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        address_lv.setAdapter(mAdapter);
        address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAddress(mAddressList.get(position));
            }
        });
    }

    private void selectAddress(AddressBean.DataEntity.DatasEntity address) {
        SharePreferenceUtils.getInstance(this).saveAddress(address);
        Intent intent = new Intent();
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, address.getId());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, address.getName());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, address.getMobile());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, address.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 201) {
            try {
                AddressBean data = new Gson().fromJson(result, AddressBean.class);
                mAddressList.clear();
                mAdapter.clear();
                if (data != null && data.getData() != null && data.getData().getDatas() != null) {
                    for (AddressBean.DataEntity.DatasEntity address : data.getData().getDatas()) {
                        mAddressList.add(address);
                        mAdapter.add(address.getName() + "  " + address.getMobile() + "\n" + address.getAddress());
                    }
                }
                address_empty_tv.setVisibility(mAddressList.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                ToastUtil.DisplayToastDebug(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
