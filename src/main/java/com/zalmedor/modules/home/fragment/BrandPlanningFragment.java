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

/**
 * Shows one page of brand-design entries inside the pager of MarketingGeneralizeActivity. Tapping
 * an entry opens SearchServiceResultActivity with that entry's title and code. newInstance puts
 * the page index in the arguments, and onCreateView reads it to register the inflated view with
 * the host's vp.
 */
public class BrandPlanningFragment extends Fragment {
    /**
     * Returns a new instance of this fragment for the given page
     * number.
     */
    public static BrandPlanningFragment newInstance(int position) {
        // Using arguments instead of a field keeps the index when the framework recreates the
        // fragment, for example after a configuration change.
        BrandPlanningFragment brandPlanningFragment = new BrandPlanningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        brandPlanningFragment.setArguments(bundle);

        return brandPlanningFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brand_planning, container, false);
        ButterKnife.bind(this, v);
        // Without arguments, nothing is registered with vp; the position key itself falls back to
        // 0 if absent.
        Bundle args = getArguments();
        if (args != null) {
            int position = args.getInt("position");
            // The host must be a MarketingGeneralizeActivity, since the cast precedes the vp null
            // check and throws for other activities.
            if (getActivity() != null && ((MarketingGeneralizeActivity)getActivity()).vp != null)
                ((MarketingGeneralizeActivity)getActivity()).vp.setViewPosition(v, position);
        }
        return v;
    }

    @OnClick({R.id.ll_logo_design, R.id.ll_VI_design, R.id.ll_album_design, R.id.ll_print_ads_design, R.id.ll_video_design, R.id.ll_VC_ads_make})
    public void onClick(View view) {
        // Six ids map one-to-one to codes ending in 0 to 5, listed out of order; matching is by
        // id, so order is irrelevant, and an id left without a case is silently ignored.
        switch (view.getId()) {
            case R.id.ll_VC_ads_make:
                SearchServiceResultActivity.start(getActivity(), "VC广告设计", "5_1_5");
                break;
            case R.id.ll_VI_design:
                SearchServiceResultActivity.start(getActivity(), "VI设计", "5_1_1");
                break;
            case R.id.ll_album_design:
                SearchServiceResultActivity.start(getActivity(), "宣传画册设计", "5_1_2");
                break;
            case R.id.ll_logo_design:
                SearchServiceResultActivity.start(getActivity(), "LOGO设计", "5_1_0");
                break;
            case R.id.ll_print_ads_design:
                SearchServiceResultActivity.start(getActivity(), "平面广告设计", "5_1_3");
                break;
            case R.id.ll_video_design:
                SearchServiceResultActivity.start(getActivity(), "视频宣传设计", "5_1_4");
                break;
        }
    }
}
