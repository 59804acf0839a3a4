/*
 * Loads and clears the real-name verification state for the current user. The user id is read once
 * from shared preferences when the presenter is built and sent as uid on every status query.
 * Clearing a certification by shop id refreshes the status through getAuthInfo on success.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AuthStatusBean;
import com.zalmedor.modules.mine.mvp.view.RealNameAuthView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView> {
    private Context context;
    private String userId;

    public RealNameAuthPresenter(Context context) {
        this.context = context;
        // A missing id yields the empty-string default; the value is not re-read, so a change to
        // the stored id after construction is not seen.
        this.userId = ((String) new SharedPreferencesHelper(context).get("user_id", ""));
    }

    // 获取认证信息
    public void getAuthInfo() {
        mRootView.showLoadingDialog();
        RxHttp.get("api/shop/real/authentication")
                .add("uid", userId)
                .asResponse(AuthStatusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mRootView.dissmissLoadingDialog();
                    // The whole AuthStatusBean is passed to the view as received.
                    mRootView.getAuthStatus(res);

                }, (OnError) (ErrorInfo error) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    // 清除认证信息
    public void clearVerifiedInfo(String shopId) {
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/shop/certification")
                .add("sid", shopId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The loading dialog is not dismissed here; getAuthInfo shows it again and
                    // dismisses it once the refreshed status or an error arrives.
                    mRootView.showToast("已清除认证信息");
                    getAuthInfo();
                }, (OnError) (ErrorInfo error) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
