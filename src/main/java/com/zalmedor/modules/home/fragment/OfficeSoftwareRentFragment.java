/*
 * Shows one page of office-software rental categories inside the host OfficeServiceActivity's
 * pager and turns a tap on a category into a service search. newInstance stores the page index in
 * the arguments. onCreateView inflates the layout, binds the click handler, and hands the view and
 * that index to the activity's vp field. Each tap starts SearchServiceResultActivity with a fixed
 * title and a code that begins with 0_3_.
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

public class OfficeSoftwareRentFragment extends Fragment {

    /**
     * The position goes into the arguments bundle, so it comes back with the fragment when the
     * framework recreates it, and onCreateView can read it from there.
     */
    public static OfficeSoftwareRentFragment newInstance(int position) {
        OfficeSoftwareRentFragment newFragment = new OfficeSoftwareRentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_software_rent,
                container, false);
        // Binding has to follow inflation, because ButterKnife looks up each id listed in the
        // @OnClick annotation inside this view and wires it to onClick.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // The null checks run before the cast. A host that is not an OfficeServiceActivity
            // would throw ClassCastException here. With no arguments, the view is returned without
            // a position being registered.
            if (getActivity() != null && ((OfficeServiceActivity) getActivity()).vp != null) {
                ((OfficeServiceActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_financing_software, R.id.ll_enterprise_mailbox, R.id.ll_oa_system, R.id.ll_recruit_software, R.id.ll_finance_software, R.id.ll_communication_software, R.id.ll_interpersonal_software})
    public void onClick(View view) {
        // The code suffixes do not follow the order of the cases: communication uses 0_3_3 and
        // recruiting uses 0_3_4. Keep each code tied to its id, not to where it sits in the list.
        switch (view.getId()) {
            case R.id.ll_financing_software://财务软件
                SearchServiceResultActivity.start(getActivity(), "财务软件", "0_3_0");
                break;
            case R.id.ll_enterprise_mailbox://企业邮箱
                SearchServiceResultActivity.start(getActivity(), "企业邮箱", "0_3_1");
                break;
            case R.id.ll_oa_system://OA系统
                SearchServiceResultActivity.start(getActivity(), "OA系统", "0_3_2");
                break;
            case R.id.ll_recruit_software://招聘软件
                SearchServiceResultActivity.start(getActivity(), "招聘软件", "0_3_4");
                break;
            case R.id.ll_finance_software://财经软件
                SearchServiceResultActivity.start(getActivity(), "财经软件", "0_3_5");
                break;
            case R.id.ll_communication_software://通讯软件
                SearchServiceResultActivity.start(getActivity(), "通讯软件", "0_3_3");
                break;
            case R.id.ll_interpersonal_software://人脉软件
                SearchServiceResultActivity.start(getActivity(), "人脉软件", "0_3_6");
                break;
        }
    }
}
