/*
 * Shows the special-law services page inside LawServiceActivity's pager and maps each tap to a
 * service search. newInstance stores the page index in the arguments. onCreateView inflates the
 * layout, binds the three click ids, and registers the view with the activity's vp at that index.
 * Taps start SearchServiceResultActivity with a title and a code with the prefix 6_3_.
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

public class SpecialLawsFragment extends Fragment {

    /**
     * The index is kept in arguments so that it survives recreation of the fragment.
     */
    public static SpecialLawsFragment newInstance(int position) {
        SpecialLawsFragment newFragment = new SpecialLawsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_laws,
                container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // The cast requires a LawServiceActivity host and runs only after getActivity is known
            // to be non-null.
            if (getActivity() != null && ((LawServiceActivity) getActivity()).vp != null) {
                ((LawServiceActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_representative_action, R.id.ll_labour_arbitration, R.id.ll_dispute_mediation})
    public void onClick(View view) {
        // The suffixes do not follow the case order: labour arbitration sends 6_3_2 and dispute
        // mediation sends 6_3_1. Keep each code paired with its id.
        switch (view.getId()) {
            case R.id.ll_representative_action://代理诉讼
                SearchServiceResultActivity.start(getActivity(), "代理诉讼", "6_3_0");
                break;
            case R.id.ll_labour_arbitration://劳动仲裁
                SearchServiceResultActivity.start(getActivity(), "劳动仲裁", "6_3_2");
                break;
            case R.id.ll_dispute_mediation://纷争调解
                SearchServiceResultActivity.start(getActivity(), "纷争调解", "6_3_1");
                break;
        }
    }
}
