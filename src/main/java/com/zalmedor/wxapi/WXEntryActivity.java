/*
 * Activity that WeChat opens to deliver a result, handling login and share responses. A login with
 * an authorisation code is completed in two OkHttp requests, first exchanging the code for an
 * access token and openid, then fetching the user's profile, with each result posted to mHandler's
 * thread. All login outcomes go to the static WechatService.mLoginCallback, so WechatService.login
 * must have stored a callback beforehand. A share response only produces a toast message before
 * the activity closes.
 */
package com.zalmedor.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.wx.WXConstant;
import com.zalmedor.wx.core.WXApiHolder;
import com.zalmedor.wx.core.WechatService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity  implements IWXAPIEventHandler {

    //回调的类型：登录、分享
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Raw errCode values matched in the share branch: 0 gives the success text and -2 the cancel
     * text.
     */
    private static final int SUCCESS = 0;
    private static final int CANCEL = -2;
    private static final int WRONG = -1;
    private OkHttpClient client=new OkHttpClient.Builder().build();
    private Handler mHandler=new Handler();

    /**
     * Read only when mWxApi is still null, so an API already built by WXApiHolder takes
     * precedence.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxentry);

        // If WXUtil.init has not run in this process, the API is built here with APP_ID and
        // signature checking on, without the registerApp call WXApiHolder makes.
        if (WXApiHolder.mWxApi == null) {
            WXApiHolder.mWxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), WXEntryActivity.APP_ID, true);
        }
        WXApiHolder.mWxApi.handleIntent(getIntent(), this);

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {


        // Only login and share types are handled; a response of any other type is neither reported
        // nor finished, so the activity stays open.
        if (resp.getType()==RETURN_MSG_TYPE_LOGIN){
            //登录返回
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                        String code = ((SendAuth.Resp) resp).code;
                        // finish() is left to the HTTP chain; the activity stays open until the
                        // token and profile requests settle.
                        getAccessToken(code);
                    }
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    Log.d("AAA","BaseResp.ErrCode.ERR_AUTH_DENIED");
                    // A denied login fails with code "-4" and closes, reporting complete after
                    // fail as on every other path.
                    WechatService.mLoginCallback.fail(JsonUtil.getFailJson("-4", "用户拒绝登录"));
                    WechatService.mLoginCallback.complete();

                    finish();
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    Log.d("AAA","BaseResp.ErrCode.ERR_USER_CANCEL");
                    // Inside the login branch this check always holds, so cancel always reports
                    // "-2" before finishing.
                    if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                        WechatService.mLoginCallback.fail(JsonUtil.getFailJson("-2", "用户取消登录"));
                        WechatService.mLoginCallback.complete();
                    }

                    finish();
                    break;

                default:
                    // Every other login error is passed through as text; e.g. errCode -5 becomes
                    // failure code "-5".
                    WechatService.mLoginCallback.fail(JsonUtil.getFailJson(String.valueOf(resp.errCode), "登录失败"));
                    WechatService.mLoginCallback.complete();

                    finish();
                    break;
            }
        }else if (resp.getType()==RETURN_MSG_TYPE_SHARE){
            //分享返回
            String result = null;
            // Each share outcome is mapped to one message, shown as a toast before finishing; the
            // login CallBack is not used.
            switch (resp.errCode) {

                case SUCCESS:
                    result = "分享成功";
                    break;
                case CANCEL:
                    result = "分享取消了";
                    break;
                // Includes the SDK's errCode and errStr so the toast shows why sending failed.
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    result = "分享失败{errorCode :" + resp.errCode + ",errorMsg：" + resp.errStr + "}";
                    break;
                // Any code not matched above, e.g. ERR_AUTH_DENIED, gets the generic unknown-error
                // text.
                default:
                    result = "分享出现未知错误";
                    break;
            }
            showToast(result);
            finish();
        }
    }

    private void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    /**
     * 获取access_token（微信）
     *
     * @param code 授权时，微信回调给的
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
        // Exchanges the code for an access token with WXApiHolder's app id and secret; OkHttp
        // calls back on a worker thread, so each outcome is posted to mHandler before touching the
        // callback or finish().
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("AAA","WXEntryActivity---getAccessToken--onFailure");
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
                final String result;
                // A failed body read goes through onFailure so it reports like a network failure.
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d("AAA","WXEntryActivity---getAccessToken--onResponse:"+result);
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply that parses but lacks access_token becomes a JSONException
                            // so it shares the malformed-JSON path; e.g. for a body of {}
                            // optString returns "" and the check throws.
                            if (jsonObject.optString("access_token").isEmpty()) {
                                throw new JSONException(result);
                            }
                            // No finish here: getUserInfo now owns the remaining callbacks and the
                            // finish() call.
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
        // openid is sent empty because optString returns "".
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

                        // Failures from this step use the user-info failure code, separating them
                        // from token failures.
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
                final String result;
                // Body read errors reuse onFailure, as in the token request.
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //最终获取用户信息
                        try {
                            JSONObject userinfo = new JSONObject(result);
                            // Any body that parses as a JSON object is reported as the profile;
                            // its fields are not checked.
                            WechatService.mLoginCallback.success(userinfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WechatService.mLoginCallback.fail(JsonUtil.getFailJson(WXConstant.GET_WX_USERINFO_FAILED_CODE, WXConstant.GET_WX_USERINFO_FAILED_STR));
                        }finally {
                            // finally runs complete and finish() after both success and fail, once
                            // each.
                            WechatService.mLoginCallback.complete();
                            finish();
                        }

                    }
                });

            }
        });
    }
}
