package com.zalmedor.modules.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmedor.utils.FragmentAdapter;

import java.util.List;

/**
 * Pages behind a bottom tab bar, one fragment per tab (see FragmentAdapter).
 */
public class BottomTabPageAdapter extends FragmentAdapter {

    public BottomTabPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
