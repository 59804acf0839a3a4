/*
 * Loads one project and then the store it belongs to, and pushes each result to the view on the
 * main thread. getProject shows a loading dialog and fetches the project by id. It then closes the
 * dialog, hands the project to the view, and only after that calls getStoreInfo with the project's
 * storeId. A failure in either request is logged and shown as a toast.
 */
package com.zalmedor.modules.findproject.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FindProjectDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.findproject.mvp.view.FindProjectDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class FindProjectDetailPresenter extends BasePresenter<FindProjectDetailView> {


    public void getProject(int id) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/operate/general/selectById")
                .add("id", id)
                .asResponse(FindProjectDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getProjectInfoSuccess(result);

                    // The store request starts only after the project arrives, because its sid
                    // comes from the project. It shows no dialog, and if it fails the project
                    // already shown stays in place.
                    getStoreInfo(result.getStoreId());
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " +
                            error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getStoreInfo(int sid){
        RxHttp.get("api/shop/store")
                .add("sid", sid)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.getStoreInfoSuccess(result);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " +
                            error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
