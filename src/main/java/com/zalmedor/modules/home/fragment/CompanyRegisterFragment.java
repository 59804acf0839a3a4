/*
 * Shows the company registration menu with five rows: domestic, free-trade zone, Hong Kong,
 * overseas and foreign-trade. A position from the arguments is given with the inflated view to the
 * IndustryCommerceRegisterActivity's vp.setViewPosition. Each tapped row opens
 * SearchServiceResultActivity with its label as the title and a code string.
 */
package com.zalmedor.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.IndustryCommerceRegisterActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class CompanyRegisterFragment extends Fragment {

    /**
     * This factory stores the position in the arguments so that it outlives configuration changes.
     * Constructing the fragment directly leaves the arguments null.
     */
    public static CompanyRegisterFragment newInstance(int position) {
        CompanyRegisterFragment companyRegisterFragment = new CompanyRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        companyRegisterFragment.setArguments(bundle);
        return companyRegisterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_register, container, false);
        // This binds the five @OnClick ids below to views in fragment_company_register. The layout
        // must contain each id.
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // Casting getActivity() requires an IndustryCommerceRegisterActivity host. A null
            // activity or null vp just skips the position report.
            if (null != getActivity() && null != ((IndustryCommerceRegisterActivity) getActivity()).vp)
                ((IndustryCommerceRegisterActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_inland, R.id.ll_free_trade_area, R.id.ll_hong_kong, R.id.ll_overseas, R.id.ll_foreign_trade})
    public void onClick(View view) {
        // The five cases map one-to-one onto the five bound ids. Codes run from 1_0_0 for the
        // domestic row to 1_0_4 for foreign trade, and appear here out of numeric order.
        switch (view.getId()){
            case R.id.ll_foreign_trade://外贸公司注册
                SearchServiceResultActivity.start(getActivity(), "外贸公司注册", "1_0_4");
                break;
            case R.id.ll_free_trade_area://自贸区公司注册
                SearchServiceResultActivity.start(getActivity(), "自贸区公司注册", "1_0_1");
                break;
            case R.id.ll_hong_kong://香港公司注册
                SearchServiceResultActivity.start(getActivity(), "香港公司注册", "1_0_2");
                break;
            case R.id.ll_inland://国内公司注册
                SearchServiceResultActivity.start(getActivity(), "国内公司注册", "1_0_0");
                break;
            case R.id.ll_overseas://海外公司注册
                SearchServiceResultActivity.start(getActivity(), "海外公司注册", "1_0_3");
                break;
        }
    }
}
