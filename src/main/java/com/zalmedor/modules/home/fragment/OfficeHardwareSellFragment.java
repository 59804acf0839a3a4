/*
 * Builds the OfficeServiceActivity pager page for buying office hardware. It follows the same flow
 * as the rent page: an index in the arguments, the view handed to the host's vp, and six tiles
 * that open SearchServiceResultActivity. The tile ids and titles are identical, and the codes use
 * the "0_0_" prefix instead of "0_2_".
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
import com.zalmedor.modules.home.activity.OfficeServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class OfficeHardwareSellFragment extends Fragment {

    /**
     * Keeping the position in arguments means the framework restores it along with the fragment.
     */
    public static OfficeHardwareSellFragment newInstance(int position) {
        OfficeHardwareSellFragment fragment = new OfficeHardwareSellFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_office_hardware_sell, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "position" key reads as 0.
            int number = bundle.getInt("position");
            if (getActivity() != null) {//防止fragment异常
                // An OfficeServiceActivity host is required; any other activity makes this cast
                // throw ClassCastException.
                if (((OfficeServiceActivity) getActivity()).vp != null) {
                    ((OfficeServiceActivity) getActivity()).vp.setViewPosition(v, number);
                }
            }
        }

        return v;
    }



    @OnClick({R.id.ll_office_computer, R.id.ll_office_furniture, R.id.ll_printer,
            R.id.ll_other_equipment, R.id.ll_plant,R.id.ll_office_stationery})
    public void onClick(View view) {
        // The last segment follows case order, as on the rent page: furniture "0_0_0", computer
        // "0_0_1", through other equipment "0_0_5". Keep both switches in the same order so one
        // tile maps to the same last segment on either page.
        switch (view.getId()) {
            case R.id.ll_office_furniture:
                SearchServiceResultActivity.start(getActivity(), "办公家具", "0_0_0");
                break;
            case R.id.ll_office_computer://办公电脑
                SearchServiceResultActivity.start(getActivity(), "办公电脑", "0_0_1");
                break;
            case R.id.ll_printer://打印机
                SearchServiceResultActivity.start(getActivity(), "打印机", "0_0_2");
                break;
            case R.id.ll_office_stationery://办公文具
                SearchServiceResultActivity.start(getActivity(), "办公文具", "0_0_3");
                break;
            case R.id.ll_plant://喷子/花草
                SearchServiceResultActivity.start(getActivity(), "喷子/花草", "0_0_4");
                break;
            case R.id.ll_other_equipment://其他办公设备
                SearchServiceResultActivity.start(getActivity(), "其他办公设备", "0_0_5");
                break;
        }
    }
}
