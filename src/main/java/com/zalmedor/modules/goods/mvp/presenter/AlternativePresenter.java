/*
 * Loads the signed-in user's shopping cart from "api/user/cart" and turns it into one flat list
 * for the view: a shop header row, then that shop's goods rows. Deletes and edits go to the same
 * endpoint. The user id is read once when the presenter is built and is sent with each load and
 * edit. Each response is handled on the Android main thread. A successful delete reloads the whole
 * cart. A successful edit only tells the view, so the view keeps its own rows.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.EnterpriseServiceAlternativeBean;
import com.zalmedor.modules.goods.mvp.view.AlternativeView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.shoppingcart.cartbean.CartItemBean;
import com.zalmedor.shoppingcart.cartbean.GoodsBean;
import com.zalmedor.shoppingcart.cartbean.ShopBean;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * The view is reached through mRootView from BasePresenter, so the view must be attached before
 * any request method is called.
 */
public class AlternativePresenter extends BasePresenter<AlternativeView> {
    private Context mContext;
    private String  userId;

    public AlternativePresenter( Context context) {
        this.mContext = context;
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext);
        // When no "user_id" is stored this falls back to "", and requests still go out with that
        // empty id. The cast expects the stored value to be a String.
        userId = (String) sharedPreferencesHelper.get("user_id", "");
    }



    /**
     * The flag is final because both callbacks read it. It decides whether a dialog is shown here
     * and dismissed later, so a caller that passes false gets no dialog at either end.
     */
    public void getShoppingCartData( final boolean isShowWaitDialog) {
        if (isShowWaitDialog) mRootView.showLoadingDialog();
        Observable<List<EnterpriseServiceAlternativeBean>> observable = RxHttp.get("api/user/cart")
                .add("userId", userId)
                .asResponseList(EnterpriseServiceAlternativeBean.class);

        // The callbacks call view methods, so they have to run on the main thread.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EnterpriseServiceAlternativeBean>>() {
                    @Override
                    public void accept(List<EnterpriseServiceAlternativeBean> result) throws Exception {
                        if (isShowWaitDialog) mRootView.dissmissLoadingDialog();
                        // The dialog is already dismissed at this point, but a null list calls
                        // neither getShoppingCartDataSuccess nor getShoppingCartDataFail.
                        if (result==null) {
                            return;
                        }
                        // group the cart items by store: one shop header followed by its goods
                        List<Integer> storeIds=new ArrayList<>();
                        // This collects distinct store ids in the order they are first seen. For
                        // example, items with stores 7, 3, 7 give [7, 3]. contains is a linear
                        // scan, so the cost grows with the square of the item count.
                        for (int i = 0; i <result.size() ; i++) {
                            if (!storeIds.contains(result.get(i).getStoreId())){
                                storeIds.add(result.get(i).getStoreId());
                            }
                        }
                        List<CartItemBean> cartItemBeans=new ArrayList<>();

                        // Each store adds its header before its goods are scanned. Items a(7),
                        // b(3), c(7) come out as Shop7, a, c, Shop3, b.
                        for (int i = 0; i <storeIds.size() ; i++) {
                            ShopBean shopBean=new ShopBean();
                            shopBean.setItemType(1);
                            cartItemBeans.add(shopBean);
                            int storeId = storeIds.get(i);
                            for (int j = 0; j <result.size() ; j++) {
                                EnterpriseServiceAlternativeBean shoppingCartBean = result.get(j);
                                if (shoppingCartBean.getStoreId()==storeId){
                                    // The header is already in the list, so setting it here still
                                    // shows. The name is rewritten for every matching item, and
                                    // the last match wins.
                                    shopBean.setShop_name(shoppingCartBean.getStoreName());
                                    shopBean.setShop_id(shoppingCartBean.getStoreId());

                                    GoodsBean goodsBean=new GoodsBean();
                                    goodsBean.setItemType(2);
                                    goodsBean.setDistribution(shoppingCartBean.getDistribution());
                                    goodsBean.setGoods_name(shoppingCartBean.getItemTitle());
                                    goodsBean.setGoods_parameter(shoppingCartBean.getCheckParams());
                                    // Prices come as text. A value that is not a number makes
                                    // parseDouble throw a NumberFormatException inside the
                                    // consumer.
                                    goodsBean.setGoods_price(Double.parseDouble(shoppingCartBean.getPrices()));
                                    goodsBean.setGoods_amount(shoppingCartBean.getNum());
                                    goodsBean.setGoods_id(String.valueOf(shoppingCartBean.getItemId()));
                                    goodsBean.setImage(shoppingCartBean.getImages());

                                    // The index and the cart id are turned into strings with + "",
                                    // because GoodsBean holds them as text.
                                    goodsBean.setCheckParamsIndex(shoppingCartBean.getCheckParamsIndex() + "");
                                    goodsBean.setAllParameters(shoppingCartBean.getParams());
                                    goodsBean.setStoreName(shoppingCartBean.getStoreName());
                                    goodsBean.setStorePhone(shoppingCartBean.getStorePhone());
                                    goodsBean.setStoreId(shoppingCartBean.getStoreId());
                                    goodsBean.setCartId(shoppingCartBean.getId()+"");
                                    cartItemBeans.add(goodsBean);
                                }
                            }
                        }
                        // The view gets headers with item type 1 and goods with item type 2. The
                        // goods rows keep the store and cart ids that later deletes and edits use.
                        mRootView.getShoppingCartDataSuccess(cartItemBeans);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        if (isShowWaitDialog) mRootView.dissmissLoadingDialog();
                        // Only the error code and message are logged. The view then gets a toast
                        // and the fail callback.
                        Log.d("AAA", "失败信息: "+"code: "+error.getErrorCode()+";message : "+error.getErrorMsg());

                        mRootView.showToast(error.getErrorMsg());
                        mRootView.getShoppingCartDataFail();
                    }
                });
    }



    //删除购物车商品的网络请求:
    public void deleteOrder( final String orderIds) {
        // orderIds is sent unchanged as the "cartIds" form field of a DELETE request.
        mRootView.showLoadingDialog();
        Observable<String> observable = RxHttp.deleteForm("api/user/cart")
                .add("cartIds", orderIds)
                .asResponse(String.class);

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // On success the cart is reloaded with a dialog. The list the view sees
                        // then comes through getShoppingCartData, and that reload dismisses the
                        // dialog.
                        getShoppingCartData(true);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: "+"code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                        // A failed delete is reported to the view the same way as a failed cart
                        // load.
                        mRootView.getShoppingCartDataFail();
                    }
                });
    }



    //增加或减少购物车的商品信息的网络请求:
    public void editShopCartInfo( final GoodsBean shopCartInfo,boolean isChangeNum) {
        mRootView.showLoadingDialog();


        // Both branches send id, itemId, num and userId. The non-count edit also sends prices,
        // checkParams and checkParamsIndex. These are the same fields getShoppingCartData copied
        // from the server into GoodsBean.
        Map<String, Object> parameter = new HashMap<>();
        if(isChangeNum){//如果是增加或者减少商品数量:
            parameter.put("id",shopCartInfo.getCartId());
            parameter.put("itemId",shopCartInfo.getGoods_id());
            parameter.put("num",shopCartInfo.getGoods_amount());
            parameter.put("userId",userId);
        }else{//如果是编辑商品信息:
            parameter.put("id",shopCartInfo.getCartId());
            parameter.put("itemId",shopCartInfo.getGoods_id());
            parameter.put("num",shopCartInfo.getGoods_amount());
            parameter.put("userId",userId);
            parameter.put("prices",shopCartInfo.getGoods_price());
            parameter.put("checkParams",shopCartInfo.getGoods_parameter());
            parameter.put("checkParamsIndex",shopCartInfo.getCheckParamsIndex());
        }


        // putJson sends the map as a JSON body, so the values keep their types: the amount and the
        // price as numbers, and the ids as text.
        Observable<String> observable = RxHttp.putJson("api/user/cart")
                .addAll(parameter)
                .asResponse(String.class);

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        mRootView.changeShopCartInfoSuccess();//不需要重新排序，只需要改变数量即可！
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: "+"code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                        // A failed edit goes to amendShopCartFail, not to the cart-load fail
                        // callback, so the view can undo its local change to the row.
                        mRootView.amendShopCartFail();
                        mRootView.showToast(error.getErrorMsg());
                    }
                });


    }

}
