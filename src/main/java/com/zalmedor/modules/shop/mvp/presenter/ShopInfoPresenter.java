/*
 * Presenter for the shop info screen with the same certification, follow-status, follow and
 * cancel-follow requests as the shop home presenter, but with no theme query and no stored
 * Context. Each public method sends an RxHttp request, moves delivery to the main thread and
 * routes the result to a private success handler or an OnError failure handler. Failure handlers
 * log the code and message and show the message as a toast. Following sets the view's follow state
 * to 1 and cancelling sets it to 0. Here cancelling shows no loading dialog, and neither cancel
 * handler dismisses one.
 */
package com.zalmedor.modules.shop.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.StoreFollowInfoBean;
import com.zalmedor.modules.shop.mvp.view.ShopInfoView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ShopInfoPresenter extends BasePresenter<ShopInfoView> {


    //获取商铺的信息的认证信息

    public void getShopInfo( String storeId ){

        // Sends the store id as "sid". The parsed ShopCertificationBean goes to the view
        // unchanged.
        RxHttp.get("api/shop/certification/one")
                .add("sid" , storeId)
                .asResponse(ShopCertificationBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getShopCertificationSuccess , (OnError) this::getShopCertificationFailed) ;

    }

    private void getShopCertificationSuccess( ShopCertificationBean result ){

         mRootView.getCertificationSuccess(result);

    }

    private void getShopCertificationFailed( ErrorInfo error ){

        // The toast appears for every error code, including 0.
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());

    }

    public void getAttentionStatus( String shopId , String userId ){
        // Shown before the request. Both handlers below dismiss it, so the dialog closes on
        // success and on failure.
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/check/follow")
                .add("storeId" , shopId)
                .add("userId" , userId)
                .asResponse(StoreFollowInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getAttentionStatusSuccess , (OnError) this::getAttentionStatusFailed) ;
    }

    private void getAttentionStatusSuccess( StoreFollowInfoBean bean ){
        mRootView.dissmissLoadingDialog();
        mRootView.getAttentionStatus(bean);
    }

    private void getAttentionStatusFailed( ErrorInfo error ){
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

    public void attentionShop( String shopId , String userId ){
        // The follow post is chained after a store lookup with flatMap, so it runs only once the
        // store bean arrives. shopId is used only for that lookup. The posted storeId, logo and
        // name come from the returned bean.
        RxHttp.get("api/shop/store")
                .add("sid" , shopId)
                .asResponse(ShopBean.class)
                .flatMap(new Function<ShopBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ShopBean result) throws Exception {
                        Map<String , Object> parameter = new HashMap<>();
                        parameter.put("storeId" , result.getId());
                        parameter.put("storeLogo" , result.getLogo() ) ;
                        parameter.put("storeName" , result.getStoreName()) ;
                        // userId is captured from the method argument by the anonymous Function
                        // and posted alongside the store fields.
                        parameter.put("userId" ,userId ) ;
                        return RxHttp.postJson("api/user/follow/shop").addAll(parameter)
                                .asResponse(String.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attentionShopSuccess , (OnError) this::attentionShopFailed) ;
    }

    private void attentionShopSuccess( String result ){
        mRootView.dissmissLoadingDialog();
        mRootView.showToast("已关注该店铺");
        // Sets the follow state to 1 after the post succeeds. How that state is displayed is up to
        // the view.
        mRootView.setFollowStatus(1);
    }

    private void attentionShopFailed( ErrorInfo error ){
        mRootView.dissmissLoadingDialog();
        Log.d("AAA" , "请求失败信息: code="+error.getErrorCode() + " errorMsg: " +error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

    public void cancelAttentionShop( String shopId , String userId ){
        // Sends a form-encoded DELETE with storeId and userId. The String response is not
        // inspected, so any successful response counts as cancelled.
        RxHttp.deleteForm("api/user/follow/cancel")
                .add("storeId" , shopId)
                .add("userId" , userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cancelAttentionShopSuccess , (OnError) this::cancelAttentionShopFailed) ;
    }

    private void cancelAttentionShopSuccess( String result ){
        mRootView.showToast("已取消关注该店铺");
        // 0 is the not-followed state, the counterpart of the 1 set after following.
        mRootView.setFollowStatus(0);
    }

    private void cancelAttentionShopFailed( ErrorInfo error ){
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }
}
