/*
 * Performs the settings screen's two network calls with RxHttp and reports back through the
 * attached SettingView. Results are moved to the main thread before the view is touched.
 * loginOutAccount sends the phone number to the logout endpoint. On success or failure alike, it
 * dismisses the loading dialog and tells the view the logout succeeded, adding a toast with the
 * error message on failure. checkUpdate shows the loading dialog and fetches release info for
 * system 1. It compares the first item's version code with the installed app's and hands a newer
 * release to UpdateUtil.
 */
package com.zalmedor.modules.other.mvp.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UpdateBean;
import com.zalmedor.modules.other.mvp.view.SettingView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.UpdateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SettingPresenter extends BasePresenter<SettingView> {
    /**
     * Used in checkUpdate to read the installed version code and passed on to UpdateUtil.update.
     */
    private Context context;
    public SettingPresenter(Context context) {
        this.context = context;
    }


    public void loginOutAccount(String phone) {
        RxHttp.get("api/auth/logout")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.loginOutSuccess();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // A failed request still ends in loginOutSuccess, so local data is cleared
                        // and the login screen opens even when the server call fails.
                        mRootView.loginOutSuccess();
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    public void checkUpdate() {
        // Shown before the request; the success and error paths both dismiss it.
        mRootView.showLoadingDialog();
        RxHttp.get("api/auth/select/releases")
                .add("system", 1)
                .asResponse(UpdateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // Only the first release item is checked. An empty list or a null item is
                    // treated as already up to date.
                    UpdateBean.ItemsBean itemsBean = result.getItems().isEmpty() ? null : result.getItems().get(0);
                    if (itemsBean == null ) {
                        mRootView.showToast("已是最新版本！");
                        return;
                    }
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        Log.d("AAA", "服务器版本：" + itemsBean.getVersionCode() + "  本地版本：" + packageInfo.versionCode);
                        // The server's version code is a string parsed to int. For example, "12"
                        // against an installed 11 starts the update, while 11 or lower shows the
                        // up-to-date toast.
                        if (Integer.parseInt(itemsBean.getVersionCode()) > packageInfo.versionCode) {
                            UpdateUtil.update(itemsBean, context);
                        } else {
                            mRootView.showToast("已是最新版本！");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // This looks up the app's own package; if the lookup throws, only the
                        // stack trace is printed and no toast is shown.
                        e.printStackTrace();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Errors end with a toast of the server or network message, and nothing
                        // else changes on the screen.
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

}
