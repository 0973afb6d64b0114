/*
 * Shows the sections of a course as an expandable two-level list. onCreate reads the stored user
 * and requests the list through getclassDetailListApi. getResult handles responses of type 307: it
 * parses them with Gson into CourseClassDetailBean, turns each group into a Level0Item holding
 * Level1Item children, and attaches an ExpandableItemAdapter with a one-column GridLayoutManager.
 * A null body or a parse failure only shows a toast.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.ExpandableItemAdapter;
import com.jalvevex.pilot_education.bean.CourseClassDetailBean;
import com.jalvevex.pilot_education.bean.Level0Item;
import com.jalvevex.pilot_education.bean.Level1Item;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseClassDetailListActivity extends BaseActivity {
    /**
     * Assigned with findViewById in onCreate, not by injection.
     */
    RecyclerView mRecyclerView;

    private User mUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem_list);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        getResources().getText(R.string.common_problem).toString();
        setBaseTitle("课时详情", 0);
        initBackButton(R.id.top_back_iv);

        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);

        loadData();
    }


    /**
     * Stays null until a type 307 response is parsed, so initAdapter must not be called before
     * then.
     */
    ExpandableItemAdapter adapter;

    ArrayList<MultiItemEntity> list;

    public void initAdapter() {
        adapter.expandAll();
    }

    private void loadData() {
        // Shows the process dialog that getResult closes on any response.
        showProcessDialog();
        getclassDetailListApi(mUser.getmId(), mUser.getmToken(), "class_list", "delete", 1, 1000);
    }


    @Override
    public void getResult(String result, int type) {

        // Closes the dialog for every response type before the type check.
        closeProcessDialog();
        super.getResult(result, type);
        if (type == 307) {
            if (result != null) {
                Gson gson = new Gson();
                try {
                    CourseClassDetailBean data = gson.fromJson(result, CourseClassDetailBean.class);
                    ArrayList<MultiItemEntity> res = new ArrayList<>();
                    // Each group becomes a Level0Item with its class name as both arguments, and
                    // each class in it becomes a Level1Item child, in server order.
                    for (int i = 0; i < data.getData().getDatas().size(); i++) {
                        Level0Item lv0 = new Level0Item(data.getData().getDatas().get(i).getClass_name(),
                                data.getData().getDatas().get(i).getClass_name());

                        List<CourseClassDetailBean.DataBean.DatasBean.ClassListBean> classListBean = data.getData().getDatas().get(i).getClass_list();
                        for (int j = 0; j < classListBean.size(); j++) {
                            // Numeric fields become strings through concatenation, so a null play
                            // path becomes "null"; the subtitle is the fixed text "副标题".
                            Level1Item lv1 = new Level1Item(classListBean.get(j).getTitle(), "副标题",
                                    classListBean.get(j).getComment_status(), classListBean.get(j).getClass_status(),
                                    classListBean.get(j).getUpdate_time(), classListBean.get(j).getId() + "",
                                    classListBean.get(j).getPlay_path() + "", classListBean.get(j).getClass_number() + "");
                            lv0.addSubItem(lv1);
                        }
                        res.add(lv0);
                    }
                    adapter = new ExpandableItemAdapter(res, this);
                    final GridLayoutManager manager = new GridLayoutManager(this, 1);
                    // With a span count of 1 both branches return 1, so every row is full width.
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // 二级条目占一格，其余占满整行
                            return (adapter.getItemViewType(position) == 1) ? 1 : manager.getSpanCount();
                        }
                    });

                    mRecyclerView.setAdapter(adapter);
                    // Both callbacks are empty, so taps do nothing here.
                    adapter.setItemClickListener(new ItemMultClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {

                        }

                        @Override
                        public void onItemSubViewClick(int choice, int postion) {
                        }
                    });
                    mRecyclerView.setLayoutManager(manager);


                } catch (Exception e) {

                    // Parse errors, including a null data or class list, are printed and shown
                    // to the user as a message.
                    e.printStackTrace();
                    ToastUtil.DisplayToast(CourseClassDetailListActivity.this, "数据解析异常!");
                }

            } else {
                // A null body shows the same parse-error toast.
                ToastUtil.DisplayToast(CourseClassDetailListActivity.this, "数据解析异常!");
            }
        }
    }

    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        return res;
    }
}
