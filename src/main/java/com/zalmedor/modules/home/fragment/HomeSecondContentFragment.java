/*
 * Renders the second home grid page with eight bound tiles. Only find project opens an activity,
 * and it does so without any login check; each other tile shows the same not-yet-available toast
 * through ToastUtil.
 */
package com.zalmedor.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.modules.findproject.activity.FindProjectActivity;
import com.zalmedor.utils.ToastUtil;

public class HomeSecondContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_second_content, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.ll_find_capital, R.id.ll_find_project, R.id.ll_innovation_program,
            R.id.ll_integrated_services, R.id.ll_technology_training, R.id.ll_headhunting_agency,
            R.id.ll_road_show, R.id.ll_crowd_funding})
    public void onClick(View view) {
        switch (view.getId()) {
            // Unlike the first page, no phone value is read here, so FindProjectActivity starts on
            // every tap.
            case R.id.ll_find_project:
                startActivity(new Intent(getActivity(), FindProjectActivity.class));
                break;
            // The seven other bound ids reach this branch.
            default:
                showToast("暂未开放");
                break;
        }
    }

    /**
     * toast
     */
    private void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

}
