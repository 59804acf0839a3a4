/*
 * Presenter for the business circle screen that asks the server for the number of drafts stored
 * for the current account. The account id is read from shared preferences once, when the presenter
 * is built. Each response comes back on the main thread, and both outcomes go to the view through
 * mRootView from BasePresenter.
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.main.mvp.view.BusinessCircleView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class BusinessCirclePresenter extends BasePresenter<BusinessCircleView> {
    private Context context;
    private  final String userId ;
    //构造函数
    public BusinessCirclePresenter( Context context) {
        this.context = context;
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(context);
        // The value is cast to String, with "" as the default, so an instance built before login
        // keeps sending an empty accountId.
        userId = (String) spHelper.get("user_id","");
    }
    //获取草稿箱中商品的数量
    public void getDraftsNum() {

        // The body is parsed as a plain String, and the view gets it unchanged.
        RxHttp.get("api/business/businessBox/num")
                .add("accountId",userId)
                .asResponse(String.class)
                //切换线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅，回调数据
                .subscribe(s->{
                //隐藏进度圈
                mRootView.dissmissLoadingDialog();
                // The loading dialog is closed before the result is handed over, in both the
                // success and the failure branch.
                mRootView.getDraftsNumSuccess(s);
                 //请求失败回调
            }, (OnError) error ->{
                //隐藏进度圈
                mRootView.dissmissLoadingDialog();
                // Code and message are joined with no separator.
                Log.d("AAA", "request falied: " + error.getErrorCode() + error.getErrorMsg());
                mRootView.showToast(error.getErrorMsg());
            });
    }
}
