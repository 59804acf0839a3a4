/*
 * Entry point for login: init stores the application context and, when an app id or secret is
 * given, copies both into WXApiHolder and initialises the API; wechatLogin then builds a
 * WechatService and starts login, so init must run first.
 */
package com.zalmedor.wx.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalmedor.wx.callback.CallBack;

public class WXUtil {

    private static WechatService service;
    private static Context mContext;

    public static void init(Activity context,String wx_app_id,String secret){
        mContext=context.getApplicationContext();
        wechatInit(context,wx_app_id,secret);
    }

    private static void wechatInit(Activity context,String wx_app_id,String secret) {
        if(!TextUtils.isEmpty(wx_app_id)||!TextUtils.isEmpty(secret)){
            WXApiHolder.WX_APP_ID=wx_app_id;
            WXApiHolder.WX_SECRET=secret;
            WXApiHolder.wechatInit(context);
        }
    }


    public static void wechatLogin(CallBack loginCallBack) {
        service=new WechatService(mContext);
        service.login(loginCallBack);
    }

}
