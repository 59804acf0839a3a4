/*
 * Gives BaseFragment layout id 0, empty view and data set-up steps and a null presenter, so it
 * adds no content of its own.
 */
package com.zalmedor.modules.common.fragment;

import android.os.Bundle;

import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;

public class CategoryFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }
}
