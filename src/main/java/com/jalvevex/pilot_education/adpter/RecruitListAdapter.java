/*
 * Section adapter from BaseRecyclerViewAdapterHelper for recruitment data. Header items show a
 * job's name, pay and category, and the other items show the name of their wrapped object. The
 * list given to the constructor is both the base adapter's data and the listData field. The
 * insert, remove, update and clear helpers therefore change the data the base class renders, and
 * then send the matching notification.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.RecruitListBean;

import java.util.List;

public class RecruitListAdapter extends BaseSectionQuickAdapter<RecruitListBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<RecruitListBean.DataBean> listData;
    private ItemMultClickListener mItemClickListener;
    private boolean isAdd = false;

    public RecruitListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        // Keeps a second reference to the same list passed to super, not a copy of it.
        listData = data;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    // 添加
    public void insert(RecruitListBean.DataBean bean, int position) {
        isAdd = true;
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    // 移除
    @Override
    public void remove(int position) {
        // Overrides the base class remove: it drops the entry, runs clearAll if the list became
        // empty, then redraws everything.
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();

    }

    // 添加list
    public void addAll(List<RecruitListBean.DataBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }


    public int getCount() {
        return listData.size();
    }

    // 清空所有
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(RecruitListBean.DataBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(RecruitListBean.DataBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the same list the base adapter renders, so edits made through it are not announced.
     */
    public List<RecruitListBean.DataBean> getStepBean() {
        return listData;
    }

    public RecruitListBean.DataBean getCurBean(int position) {
        return listData.get(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitListBean.DataBean item) {
        // For non-header items, the text comes from the object wrapped in field t.
        helper.setText(R.id.tv, item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecruitListBean.DataBean item) {

        // Header items bind the job name, money and job category strings into the section header
        // layout.
        helper.setText(R.id.job_header_name, item.getJob());
        helper.setText(R.id.job_header_money, item.getMoney());
        helper.setText(R.id.job_header_type, item.getJob_category());
    }
}
