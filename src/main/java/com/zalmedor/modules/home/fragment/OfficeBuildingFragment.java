/*
 * Builds one pager page of OfficeBuildingActivity listing office property services. newInstance
 * saves a page index in the arguments. onCreateView hands the inflated view and that index to the
 * host's vp, when that field is non-null. Each of six tiles opens SearchServiceResultActivity with
 * its title and an "11_0_" code.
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
import com.zalmedor.modules.home.activity.OfficeBuildingActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class OfficeBuildingFragment extends Fragment {

    /**
     * Because the index lives in the arguments Bundle, it outlives the fragment instance and comes
     * back after recreation.
     */
    public static OfficeBuildingFragment newInstance(int position) {
        OfficeBuildingFragment fragment = new OfficeBuildingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_office_building, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A Bundle without the key returns 0 here.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // The cast requires an OfficeBuildingActivity host; under any other activity it
                // throws ClassCastException.
                if (((OfficeBuildingActivity) getActivity()).vp != null) {
                    ((OfficeBuildingActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_office_building_sale, R.id.ll_office_building_rent, R.id.ll_office_building_transfer,
            R.id.ll_screens_sale,R.id.ll_screens_rent,R.id.ll_office_decorate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Codes go by case order, "11_0_0" to "11_0_5", so rent ("11_0_3") comes before sale
            // ("11_0_4") even though the @OnClick list has them the other way.
            case R.id.ll_office_building_sale://写字楼出售
                SearchServiceResultActivity.start(getActivity(), "写字楼出售", "11_0_0");
                break;
            case R.id.ll_office_building_rent://写字楼出租
                SearchServiceResultActivity.start(getActivity(), "写字楼出租", "11_0_1");
                break;
            case R.id.ll_office_building_transfer://写字楼转让
                SearchServiceResultActivity.start(getActivity(), "写字楼转让", "11_0_2");
                break;
            case R.id.ll_screens_rent://卡位出租
                SearchServiceResultActivity.start(getActivity(), "卡位出租", "11_0_3");
                break;
            case R.id.ll_screens_sale://卡位出售
                SearchServiceResultActivity.start(getActivity(), "卡位出售", "11_0_4");
                break;
            // Office decoration is the last case and so takes "11_0_5", even though its id sits
            // last in the @OnClick list too.
            case R.id.ll_office_decorate://办公室装修
                SearchServiceResultActivity.start(getActivity(), "办公室装修", "11_0_5");
                break;
        }
    }
}
