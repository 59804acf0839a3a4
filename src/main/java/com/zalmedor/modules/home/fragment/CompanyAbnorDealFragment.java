/*
 * Shows the company deregistration and abnormal-operation service menu. newInstance stores a page
 * position in the arguments. onCreateView inflates the layout, binds the click handler, and passes
 * the view and that position to vp.setViewPosition on the host IndustryCommerceRegisterActivity.
 * Tapping one of the four rows opens SearchServiceResultActivity with that row's Chinese title and
 * a fixed code string.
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

public class CompanyAbnorDealFragment extends Fragment {

    /**
     * The position goes into the arguments Bundle rather than a field, so the framework still has
     * it when it recreates the fragment. The "position" key must match the one read in
     * onCreateView.
     */
    public static CompanyAbnorDealFragment newInstance(int position) {
        CompanyAbnorDealFragment companyAbnorDealFragment = new CompanyAbnorDealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        companyAbnorDealFragment.setArguments(bundle);
        return companyAbnorDealFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_abnormal_deal, container, false);
        // Binding must happen on the inflated view before it is returned, or the @OnClick handler
        // below never receives taps.
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        // With no arguments, for example when the fragment is built without newInstance, the vp
        // call is skipped and the view is still returned.
        if (null != arguments) {
            int position = arguments.getInt("position");
            // The host must be an IndustryCommerceRegisterActivity or the cast throws
            // ClassCastException. The call is skipped when the fragment has no activity or vp is
            // still null.
            if (null != getActivity() && null != ((IndustryCommerceRegisterActivity) getActivity()).vp)
                ((IndustryCommerceRegisterActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_normal_logout, R.id.ll_manage_abnormal_remove, R.id.ll_manage_abnormal_logout, R.id.ll_other_logout})
    public void onClick(View view) {
        // Each of the four bound ids has exactly one case. The title string matches the row's
        // label and is paired with its own code.
        switch (view.getId()){
            case R.id.ll_manage_abnormal_logout://经营异常注销
                SearchServiceResultActivity.start(getActivity(), "经营异常注销", "1_2_0");
                break;
            case R.id.ll_manage_abnormal_remove://经营异常移除
                SearchServiceResultActivity.start(getActivity(), "经营异常移除", "1_2_1");
                break;
            case R.id.ll_normal_logout://正常注销
                SearchServiceResultActivity.start(getActivity(), "正常注销", "1_2_2");
                break;
            case R.id.ll_other_logout://其他情况注销
                SearchServiceResultActivity.start(getActivity(), "其他情况注销", "1_2_3");
                break;
        }
    }
}
