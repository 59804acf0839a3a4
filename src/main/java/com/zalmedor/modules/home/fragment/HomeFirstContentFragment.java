/*
 * Shows the first page of the home grid and routes taps on its eleven tiles. Three tiles, find
 * capital, find project and innovation program, check a stored phone value first. When it is
 * present the tile opens its activity; when it is absent the tap calls UIHelper.login instead. The
 * other eight tiles show a toast saying the feature is not yet available. initData fills the phone
 * field from SharedPreferencesHelper, and onClick refreshes it before it decides.
 */
package com.zalmedor.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.findcapital.activity.FindCapitalActivity;
import com.zalmedor.modules.findproject.activity.FindProjectActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

public class HomeFirstContentFragment extends Fragment{

    /**
     * A null value and "" both count as logged out, because TextUtils.isEmpty returns true for
     * either.
     */
    private String phone;
    private View rootView;

    /**
     * There are no arguments, so no Bundle is attached and the framework can rebuild the fragment
     * with its implicit no-arg constructor.
     */
    public static HomeFirstContentFragment newInstance() {
        HomeFirstContentFragment fragment = new HomeFirstContentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // ButterKnife.bind has to follow inflation because it wires the @OnClick method to
            // views inside rootView. initData then runs so phone holds a value before the first
            // tap.
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initData();
        return rootView;
    }

    public int getLayoutId() {
        return R.layout.fragment_home_first_content;
    }

    public void initView(Bundle savedInstanceState) {

    }

    public void initData() {
        // Read at view creation and again on each click, with "" as the fallback, so a login made
        // after the view was created is seen.
        phone = (String) new SharedPreferencesHelper(getActivity()).get("phone", "");
    }

    @OnClick({R.id.ll_find_capital, R.id.ll_find_project,R.id.ll_innovation_program,
            R.id.ll_integrated_services, R.id.ll_technology_training, R.id.ll_headhunting_agency,
            R.id.ll_road_show, R.id.ll_crowd_funding, R.id.ll_data_collection,
            R.id.ll_enterprise_financing, R.id.ll_think_tank})
    public void onClick(View view) {
        initData();
        // The three gated cases share one rule. With phone "" the tap goes to UIHelper.login and
        // nothing else starts; any non-empty value starts the matching activity.
        switch (view.getId()) {
            case R.id.ll_find_capital:
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), FindCapitalActivity.class));
                }
                break;
            case R.id.ll_find_project:
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), FindProjectActivity.class));
                }
                break;
            case R.id.ll_innovation_program:
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), InnovationProgramActivity.class));
                }
                break;
            // All eight ungated ids in the @OnClick list fall through to here. An id added to that
            // list without its own case also gets this toast.
            default:
                showToast("暂未开放");
                break;
        }
    }

    /**
     * toast
     */
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

}
