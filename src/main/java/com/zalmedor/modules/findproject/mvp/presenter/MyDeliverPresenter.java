/*
 * Loads the user's delivery list and deletes delivery records through the server, reporting to the
 * view on the main thread. getDelverList passes the caller's parameters through unchanged and
 * splits a success into data or empty. delDeliver sends a form DELETE and reports only success.
 * Each failure is logged and shown as a toast.
 */
package com.zalmedor.modules.findproject.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MyDeliverListBean;
import com.zalmedor.entity.MyDeliverListItem;
import com.zalmedor.modules.findproject.mvp.view.MyDeliverView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class MyDeliverPresenter extends BasePresenter<MyDeliverView> {

    /**
     * showLoadingView decides only whether the dialog opens; it is dismissed on both outcomes
     * regardless.
     */
    public void getDelverList(Map<String, Object> parameter, boolean showLoadingView) {
        if (showLoadingView) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/query/sendList")
                .addAll(parameter)
                .asResponse(MyDeliverListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<MyDeliverListItem> data = result.getItems();
                    // A null list and an empty list both go to onEmptyData.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        //列表没有数据
                        mRootView.onEmptyData();
                    }
                    //完成请求
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " +
                            error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    public void delDeliver(String ids) {
        mRootView.showLoadingDialog();
        // Sends the ids string as given, together with the fixed type value 2.
        RxHttp.deleteForm("api/user/delete/deliveryResume")
                .add("ids", ids)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The String response body is not read, so any success reports
                    // delDeliverSuccess. A failure shows only the toast and sends no completion
                    // callback.
                    mRootView.delDeliverSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " +
                            error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
