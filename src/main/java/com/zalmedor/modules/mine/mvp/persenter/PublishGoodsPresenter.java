/*
 * Sends a new or edited goods listing to the server and, on success, shows a confirm popup that
 * tapping outside does not close. Both methods send the same parameter map as JSON to the same
 * path, creating with POST and updating with PUT. They share the same loading-dialog and toast
 * handling through the mRootView inherited from UploadPicturePresenter. Confirming either popup
 * calls clearActivity(1) on the application; the edit path also posts a ModifySellGoodsEvent on
 * the default EventBus.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.app.Activity;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.app.MyApplication;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.modules.mine.mvp.view.UploadPictureView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class PublishGoodsPresenter<PublishGoodsView> extends UploadPicturePresenter {
    /**
     * Used only as the host for the result popups.
     */
    private Activity activity;

    public PublishGoodsPresenter(Activity activity) {
        this.activity = activity;
    }

    // 发布商品
    public void publishGoods(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        // The map becomes the JSON body; the response string is ignored, so only success or
        // failure matters.
        RxHttp.postJson("api/item/items")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mRootView.dissmissLoadingDialog();
                    // The loading dialog is closed before the result popup is built; the cancel
                    // button has no listener, so only 确定 does anything beyond closing the popup.
                    new XPopup.Builder(activity)
                            .hasShadowBg(true) //背景阴影
                            .hasBlurBg(true)  // 背景模糊
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback() {
                            })
                            .asConfirm(null, "发布商品成功！",
                                    "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            MyApplication.getInstance().clearActivity(1);
                                        }
                                    }, null, true)
                            .show();
                }, (OnError) (ErrorInfo error) -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    // Errors close the dialog and toast the server message; no popup is shown.
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    // 更新卖出货物信息
    public void updataSellGoods(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        // Same body and path as publishGoods, but sent with PUT.
        RxHttp.putJson("api/item/items")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mRootView.dissmissLoadingDialog();
                    new XPopup.Builder(activity)
                            .hasShadowBg(true) //背景阴影
                            .hasBlurBg(true)  // 背景模糊
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback() {
                            })
                            .asConfirm(null, "修改商品信息成功！",
                                    "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            MyApplication.getInstance().clearActivity(1);
                                            // The event is posted after clearActivity and only
                                            // when the user confirms; choosing 取消 posts nothing.
                                            EventBus.getDefault().post(new MessageEvent.ModifySellGoodsEvent());
                                        }
                                    }, null, true)
                            .show();
                }, (OnError) (ErrorInfo error) -> {
                    // As in publishGoods, a failure shows only a toast and leaves the screen open.
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
