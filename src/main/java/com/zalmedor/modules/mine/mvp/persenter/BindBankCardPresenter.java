/*
 * Loads the current user's bank card list. The user id is read once from shared preferences in the
 * constructor, then sent as the userId parameter. A non-empty list goes to onGetData, and
 * showLoadStatus runs after every success or failure.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.modules.mine.mvp.view.BindBankCardView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class BindBankCardPresenter extends BasePresenter<BindBankCardView> {

    private Context context;

    private final String userId;
    public BindBankCardPresenter(Context context) {
        this.context = context;
        // If no "user_id" is stored, the default "" is used and sent as the parameter.
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    public void getData() {
        mRootView.showLoadingDialog();
        RxHttp.get("/api/shop/account/list")
                .add("userId", userId)
                .asResponseList(BankCardBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // For a null or empty list, onGetData is skipped, but showLoadStatus below
                    // still runs so the view can update its status.
                    if (result != null && result.size() != 0) {
                        mRootView.onGetData(result);
                    }
                    mRootView.showLoadStatus();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showLoadStatus();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
