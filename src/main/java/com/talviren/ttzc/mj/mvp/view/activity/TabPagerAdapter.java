/*
 * Pages a ViewPager through a fixed array of fragments and labels a linked TabLayout from a
 * parallel array of titles. The constructor is private, so setUp is the only way in: it sets the
 * adapter first and then links the tabs. The position indexes both arrays, so a titles array
 * shorter than fragments throws in getPageTitle. Three fragments give a getCount of 3.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;

class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final Fragment[] mFragments;

    private TabPagerAdapter(FragmentActivity activity, String[] titles, Fragment[] fragments) {
        super(activity.getSupportFragmentManager());
        mTitles = titles;
        mFragments = fragments;
    }

    static void setUp(FragmentActivity activity, ViewPager pager, TabLayout tabs, String[] titles,
            Fragment... fragments) {
        pager.setAdapter(new TabPagerAdapter(activity, titles, fragments));
        tabs.setupWithViewPager(pager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
