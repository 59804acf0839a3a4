/*
 * Runs the collection list screen's requests. It loads the collected items for a set of query
 * parameters, looks up one item to open its detail screen, and removes a collection entry. The
 * user id is read once from SharedPreferences in the constructor and reused for every removal.
 * Results return through CollectionView on the main thread.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.UserGoodsBean;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.mine.mvp.view.CollectionView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CollectionPresenter extends BasePresenter<CollectionView> {

    /**
     * Read once at construction with an empty-string default. It is not read again, so a later
     * change to the stored value goes unseen by this instance.
     */
    private String userId;
    /**
     * Kept from the constructor; queryGoodsDetail takes its own Context parameter, which shadows
     * this field inside that method.
     */
    private Context context;

    public CollectionPresenter(Context context) {
        this.context = context;
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * 请求商品和商品列表数据
     */
    public void getData(Map<String, Object> params, boolean isShowDialog) {
        // A caller can skip the dialog when loading quietly. Both result paths still call
        // dissmissLoadingDialog either way.
        if (isShowDialog) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/query/specific")
                .addAll(params)
                .asResponse(UserGoodsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userGoodsBean -> {
                    mRootView.dissmissLoadingDialog();
                    List<UserGoodsBean.ItemsBean> data = userGoodsBean.getItems();
                    // A null list and an empty list both lead to onEmptyData, so onGetData only
                    // ever receives at least one item.
                    if (data == null || data.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                        // After the toast, onFail gives the view a separate signal that the load
                        // failed.
                        mRootView.onFail();
                    }
                });
    }

    /**
     * 请求商品详情数据
     */
    public void queryGoodsDetail(Context context, String goodsId) {
        mRootView.showLoadingDialog();
        // goodsId fills the %s in the path, so "42" requests api/item/query/42.
        RxHttp.get("api/item/query/%s", goodsId)
                .asResponse(GoodsListBean.ItemsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailInfoBean -> {
                    mRootView.dissmissLoadingDialog();
                    // Only the store id is taken from the fetched item. goodsId is already a
                    // String, so String.valueOf passes it through unchanged.
                    GoodsDetailActivity.start(context, String.valueOf(detailInfoBean.getStoreId()), String.valueOf(goodsId));
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode()
                                + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(UserGoodsBean.ItemsBean info) {
        // The form body combines the item's store name, store id and item id with a fixed type of
        // 1 and the cached userId.
        Map<String, Object> map = new HashMap<>();
        map.put("storeName", info.getStoreName());
        map.put("storeId", info.getStoreId());
        map.put("itemId", info.getItemId());
        map.put("type", 1);
        map.put("userId", userId);
        RxHttp.deleteForm("/api/user/collection")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success a fixed toast is shown before cancelCollectSuccess, so the view
                    // only has to update the list.
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除成功");
                    mRootView.cancelCollectSuccess();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "取消收藏失败 信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }
}
