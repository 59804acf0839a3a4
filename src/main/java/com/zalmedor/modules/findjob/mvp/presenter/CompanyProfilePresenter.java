/*
 * Fetches one company's profile by id from the server and hands the parsed CompanyProfileBean to
 * the attached view, with a loading dialog shown while the request runs.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CompanyProfileBean;
import com.zalmedor.modules.findjob.mvp.view.CompanyProfileView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class CompanyProfilePresenter extends BasePresenter<CompanyProfileView> {

    public void getCompanyProfile(String companyId) {
        mRootView.showLoadingDialog();
        // Results are moved to the Android main thread because both callbacks touch the view, and
        // the dialog is dismissed on success and on error alike so it is never left open.
        RxHttp.get("api/user/accountCompany/info")
                .add("id", companyId)
                .asResponse(CompanyProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getCompanyProfile(info);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
