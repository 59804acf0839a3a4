/*
 * Loads one funding entry and then its store. getDetailData shows a loading dialog and fetches the
 * entry by id. On success it dismisses the dialog, hands the entry to the view, and then calls
 * getStoreInfo with the entry's store id. Both requests switch to the main thread before touching
 * mRootView. Both report failures as a toast showing the server message.
 */
package com.zalmedor.modules.findcapital.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FindCapitalDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.findcapital.mvp.view.FindCapitalDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class FindCapitalDetailPresenter extends BasePresenter<FindCapitalDetailView> {

    public void getDetailData(int id) {

        mRootView.showLoadingDialog();

        RxHttp.get("api/operate/fund/byId")
                .add("id", id)
                .asResponse(FindCapitalDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.getFindCapitalDetailSuccess(result);
                            // Runs only after a successful detail fetch, because the store id
                            // comes from that result. The store request shows no loading dialog,
                            // so a store failure leaves the detail already shown in place.
                            getStoreInfo(result.getStoreId());
                        },
                        (OnError) error -> {
                            // The dialog is closed on failure as well; otherwise it would stay on
                            // screen after the error.
                            mRootView.dissmissLoadingDialog();
                            //请求失败返回的信息
                            Log.d("AAA", "失败信息: code: "
                                    + error.getErrorCode() + ";message : " + error.getErrorMsg());

                            mRootView.showToast(error.getErrorMsg());
                        });
    }

    /**
     * Can also be called on its own. It reports success through getStoreInfoSuccess and reports
     * failures only as a toast.
     */
    public void getStoreInfo(int id) {

        RxHttp.get("api/shop/store")
                .add("sid", id)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mRootView.getStoreInfoSuccess(result),
                        (OnError) error -> {
                            //请求失败返回的信息
                            Log.d("AAA", "失败信息: code: "
                                    + error.getErrorCode() + ";message : " + error.getErrorMsg());

                            mRootView.showToast(error.getErrorMsg());
                        });
    }
}
