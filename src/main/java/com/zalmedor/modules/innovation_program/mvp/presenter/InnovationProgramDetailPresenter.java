/*
 * Drives the innovation-program detail screen: it loads the project details, sends an SMS code to
 * a phone number, submits a join form as JSON and loads the store linked to the project. Every
 * request reports back on the main thread. getData chains into getStoreInfo with the store id from
 * the detail response, so this path's store callback only follows a successful detail callback.
 * Three of the four requests show the loading dialog first and dismiss it on both success and
 * error; the store lookup touches no dialog.
 */
package com.zalmedor.modules.innovation_program.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InnovationProgramDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InnovationProgramDetailPresenter extends BasePresenter<InnovationProgramDetailView> {

    public void getData(String id) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/operate/select/project/details")
                .add("id", id)
                .asResponse(InnovationProgramDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoDetailBean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getInfoSuccess(infoDetailBean);
                    // The store request starts only after the details have been delivered to the
                    // view, and it uses the store id taken from that response.
                    getStoreInfo(infoDetailBean.getStoreId());
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("短信验证码发送成功");
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void commitInfo(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        // Unlike the GET requests, this one sends the map as a JSON body.
        RxHttp.postJson("api/operate/insert/league")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("提交信息成功！");
                    mRootView.commitInfoSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                    // On failure the view gets both a toast with the server message and a separate
                    // failure callback.
                    mRootView.commitInfoFail();
                });
    }

    /**
     * Shows and dismisses no loading dialog; an error produces only a toast, and the view gets no
     * failure callback.
     */
    public void getStoreInfo(int storeId) {
        RxHttp.get("api/shop/store")
                .add("sid", storeId)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeListItemsBean -> {
                    mRootView.getStoreInfoSuccess(storeListItemsBean);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
