/*
 * Manages positions: listing them from parameters supplied by the caller, applying an edit
 * described by a map, and deleting one by id. List results go to onGetData or onEmptyData, and
 * onCompleteRequest follows on every outcome. Edit and delete both report success with a toast
 * followed by operationSuccess. Each failure shows the server's error message.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PositionBean;
import com.zalmedor.entity.PositionItem;
import com.zalmedor.modules.findtalent.mvp.view.PositionManageView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PositionMangePresenter extends BasePresenter<PositionManageView> {

    /**
     * Items go to onGetData only when they are non-null and non-empty. Otherwise onEmptyData is
     * called. isShowLoadingView controls only whether the dialog is opened; dismissal runs on
     * every outcome.
     */
    public void getPositionList(Map<String, Object> map, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/accountPosition/list")
                .addAll(map)
                .asResponse(PositionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<PositionItem> items = data.getItems();
                    if (items != null && items.size() != 0) {
                        mRootView.onGetData(items);
                    } else {
                        mRootView.onEmptyData();
                    }
                    // Reached after either the data or empty branch, and also on error.
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });

    }

    /**
     * The whole change is described by the map, which is sent as query parameters on a GET
     * request. The dialog opened here is closed on both the success path and the error path.
     */
    public void operationPosition(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/editPosition")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("操作成功");
                    mRootView.operationSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * The id travels as the ids form field of a DELETE request. Success shows a toast and then
     * calls operationSuccess, while an error shows only the server's message.
     */
    public void delPosition(String id) {
        RxHttp.deleteForm("api/user/delPosition")
                .add("ids", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除职位成功");
                    mRootView.operationSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
