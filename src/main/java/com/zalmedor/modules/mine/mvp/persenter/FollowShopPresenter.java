/*
 * Lists the shops a user follows and unfollows a shop, reporting to a FollowShopView on the main
 * thread. getData shows a loading dialog only when asked to. It then delivers the list, or an
 * empty signal, followed by onRequestComplete(true), or calls onFail with a toast.
 * cancelAttentionShop sends the bean's store and user ids as integers. On success it shows a toast
 * and calls operationAttentionStatusSuccess.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FollowShopBean;
import com.zalmedor.modules.mine.mvp.view.FollowShopView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FollowShopPresenter extends BasePresenter<FollowShopView> {

    public void getData(Map<String, Object> parameter, boolean isShowDialog) {

        // When isShowDialog is false no dialog is opened, yet both callbacks still call
        // dissmissLoadingDialog, so that call is expected to do no harm when nothing is showing.
        if (isShowDialog) {
            mRootView.showLoadingDialog();
        }

        RxHttp.get("api/user/query/follow/user")
                .addAll(parameter)
                .asResponseList(FollowShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // A null result and an empty result both go to onEmptyData;
                    // onRequestComplete(true) follows either branch on success, while errors call
                    // onFail instead.
                    if (result == null || result.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(result);
                    }
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFail();
                });
    }

    public void cancelAttentionShop(FollowShopBean followShopBean) {

        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/user/follow/cancel")
                .add("storeId", Integer.valueOf(followShopBean.getStoreId()))
                .add("userId", Integer.valueOf(followShopBean.getUserId()))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("已取消关注该店铺");
                    // Called only on success; a failure just closes the dialog and shows the
                    // server message.
                    mRootView.operationAttentionStatusSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
