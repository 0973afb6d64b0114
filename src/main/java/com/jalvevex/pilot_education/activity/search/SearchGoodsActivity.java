/*
 * Runs a goods search and shows the results in a grid, going from the search box through search()
 * to postSearchContentApi, with the reply coming back in getResult. search() saves the text in the
 * static sLastContent and clears the grid; getResult parses the reply with Gson and appends the
 * entries to that same grid. Tapping a result starts GoodsDetailActivity and finishes this screen.
 * A later start with the direct flag puts sLastContent back in the box and searches again. Because
 * sLastContent is static, it outlives the finished activity and is shared by every instance in the
 * process.
 */
package com.jalvevex.pilot_education.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索: searches goods and courses by title; a result opens its detail, whose back key
 * returns here with CONFIG_PREFERENCE_IS_SEARCH_DIRECT to show the last search again.
 */
public class SearchGoodsActivity extends BaseActivity {
    /**
     * Stays after finish() because it is static. It stays empty until a search with non-blank text
     * runs, and while it is empty a direct start does not search.
     */
    private static String sLastContent = "";

    private EditText search_content_et;
    private GridView search_goods_gv;
    private GoodsCategoryGvAdapter mGoodsCategoryGvAdapter;
    /**
     * Given to the adapter, which keeps this same list as its listData, so the adapter's addAll
     * and clearAll change this list.
     */
    private List<GoodsCategoryBean.DataEntity.DatasEntity> mDataEntities = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("搜索", 0);
        initView();
        initAdapter();
        // Runs after initView and initAdapter on purpose: search() reads search_content_et and
        // clears mGoodsCategoryGvAdapter, and both must exist first.
        if (getIntent().getBooleanExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false)
                && !TextUtils.isEmpty(sLastContent)) {
            search_content_et.setText(sLastContent);
            search();
        }
    }

    private void initView() {
        search_content_et = (EditText) findViewById(R.id.search_content_et);
        search_goods_gv = (GridView) findViewById(R.id.search_goods_gv);
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void initAdapter() {
        mGoodsCategoryGvAdapter = new GoodsCategoryGvAdapter(this, mDataEntities);
        search_goods_gv.setAdapter(mGoodsCategoryGvAdapter);
        mGoodsCategoryGvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // getItem returns listData.get(postion), so the position is an index into the
                // current results.
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mGoodsCategoryGvAdapter.getItem(postion);
                Intent intent = new Intent(SearchGoodsActivity.this, GoodsDetailActivity.class);
                // The numeric id is turned into a String with + "" before it is put in the intent.
                intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                startActivity(intent);
                // This screen closes when the detail opens, so a later return rebuilds the search
                // from sLastContent rather than reusing this instance.
                finish();
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
    }

    private void search() {
        // The text is trimmed, so input made only of spaces counts as empty, shows the toast and
        // sends nothing.
        String content = search_content_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "请输入搜索内容!");
            return;
        }
        // Saved before the request, so a direct start repeats this text even if the request fails
        // or finds nothing.
        sLastContent = content;
        // The old results are cleared before the request because getResult only appends; without
        // this, two searches would mix their results.
        mGoodsCategoryGvAdapter.clearAll();
        showProcessDialog();
        postSearchContentApi(content);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every reply type, not only for search replies.
        closeProcessDialog();
        // Only replies of type 255 are parsed; any other type just closes the dialog.
        if (type == 255) {
            try {
                GoodsCategoryBean data = new Gson().fromJson(result, GoodsCategoryBean.class);
                // Gson returns null for an empty reply; in that case nothing is added and no toast
                // is shown.
                if (data != null) {
                    // Appends to the list emptied in search(), so the grid shows only this reply.
                    mGoodsCategoryGvAdapter.addAll(data.getData().getDatas());
                    // A reply that parses but holds zero entries leaves the grid empty and shows
                    // the "nothing found" toast.
                    if (data.getData().getDatas().size() == 0) {
                        ToastUtil.DisplayToast(this, "没有找到相关商品!");
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is reported with the parser's message, and the grid stays empty.
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
