/*
 * Places phone calls behind a confirm dialog. callPhone uses DialPhoneDialog and newsCallPhone
 * uses NewsDialPhoneDialog shown through XPopup; both send their dial button to requestPermission.
 * requestPermission asks for CALL_PHONE through RxPermissions. When granted it starts an
 * ACTION_CALL intent, and when refused it shows a toast instead.
 */
package com.zalmedor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.zalmedor.view.NewsDialPhoneDialog;
import com.zalmedor.view.dialog.DialPhoneDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CallPhoneUtil {
    public static void callPhone(final Activity mActivity, final String phone) {
        DialPhoneDialog dialPhoneDialog = new DialPhoneDialog.Builder(mActivity)
                .setListener(new DialPhoneDialog.Builder.OnDialButtonClickListener() {
                    @Override
                    public void onDialCallback() {
                        // Nothing is dialled until the dial button is pressed and the permission
                        // request below has been answered.
                        requestPermission(mActivity, phone);
                    }
                })
                .create(phone);
        dialPhoneDialog.show();
    }

    /**
     * 新版联系卖家的页面
     *
     * @param activity
     * @param name
     * @param phone
     * @param image
     */

    public static void newsCallPhone(Activity activity, String name, String phone, String image) {
        NewsDialPhoneDialog newsDialPhoneDialog = new NewsDialPhoneDialog(activity);
        newsDialPhoneDialog.setTvContactNameValue(name);
        newsDialPhoneDialog.setTvContactPhoneValue(phone);
        newsDialPhoneDialog.setImage(image);
        newsDialPhoneDialog.setOnDialButtonClickListener(new NewsDialPhoneDialog.OnDialButtonClickListener() {
            @Override
            public void onClick() {
                requestPermission(activity, phone);
            }
        });
        // XPopup displays the custom dialog; the dialog's contact name, phone and image are set
        // before it is shown.
        new XPopup.Builder(activity)
                .asCustom(newsDialPhoneDialog)
                .show();

    }

    /**
     * 请求权限
     *
     * @param activity
     */
    private static void requestPermission(final Activity activity, final String phone) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            starCallPhone(activity, phone);
                        } else {
                            // The toast says the permission was not granted, so the call cannot be
                            // made.
                            Toast.makeText(activity, "未授权权限，不能拨打电话", Toast.LENGTH_SHORT).show();

                        }
                    }

                });
    }

    /**
     * 拨打电话
     */
    private static void starCallPhone(Activity mActivity, String phone) {
        Intent intent;
        // An empty or null phone does not stop the call; it is replaced by a fixed number written
        // in the code.
        if (TextUtils.isEmpty(phone)) {
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "02000000000"));
        } else {
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        }
        // ACTION_CALL starts the call directly, with no dialer screen for the user to confirm.
        mActivity.startActivity(intent);
    }
}
