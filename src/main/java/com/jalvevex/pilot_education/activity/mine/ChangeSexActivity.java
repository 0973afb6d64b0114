/*
 * Lets the user pick one of three gender options and submits the choice. loadIntent marks the
 * current value from the intent. confirmSave marks the tapped row and posts the new value with the
 * stored user's id and token, and getResult opens a success dialog tagged with the action
 * EVENT_MODIFY_USER_INFO. When an EventBus event with that action reaches onEventMainThread, the
 * chosen gender returns with RESULT_OK and the screen closes. The subscription lasts from onCreate
 * to onDestroy, and gender links the tap to the returned result.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.more.UserInfoActivity;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 性别修改功能
 */

public class ChangeSexActivity extends BaseActivity {

    @InjectView(R.id.sex_man_iv)
    ImageView sex_man_iv;
    @InjectView(R.id.sex_woman_iv)
    ImageView sex_woman_iv;
    @InjectView(R.id.sex_secret_iv)
    ImageView sex_secret_iv;

    private User mUser;
    /**
     * Holds the last tapped option and stays null until a row is tapped, so an event arriving
     * before any tap would return null.
     */
    String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sex);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_change_sex),0);
        setTranslucentStatus(R.color.main_bg);
        initView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    /**
     * Exactly one marker is visible afterwards; a missing extra or any value other than the first
     * two options selects the third marker.
     */
    private void loadIntent(){
        String modify_sex=getIntent().getStringExtra(Constant.CONFIG_INTENT_GENDER);
            if ("男".equals(modify_sex)){
                sex_man_iv.setVisibility(View.VISIBLE);
                sex_woman_iv.setVisibility(View.INVISIBLE);
                sex_secret_iv.setVisibility(View.INVISIBLE);
            }else if ("女".equals(modify_sex)){
                sex_man_iv.setVisibility(View.INVISIBLE);
                sex_woman_iv.setVisibility(View.VISIBLE);
                sex_secret_iv.setVisibility(View.INVISIBLE);
            }else{
                sex_man_iv.setVisibility(View.INVISIBLE);
                sex_woman_iv.setVisibility(View.INVISIBLE);
                sex_secret_iv.setVisibility(View.VISIBLE);
            }

    }

    private void initView() {
        mUser= SharePreferenceUtils.getInstance(this).getUser();

    }

    @OnClick({R.id.rl_sex_man,R.id.rl_sex_woman,R.id.rl_sex_secret})
    public void confirmSave(View view){
        // Each branch sets all three markers, which keeps exactly one of them visible.
        if (view.getId()==R.id.rl_sex_man){
            gender="男";
            sex_man_iv.setVisibility(View.VISIBLE);
            sex_woman_iv.setVisibility(View.INVISIBLE);
            sex_secret_iv.setVisibility(View.INVISIBLE);
        }else if (view.getId()==R.id.rl_sex_woman){
            gender="女";
            sex_man_iv.setVisibility(View.INVISIBLE);
            sex_woman_iv.setVisibility(View.VISIBLE);
            sex_secret_iv.setVisibility(View.INVISIBLE);
        }else {
            gender="保密";
            sex_man_iv.setVisibility(View.INVISIBLE);
            sex_woman_iv.setVisibility(View.INVISIBLE);
            sex_secret_iv.setVisibility(View.VISIBLE);
        }
        // Sent on every tap, including a tap on the row that is already selected; the last
        // argument is fixed text for this kind of change.
        postModifyUserBaseInfoApi(mUser.getmId(),mUser.getmToken(),gender,"修改性别");
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so finishing here happens
     * on the UI thread. Events with any other action are ignored.
     */
    public void onEventMainThread(EventBean eventBean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + eventBean.getAction());
        if (eventBean.getAction().equals("EVENT_MODIFY_USER_INFO")) {
            Intent intent=new Intent(ChangeSexActivity.this,UserInfoActivity.class);
            // The gender travels under the CONFIG_INTENT_ADDRESS_PHONE key, so the caller must
            // read it from that key.
            intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE,gender);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        if (type==222){
            try{
                Gson gson=new Gson();
                ReasultBean bean=gson.fromJson(result, ReasultBean.class);
                if (bean!=null&&bean.getCode().equals("000")){
                    DialogUtil.showSuccessDialog(this,bean.getData(), "EVENT_MODIFY_USER_INFO");
                }else {
                    ToastUtil.DisplayToast(this,""+bean.getData());
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
