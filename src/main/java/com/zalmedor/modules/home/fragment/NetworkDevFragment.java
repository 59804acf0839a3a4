/*
 * Builds one pager page of MarketingGeneralizeActivity for development services. newInstance
 * records a page index, and onCreateView reports the inflated view with that index to the host's
 * vp. Each of six tiles starts SearchServiceResultActivity with a Chinese title and a code under
 * "5_2_".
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

public class NetworkDevFragment extends Fragment {

    /**
     * Storing the index in arguments lets a recreated fragment read the same position without the
     * caller passing it again.
     */
    public static NetworkDevFragment newInstance(int position) {
        NetworkDevFragment fragment = new NetworkDevFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_network_dev, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the Bundle exists but lacks "position", getInt gives 0.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // The host must be a MarketingGeneralizeActivity, or the cast throws
                // ClassCastException. The vp null check guards only the field, not the host type.
                if (((MarketingGeneralizeActivity) getActivity()).vp != null) {
                    ((MarketingGeneralizeActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_media_make, R.id.ll_app_development, R.id.ll_weixin_development, R.id.ll_software_development
    ,R.id.ll_intelligent_product_development,R.id.ll_website_development})
    public void onClick(View view) {
        // The codes run "5_2_0" to "5_2_5" in case order. Website development comes first even
        // though the @OnClick list ends with it, and ll_media_make gets "5_2_4" though it is
        // listed first.
        switch (view.getId()) {
            case R.id.ll_website_development://网站开发
                SearchServiceResultActivity.start(getActivity(), "网站开发", "5_2_0");
                break;
            case R.id.ll_app_development://APP开发
                SearchServiceResultActivity.start(getActivity(), "APP开发", "5_2_1");
                break;
            case R.id.ll_weixin_development://微信公众号开发
                SearchServiceResultActivity.start(getActivity(), "微信公众号开发", "5_2_2");
                break;
            case R.id.ll_software_development://软件开发
                SearchServiceResultActivity.start(getActivity(), "软件开发", "5_2_3");
                break;
            case R.id.ll_media_make://视频制作
                SearchServiceResultActivity.start(getActivity(), "视频制作", "5_2_4");
                break;
            case R.id.ll_intelligent_product_development://智能产品开发
                SearchServiceResultActivity.start(getActivity(), "智能产品开发", "5_2_5");
                break;
        }
    }
}
