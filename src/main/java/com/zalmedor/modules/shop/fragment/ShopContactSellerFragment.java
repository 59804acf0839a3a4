/*
 * Shows the static contact-seller layout. It has no presenter, since createPresenter returns null,
 * and does nothing in initView or initData.
 */
package com.zalmedor.modules.shop.fragment;

import android.os.Bundle;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;

/**
 * 联系卖家
 */
public class ShopContactSellerFragment extends BaseFragment {
    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // All content comes from this layout.
        return R.layout.shop_fragment_contact_seller;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
