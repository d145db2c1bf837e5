package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fennoto.fly.hengli.feature.main.adapter.InforationPagerAdapters;

import java.util.ArrayList;

/**
 * The pages of the contract list: the fragment and the title at the same index make one tab.
 */
public class ContractPagerAdapters extends InforationPagerAdapters {

    public ContractPagerAdapters(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
