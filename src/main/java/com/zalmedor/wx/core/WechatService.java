/*
 * Starts WeChat authorisation: login stores the CallBack in a static field that the entry
 * activities read later to report the outcome, since the SDK answers through an activity rather
 * than this object.
 */
package com.zalmedor.wx.core;

import android.content.Context;

import com.zalmedor.utils.JsonUtil;
import com.zalmedor.wx.WXConstant;
import com.zalmedor.wx.callback.CallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatService implements IService {

    private Context mContext;
    public static CallBack mLoginCallback;


    public WechatService(Context context) {
        mContext=context;
    }

    @Override
    public void login(CallBack callBack) {
        // A null argument keeps the callback stored by an earlier call.
        if (callBack != null) {
            mLoginCallback = callBack;
        }
        mLoginCallback.start();
        //判断是否安装了微信客户端
        if (!WXApiHolder.mWxApi.isWXAppInstalled()) {
            mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.NO_INSTALLED_WECHAT_APP_CODE,WXConstant.NO_INSTALLED_WECHAT_APP_STR));
            mLoginCallback.complete();
            return;
        }

        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        // Returns right after sending; the outcome arrives later in an activity's onResp.
        WXApiHolder.mWxApi.sendReq(req);
    }

}
