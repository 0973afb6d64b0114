/*
 * Edits one profile field as free text and hands the value back to the calling screen. The
 * intent's type extra selects the field: loadIntent sets the matching hint and uses the type as
 * the title, and confirmSave reuses it to pick the extra key under which the text returns with
 * RESULT_OK. mChangeInfo is the state shared by both steps. getResult handles responses of type
 * 222 by showing the outcome and closing on success.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.resume.ResumeUserInfoActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

public class ChangeNickNameActivity extends BaseActivity {

    @InjectView(R.id.change_nick_et)
    EditText change_nick_et;

    private String mChangeInfo;
    private String mName;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        initBaseView();
        // Must follow setContentView and precede loadIntent, which writes hints into
        // change_nick_et.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        initBackButton(R.id.top_back_iv);
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();

    }

    private void loadIntent(){
        // A null or unlisted type keeps the layout's default hint, but the title is still set from
        // the raw value.
        mChangeInfo=getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE);
        if ("姓名".equals(mChangeInfo)){
            change_nick_et.setHint("请输入您本人的真实姓名");
        }else if ("联系方式".equals(mChangeInfo)){
            change_nick_et.setHint("请填写联系手机号码");
        }else if ("年龄".equals(mChangeInfo)){
            change_nick_et.setHint("请填写年龄");
        }else if ("身高".equals(mChangeInfo)){
            change_nick_et.setHint("请填写身高");
        }else if ("住址".equals(mChangeInfo)){
            change_nick_et.setHint("请填写住址");
        }
        initBaseView();
        setBaseTitle(mChangeInfo,0);
    }

    @OnClick(R.id.delete_nick_iv)
    public void confirmDelete(){
        change_nick_et.setText("");
    }

    @OnClick(R.id.save_btn)
    public void confirmSave(){
        // Whitespace-only input counts as non-empty, because TextUtils.isEmpty checks only for
        // null or zero length.
        String nick=change_nick_et.getEditableText().toString();
        if (TextUtils.isEmpty(nick)){
            ToastUtil.DisplayToast(this,"填写信息不能为空!");
        }else {
            LogsUtil.normal("mChangeInfo"+mChangeInfo);
            Intent intent=new Intent(ChangeNickNameActivity.this, ResumeUserInfoActivity.class);
            // For example, type 年龄 with input 25 returns "25" under CONFIG_RESUME_AGE_ALL; an
            // unlisted type returns an intent with no extra at all.
            if ("姓名".equals(mChangeInfo)){
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME,nick);
            }else if ("联系方式".equals(mChangeInfo)){
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE,nick);
            }else if ("年龄".equals(mChangeInfo)){
                intent.putExtra(Constant.CONFIG_RESUME_AGE_ALL,nick);
            }else if ("身高".equals(mChangeInfo)){
                intent.putExtra(Constant.CONFIG_RESUME_HEIGHT_ALL,nick);
            }else if ("住址".equals(mChangeInfo)){
                intent.putExtra(Constant.CONFIG_RESUME_LOCAL_ALL,nick);
            }
            // The class set on the intent starts nothing; the intent only carries the data back to
            // the caller.
            setResult(RESULT_OK,intent);
            finish();
        }

    }


    @Override
    public void getResult(String result, int type) {
        // Only type 222 is handled and other types are ignored. Code "000" means success; any
        // other code shows the response data as the message, and a parse failure or any other
        // exception shows the generic error toast.
        if (type==222){
            try{
                Gson gson=new Gson();
                ReasultBean bean=gson.fromJson(result,ReasultBean.class);
                if (bean!=null&&bean.getCode().equals("000")){
                    ToastUtil.DisplayToast(this,"修改姓名成功!");
                    finish();
                }else{
                    ToastUtil.DisplayToast(this,""+bean.getData());
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
