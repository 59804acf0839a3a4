/*
 * Shows a grid of shopping categories and sends each tap either to login or to a business-service
 * search. onCreateView inflates the layout from getLayoutId, binds the click handler, and reads
 * the saved phone number once through initViewAndData. onClick treats an empty phone as a
 * signed-out user and calls UIHelper.login. Otherwise it starts
 * SearchBusinessServiceResultActivity with the category title, except for the more entry, which
 * opens ShoppingMallMoreActivity. Unlike the pager pages, this fragment takes no position and
 * never casts its host activity.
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
import com.zalmedor.modules.home.activity.ShoppingMallMoreActivity;
import com.zalmedor.modules.search.business.activity.SearchBusinessServiceResultActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

public class ShoppingMallFragment extends Fragment {
    /**
     * Holds the inflated layout that onCreateView returns and binds.
     */
    private View rootView;
    /**
     * This cached value is the only login check the handlers use; an empty value sends every tap
     * to login.
     */
    private String phone;//手机号码

    /**
     * No arguments bundle is set, so nothing is restored from arguments when the fragment is
     * recreated.
     */
    public static ShoppingMallFragment newInstance() {
        ShoppingMallFragment contentFragment = new ShoppingMallFragment();
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // This runs after binding, on each view creation. Because phone is read only here, a login
        // finished elsewhere takes effect only when onCreateView runs again.
        initViewAndData();
        return rootView;

    }

    /**
     * onCreateView inflates whatever this returns, so the layout resource is chosen here alone.
     */
    public int getLayoutId() {
        return R.layout.fragment_home_shopping_mail;
    }

    public void initViewAndData() {
        // A new helper is built on each call from the host activity. The default "" means a
        // missing key leaves phone empty, so every category goes to login.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
        phone = (String) sharedPreferencesHelper.get("phone", "");
    }


    @OnClick({R.id.ll_household, R.id.ll_mobile, R.id.ll_computer, R.id.ll_digital, R.id.ll_boots, R.id.ll_clocksandwatches, R.id.ll_clothingunderwear, R.id.ll_personalprotection, R.id.ll_more, R.id.ll_entertainment, R.id.ll_kitchenware, R.id.ll_furniture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_household://家用电器
                // TextUtils.isEmpty is true for both null and zero-length strings, so either value
                // routes to login. All twelve cases repeat this same check before acting.
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    // Only the title string goes to the search; unlike the service fragments, no
                    // category code is passed.
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "家用电器");
                }
                break;

            case R.id.ll_mobile://手机
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "手机");
                }
                break;
            case R.id.ll_computer://电脑办公
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "电脑办公");
                }
                break;
            case R.id.ll_digital://数码
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "数码");
                }
                break;
            case R.id.ll_boots://鞋靴
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "鞋靴");
                }
                break;
            case R.id.ll_clocksandwatches://钟表
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "钟表");
                }
                break;
            case R.id.ll_clothingunderwear://服饰内衣
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "服饰内衣");
                }
                break;
            case R.id.ll_personalprotection://个护化妆
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "个护化妆");
                }
                break;
            case R.id.ll_more://更多
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    // The more entry opens ShoppingMallMoreActivity with a plain intent and no
                    // extras, but still sits behind the same login check.
                    startActivity(new Intent(getActivity(), ShoppingMallMoreActivity.class));
                }
                break;
            case R.id.ll_entertainment://图像文娱
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "图像文娱");
                }
                break;
            case R.id.ll_kitchenware://厨具
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "厨具");
                }
                break;
            case R.id.ll_furniture://家居家装
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(getActivity());
                } else {
                    SearchBusinessServiceResultActivity.Companion.start(getContext(), "家居家装");
                }
                break;

        }
    }


    /**
     * Forwards the message to ToastUtil, using the host activity as the context.
     */
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }
}
