/*
 * Backs the "mine" screen by loading the user centre summary, full user details and shop
 * statistics, sending SMS codes, submitting an upgrade-to-seller request and opening the order
 * list. Each network method sends an RxHttp GET, moves the result to the main thread, and hands
 * either the bean or the error message to the attached view. getUserInfo also caches several user
 * fields in shared preferences. In its check mode it shows a loading dialog and branches on the
 * authorization state. The user id comes from preferences once, in the constructor.
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.ShopFinanceBean;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.UserPartInfoBean;
import com.zalmedor.modules.main.mvp.view.MineFragmentView;
import com.zalmedor.modules.mine.activity.AllOrderActivity;
import com.zalmedor.modules.mine.activity.RealNameAuthActivity;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {

    private final Context mContext;
    private final SharedPreferencesHelper sharedPreferencesHelper;

    private final String userId;

    public MineFragmentPresenter(Context context) {
        mContext = context;
        sharedPreferencesHelper = new SharedPreferencesHelper(mContext);
        // The id is read only here, so every request below uses the value stored when the
        // presenter was built; a missing entry gives the empty-string default.
        userId = (String) sharedPreferencesHelper.get("user_id", "");
    }


    //    获取用户 部分信息
    public void getUserPartInfo(Context context) {
        // observeOn runs both callbacks on the main thread, so the view methods may touch the UI
        // directly; a failure gives the view a toast followed by onFail.
        RxHttp.get("api/user/center")
                .add("userId", userId)
                .asResponse(UserPartInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mRootView.getUserPartInfoSuccess(result), (OnError) error -> {
                    Log.d("AAA", "失败信息: " + "code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFail();
                });
    }

    //    获取用户信息
    public void getUserInfo(Context context, boolean isAccreditStates) {
        // In check mode the dialog is shown here and must be closed on both paths, which the
        // success branch and the error handler each do.
        if (isAccreditStates)
            mRootView.showLoadingDialog();
        RxHttp.get("api/user/detail")
                .add("uid", userId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // These fields are cached before any branching, so preferences are refreshed
                    // in both modes; numeric fields are stored as strings through String.valueOf,
                    // e.g. a store id of 12 is saved as "12".
                    sharedPreferencesHelper.put("area", result.getArea());
                    sharedPreferencesHelper.put("certificatSign", result.getCertificatSign());
                    sharedPreferencesHelper.put("industry", result.getIndustry());
                    sharedPreferencesHelper.put("pay_pass", String.valueOf(result.getPayPass()));
                    sharedPreferencesHelper.put("shop_status", String.valueOf(result.getShopStatus()));
                    sharedPreferencesHelper.put("shop_id", String.valueOf(result.getStoreId()));

                    // Plain mode passes the whole bean to the view, while check mode routes on the
                    // authorization state instead.
                    if (!isAccreditStates) {
                        mRootView.getUserInfoSuccess(result);
                    } else {
                        mRootView.dissmissLoadingDialog();

                        // State 1 lets the view go on; state 2 shows a confirm popup whose confirm
                        // button opens real-name authentication and whose cancel button just
                        // closes it.
                        if (result.getAccreditStates() == 1) {
                            mRootView.getAccreditStates();
                        } else if (result.getAccreditStates() == 2) {
                            // The popup is built with the context passed to this call, not the
                            // stored field, so that context must be able to show a dialog.
                            new XPopup.Builder(context)
                                    .hasShadowBg(true)
                                    .hasBlurBg(true) // 开启模糊背景
                                    .isDestroyOnDismiss(true)
                                    .setPopupCallback(new SimpleCallback())
                                    .asConfirm(null, "您的店铺信息未进行认证，请先去认证！", "取消", "立即认证", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            context.startActivity(new Intent(context, RealNameAuthActivity.class));
                                        }
                                    }, null, false)
                                    .show();
                        } else if (result.getAccreditStates() == 3) {

                        } else if (result.getAccreditStates() == 4) {

                        }

                    }
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: " + "code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    if (isAccreditStates)
                        mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFail();
                });
    }


    //    跳转全部订单页面
    public void jumpToAllOrderView(Context mContext, int index) {
        // The index travels as the "position" extra; the method's own context parameter shadows
        // the field of the same name and is the one used here.
        Intent intent = new Intent(mContext, AllOrderActivity.class);
        intent.putExtra("position", index);
        mContext.startActivity(intent);
    }


//    发送验证码

    public void getSmsCode(String phone) {
        // Success only confirms with a toast; nothing from the response reaches the view.
        mRootView.showLoadingDialog();
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("验证码发送成功");
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "request falied: " + error.getErrorCode() + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    //    升级为商家
    public void upgradeToSeller(Map<String, Object> parament) {
        mRootView.showLoadingDialog();
        // Every entry of the map is added unchanged as a request parameter.
        RxHttp.get("api/shop/business/upgradeApp")
                .addAll(parament)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The refresh event goes out on the default EventBus before the view is told,
                    // so subscribers elsewhere can reload.
                    EventBus.getDefault().post(new MessageEvent.RefreshNotificationEvent());
                    mRootView.getUpgradeSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }


//    获取店铺统计信息
    public void getShopfinanceData(int shopId){
        // Unlike the user calls, this one shows no loading dialog and does not call onFail; an
        // error only gives a toast.
        RxHttp.get("api/finance/app/shop/statistics")
                .add("sid",shopId)
                .asResponse(ShopFinanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.getShopFinance(result);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
