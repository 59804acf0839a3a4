/*
 * Builds the MarketingGeneralizeActivity pager page for promotion services. It takes the same path
 * as the development page: an index in the arguments, the view handed to the host's vp, and three
 * tiles that open SearchServiceResultActivity with codes under "5_0_".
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
import com.zalmedor.modules.home.activity.MarketingGeneralizeActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class NetworkGeneralizeFragment extends Fragment {

    /**
     * Each pager slot should pass its own index here. onCreateView passes that index on to
     * setViewPosition.
     */
    public static NetworkGeneralizeFragment newInstance(int position) {
        NetworkGeneralizeFragment fragment = new NetworkGeneralizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_network_generalize, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // The cast assumes a MarketingGeneralizeActivity host; any other host makes it
                // throw ClassCastException.
                if (((MarketingGeneralizeActivity) getActivity()).vp != null) {
                    ((MarketingGeneralizeActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_media_generalize, R.id.ll_software_generalize, R.id.ll_seo_sem})
    public void onClick(View view) {
        // The case order sets the codes: SEO/SEM "5_0_0", self-media "5_0_1", software "5_0_2".
        // This is the reverse of how the @OnClick list names its first and last ids.
        switch (view.getId()) {
            case R.id.ll_seo_sem://SEO/SEM
                SearchServiceResultActivity.start(getActivity(), "SEO/SEM", "5_0_0");
                break;
            case R.id.ll_media_generalize://自媒体推广
                SearchServiceResultActivity.start(getActivity(), "自媒体推广", "5_0_1");
                break;
            case R.id.ll_software_generalize://软件推广
                SearchServiceResultActivity.start(getActivity(), "软件推广", "5_0_2");
                break;
        }
    }
}
