/*
 * Shows a contract description as HTML in a WebView, requesting it with a different fixed label
 * than ContractFragment_a. The request follows pager visibility: onCreateView sends it if the page
 * is already visible, and setUserVisibleHint sends it each time the page becomes visible after the
 * user has been loaded. Replies of type 201 are parsed and rendered the same way as in
 * ContractFragment_a, and onDestroy frees the WebView.
 */
package com.jalvevex.pilot_education.activity.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.ContractInfoDetailBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class ContractFragment_b extends BaseFragment {

    @InjectView(R.id.banner_wv)
    WebView banner_wv;
    private Context mContext;
    private View view;
    private User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contract_webview, container,
                false);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        // mUser doubles as the sign that the view exists: it is set only here, after injection, so
        // setUserVisibleHint cannot send the request before banner_wv is bound.
        mUser = SharePreferenceUtils.getInstance(mContext).getUser();
        // Covers a visibility hint that arrived before this view existed, when setUserVisibleHint
        // skipped the request because mUser was still null.
        if (getUserVisibleHint()) {
            getContractDetailApi(mUser.getmId(), mUser.getmToken(), "小班制");
        }
        return view;
    }


    private void loadIntent() {

        getContractDetailApi(mUser.getmId(), mUser.getmToken(), "一对一");
    }

    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("CONFIRM_DELETE_COLLECT")) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so returning to this page fetches and reloads the
        // description again.
        if (isVisibleToUser && mUser != null) {
            getContractDetailApi(mUser.getmId(), mUser.getmToken(), "小班制");
        }

    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 201) {
            Gson gson = new Gson();
            try {
                ContractInfoDetailBean data = gson.fromJson(result, ContractInfoDetailBean.class);
                if (data != null) {
                    String m_content = data.getData().getDescription();
                    WebSettings settings = banner_wv.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // scale images to the WebView width
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The encoding passed here matches the default encoding, so non-ASCII text
                    // decodes as UTF-8.
                    banner_wv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner_wv != null) {
            banner_wv.destroy();
        }
        EventBus.getDefault().unregister(this);
    }


}
