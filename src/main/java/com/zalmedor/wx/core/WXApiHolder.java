/*
 * Holds the process-wide WeChat API object and credentials; wechatInit stores the application
 * context, creates the API once and registers WX_APP_ID, so WX_APP_ID must be set before calling
 * it.
 */
package com.zalmedor.wx.core;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiHolder {

    public static String WX_APP_ID = "";
    public static String WX_SECRET = "";

    private static Context mContext;

    public static void wechatInit(Context context){
        mContext=context.getApplicationContext();
        regToWx();
    }

    public static IWXAPI mWxApi;
    //微信注册
    private static void regToWx() {
        if (mWxApi == null) {
            //实例化微信api
            mWxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), WX_APP_ID, false);
        }
        //注册appid
        mWxApi.registerApp(WX_APP_ID);
    }
}
