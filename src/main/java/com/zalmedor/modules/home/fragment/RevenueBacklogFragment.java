/*
 * Shows the tax-backlog page inside FiscalTaxationServiceActivity's pager and maps each tapped
 * task to a service search. newInstance stores the page index in the arguments. onCreateView
 * inflates fragment_recenue_backlog, binds the four click ids, and passes the view with its index
 * to the activity's vp. Each tap starts SearchServiceResultActivity with a title and a code from
 * 2_1_0 to 2_1_3.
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
import com.zalmedor.modules.home.activity.FiscalTaxationServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class RevenueBacklogFragment extends Fragment {

    /**
     * The index goes into arguments, not a field, so it is still there when the fragment is
     * recreated.
     */
    public static RevenueBacklogFragment newInstance(int position) {
        RevenueBacklogFragment newFragment = new RevenueBacklogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recenue_backlog,
                container, false);
        // ButterKnife has to bind after inflation, because it finds the four @OnClick ids in this
        // view.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // A host that is not a FiscalTaxationServiceActivity would throw on the cast. A null
            // activity or a null vp skips registration.
            if (getActivity() != null && ((FiscalTaxationServiceActivity) getActivity()).vp != null) {
                ((FiscalTaxationServiceActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_tax_control, R.id.ll_finance_report, R.id.ll_final_settlement, R.id.ll_tax_audit})
    public void onClick(View view) {
        // Codes run from 0 to 3 in the same order as the cases. Any new entry needs its id added
        // to the @OnClick list as well as a case here.
        switch (view.getId()) {
            case R.id.ll_tax_control://税控/发票待办
                SearchServiceResultActivity.start(getActivity(), "税控/发票待办", "2_1_0");
                break;
            case R.id.ll_finance_report://财务报表
                SearchServiceResultActivity.start(getActivity(), "财务报表", "2_1_1");
                break;
            case R.id.ll_final_settlement://财务汇算清缴
                SearchServiceResultActivity.start(getActivity(), "财务汇算清缴", "2_1_2");
                break;
            case R.id.ll_tax_audit://税务审计
                SearchServiceResultActivity.start(getActivity(), "税务审计", "2_1_3");
                break;

        }
    }
}
