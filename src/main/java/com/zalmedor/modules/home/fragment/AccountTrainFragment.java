/*
 * Shows one page of accountant-training entries inside the pager of FiscalTaxationServiceActivity.
 * Tapping an entry opens SearchServiceResultActivity with a title and a code string. newInstance
 * stores the page index in the arguments, and onCreateView reads it back to register the inflated
 * view with the host's vp.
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

public class AccountTrainFragment extends Fragment {
    /**
     * Returns a new instance of this fragment for the given page
     * number.
     */
    public static AccountTrainFragment newInstance(int position) {
        // The index goes into the arguments bundle because the framework restores arguments when
        // it recreates the fragment.
        AccountTrainFragment accountTrainFragment = new AccountTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        accountTrainFragment.setArguments(bundle);

        return accountTrainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_accountant_train, container, false);
        // Binding wires onClick to the listed ids on this freshly inflated view before it is
        // returned.
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            int position = args.getInt("position");
            // The host must be a FiscalTaxationServiceActivity: the cast runs before the vp check
            // and throws ClassCastException for any other host.
            if (getActivity() != null && ((FiscalTaxationServiceActivity)getActivity()).vp != null)
                ((FiscalTaxationServiceActivity)getActivity()).vp.setViewPosition(v, position);
        }
        return v;
    }

    @OnClick({R.id.ll_primary_accountant_train, R.id.ll_middle_accountant_train, R.id.ll_high_accountant_train})
    public void onClick(View view) {
        // An id without a case here does nothing, so adding an entry needs both the annotation id
        // and a case.
        switch (view.getId()) {
            case R.id.ll_high_accountant_train:
                SearchServiceResultActivity.start(getActivity(), "高级会计培训", "2_2_2");
                break;
            case R.id.ll_middle_accountant_train:
                SearchServiceResultActivity.start(getActivity(), "中级会计培训", "2_2_1");
                break;
            case R.id.ll_primary_accountant_train:
                SearchServiceResultActivity.start(getActivity(), "初级会计培训", "2_2_0");
                break;
        }
    }
}
