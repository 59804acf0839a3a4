/*
 * Shows the legal-document services menu: contract drafting, contract review and lawyer's letter.
 * The host is a LawServiceActivity, and its vp receives the inflated view and the argument
 * position. Each of the three rows launches SearchServiceResultActivity with a title and code.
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
import com.zalmedor.modules.home.activity.LawServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class ContractWritFragment extends Fragment {

    /**
     * The position travels in the arguments Bundle under the key "position", which onCreateView
     * reads back.
     */
    public static ContractWritFragment newInstance(int position) {
        ContractWritFragment contractWritFragment = new ContractWritFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        contractWritFragment.setArguments(bundle);
        return contractWritFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contract_write, container, false);
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // This assumes a LawServiceActivity host, and the cast fails for any other activity.
            // It is skipped when detached or when vp is null.
            if (null != getActivity() && null != ((LawServiceActivity) getActivity()).vp)
                ((LawServiceActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_contract_write, R.id.ll_contract_audit, R.id.ll_lawyer_letter})
    public void onClick(View view) {
        // The review row maps to 6_1_1 and the drafting row to 6_1_0, so the case order does not
        // follow the codes. The lawyer's-letter row takes 6_1_2.
        switch (view.getId()){
            case R.id.ll_contract_audit://合同审核
                SearchServiceResultActivity.start(getActivity(), "合同审核", "6_1_1");
                break;
            case R.id.ll_contract_write://合同拟写
                SearchServiceResultActivity.start(getActivity(), "合同拟写", "6_1_0");
                break;
            case R.id.ll_lawyer_letter://律师函
                SearchServiceResultActivity.start(getActivity(), "律师函", "6_1_2");
                break;
        }
    }
}
