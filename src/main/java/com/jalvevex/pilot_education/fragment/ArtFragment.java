/*
 * Shows the art-training course categories in a grid and reloads them each time the tab becomes
 * visible. setUserVisibleHint fires the category request once the adapter exists. getResult parses
 * the type 232 reply, replaces the adapter contents and reports an empty or unreadable reply with
 * a toast. Tapping a category opens GoodsListActivity with that category's id, name and image.
 * mCategorys is the list handed to the adapter, and clearAll and addAll update the adapter.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.GoodsListActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsFiltrationCategoryListGvAdapter;
import com.jalvevex.pilot_education.bean.GoodsCategoryListBean;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术培训 (tab 3): the art-training course categories; a category opens its course list.
 */
public class ArtFragment extends BaseFragment {
    private Context mContext;
    private GridView mArtGv;
    private GoodsFiltrationCategoryListGvAdapter mAdapter;
    /**
     * Handed to the adapter at creation; the adapter reads and fills it, so this list starts out
     * empty.
     */
    private List<GoodsCategoryListBean.DataEntity> mCategorys = new ArrayList<>();

    public ArtFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_art, container, false);
        mContext = getActivity();
        initBaseView();
        title_tv.setText("艺术培训");
        mArtGv = (GridView) view.findViewById(R.id.art_category_gv);
        // mAdapter stays null until this point, which is what keeps setUserVisibleHint from
        // loading before the view exists.
        mAdapter = new GoodsFiltrationCategoryListGvAdapter(mContext, mCategorys);
        mArtGv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The cast assumes the adapter holds only the category entries added in getResult.
                GoodsCategoryListBean.DataEntity data = (GoodsCategoryListBean.DataEntity) mAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                // Prefixed with "" so the int id goes into the extra as a String, which the
                // receiving screen reads with that type.
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "" + data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, data.getName());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG, data.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });
        // The visibility hint can arrive before onCreateView, when mAdapter was still null and no
        // load happened; calling it again now performs that first load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: a hidden tab does not load, and an early call before the
        // view is built would have no adapter to fill.
        if (isVisibleToUser && mAdapter != null) {
            // Saves this category name each time the tab is shown.
            PreferenceUtil.putCourseCategoryPreference(getActivity(),
                    Constant.CONFIG_PREFERENCE_COURSE_CATEGORY, "艺术培训");
            // The dialog is closed in getResult, so a reply that never arrives leaves it showing.
            showProcessDialog();
            getIndexGoodsCategoryListApi("", "艺术培训");
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every reply type, not just 232, so any reply ends the loading state.
        closeProcessDialog();
        if (type == 232) {
            try {
                // Each "{}" in the raw reply becomes an empty string before parsing, e.g.
                // {"img":{}} becomes {"img":""}, so an empty object still parses into a String
                // field.
                GoodsCategoryListBean data = new Gson().fromJson(result.replace("{}", "\"\""), GoodsCategoryListBean.class);
                if (data != null && data.getData() != null) {
                    // Cleared before adding so a repeat visit replaces the grid rather than
                    // appending duplicates.
                    mAdapter.clearAll();
                    mAdapter.addAll(data.getData());
                    // Checked after clearing, so an empty reply leaves an empty grid along with
                    // the toast.
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    }
                } else {
                    // A reply that parses but has no data leaves the previous grid untouched.
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON also leaves the previous contents untouched.
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
