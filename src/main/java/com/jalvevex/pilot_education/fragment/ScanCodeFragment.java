/*
 * Runs a ZXing camera scanner. onResume installs the result handler and starts the camera, and
 * onPause stops it. Each decoded code is logged and shown in toasts, then preview resumes for the
 * next scan. The stored user is reloaded from SharePreferenceUtils when the page becomes visible,
 * or after a login result for request 147. The fragment stays registered with EventBus while its
 * view exists, and getResult closes the progress dialog for every reply it receives.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanCodeFragment extends BaseFragment {
    private Context mContext;
    private User mUser = null;
    private ZXingScannerView scannerView;

    private View view;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_qr_code_scan, null);
        mContext = getActivity();
        scannerView = (ZXingScannerView) view.findViewById(R.id.scannerView);
        scannerView.setResultHandler(mResultHandler);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        // Reads the stored user again on each call; mUser stays null until the page has become
        // visible or a login result has arrived.
        mUser = SharePreferenceUtils.getInstance(mContext).getUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initView();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user is reloaded only for result code RESULT_LOGIN_SUCCESS together with request code 147.
        if (resultCode == LoginActivity.RESULT_LOGIN_SUCCESS) {
            switch (requestCode) {
                case 147:
                    initView();
                    break;
            }
        }
    }

    public void onEventMainThread(EventBean bean) {
        String ms = "EVENT_REFRESH_UI";
        if (bean.getAction().equals(ms)) {
        }
    }

    /**
     * 在这里获得BaseFragment中成功返回的数据,进而对数据进行操作
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        String jsonStr = result.replace("{}", "\"\"");

        // The dialog is closed for every reply type, before any type check.
        closeProcessDialog();

        if (type == 220)
        {
            try {
                Gson gson = new Gson();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();

            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again before each camera start, so every resume scans with
        // mResultHandler.
        scannerView.setResultHandler(mResultHandler);
        // The camera starts on every resume and stops in onPause, so it runs only while the
        // fragment is resumed.
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before onCreateView has assigned scannerView.
        if (null != scannerView) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This field initializer runs when the fragment is constructed, before onCreateView, so the
     * handler already exists when setResultHandler is first called.
     */
    private ZXingScannerView.ResultHandler mResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            // Preview restarts before the result is reported, with the same handler passed in so
            // later scans are delivered here too.
            scannerView.resumeCameraPreview(mResultHandler);
            Log.i("result", "result结果" + result.getText());
            Log.i("result", result.getBarcodeFormat().toString());
            // Both toasts show the Result's string form; the second one has no prefix.
            ToastUtil.DisplayToast(mContext, "result" + result);
            ToastUtil.DisplayToast(mContext, "" + result);
        }
    };

}
