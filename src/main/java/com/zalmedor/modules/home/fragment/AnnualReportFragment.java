/*
 * Shows one page of annual-report, badge and bank entries inside the pager of
 * IndustryCommerceRegisterActivity. Each tapped entry opens SearchServiceResultActivity with its
 * title and code. The page index saved by newInstance is read in onCreateView and passed with the
 * view to the host's vp.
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

public class AnnualReportFragment extends Fragment {
    /**
     * Returns a new instance of this fragment for the given page
     * number.
     */
    public static AnnualReportFragment newInstance(int position) {
        AnnualReportFragment fragment = new AnnualReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_annual_report, container, false);
        ButterKnife.bind(this, v);
        // When the fragment was built without arguments, the view is never registered with vp; a
        // missing position key would read as 0.
        Bundle args = getArguments();
        if (args != null) {
            int position = args.getInt("position");
            // The cast needs an IndustryCommerceRegisterActivity host; any other activity makes it
            // throw before vp is checked.
            if (getActivity() != null && ((IndustryCommerceRegisterActivity)getActivity()).vp != null)
                ((IndustryCommerceRegisterActivity)getActivity()).vp.setViewPosition(v, position);
        }
        return v;
    }

    @OnClick({R.id.ll_industry_commerce_annual_report, R.id.ll_badge_reapply, R.id.ll_open_bank_account, R.id.ll_other_badge_reapply})
    public void onClick(View view) {
        // The cases are listed in a different order from the annotation ids, which is harmless
        // because matching is by id. Each case maps one id to a code ending in 0 to 3.
        switch (view.getId()) {
            case R.id.ll_badge_reapply:
                SearchServiceResultActivity.start(getActivity(), "证章丢失补办", "1_3_1");
                break;
            case R.id.ll_industry_commerce_annual_report:
                SearchServiceResultActivity.start(getActivity(), "工商年报公示", "1_3_0");
                break;
            case R.id.ll_open_bank_account:
                SearchServiceResultActivity.start(getActivity(), "银行开户", "1_3_2");
                break;
            case R.id.ll_other_badge_reapply:
                SearchServiceResultActivity.start(getActivity(), "其他证件补办", "1_3_3");
                break;
        }
    }
}
