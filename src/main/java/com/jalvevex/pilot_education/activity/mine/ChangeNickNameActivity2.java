/*
 * Edits a profile value as free text and submits it through postModifyNickApi instead of returning
 * it to the caller. onCreate loads the stored user, whose id and token confirmSave sends along
 * with the text. getResult handles responses of type 222 and closes the screen on success. Here
 * the intent's type extra drives only the hint and the title.
 */
package com.jalvevex.pilot_education.activity.mine;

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
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

public class ChangeNickNameActivity2 extends BaseActivity {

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
        // Must run after setContentView and before loadIntent, which writes hints into
        // change_nick_et.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        initBackButton(R.id.top_back_iv);
    }

    private void initView(){
        // Read once in onCreate; a user saved later is not picked up until the screen is
        // recreated.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent(){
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
        String nick=change_nick_et.getEditableText().toString();
        if (TextUtils.isEmpty(nick)){
            ToastUtil.DisplayToast(this,"填写信息不能为空!");
        }else {
            // mUser must be non-null here, since its id and token are read directly from what
            // initView loaded.
            postModifyNickApi(mUser.getmId(),mUser.getmToken(),nick);
        }

    }


    @Override
    public void getResult(String result, int type) {
        if (type==222){
            try{
                Gson gson=new Gson();
                ReasultBean bean=gson.fromJson(result,ReasultBean.class);
                // Success is code "000"; any other code shows the response data, and any exception
                // while parsing or reading the bean falls through to the generic error toast.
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
