/*
 * Builds one pager page for LawServiceActivity covering legal counsel services. It stores its
 * index in the arguments and reports the inflated view with that index to the host's vp. Each of
 * its three tiles then opens SearchServiceResultActivity with a title and a "6_2_" code.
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

public class LegalConselFragment extends Fragment {

    /**
     * The index is kept in arguments, so it is restored when the framework recreates the fragment
     * from its saved state.
     */
    public static LegalConselFragment newInstance(int position) {
        LegalConselFragment fragment = new LegalConselFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_legal_counsel, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, so this page would claim the first slot if built without
            // newInstance.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // This only works inside LawServiceActivity; any other host makes the cast throw
                // ClassCastException.
                if (((LawServiceActivity) getActivity()).vp != null) {
                    ((LawServiceActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_business_counsel, R.id.ll_financing_counsel, R.id.ll_house_counsel})
    public void onClick(View view) {
        // The last code segment counts up in case order: business "6_2_0", financing "6_2_1",
        // house "6_2_2".
        switch (view.getId()) {
            case R.id.ll_business_counsel:
                SearchServiceResultActivity.start(getActivity(), "创业法律顾问", "6_2_0");
                break;
            case R.id.ll_financing_counsel://融资法律顾问
                SearchServiceResultActivity.start(getActivity(), "融资法律顾问", "6_2_1");
                break;
            case R.id.ll_house_counsel:
                SearchServiceResultActivity.start(getActivity(), "企业法律顾问", "6_2_2");
                break;
        }
    }
}
