/*
 * Receives WeChat's payment result and shows it: each launch or new intent is handed through the
 * SDK API, built with the static APP_ID, to onResp. A result code of 0 toasts success, calls
 * MyApplication.clearActivity(1), opens PaySuccessActivity and closes; -1 and -2 toast failure or
 * cancellation and close.
 */
package com.zalmedor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmedor.app.MyApplication;
import com.zalmedor.modules.goods.activity.PaySuccessActivity;
import com.zalmedor.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    private IWXAPI api;
    /**
     * Null until setAppid is called; onCreate reads it, so setAppid must run before WeChat opens
     * this activity.
     */
    private static String APP_ID = null;
    public static String orderIds ;
    public static String PAY_AMOUNT = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AAA", "WXPayEntryActivity....onCreate");

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    public static void setAppid(String appid) {
        APP_ID = appid;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("AAA", "WXPayEntryActivity....onNewIntent");

        // setIntent makes getIntent return this latest payment result rather than the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int code = baseResp.errCode;
        // Codes other than 0, -1 and -2 show nothing and leave the activity open.
        switch (code) {
            case 0:
                showToast("支付成功");
                MyApplication.getInstance().clearActivity(1);

                startActivity(new Intent(this, PaySuccessActivity.class));
                finish();
                break;
            case -1:
                showToast("支付失败");
                finish();
                break;
            case -2:
                showToast("支付取消");
                finish();
                break;
        }
    }

    /**
     * Toast 显示
     *
     * @param msg
     */
    private void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
