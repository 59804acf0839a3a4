/*
 * Drives the job list screen. One method loads recommended positions using the caller's query map
 * and routes them to the view's data or empty callback. The other checks whether the user has a
 * job intention on record. Both deliver their results on the main thread, and on both success and
 * failure they close the view's loading state.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ProfessionInfoBean;
import com.zalmedor.entity.RecommendPositionItem;
import com.zalmedor.entity.RecommendPositionListBean;
import com.zalmedor.modules.findjob.mvp.view.FindJobView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FindJobPresenter extends BasePresenter<FindJobView> {

    public FindJobPresenter(){}

    /**
     * Each entry in the map becomes a query parameter. onCompleteRequest runs after the data or
     * empty callback and also on error, so the view's request state always ends.
     */
    public void getRecommendPosition(Map<String, Object> parameter) {
        //获取推荐职位信息
        RxHttp.get("api/user/query/recommendList")
                .addAll(parameter)
                .asResponse(RecommendPositionListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            ArrayList<RecommendPositionItem> data = result.getRecommendList();
                            // A missing list and an empty list are both reported as empty data.
                            if(data==null||data.size()==0){
                                mRootView.onEmptyData();
                            }else {
                                mRootView.onGetData(data);
                            }
                            mRootView.onCompleteRequest();
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.onCompleteRequest();
                                Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * The response body is never read. Any successful reply means an intention exists and sets the
     * flag to true.
     */
    public void getProfessionInfo(String userId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/intention")
                .add("accountId",userId)
                .asResponse(ProfessionInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.isHavaJobDemand(true);
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                                // An error code of 0 is treated as "no intention on record": the
                                // flag is set to false and no toast is shown. Any other code shows
                                // the message and leaves the flag as it was.
                                if(error.getErrorCode()!=0){
                                    mRootView.showToast(error.getErrorMsg());
                                }else {
                                    mRootView.isHavaJobDemand(false);
                                }
                            }
                        }
                );
    }
}
