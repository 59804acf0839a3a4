/*
 * Backs a tabbed pager: the caller supplies the page fragments, and the constructor fixes four tab
 * titles in display order, so page i shows fragments.get(i) under titles.get(i).
 */
package com.zalmedor.modules.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndustryCommerceRegisterTypeAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;

    public IndustryCommerceRegisterTypeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        titles.add("公司注册");
        titles.add("公司变更");
        titles.add("公司注销/异常处理");
        titles.add("年报/证章/银行");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 3 have a title, while getCount follows the fragment list, so callers
        // must pass at most four fragments.
        return titles.get(position);
    }
}
