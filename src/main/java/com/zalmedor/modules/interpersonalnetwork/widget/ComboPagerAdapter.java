/*
 * Adds no state or behavior of its own. The activity and fragment list pass unchanged to
 * Viewpager2WithFragmentAdapter, so any change to paging belongs in that class.
 */
package com.zalmedor.modules.interpersonalnetwork.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter;

import java.util.List;

/**
 * Pages of the interpersonal-network tabs: one fragment per tab, as Viewpager2WithFragmentAdapter.
 */
public class ComboPagerAdapter extends Viewpager2WithFragmentAdapter {

    public ComboPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
