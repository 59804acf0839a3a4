/*
 * Checks whether the logged-in user's company is verified. getCompanyInfo fetches company info for
 * the user id that was read from shared preferences at construction. On success it saves the
 * company id under "company_id" and then tells the view. On an error with code 0 it offers to open
 * the company profile screen; any other error code is shown as a toast.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CompanyProfileBean;
import com.zalmedor.modules.findtalent.activity.CompanyProfileActivity;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.TalentPoolView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TalentPoolPresenter extends BasePresenter<TalentPoolView> {
    Context context;
    private String userId;

    /**
     * The user id is read only once, here, so a later login change is not seen by this instance.
     * With no stored id, an empty accountId is sent.
     */
    public TalentPoolPresenter(Context context) {
        this.context = context;
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
        userId = (String) sharedPreferencesHelper.get("user_id","");
    }

        public void getCompanyInfo() {
            mRootView.showLoadingDialog();
            RxHttp.get("api/user/company/info")
                    .add("accountId",userId)
                    .asResponse(CompanyProfileBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                // The dialog is hidden first, and isCompanyVerifie runs only after
                                // the company id has been stored.
                                mRootView.dissmissLoadingDialog();
                                new SharedPreferencesHelper(context).put("company_id",result.getId());
                                mRootView.isCompanyVerifie();
                            },new OnError(){
                                @Override
                                public void onError(ErrorInfo error) throws Exception {
                                    mRootView.dissmissLoadingDialog();
                                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                                    // A non-zero code is shown as a toast. Code 0 is treated as
                                    // having no verified company and leads to the prompt.
                                    if (error.getErrorCode()!=0) {
                                        mRootView.showToast(error.getErrorMsg());
                                    }else if (error.getErrorCode() == 0){
                                        // Back press cannot dismiss this prompt, and confirming
                                        // starts CompanyProfileActivity from the stored context.
                                        new XPopup.Builder(context)
                                                .hasShadowBg(true)
                                                .dismissOnBackPressed(false)
                                                .hasBlurBg(true)
                                                .isDestroyOnDismiss(true)
                                                .setPopupCallback(new SimpleCallback())
                                                .asConfirm("提示", "您还未认证公司信息，去认证？",
                                                        "取消", "确定", new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                    context.startActivity(new Intent(context, CompanyProfileActivity.class));
                                                            }
                                                        }, null, false)
                                                .show();
                                    }
                                }
                            });
        }


}
