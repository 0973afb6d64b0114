/*
 * Fetches the city list once, on create, and shows each city's name. Tapping a row saves that city
 * as the stored Area and finishes with RESULT_OK and the name. mCitys and the adapter are refilled
 * together in getResult, so a row's position matches its bean.
 */
package com.jalvevex.pilot_education.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.IntentBundleKey;
import com.jalvevex.pilot_education.bean.Area;
import com.jalvevex.pilot_education.bean.CityBean;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: lists the opened cities; the picked one is saved as the current area and returned
 * under IntentBundleKey.LOCCITY.
 */
public class CitySelectActivity extends BaseActivity {
    private ListView mCityLv;
    private ArrayAdapter<String> mAdapter;
    private List<CityBean.DataEntity> mCitys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("选择城市", 0);

        mCityLv = (ListView) findViewById(R.id.city_lv);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mCityLv.setAdapter(mAdapter);
        mCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after a 205 reply has filled both lists, so a tap always finds a
                // bean at that position.
                selectCity(mCitys.get(position));
            }
        });

        // The dialog closes in getResult for any reply type, not just 205.
        showProcessDialog();
        getCitysListApi();
    }

    private void selectCity(CityBean.DataEntity city) {
        // The numeric id becomes a string through + "" for Area, and the name is stored with it.
        SharePreferenceUtils.getInstance(this).saveArea(new Area(city.getId() + "", city.getName()));
        Intent intent = new Intent();
        // Only the name goes back in the result; a caller that needs the id reads the saved Area.
        intent.putExtra(IntentBundleKey.LOCCITY, city.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 205) {
            try {
                CityBean data = new Gson().fromJson(result, CityBean.class);
                // A null body or missing data keeps the previous list and shows a toast instead.
                if (data != null && data.getData() != null) {
                    mCitys.clear();
                    mCitys.addAll(data.getData());
                    mAdapter.clear();
                    for (CityBean.DataEntity city : mCitys) {
                        mAdapter.add(city.getName());
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
