/*
 * Shows three image entries that each open a shop activity for finding capital, finding a project
 * or an innovation program, all for one shop id. newInstance stores the id in the arguments under
 * "shop_id", initData reads it back, and onClick hands it to the chosen activity's start method.
 * The screen uses no presenter, so createPresenter returns null.
 */
package com.zalmedor.modules.shop.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.shop.activity.ShopFindCapitalActivity;
import com.zalmedor.modules.shop.activity.ShopFindProjectActivity;
import com.zalmedor.modules.shop.activity.ShopInnovationProgramActivity;

/**
 * 创业-投资
 */
public class StartBusinessInvestmentFragment extends BaseFragment {

    private static final String SHOP_ID = "shop_id";
    private String shopId;

    public StartBusinessInvestmentFragment() {
        // Required empty public constructor
    }

    /**
     * 创建
     * @param shopId 店铺id
     */
    public static StartBusinessInvestmentFragment newInstance(String shopId) {
        // Arguments kept in a Bundle survive fragment recreation, unlike a plain field set by the
        // caller.
        Bundle args = new Bundle();
        args.putString(SHOP_ID, shopId);
        StartBusinessInvestmentFragment fragment = new StartBusinessInvestmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_business_investment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Requires creation through newInstance; with the no-argument constructor alone
        // getArguments returns null and this line throws.
        shopId = getArguments().getString(SHOP_ID);
    }




    @OnClick({R.id.iv_find_capital, R.id.iv_find_project, R.id.iv_innovation_program})
    public void onClick(View view) {
        // Each case passes shopId, which is only set once initData has run.
        switch (view.getId()) {
            case R.id.iv_find_capital:
                //找资金
                ShopFindCapitalActivity.start(activity,shopId);
                break;
            case R.id.iv_find_project:
                //找项目
                ShopFindProjectActivity.start(activity,shopId);
                break;
            case R.id.iv_innovation_program:
                //创新项目
                ShopInnovationProgramActivity.start(activity,shopId);
                break;
        }
    }
}
