/*
 * Attaches the views of a PurchaseBFrg from its inflated layout and clears them again. inject
 * looks up each id in source, casts it to the field's type and assigns it to target. The class and
 * course category rows also get click listeners that call billClassifyClick and billCourseClick.
 * It must run after the layout exists and before the fragment touches any of these fields, and
 * reset undoes only the field assignments.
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

public class PurchaseBFrg$$ViewInjector<T extends PurchaseBFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; it fails with an error that
    // quotes the description, which names the field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.class_category_select_ll, "field 'class_category_select_ll'");
    target.class_category_select_ll = finder.castView(view, R.id.class_category_select_ll, "field 'class_category_select_ll'");
    view = finder.findRequiredView(source, R.id.class_category_ll, "field 'class_category_ll' and method 'billClassifyClick'");
    target.class_category_ll = finder.castView(view, R.id.class_category_ll, "field 'class_category_ll'");
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap starts one category request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.billClassifyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.course_category_ll, "field 'course_category_ll' and method 'billCourseClick'");
    target.course_category_ll = finder.castView(view, R.id.course_category_ll, "field 'course_category_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.billCourseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.class_category_iv, "field 'class_category_iv'");
    target.class_category_iv = finder.castView(view, R.id.class_category_iv, "field 'class_category_iv'");
    view = finder.findRequiredView(source, R.id.course_category_iv, "field 'course_category_iv'");
    target.course_category_iv = finder.castView(view, R.id.course_category_iv, "field 'course_category_iv'");
  }

  /**
   * Nulls every field inject set, so the fragment stops referring to views that are gone; the
   * click listeners stay attached to the views themselves.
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
