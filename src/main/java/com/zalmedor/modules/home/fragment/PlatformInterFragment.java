/*
 * Shows the platform-entry page inside PlatformEnterActivity's pager and turns a tap on a
 * marketplace into a service search. newInstance records the page index in the arguments.
 * onCreateView inflates fragment_platform_enter, binds the five click ids, and registers the view
 * with the activity's vp at that index. Each tap passes a fixed title and a code with the prefix
 * 4_0_.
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
import com.zalmedor.modules.home.activity.PlatformEnterActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class PlatformInterFragment extends Fragment {

    /**
     * The index lives in the arguments bundle so that it returns with the fragment after
     * recreation.
     */
    public static PlatformInterFragment newInstance(int position) {
        PlatformInterFragment newFragment = new PlatformInterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_enter,
                container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // The host must be a PlatformEnterActivity; the cast comes only after the null check
            // on getActivity.
            if (getActivity() != null && ((PlatformEnterActivity) getActivity()).vp != null) {
                ((PlatformEnterActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_tb_enter, R.id.ll_pdd_enter, R.id.ll_jd_enter, R.id.ll_amazon_enter, R.id.ll_other_enter})
    public void onClick(View view) {
        // The codes are not in case order: the jd entry sends 4_0_1 and the pdd entry sends 4_0_2,
        // even though pdd is handled first. Keep each code with its id.
        switch (view.getId()) {
            case R.id.ll_tb_enter:
                SearchServiceResultActivity.start(getActivity(), "淘宝/天猫入驻", "4_0_0");
                break;
            case R.id.ll_pdd_enter:
                SearchServiceResultActivity.start(getActivity(), "拼多多入驻", "4_0_2");
                break;
            case R.id.ll_jd_enter:
                SearchServiceResultActivity.start(getActivity(), "京东入驻", "4_0_1");
                break;
            case R.id.ll_amazon_enter:
                SearchServiceResultActivity.start(getActivity(), "亚马逊入驻", "4_0_3");
                break;
            case R.id.ll_other_enter:
                SearchServiceResultActivity.start(getActivity(), "其他平台入驻", "4_0_4");
                break;
        }
    }
}
