/*
 * Binds MainActivity's annotated view fields to views found in the inflated layout, and clears
 * them again on reset. Each field is looked up by its resource id through ButterKnife's Finder,
 * cast to the field's declared type, and stored on the target, so the activity can use the field
 * right after injection. The quoted field name only feeds the error text the Finder reports when a
 * view is absent or has the wrong type.
 */
package com.jalvevex.pilot_education.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.selfview.CustomViewPager;

/**
 * Assigning target fields directly requires them to be visible from this package, and
 * MainActivity's injected fields have package access.
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. If any of the sixteen ids is missing from source,
     * findRequiredView fails and no later field is assigned, so fields set before it stay bound
     * while the rest remain null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The pager's resource id is container rather than a name matching the field, and castView
        // turns the view into the field's CustomViewPager type.
        view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.rl_index, "field 'rl_index'");
        target.rl_index = finder.castView(view, R.id.rl_index, "field 'rl_index'");
        view = finder.findRequiredView(source, R.id.rl_business, "field 'rl_business'");
        target.rl_business = finder.castView(view, R.id.rl_business, "field 'rl_business'");
        view = finder.findRequiredView(source, R.id.rl_group, "field 'rl_group'");
        target.rl_group = finder.castView(view, R.id.rl_group, "field 'rl_group'");
        view = finder.findRequiredView(source, R.id.rl_material, "field 'rl_material'");
        target.rl_material = finder.castView(view, R.id.rl_material, "field 'rl_material'");
        view = finder.findRequiredView(source, R.id.rl_my, "field 'rl_my'");
        target.rl_my = finder.castView(view, R.id.rl_my, "field 'rl_my'");
        view = finder.findRequiredView(source, R.id.main_indexTv, "field 'main_indexTv'");
        target.main_indexTv = finder.castView(view, R.id.main_indexTv, "field 'main_indexTv'");
        view = finder.findRequiredView(source, R.id.main_businessTv, "field 'main_businessTv'");
        target.main_businessTv = finder.castView(view, R.id.main_businessTv, "field 'main_businessTv'");
        view = finder.findRequiredView(source, R.id.main_groupTv, "field 'main_groupTv'");
        target.main_groupTv = finder.castView(view, R.id.main_groupTv, "field 'main_groupTv'");
        view = finder.findRequiredView(source, R.id.main_materialTv, "field 'main_materialTv'");
        target.main_materialTv = finder.castView(view, R.id.main_materialTv, "field 'main_materialTv'");
        view = finder.findRequiredView(source, R.id.main_myTv, "field 'main_myTv'");
        target.main_myTv = finder.castView(view, R.id.main_myTv, "field 'main_myTv'");
        view = finder.findRequiredView(source, R.id.main_indexIv, "field 'main_indexIv'");
        target.main_indexIv = finder.castView(view, R.id.main_indexIv, "field 'main_indexIv'");
        view = finder.findRequiredView(source, R.id.main_businessIv, "field 'main_businessIv'");
        target.main_businessIv = finder.castView(view, R.id.main_businessIv, "field 'main_businessIv'");
        view = finder.findRequiredView(source, R.id.main_groupIv, "field 'main_groupIv'");
        target.main_groupIv = finder.castView(view, R.id.main_groupIv, "field 'main_groupIv'");
        view = finder.findRequiredView(source, R.id.main_materialIv, "field 'main_materialIv'");
        target.main_materialIv = finder.castView(view, R.id.main_materialIv, "field 'main_materialIv'");
        view = finder.findRequiredView(source, R.id.main_myIv, "field 'main_myIv'");
        target.main_myIv = finder.castView(view, R.id.main_myIv, "field 'main_myIv'");
    }

    /**
     * Nulls each of the same sixteen fields so the activity stops holding references to its views;
     * calling this before inject is harmless because it only writes null.
     */
    @Override public void reset(T target) {
        target.mViewPager = null;
        target.rl_index = null;
        target.rl_business = null;
        target.rl_group = null;
        target.rl_material = null;
        target.rl_my = null;
        target.main_indexTv = null;
        target.main_businessTv = null;
        target.main_groupTv = null;
        target.main_materialTv = null;
        target.main_myTv = null;
        target.main_indexIv = null;
        target.main_businessIv = null;
        target.main_groupIv = null;
        target.main_materialIv = null;
        target.main_myIv = null;
    }
}
