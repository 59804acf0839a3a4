/*
 * Drives the seller's goods list screen. It loads the shop's goods, changes their sale state and
 * deletes them through RxHttp calls, and reports each result to the SellGoodsView on the main
 * thread. The shop status is read once from SharedPreferences in the constructor and gates the two
 * write operations, so a status change made later is not seen by an existing presenter. A loading
 * dialog precedes each request (for the list load only when asked), and the subscribe callbacks
 * hand results and errors to the view.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.SellGoodsBean;
import com.zalmedor.modules.mine.mvp.view.SellGoodsView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SellGoodsPresenter extends BasePresenter<SellGoodsView> {
    private Context context;
    private final String shopStatus;

    public SellGoodsPresenter(Context context) {
        this.context = context;
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
        // Defaults to an empty string when nothing is stored, which never equals "7" below, so the
        // write operations are allowed in that case.
        shopStatus = (String) sharedPreferencesHelper.get("shop_status","");
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(Map<String,Object> parameter,boolean isShowDialog){
        if(isShowDialog){
            mRootView.showLoadingDialog();
        }

        RxHttp.get("api/item/appQuery/shop")
                .addAll(parameter)
                .asResponse(SellGoodsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    // Dismissed whether or not isShowDialog opened it. A null or empty items list
                    // goes to onEmptyData instead of onGetData, so the view never receives an
                    // empty list here.
                    mRootView.dissmissLoadingDialog();
                    List<SellGoodsBean.ItemsBean> list = result.getItems();
                    if(list!=null && list.size()!=0){
                        mRootView.onGetData(list);
                    }else {
                        mRootView.onEmptyData();
                    }

                },(OnError) (ErrorInfo error)->{
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onLoadDataFailed();
                });



    }

    /**
     * 商品上下架
     */
    public void dropOffPublishGoods(Map<String,Object> parameter,boolean isShowDialog){
        // A stored status of "7" stops the action with a toast before any dialog is shown or
        // request is sent.
        if("7".equals(shopStatus)){
            mRootView.showToast("您还未进行认证，不能进行此操作！");
            return;
        }
        mRootView.showLoadingDialog();



        RxHttp.putJson("api/item/saleable")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s ->{

                    // The toast depends on an Integer "type" entry: 1 and 3 each have their own
                    // message, and any other Integer gets a generic one. A missing or non-Integer
                    // type shows no toast, yet operateSuccess still runs.
                    if(parameter.get("type") !=null && parameter.get("type") instanceof Integer){
                        if((Integer)parameter.get("type") == 1){
                            mRootView.showToast("商品上架成功！");
                        }else if((Integer) parameter.get("type") == 3){
                            mRootView.showToast("商品已下架！");
                        }else {
                            mRootView.showToast("操作成功！");
                        }
                    }
                    mRootView.operateSuccess();

                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode()+" errorMsg: "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());

                });


    }


    public void deletePublishGoods(String goodsIds){
        if("7".equals(shopStatus)){
            mRootView.showToast("您还未进行认证，不能进行此操作！");
            return;
        }
        mRootView.showLoadingDialog();
        // goodsIds is formatted into the query as given, so for example "12,15" yields
        // api/item/items?ids=12,15.
        RxHttp.deleteForm("api/item/items?ids=%s",goodsIds)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->{
                    mRootView.showToast("删除成功");
                    mRootView.operateSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
