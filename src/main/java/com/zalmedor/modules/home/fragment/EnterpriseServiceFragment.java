/*
 * Shows the enterprise services menu of development, team building and corporate training, hosted
 * by EnterpriseServiceActivity. An argument position and the inflated view go to the host's
 * vp.setViewPosition, and each tapped row opens SearchServiceResultActivity with its label and a
 * code.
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
import com.zalmedor.modules.home.activity.EnterpriseServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class EnterpriseServiceFragment extends Fragment {

    /**
     * The only way to supply the position argument is this factory. A fragment made with the bare
     * constructor skips the vp call.
     */
    public static EnterpriseServiceFragment newInstance(int position) {
        EnterpriseServiceFragment enterpriseServiceFragment = new EnterpriseServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        enterpriseServiceFragment.setArguments(bundle);
        return enterpriseServiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_enterprise_service, container, false);
        // This binds the three row ids so that onClick below receives their taps.
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // The cast ties this fragment to EnterpriseServiceActivity. Both getActivity() and vp
            // are checked for null before use.
            if (null != getActivity() && null != ((EnterpriseServiceActivity) getActivity()).vp)
                ((EnterpriseServiceActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_enterprise_development, R.id.ll_enterprise_team_building, R.id.ll_corporate_training})
    public void onClick(View view) {
        // Training is 9_0_2, development is 9_0_0 and team building is 9_0_1, so the case order
        // differs from the code order.
        switch (view.getId()){
            case R.id.ll_corporate_training://企业培训
                SearchServiceResultActivity.start(getActivity(), "企业培训", "9_0_2");
                break;
            case R.id.ll_enterprise_development://企业拓展
                SearchServiceResultActivity.start(getActivity(), "企业拓展", "9_0_0");
                break;
            case R.id.ll_enterprise_team_building://企业团建
                SearchServiceResultActivity.start(getActivity(), "企业团建", "9_0_1");
                break;
        }
    }
}
