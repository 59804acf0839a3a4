/*
 * Loads data for an investor list screen: a filtered user list and two counters. Each is fetched
 * with one RxHttp GET and delivered on the Android main thread to the view in mRootView. The list
 * request keeps three outcomes apart, namely data, an empty result and an error message, and it
 * calls onCompleteRequest on every path. The count requests pass the raw String reply through
 * unchanged. The three methods share no state and can run in any order.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.RecommendFriendItem;
import com.zalmedor.entity.SearchRecommendUserBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InvestorView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InvestorPresenter extends BasePresenter<InvestorView> {
    /**
     * Sends every map entry as a query parameter and expects a SearchRecommendUserBean.
     */
    public void getInvestorAccount(Map<String, Object> map){
        RxHttp.get("api/user/selectRegionIndustry")
                .addAll(map)
                .asResponse(SearchRecommendUserBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchRecommendUserBean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<RecommendFriendItem> data = searchRecommendUserBean.getItems();
                    // A null list and an empty list both count as empty, so onGetData only ever
                    // receives at least one item. onCompleteRequest follows in either case.
                    if (data!=null&&data.size()!=0){
                        mRootView.onGetData(data);
                    }else {
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    // Error code 0 is handled like an empty result, with no toast. Code 0 calls
                    // onCompleteRequest and then onEmptyData, while code 500 calls
                    // onCompleteRequest and then toasts the message. On errors, onCompleteRequest
                    // comes first, the reverse of the success path.
                    if (throwable.getErrorCode()==0){
                        mRootView.onCompleteRequest();
                        mRootView.onEmptyData();
                    }else {
                        mRootView.onCompleteRequest();
                        mRootView.showToast(throwable.getErrorMsg());
                    }
                });
    }

    /**
     * 获取精选项目条数
     */
    public void getBoutiqueProjectCount(){
        // Takes no parameters. The count comes back as a String and is handed to the view without
        // parsing.
        RxHttp.get("api/user/selectSubjectCount")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getBoutiqueProjectCount(s);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

    /**
     * 投资事件条数
     */
    public void getInvestmentEventCount(){
        // Follows the same pattern as getBoutiqueProjectCount, but reads from the investment-event
        // path and calls getInvestmentEventCount.
        RxHttp.get("api/user/selectInvestmentEvent")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getInvestmentEventCount(s);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

}
