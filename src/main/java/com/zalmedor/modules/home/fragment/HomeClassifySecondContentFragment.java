/*
 * Shows the second page of home-page service categories, with two rows that open
 * EnterpriseServiceActivity or FinanceServiceActivity through explicit Intents. It has no factory
 * method and no arguments, so it is created with the default constructor. onCreateView only
 * inflates fragment_home_classify_second_content and binds the click handler.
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
import com.zalmedor.modules.home.activity.EnterpriseServiceActivity;
import com.zalmedor.modules.home.activity.FinanceServiceActivity;
import com.zalmedor.utils.ToastUtil;

public class HomeClassifySecondContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_classify_second_content, container,false);
        // This binds the two ids in the @OnClick list below. The layout must define both of them.
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick({R.id.ll_enterprise_service, R.id.ll_finance_service})
    public void onClick(View view) {
        // These are the same two ids and targets as the enterprise and finance rows of the first
        // page, but they are resolved against this fragment's own layout.
        switch (view.getId()){
            case R.id.ll_enterprise_service:
                startActivity(new Intent(getActivity(), EnterpriseServiceActivity.class));
                break;
            case R.id.ll_finance_service:
                startActivity(new Intent(getActivity(), FinanceServiceActivity.class));
                break;
        }
    }

    /**
     * This is the same toast wrapper as on the first page, with the host activity as the context.
     */
    private void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }
}
