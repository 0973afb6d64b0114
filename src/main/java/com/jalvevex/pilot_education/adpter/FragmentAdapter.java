/*
 * Gives a ViewPager the fragments from the list, in order, with tab titles taken from the array at
 * the same positions.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments; tab titles come from titles by position.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list; the titles array does not affect it.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by the same position as the fragments, so the titles array needs an entry for
        // every fragment; with three fragments, titles[0] to titles[2] must exist.
        return mTitles[position];
    }
}
