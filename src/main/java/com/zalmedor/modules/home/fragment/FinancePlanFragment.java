/*
 * Shows the static finance-plan page inside FiscalTaxationServiceActivity. It inflates
 * fragment_finance_plan and passes the view and argument position to the host's
 * vp.setViewPosition. It has no click handling.
 */
package com.zalmedor.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.FiscalTaxationServiceActivity;

public class FinancePlanFragment extends Fragment {

    /**
     * This stores the position under "position" for onCreateView to read back after any
     * recreation.
     */
    public static FinancePlanFragment newInstance(int position) {
        FinancePlanFragment financePlanFragment = new FinancePlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        financePlanFragment.setArguments(bundle);
        return financePlanFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_finance_plan, container, false);
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // The host must be FiscalTaxationServiceActivity, or the cast throws. The call is
            // skipped if the activity or vp is null.
            if (null != getActivity() && null != ((FiscalTaxationServiceActivity) getActivity()).vp)
                ((FiscalTaxationServiceActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }
}
