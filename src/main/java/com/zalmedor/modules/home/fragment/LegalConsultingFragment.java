/*
 * Builds another LawServiceActivity pager page, this one for consultation services. It follows the
 * same steps as the counsel page: an index in the arguments, the view and index handed to the
 * host's vp, and three tiles that open SearchServiceResultActivity with "6_0_" codes.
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

public class LegalConsultingFragment extends Fragment {

    /**
     * The position set here is read back in onCreateView through getArguments.
     */
    public static LegalConsultingFragment newInstance(int position) {
        LegalConsultingFragment fragment = new LegalConsultingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_legal_consulting, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt defaults to 0 when no "position" key exists.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // The cast requires a LawServiceActivity host. When vp is still null,
                // setViewPosition is skipped and the view is returned unregistered.
                if (((LawServiceActivity) getActivity()).vp != null) {
                    ((LawServiceActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_appointment, R.id.ll_call_consult, R.id.ll_online_consult})
    public void onClick(View view) {
        // Codes follow case order, not the @OnClick order: ll_online_consult is listed last but
        // gets "6_0_0", while ll_appointment gets "6_0_2".
        switch (view.getId()) {
            case R.id.ll_online_consult:
                SearchServiceResultActivity.start(getActivity(), "在线咨询", "6_0_0");
                break;
            case R.id.ll_call_consult:
                SearchServiceResultActivity.start(getActivity(), "电话咨询", "6_0_1");
                break;
            case R.id.ll_appointment:
                SearchServiceResultActivity.start(getActivity(), "预约见面", "6_0_2");
                break;
        }
    }
}
