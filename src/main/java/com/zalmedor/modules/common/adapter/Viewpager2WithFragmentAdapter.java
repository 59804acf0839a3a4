/*
 * Hands ViewPager2 the fragment instances held in a caller-supplied list; position n shows the
 * list's nth element.
 */
package com.zalmedor.modules.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages over a fixed list of fragments, in list order.
 */
public class Viewpager2WithFragmentAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public Viewpager2WithFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one; a position past the
        // end of the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
