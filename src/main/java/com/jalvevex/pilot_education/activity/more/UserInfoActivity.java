/*
 * Builds one label/value row for each entry of LABELS, fills the values from the type 289 profile
 * reply by the matching KEYS entry, and lets each row be edited in another activity. The row index
 * ties these together: it picks the label and the JSON key, serves as the request code, and on
 * return picks which TextView to update.
 */
package com.jalvevex.pilot_education.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.mine.ChangeLocalActivity;
import com.jalvevex.pilot_education.activity.mine.ChangeSexActivity;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import org.json.JSONObject;

/**
 * 个人信息: the student's personal data, one row per field. A row opens ChangeSexActivity or
 * ChangeLocalActivity ("修改" + label), started with the row index as request code; the saved
 * value comes back under CONFIG_INTENT_ADDRESS_PHONE.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * LABELS and KEYS are parallel arrays: index i of each describes the same field, so both must
     * keep the same length and order.
     */
    private static final String[] LABELS = {"姓名", "性别", "年级", "族别", "籍贯", "现住地址",
            "家长姓名", "就读学校及班级", "联系电话", "QQ", "微信", "备注"};
    private static final String[] KEYS = {"name", "sex", "grade", "nation", "native_place", "address_now",
            "parent_name", "school_class", "contact_number", "qq", "wechat", "remark"};

    /**
     * Sized from LABELS and filled by initView, with one TextView per row.
     */
    private TextView[] mValueTvs = new TextView[LABELS.length];
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initBaseView();
        setBaseTitle("个人信息", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // Runs after initView, which sets mUser and creates the rows this reply fills.
        postGetUerInfoApi(mUser.getmId(), mUser.getmToken(), "");
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        LinearLayout container = (LinearLayout) findViewById(R.id.user_info_container);
        for (int i = 0; i < LABELS.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.item_user_info_row, container, false);
            ((TextView) row.findViewById(R.id.item_label_tv)).setText(LABELS[i]);
            mValueTvs[i] = (TextView) row.findViewById(R.id.item_value_tv);
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit(index);
                }
            });
            container.addView(row);
        }
    }

    private void edit(int index) {
        // The value currently shown is passed to the editor.
        String value = mValueTvs[index].getText().toString();
        Intent intent;
        // The sex row is matched by its key rather than its index, so reordering the arrays still
        // sends it to ChangeSexActivity.
        if ("sex".equals(KEYS[index])) {
            intent = new Intent(this, ChangeSexActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_GENDER, value);
        } else {
            intent = new Intent(this, ChangeLocalActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_TYPE, "修改" + LABELS[index]);
            intent.putExtra(Constant.CONFIG_INTENT_NICK_NAME, value);
        }
        // Example: tapping 籍贯 (index 4) starts ChangeLocalActivity with the type 修改籍贯 and request
        // code 4.
        startActivityForResult(intent, index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bounds check stops any other request code from indexing past the array.
        if (resultCode == RESULT_OK && data != null && requestCode < mValueTvs.length) {
            mValueTvs[requestCode].setText(data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE));
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 289) {
            try {
                JSONObject data = new JSONObject(result).optJSONObject("data");
                if (data != null) {
                    for (int i = 0; i < KEYS.length; i++) {
                        // A missing or JSON-null field is shown as empty; optString alone would
                        // show the text null for a JSON null.
                        mValueTvs[i].setText(data.isNull(KEYS[i]) ? "" : data.optString(KEYS[i]));
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
