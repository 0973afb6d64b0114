/*
 * Manages the user's delivery addresses: it lists them, returns a picked one to the caller, and
 * sends add, edit, set-default and delete requests. Every request goes through the base class, and
 * its reply reaches getResult under a type code. A 210 or 211 reply, or a 201 while mSaving is
 * set, shows the server's message and calls loadAddress. The 201 reply to that reload then
 * rebuilds the list. mAddressList and the adapter's strings are filled in the same order, so a
 * list position points to the matching bean.
 */
package com.jalvevex.pilot_education.activity.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址: 选中一条后保存为默认地址, 并以 RESULT_OK 返回地址信息. "新增" adds an address; a long
 * press offers 设为默认 / 编辑 / 删除; each change reloads the list.
 */
public class MyAddressActivity extends BaseActivity {

    private ListView address_lv;
    private TextView address_empty_tv;
    private ArrayAdapter<String> mAdapter;
    private List<AddressBean.DataEntity.DatasEntity> mAddressList = new ArrayList<>();
    /**
     * Stays null when no user is stored; then no list is ever requested.
     */
    private User mUser = null;
    /** An add or edit is waiting for its reply, which arrives under the list's type 201. */
    private boolean mSaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("收货地址", R.string.address_add);
        initBackButton(R.id.top_back_iv);
        initView();
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        if (mUser != null) {
            loadAddress();
        }
    }

    private void loadAddress() {
        getAddressListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
    }

    private void initView() {
        address_lv = (ListView) findViewById(R.id.address_lv);
        address_empty_tv = (TextView) findViewById(R.id.address_empty_tv);
        // The adapter keeps its own string list; mAddressList runs alongside it in the same order.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        address_lv.setAdapter(mAdapter);
        address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAddress(mAddressList.get(position));
            }
        });
        address_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showActions(mAddressList.get(position));
                // Returning true consumes the long press, so the plain click handler does not also
                // fire and close the screen with a selection.
                return true;
            }
        });
        findViewById(R.id.top_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null makes editAddress open an empty "新增地址" form.
                editAddress(null);
            }
        });
    }

    private void showActions(final AddressBean.DataEntity.DatasEntity address) {
        new AlertDialog.Builder(this).setItems(new String[]{"设为默认", "编辑", "删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into the three-item array: 0 sets the default, 1 edits, and
                // any other value (only 2 here) deletes.
                if (which == 0) {
                    setDefaultAddressApi(mUser.getmId(), mUser.getmToken(), address.getId());
                } else if (which == 1) {
                    editAddress(address);
                } else {
                    postDelAddressInfoApi(mUser.getmId(), mUser.getmToken(), address.getId());
                }
            }
        }).show();
    }

    /**
     * The form for a new address (null) or for editing one.
     */
    private void editAddress(final AddressBean.DataEntity.DatasEntity address) {
        View form = View.inflate(this, R.layout.dialog_edit_address, null);
        final EditText nameEt = (EditText) form.findViewById(R.id.address_name_et);
        final EditText mobileEt = (EditText) form.findViewById(R.id.address_mobile_et);
        final EditText detailEt = (EditText) form.findViewById(R.id.address_detail_et);
        // For an edit the form is prefilled; for a new address the fields start empty.
        if (address != null) {
            nameEt.setText(address.getName());
            mobileEt.setText(address.getMobile());
            detailEt.setText(address.getAddress());
        }
        new AlertDialog.Builder(this).setTitle(address == null ? "新增地址" : "编辑地址").setView(form)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must be set before the request so that the 201 reply is read as a save
                        // result and not as the list.
                        mSaving = true;
                        // A new address sends "" as its id and an edit sends the existing id. The
                        // name, mobile and detail text go exactly as typed, untrimmed; the
                        // remaining fields go as empty strings.
                        postModifyAddressInfoApi(mUser.getmId(), mUser.getmToken(), address == null ? "" : address.getId(), "",
                                nameEt.getText().toString(), mobileEt.getText().toString(), detailEt.getText().toString(),
                                "", "", "", "", "");
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void selectAddress(AddressBean.DataEntity.DatasEntity address) {
        // Saved through SharePreferenceUtils before the result is set, so the choice is stored
        // even if the caller ignores the extras.
        SharePreferenceUtils.getInstance(this).saveAddress(address);
        Intent intent = new Intent();
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, address.getId());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, address.getName());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, address.getMobile());
        intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, address.getAddress());
        // RESULT_OK, with the id, name, mobile and detail as extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        // && binds tighter than ||, so this reads (201 and saving) or 210 or 211. A 201 after a
        // save takes this branch, clears mSaving and reloads; the reload's own 201 then finds
        // mSaving false and goes to the list branch.
        if (type == 201 && mSaving || type == 210 || type == 211) {
            mSaving = false;
            try {
                // A parse failure is only printed; the reload below still runs.
                ToastUtil.DisplayToast(this, new Gson().fromJson(result, ReasultBean.class).getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadAddress();
        } else if (type == 201) {
            try {
                AddressBean data = new Gson().fromJson(result, AddressBean.class);
                // Both lists are cleared before the refill so positions stay aligned, even when
                // the new data is null.
                mAddressList.clear();
                mAdapter.clear();
                if (data != null && data.getData() != null && data.getData().getDatas() != null) {
                    for (AddressBean.DataEntity.DatasEntity address : data.getData().getDatas()) {
                        mAddressList.add(address);
                        // A row is marked [默认] only when is_default is exactly the string "1".
                        mAdapter.add(("1".equals(address.getIs_default()) ? "[默认] " : "") + address.getName()
                                + "  " + address.getMobile() + "\n" + address.getAddress());
                    }
                }
                address_empty_tv.setVisibility(mAddressList.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                ToastUtil.DisplayToastDebug(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Checked separately from the branches above. Clearing mSaving here keeps a failed save
        // from making the next list reply look like a save result.
        if (type == 405) {
            mSaving = false;
            ToastUtil.DisplayToast(this, new Gson().fromJson(result, ErrorBean.class).getData());
        }
    }
}
