/*
 * Renders the third home grid page and binds four tiles with ButterKnife. A tap on any of them
 * shows the same not-yet-available toast.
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
import com.zalmedor.utils.ToastUtil;

public class HomeThreeContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_three_content, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.ll_data_collection, R.id.ll_enterprise_financing, R.id.ll_think_tank,
    R.id.ll_purchase})
    public void onClick(View view) {
        // The switch has only a default branch, so the tapped id never changes the result. A case
        // added above it would apply to that one tile.
        switch (view.getId()) {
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
