/*
 * Loads and deletes position-interaction records for a list screen. getData forwards the query
 * parameters supplied by the caller. It sends the returned items to either onGetData or
 * onEmptyData, and then calls onCompleteRequest on every outcome. delPositionInteraction removes
 * records by an id string and reports success through delDataSuccess.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PositionInteractionItemBean;
import com.zalmedor.entity.PositionInteractionListBean;
import com.zalmedor.modules.findtalent.mvp.view.PositionInteractionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PositionInteractionPresenter extends BasePresenter<PositionInteractionView> {
    /**
     * When showLoadingView is false no dialog is opened. dissmissLoadingDialog is still called on
     * both the success and the error path.
     */
    public void getData(Map<String, Object> map, boolean showLoadingView) {
        if (showLoadingView) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/positionInterctive/list")
                .addAll(map)
                .asResponse(PositionInteractionListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<PositionInteractionItemBean> temp = data.getItems();
                    // A null items list and an empty one are treated the same. For example, a
                    // response with zero items calls onEmptyData, never onGetData with an empty
                    // list.
                    if (temp == null || temp.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(temp);
                    }
                    // Fires after both the data and empty branches, and also on error.
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    /**
     * ids is sent as a single form field of a DELETE request, so joining several ids into one
     * string is left to the caller. On success the view gets delDataSuccess and no toast.
     */
    public void delPositionInteraction(String ids) {
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/user/del/positionInteractive")
                .add("ids", ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delDataSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
