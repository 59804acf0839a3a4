/*
 * Shows the first grid of home-page service categories and opens a dedicated activity for each
 * one. Unlike the tab fragments, it takes no arguments and reports no position to a host.
 * onCreateView only inflates fragment_home_classify_first_content and binds the twelve clickable
 * rows. onClick maps each row id to an explicit Intent for its activity, most in the home activity
 * package and one in the innovation_program module.
 */
package com.zalmedor.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.ClassifyActivity;
import com.zalmedor.modules.home.activity.EnterpriseServiceActivity;
import com.zalmedor.modules.home.activity.FinanceServiceActivity;
import com.zalmedor.modules.home.activity.FiscalTaxationServiceActivity;
import com.zalmedor.modules.home.activity.IndustryCommerceRegisterActivity;
import com.zalmedor.modules.home.activity.IntellectualPropertyActivity;
import com.zalmedor.modules.home.activity.LawServiceActivity;
import com.zalmedor.modules.home.activity.MarketingGeneralizeActivity;
import com.zalmedor.modules.home.activity.OfficeBuildingActivity;
import com.zalmedor.modules.home.activity.OfficeServiceActivity;
import com.zalmedor.modules.home.activity.TalentsServiceActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramActivity;
import com.zalmedor.utils.ToastUtil;

public class HomeClassifyFirstContentFragment extends Fragment {

    /**
     * The factory adds no arguments, so it behaves the same as calling the constructor.
     */
    public static HomeClassifyFirstContentFragment newInstance() {
        HomeClassifyFirstContentFragment homeClassifyFirstContentFragment = new HomeClassifyFirstContentFragment();
        return homeClassifyFirstContentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_classify_first_content, container,false);
        // Binding attaches onClick to all twelve ids listed below. A missing id in the layout
        // makes binding fail at this point.
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick({R.id.ll_industry_commerce_register, R.id.ll_law_service, R.id.ll_intellectual_property, R.id.ll_finance_service, R.id.ll_platform_enter, R.id.ll_fiscal_taxation_service, R.id.ll_enterprise_service, R.id.ll_office_building, R.id.ll_talents_service, R.id.ll_office_service, R.id.ll_marketing_generalize, R.id.ll_more_service})
    public void onClick(View view) {
        // Every one of the twelve bound ids has exactly one case, and each starts a new activity
        // through the fragment's startActivity with getActivity() as the Intent context. The cases
        // are in alphabetical order of id, not in the order of the @OnClick list.
        switch (view.getId()){
            case R.id.ll_enterprise_service:// 企业服务
                startActivity(new Intent(getActivity(), EnterpriseServiceActivity.class));
                break;
            case R.id.ll_finance_service:// 金融服务
                startActivity(new Intent(getActivity(), FinanceServiceActivity.class));
                break;
            case R.id.ll_fiscal_taxation_service:// 财税服务
                startActivity(new Intent(getActivity(), FiscalTaxationServiceActivity.class));
                break;
            case R.id.ll_industry_commerce_register://工商注册
                startActivity(new Intent(getActivity(), IndustryCommerceRegisterActivity.class));
                break;
            case R.id.ll_intellectual_property://知识产权
                startActivity(new Intent(getActivity(), IntellectualPropertyActivity.class));
                break;
            case R.id.ll_law_service://法务服务
                startActivity(new Intent(getActivity(), LawServiceActivity.class));
                break;
            case R.id.ll_marketing_generalize://营销推广
                startActivity(new Intent(getActivity(), MarketingGeneralizeActivity.class));
                break;
            // The "more services" row opens ClassifyActivity rather than a service-specific
            // screen.
            case R.id.ll_more_service://更多服务业
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
                break;
            case R.id.ll_office_building://园区招商
                startActivity(new Intent(getActivity(), OfficeBuildingActivity.class));
                break;
            case R.id.ll_office_service://办公服务
                startActivity(new Intent(getActivity(), OfficeServiceActivity.class));
                break;
            // Platform onboarding is the one row that leaves the home module, opening
            // InnovationProgramActivity.
            case R.id.ll_platform_enter://平台入驻
                startActivity(new Intent(getActivity(), InnovationProgramActivity.class));
                break;
            case R.id.ll_talents_service://人才服务
                startActivity(new Intent(getActivity(), TalentsServiceActivity.class));
                break;
        }
    }

    /**
     * This passes the host activity as the context to ToastUtil.showToast.
     */
    private void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }
}
