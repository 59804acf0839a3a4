/*
 * Handles WeChat's reply to a login request and completes the login. A successful reply's
 * authorisation code is exchanged over HTTP for an access token and openid, which are then used to
 * fetch the user's profile; both requests run on OkHttp worker threads and post their outcome to
 * mHandler. Every result goes to the static WechatService.mLoginCallback, so WechatService.login
 * must have stored a callback before this activity gets a response.
 */
package com.zalmedor.wx.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zalmedor.utils.JsonUtil;
import com.zalmedor.wx.WXConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单独拎出来处理微信登录
 */
public class WxCallbackActivity extends Activity implements IWXAPIEventHandler {

    //登录回调的类型
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private OkHttpClient client=new OkHttpClient.Builder().build();
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread, so posted runnables run there.
     */
    private Handler mHandler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AAA","BWxCallbackActivity---onCreate");
        // Dispatches the launching intent to onReq or onResp; WXApiHolder.mWxApi must already
        // exist, which means WXUtil.init has run in this process.
        WXApiHolder.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Denied is reported whatever the response type; cancel, other errors and success touch
        // the callback only for login-type responses, and every branch but a successful login
        // finishes at once.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                Log.d("AAA","BaseResp.ErrCode.ERR_AUTH_DENIED");
                WechatService.mLoginCallback.fail(JsonUtil.getFailJson("-4", "用户拒绝登录"));
                WechatService.mLoginCallback.complete();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Log.d("AAA","BaseResp.ErrCode.ERR_USER_CANCEL");
                if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    WechatService.mLoginCallback.fail(JsonUtil.getFailJson("-2", "用户取消登录"));
                    WechatService.mLoginCallback.complete();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                Log.d("AAA","BaseResp.ErrCode.ERR_OK");
                // Only a login response is cast to SendAuth.Resp; a successful response of another
                // type is closed with no callback.
                if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    //登录回调
                    String code = ((SendAuth.Resp) baseResp).code;
                    // finish() is left to the HTTP chain, which calls it once the token and
                    // profile requests settle.
                    getAccessToken(code);
                } else {
                    finish();
                }
                break;
            default:
                if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    // The SDK code becomes the failure code as text; e.g. an errCode of -5 gives
                    // "-5".
                    WechatService.mLoginCallback.fail(JsonUtil.getFailJson(String.valueOf(baseResp.errCode), "登录失败"));
                    WechatService.mLoginCallback.complete();
                }
                finish();
                break;
        }

    }


    /**
     * Exchanges the authorisation code for an access token using WX_APP_ID and WX_SECRET from
     * WXApiHolder; success moves on to getUserInfo, and each failure reports fail, then complete,
     * then finishes.
     */
    private void getAccessToken(String code) {
        //GET请求
        Request request = new Request.Builder()
                //拼接，请求token的网址,密钥+code
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WXApiHolder.WX_APP_ID +//请求接口，app_id
                        "&secret=" + WXApiHolder.WX_SECRET +//app_secret
                        "&code=" + code +//code
                        "&grant_type=authorization_code")//固定写符
                .build();
        // enqueue returns at once and OkHttp calls back on a worker thread, hence every outcome is
        // posted to mHandler before touching the callback or finish().
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WechatService.mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.GET_ACCESS_TOKEN_FAILED_CODE, WXConstant.GET_ACCESS_TOKEN_FAILED_STR));
                        WechatService.mLoginCallback.complete();
                        finish();
                    }
                });

            }

            /**
             * 请求成功回调
             *
             * @param call
             * @param response
             * @throws IOException
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取的信息是json类型的数据
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    // A failed body read is routed to onFailure so it reports like a network
                    // failure.
                    onFailure(call, e);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A reply that parses but has no access_token becomes a JSONException
                            // so it shares the malformed-JSON path; e.g. for a body of {}
                            // optString returns "" and the check throws.
                            if (jsonObject.optString("access_token").isEmpty()) {
                                throw new JSONException(jsonObject.toString());
                            }
                            getUserInfo(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();

                            WechatService.mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.GET_ACCESS_TOKEN_FAILED_CODE, WXConstant.GET_ACCESS_TOKEN_FAILED_STR));
                            WechatService.mLoginCallback.complete();
                            finish();

                        }
                    }
                });

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(JSONObject jsonObject) {
        // Builds the profile request from the token reply's access_token and openid; a missing
        // field is sent as an empty string because optString returns "".
        Request request = new Request.Builder()
                //拼接，根据access_token获取到的用户信息
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=" + jsonObject.optString("access_token")
                        + "&openid=" + jsonObject.optString("openid"))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Failures from this step use the user-info failure code, which separates
                        // them from token-step failures.
                        WechatService.mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.GET_WX_USERINFO_FAILED_CODE, WXConstant.GET_WX_USERINFO_FAILED_STR));
                        WechatService.mLoginCallback.complete();
                        finish();

                    }
                });

            }

            /**
             * 请求成功回调
             *
             * @param call
             * @param response
             * @throws IOException
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取的信息是json类型的数据
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //最终获取用户信息
                        try {
                            JSONObject userinfo = new JSONObject(body);
                            // Any body that parses as a JSON object is handed over as the profile;
                            // its fields are not checked.
                            WechatService.mLoginCallback.success(userinfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WechatService.mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.GET_WX_USERINFO_FAILED_CODE, WXConstant.GET_WX_USERINFO_FAILED_STR));
                        }finally {
                            // finally makes complete and finish() run after both success and fail,
                            // one time each.
                            WechatService.mLoginCallback.complete();
                            finish();
                        }

                    }
                });

            }
        });
    }
}
