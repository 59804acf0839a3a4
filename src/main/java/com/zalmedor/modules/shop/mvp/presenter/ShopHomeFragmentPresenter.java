/*
 * Presenter for the shop home screen that sends HTTP requests through RxHttp and passes each
 * outcome to the attached view. Each public method builds one request, or for following a chained
 * pair, switches delivery to the Android main thread with observeOn, and subscribes a private
 * success handler and a private failure handler cast to OnError. Success handlers give the parsed
 * bean to the view or set its follow state to 1 or 0. Failure handlers log the error code and
 * message and show the message as a toast. The view reference comes from the base class and is
 * dereferenced by every callback.
 */
package com.zalmedor.modules.shop.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.ShopThemeBean;
import com.zalmedor.entity.StoreFollowInfoBean;
import com.zalmedor.modules.shop.mvp.view.ShopHomeFragmentView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ShopHomeFragmentPresenter extends BasePresenter<ShopHomeFragmentView> {

    private Context context;

    public ShopHomeFragmentPresenter(Context context) {
        this.context = context ;
    }

    //获取商铺的信息的认证信息

    public void getShopInfo( String storeId ){

        // Sends the store id as "sid" and parses the reply into ShopCertificationBean. Delivery on
        // the main thread lets the handlers update the view directly.
        RxHttp.get("api/shop/certification/one")
                .add("sid" , storeId)
                .asResponse(ShopCertificationBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getShopCertificationSuccess , (OnError) this::getShopCertificationFailed) ;

    }

    private void getShopCertificationSuccess( ShopCertificationBean result ){

        mRootView.getCertificationSuccess(result);

    }

    /**
     * Shows the message whatever the error code is. The theme failure handler below filters out
     * code 0 instead.
     */
    private void getShopCertificationFailed( ErrorInfo error ){

        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

        mRootView.showToast(error.getErrorMsg());

    }

    public void queryShopThemeInfo(String shopId){
        // Uses the same "sid" parameter as the certification query and hands the parsed
        // ShopThemeBean to the view's queryShopInfoSuccess.
        RxHttp.get("api/shop/theme")
                .add("sid" , shopId)
                .asResponse(ShopThemeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::queryShopInfoSuccess , (OnError) this::queryShopInfoFailed) ;
    }

    private void queryShopInfoSuccess(ShopThemeBean shopThemeBean){
        mRootView.queryShopInfoSuccess(shopThemeBean);
    }

    private void queryShopInfoFailed(ErrorInfo error) {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        // A failure with code 0 is only logged. Any other code, for example 404, also shows the
        // message as a toast.
        if( error.getErrorCode() != 0 ) {
            mRootView.showToast(error.getErrorMsg());
        }
    }

    public void getAttentionStatus( String shopId , String userId ){
          // The dialog shown here is dismissed by whichever of the two handlers below runs.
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
        // Following takes two steps. The store is loaded by id, then its details are posted with
        // the user id as JSON. Because of flatMap, the follow request starts only after the lookup
        // emits a ShopBean, and a failure in either step reaches attentionShopFailed.
        RxHttp.get("api/shop/store")
                .add("sid" , shopId)
                .asResponse(ShopBean.class)
                .flatMap(new Function<ShopBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ShopBean result) throws Exception {
                        // The caller's shopId is used only for the lookup. The posted storeId,
                        // logo and name come from the bean the server returned.
                        Map<String , Object> parameter = new HashMap<>();
                        parameter.put("storeId" , result.getId());
                        parameter.put("storeLogo" , result.getLogo() ) ;
                        parameter.put("storeName" , result.getStoreName()) ;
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
        // 1 marks the store as followed. cancelAttentionShopSuccess sets 0.
        mRootView.setFollowStatus(1);
    }

    private void attentionShopFailed( ErrorInfo error ){
        mRootView.dissmissLoadingDialog();
        Log.d("AAA" , "请求失败信息: code="+error.getErrorCode() + " errorMsg: " +error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

    public void cancelAttentionShop( String shopId , String userId ){
        mRootView.showLoadingDialog();
        // Sends storeId and userId as a form-encoded DELETE. The response is read as a String,
        // which the success handler ignores.
        RxHttp.deleteForm("api/user/follow/cancel")
                .add("storeId" , shopId)
                .add("userId" , userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cancelAttentionShopSuccess , (OnError) this::cancelAttentionShopFailed) ;
    }

    private void cancelAttentionShopSuccess( String result ){
        mRootView.dissmissLoadingDialog();
        mRootView.showToast("已取消关注该店铺");
        // 0 marks the store as not followed, the counterpart of the 1 set after following.
        mRootView.setFollowStatus(0);
    }

    private void cancelAttentionShopFailed( ErrorInfo error ){
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }
}
