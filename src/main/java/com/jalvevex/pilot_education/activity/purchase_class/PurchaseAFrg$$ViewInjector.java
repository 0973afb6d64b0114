/*
 * Binds the views of a PurchaseAFrg layout to the fragment's fields and attaches two click
 * handlers. inject looks up each id in source, casts the view to the field's type and stores it on
 * the target. reset nulls the same seven fields so the fragment stops holding the views.
 */
package com.jalvevex.pilot_education.activity.purchase_class;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class PurchaseAFrg$$ViewInjector<T extends PurchaseAFrg>
implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. The description string names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.class_category_select_ll, "field 'class_category_select_ll'");
    target.class_category_select_ll = finder.<LinearLayout>castView(view, R.id.class_category_select_ll, "field 'class_category_select_ll'");
    // This view is both stored and given a click listener, so its description names the field and
    // the handler method.
    view = finder.findRequiredView(source, R.id.class_category_ll, "field 'class_category_ll' and method 'billClassifyClick'");
    target.class_category_ll = finder.<LinearLayout>castView(view, R.id.class_category_ll, "field 'class_category_ll'");
    // The debouncing listener ignores repeat clicks that come in before it re-enables itself, so a
    // fast double tap calls billClassifyClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.billClassifyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.course_category_ll, "field 'course_category_ll' and method 'billCourseClick'");
    target.course_category_ll = finder.<LinearLayout>castView(view, R.id.course_category_ll, "field 'course_category_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.billCourseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.class_category_iv, "field 'class_category_iv'");
    target.class_category_iv = finder.<ImageView>castView(view, R.id.class_category_iv, "field 'class_category_iv'");
    view = finder.findRequiredView(source, R.id.course_category_iv, "field 'course_category_iv'");
    target.course_category_iv = finder.<ImageView>castView(view, R.id.course_category_iv, "field 'course_category_iv'");
  }

  /**
   * Clears exactly the fields that inject set. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.class_category_select_ll = null;
    target.class_category_ll = null;
    target.course_category_ll = null;
    target.class_category_iv = null;
    target.course_category_iv = null;
  }
}
