// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the item layout for each row and hands the holder and the item to convert(). Keeps the
 * list it is given, so changes to that list show after a notify call.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /**
     * The layout for a view type; a single-layout adapter has only one.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
                }
            });
        }
        bind(holder, getItem(position));
    }

    /**
     * Binds one row; adapters with more than one kind of row choose the convert method here.
     */
    protected void bind(K holder, T item) {
        convert(holder, item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Shows the sub items of the expandable item at position right below it.
     */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        if (!(getItem(position) instanceof IExpandable)) {
            return;
        }
        IExpandable<T> item = (IExpandable<T>) getItem(position);
        List<T> subItems = item.getSubItems();
        if (item.isExpanded() || subItems == null || subItems.isEmpty()) {
            return;
        }
        item.setExpanded(true);
        mData.addAll(position + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
    }

    /**
     * Hides the sub items that follow the expandable item at position.
     */
    @SuppressWarnings("unchecked")
    public void collapse(int position) {
        if (!(getItem(position) instanceof IExpandable)) {
            return;
        }
        IExpandable<T> item = (IExpandable<T>) getItem(position);
        if (!item.isExpanded()) {
            return;
        }
        item.setExpanded(false);
        int count = 0;
        while (position + 1 < mData.size() && item.getSubItems().contains(mData.get(position + 1))) {
            mData.remove(position + 1);
            count++;
        }
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i);
        }
    }
}
