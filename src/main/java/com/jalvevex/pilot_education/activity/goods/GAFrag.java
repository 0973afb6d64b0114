/*
 * Shows a goods description as HTML in a WebView placed inside a HeadNestedScrollView, and posts
 * EventBus events as that scroll view moves. onCreateView inflates and binds the layout, registers
 * with EventBus, renders the description stored in preferences, then attaches the scroll listener.
 * getResult renders a newer description from a type 257 reply in the same way. The EventBus
 * registration is undone in onDestroyView.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsWebViewDetailBean;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.selfview.HeadNestedScrollView;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class GAFrag extends BaseFragment {

    private View view;
    private Context mContext;
    @InjectView(R.id.goods_detail_wv)
    WebView goods_detail_wv;
   private String cur_cid = "0";
    private int cur_position = 0 ;
    private Boolean isFirst = true ;
    @InjectView(R.id.goods_detail_nsv)
    HeadNestedScrollView goods_detail_nsv ;
  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment1_goods_detail, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        loadData();
        initWebView();
        return view;
    }

    private void loadData() {
        String goods_detail_des = PreferenceUtil.getGoodsDetailDesPreference(mContext,Constant.CONFIG_PREFERENCE_GOODS_DES);
        WebSettings ws = goods_detail_wv.getSettings();
        // SINGLE_COLUMN lays the content out in one column at the view's width. Together with the
        // img style below, this keeps pictures within the screen width.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wraps the stored HTML fragment in a page whose style forces every img to full width.
        String data = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0.1;padding:0.1'>"+goods_detail_des+"</body></html>";
        // Loads the page as UTF-8 text/html with a null base URL.
        goods_detail_wv.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    private void initWebView() {
        goods_detail_nsv.setOnCustomScroolChangeListener(new HeadNestedScrollView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                LogsUtil.normal("l=" + l + ",t=" + t + ",oldl=" + oldl + ",oldt=" + oldt);
                // t is the new vertical scroll offset. It is 0 when the content is scrolled to the
                // top.
                int distance = t;
                // isSend is a new local variable set to true on each call, so EVENT_ENABLE_ROLL is
                // posted on every callback where t is 0.
                Boolean isSend = true;
                // EVENT_ENABLE_DISTANCE is posted on every scroll change, whatever the position.
                EventBus.getDefault().post(new EventBean("EVENT_ENABLE_DISTANCE"));
                // At the top of the content, let the outer view scroll again
                if (distance == 0 && isSend) {
                    isSend = false;
                    EventBus.getDefault().post(new EventBean("EVENT_ENABLE_ROLL"));
                    LogsUtil.normal("一次按下，只发一次:" + isSend);
                }
            }
        });
    }

    @Override
    public void getResult(String apiResponse, int apiType) {
        super.getResult(apiResponse, apiType);
        Log.i("TTLS", "商品详情----" + apiResponse);
        if (apiType == 257) {
            try {
                Gson gson = new Gson();
                GoodsWebViewDetailBean data = gson.fromJson(apiResponse, GoodsWebViewDetailBean.class);
                if (data != null) {
                    // If the reply has no data object, this line throws inside the try and the
                    // catch below handles it.
                    String m_content = data.getData().getDescription();
                    WebSettings ws = goods_detail_wv.getSettings();
                    ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    String data1 = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0.1;padding:0.1'>"+m_content+"</body></html>";
                   goods_detail_wv.loadDataWithBaseURL(null, data1, "text/html", "utf-8", null);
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus requires at least one onEvent method on a registered subscriber. This
     * empty method is what lets the register call in onCreateView succeed.
     */
    public void onEventMainThread(EventBean eventBean) {
    }

}
