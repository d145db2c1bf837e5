/*
 * Serves a ViewPager from two caller-owned lists: getItem and getPageTitle index them by the same
 * position, while getCount follows the fragment list alone.
 */
package com.fennoto.fly.hengli.feature.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager: the fragments and their tab titles, index-aligned.
 */
public class InforationPagerAdapters extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;

    /**
     * The lists are kept, not copied, and titles needs at least as many entries as fragments, or
     * getPageTitle throws IndexOutOfBoundsException for the last pages.
     */
    public InforationPagerAdapters(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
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
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
