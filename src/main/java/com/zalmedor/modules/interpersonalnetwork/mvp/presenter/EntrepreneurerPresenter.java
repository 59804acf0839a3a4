/*
 * Fetches a filtered list of recommended users and two counts from three independent GET
 * endpoints. Each result arrives on the Android main thread and goes to the EntrepreneurerView in
 * mRootView. Every callback first dismisses the loading dialog, whether or not this presenter
 * opened it, and then passes the result or an error message to the view.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.RecommendFriendItem;
import com.zalmedor.entity.SearchRecommendUserBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.EntrepreneurerView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class EntrepreneurerPresenter extends BasePresenter<EntrepreneurerView> {

    /**
     * Query values come entirely from params; the method adds none of its own.
     */
    public void getEntrepreneurer(Map<String,Object> params) {
        RxHttp.get("api/user/selectRegionIndustry")
                .addAll(params)
                .asResponse(SearchRecommendUserBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchRecommendUserBean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<RecommendFriendItem> mList = searchRecommendUserBean.getItems();
                    // A null or zero-length items list takes the empty-data path, so the view gets
                    // either onEmptyData or onGetData, never both, followed by onCompleteRequest
                    // in either case.
                    if (mList == null || mList.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(mList);
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // An error code of 0 is reported as an empty result with no toast; any other
                    // code toasts the error's message instead. In both branches onCompleteRequest
                    // runs, and in the zero-code branch it runs before onEmptyData.
                    if (error.getErrorCode() == 0){
                        mRootView.onCompleteRequest();
                        mRootView.onEmptyData();
                    }else {
                        mRootView.onCompleteRequest();
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * The count is taken as a String and handed to the view unparsed; failures only toast, with no
     * completion callback.
     */
    public void getFindInvestCount() {
        RxHttp.get("api/user/selectInvestmentCount")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((count) -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getFindInvestCount(count);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getBusinessEventCount() {
        RxHttp.get("api/user/selectPioneerCount")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((count) -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getBusinessEventCount(count);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
