/*
 * Checks the server for a newer release and starts the update flow when one is found. The first
 * release item in the response is compared with the installed package's versionCode. The
 * comparison uses the Context stored at construction. Request failures are logged and shown to the
 * view as a toast.
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UpdateBean;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.UpdateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class MainPresenter extends BasePresenter {
    private Context context;
    public MainPresenter(Context context){
        this.context = context;
    }
    //从服务器中获取最新的版本信息
    public void checkUpdate() {
        // The system parameter is sent as the constant 1.
        RxHttp.get("api/auth/select/releases")
                .add("system", 1)
                .asResponse(UpdateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // If the release list is empty, or its first entry is null, the callback
                    // returns without checking anything.
                    if (s.getItems().isEmpty()) {
                        return;
                    }
                    // Only the first item is compared, so the server's ordering decides which
                    // release is checked.
                    UpdateBean.ItemsBean info = s.getItems().get(0);
                    if (info == null) {
                        return;
                    }
                    //1、先获取本地的版本信息
                    PackageInfo packageInfo;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // The server version is a string and is parsed to an int. For example,
                        // "12" against a local 11 calls UpdateUtil.update, while "11" against 11
                        // does nothing.
                        Log.d("AAA", "服务器版本：" + info.getVersionCode() + "  本地版本：" + packageInfo.versionCode);
                        //2、对比两个版本号
                        if (Integer.parseInt(info.getVersionCode()) > packageInfo.versionCode) {
                            //服务器的版本号大于本地版本号，弹出对话框提示更新
                            UpdateUtil.update(info, context);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // If the package lookup fails, the stack trace is printed and no update
                        // check is made.
                        e.printStackTrace();
                    }
                }, (OnError) throwlabe -> {
                    Log.d("AAA", "失败信息: code: " + throwlabe.getErrorCode() + ";message : " + throwlabe.getErrorMsg());
                    // The view is raw-typed here, and the failure only produces a toast.
                    mRootView.showToast(throwlabe.getErrorMsg());

                });

    }
}
