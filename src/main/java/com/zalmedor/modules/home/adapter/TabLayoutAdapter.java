/*
 * Extends FragmentAdapter with per-page titles for tab labels.
 */
package com.zalmedor.modules.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmedor.utils.FragmentAdapter;

import java.util.List;

/**
 * Fragment pages with titles for a TabLayout; titles.get(i) names page i.
 */
public class TabLayoutAdapter extends FragmentAdapter {
    private final List<String> titles;

    public TabLayoutAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs at least as many entries as there are pages; a shorter list makes
        // get throw IndexOutOfBoundsException.
        return titles.get(position);
    }
}
