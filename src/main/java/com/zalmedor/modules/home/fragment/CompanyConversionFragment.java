/*
 * Shows the company change services menu (name, business scope, personnel or legal representative,
 * equity) on the industry-and-commerce registration screen. The flow is the same as the other tab
 * fragments: arguments carry a position, onCreateView inflates fragment_company_conversion and
 * reports the view and position to the host's vp, and a tap opens SearchServiceResultActivity with
 * a title and code.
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

public class CompanyConversionFragment extends Fragment {

    /**
     * The Bundle argument survives fragment recreation. The key "position" is the contract with
     * onCreateView.
     */
    public static CompanyConversionFragment newInstance(int position) {
        CompanyConversionFragment companyConversionFragment = new CompanyConversionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        companyConversionFragment.setArguments(bundle);
        return companyConversionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_conversion, container, false);
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        // If there are no arguments, nothing is reported to vp. Bundle.getInt returns 0 when a
        // non-null bundle lacks the key.
        if (null != arguments) {
            int position = arguments.getInt("position");
            // The cast assumes IndustryCommerceRegisterActivity is the host, so reusing this
            // fragment elsewhere throws ClassCastException. The null checks cover the detached
            // state and an unset vp.
            if (null != getActivity() && null != ((IndustryCommerceRegisterActivity) getActivity()).vp)
                ((IndustryCommerceRegisterActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_name_conversion, R.id.ll_business_scope_change, R.id.ll_personnel_conversion, R.id.ll_stock_rights_conversion})
    public void onClick(View view) {
        // The cases are not in code order: the business-scope row uses the code ending in 3, while
        // the name row uses the one ending in 0.
        switch (view.getId()){
            case R.id.ll_business_scope_change://经营范围变更
                SearchServiceResultActivity.start(getActivity(), "经营范围变更", "1_1_3");
                break;
            case R.id.ll_name_conversion://名称变更
                SearchServiceResultActivity.start(getActivity(), "名称变更", "1_1_0");
                break;
            case R.id.ll_personnel_conversion://人事/法人变更
                SearchServiceResultActivity.start(getActivity(), "人事/法人变更", "1_1_1");
                break;
            case R.id.ll_stock_rights_conversion://股权变更
                SearchServiceResultActivity.start(getActivity(), "股权变更", "1_1_2");
                break;
        }
    }
}
