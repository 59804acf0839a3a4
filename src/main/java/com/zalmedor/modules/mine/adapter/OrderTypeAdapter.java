/*
 * Supplies the order screen's tabbed pager. Pages come from the fragment list passed in, and each
 * tab gets a fixed title from a six-entry list that runs from all orders through to after-sales.
 */
package com.zalmedor.modules.mine.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();

    public OrderTypeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Titles are matched to fragments by index, so the fragment list should hold at most six
        // pages, in this order.
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("交接中");
        titles.add("已完成");
        titles.add("售后/退款");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
