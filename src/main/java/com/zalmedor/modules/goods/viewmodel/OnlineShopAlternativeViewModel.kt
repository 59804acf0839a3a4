/*
 * Loads the signed-in user's shopping cart and deletes cart items, exposing the results through
 * LiveData for the screen to observe. Each request shows a dialog when it is subscribed and
 * dismisses it on both success and error, and errors are shown as a toast. Each subscription is
 * added to compositeDisposable. The cart response is split into valid rows grouped by store and a
 * separate list of unusable rows.
 */
package com.zalmedor.modules.goods.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.OnlineShopAlternativeBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class OnlineShopAlternativeViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
    /**
     * Valid cart rows: for each store, one header row (subItemType 1) followed by that store's
     * item rows (subItemType 2).
     */
    var getOperateShoppingCartLiveData = MutableLiveData<List<OnlineShopAlternativeBean>>()
    /**
     * Rows that are invalid or off shelf, each tagged subItemType 3.
     */
    var invalidListShoppingCartLiveData = MutableLiveData<List<OnlineShopAlternativeBean>>()
    var deleteOrderLiveData = MutableLiveData<String>()

    /**
     * Reads user_id from shared preferences as the accountId, so a missing id is sent as an empty
     * string.
     */
    fun getOperateShoppingCart() {
        RxHttp.get("api/user/account/cart/list")
            .add("accountId", sharedPreferencesHelper.get("user_id", ""))
            .asResponseList(OnlineShopAlternativeBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                val invalidList = arrayListOf<OnlineShopAlternativeBean>()
                //获取到用户的购物车数据列表，循环遍历，保存已上架的商品
                val resultMap = HashMap<Int, ArrayList<OnlineShopAlternativeBean>>()

                // For example, valid items with storeId 5, 5, 7 give the groups [header5, item5a,
                // item5b] and [header7, item7].
                it?.sortedBy { sb -> sb.storeId }?.forEach { b ->
                    if (b.isInvalid == 0 && b.isOffShelf == 0) {
                        if (resultMap.containsKey(b.storeId)) {
                            //说明map中已经有数据啦
                            b.subItemType = 2
                            b.isCheck = false
                            resultMap[b.storeId]?.add(b.copy())
                        } else {
                            //说明map中没数据，第一次添加当前企业的数据，此时需要添加头部
                            resultMap[b.storeId!!] = arrayListOf<OnlineShopAlternativeBean>()
                            b.subItemType = 1
                            b.isCheck = false
                            resultMap[b.storeId]?.add(b.copy())
                            // The header copy is already taken, so the same object can be
                            // re-tagged and copied again as the first item row.
                            b.subItemType = 2
                            b.isCheck = false
                            resultMap[b.storeId]?.add(b.copy())
                        }
                    }else{
                        b.subItemType = 3
                        b.isCheck = false
                        invalidList.add(b.copy())
                    }
                }
                val list = arrayListOf<OnlineShopAlternativeBean>()
                // The store groups are concatenated in the HashMap's iteration order.
                resultMap.forEach { entry ->
                    list.addAll(entry.value)
                }
                getOperateShoppingCartLiveData.postValue(list)
                invalidListShoppingCartLiveData.postValue(invalidList)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }


    /**
     * orderIds is sent unchanged in the ids form field, and the server's string reply is posted.
     */
    fun deleteOrder(orderIds: String) {
        RxHttp.deleteForm("api/user/batch/del/item")
            .add("ids", orderIds)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                deleteOrderLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }


}
