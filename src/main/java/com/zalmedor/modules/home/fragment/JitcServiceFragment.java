/*
 * Builds one pager page for IntellectualPropertyActivity. newInstance stores a page index in the
 * arguments, and onCreateView passes the inflated view and that index to setViewPosition on the
 * host's vp. Each of the two tiles opens SearchServiceResultActivity with a fixed title and code.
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
import com.zalmedor.modules.home.activity.IntellectualPropertyActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class JitcServiceFragment extends Fragment {


    /**
     * The position goes into the arguments Bundle rather than a field, so it survives the
     * framework recreating the fragment.
     */
    public static JitcServiceFragment newInstance(int position) {
        JitcServiceFragment fragment = new JitcServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_jitc_service, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a fragment made without newInstance
            // reports position 0.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // The host must be an IntellectualPropertyActivity, or this cast throws
                // ClassCastException. A null vp skips the call rather than failing.
                if (((IntellectualPropertyActivity) getActivity()).vp != null) {
                    ((IntellectualPropertyActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }
        return v;
    }



    @OnClick({R.id.ll_intellectual_property_compliance, R.id.ll_quality_management_standard})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title and code go to SearchServiceResultActivity.start together. Codes run
            // "3_3_0" and "3_3_1".
            case R.id.ll_intellectual_property_compliance://知识产权贯标
                SearchServiceResultActivity.start(getActivity(), "知识产权贯标", "3_3_0");
                break;
            case R.id.ll_quality_management_standard://质量管理体系贯标
                SearchServiceResultActivity.start(getActivity(), "质量管理体系贯标", "3_3_1");
                break;
        }
    }
}
