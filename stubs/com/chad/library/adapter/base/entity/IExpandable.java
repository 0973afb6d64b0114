// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub items BaseQuickAdapter.expand shows right below it and collapse hides.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
