/*
 * Shows the loan services menu, credit loans and mortgage loans, inside FinanceServiceActivity.
 * onCreateView inflates fragment_finance_service, binds the two rows, and gives the view with its
 * argument position to the host's vp. A tap opens SearchServiceResultActivity with the loan type's
 * title and code.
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
import com.zalmedor.modules.home.activity.FinanceServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class FinanceServiceFragment extends Fragment {

    /**
     * The position argument set here is the only input onCreateView uses for vp.setViewPosition.
     */
    public static FinanceServiceFragment newInstance(int position) {
        FinanceServiceFragment financeServiceFragment = new FinanceServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        financeServiceFragment.setArguments(bundle);
        return financeServiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_finance_service, container, false);
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // This requires a FinanceServiceActivity host for the cast. A detached fragment or
            // null vp simply skips reporting the position.
            if (null != getActivity() && null != ((FinanceServiceActivity) getActivity()).vp)
                ((FinanceServiceActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_credit_loans,R.id.ll_mortgage})
    public void onClick(View view) {
        // The credit-loan row maps to 10_0_0 and the mortgage row to 10_0_1. The @OnClick list has
        // no spaces but binds the same way.
        switch (view.getId()){
            case R.id.ll_credit_loans://信用贷款
                SearchServiceResultActivity.start(getActivity(), "信用贷款", "10_0_0");
                break;
            case R.id.ll_mortgage://抵押贷款
                SearchServiceResultActivity.start(getActivity(), "抵押贷款", "10_0_1");
                break;
        }
    }
}
