/*
 * Fetches the current user's cart, splits it into store-grouped valid entries and invalid entries,
 * and updates or deletes cart entries. Each request shows a dialog on subscribe, dismisses it in
 * both callbacks, posts success results to its own LiveData and toasts the error message on
 * failure.
 */
package com.zalmedor.modules.goods.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.EnterpriseServiceAlternativeBean
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class EnterpriseServiceAlternativeViewModel(application: Application) : BaseViewModel<BaseModel>(
    application, BaseModel()
) {
    var getOperateShoppingCartLiveData = MutableLiveData<List<EnterpriseServiceAlternativeBean>>()
    var invalidListShoppingCartLiveData = MutableLiveData<List<EnterpriseServiceAlternativeBean>>()

    var editShopCartInfoLiveData = MutableLiveData<String>()
    var deleteOrderLiveData = MutableLiveData<String>()

    /**
     * Posts both lists every time it succeeds, so an empty or null response yields two empty
     * lists.
     */
    fun getOperateShoppingCart() {
        RxHttp.get("api/user/cart")
            .add("userId", sharedPreferencesHelper["user_id", ""])
            .asResponseList(EnterpriseServiceAlternativeBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({ result ->
                dismissDialog()
                val invalidList: ArrayList<EnterpriseServiceAlternativeBean> =
                    ArrayList<EnterpriseServiceAlternativeBean>()
                // Maps each storeId to its flattened rows: one header copy followed by one child
                // copy per cart entry.
                val resultMap =
                    HashMap<Int, ArrayList<EnterpriseServiceAlternativeBean>>()
                run {
                    // Sorting by storeId keeps each store's entries together in the iteration
                    // order.
                    result?.sortedBy { it.storeId }?.forEach {
                        if (it.isInvalid == 0 && it.isOffShelf == 0) {
                            // Example: valid entries with storeIds 5, 3, 5 sort to 3, 5, 5 and
                            // give 3 → [header, item] and 5 → [header, item, item]. Each copy is
                            // taken right after subItemType is set, so a store's header and first
                            // item differ only in that field.
                            if (resultMap.containsKey(it.storeId)) {
                                it.subItemType = 2 //1店铺头部 2子列表item 3失效列表
                                it.isCheck = false
                                resultMap[it.storeId]?.add(it.copy())
                            } else {
                                resultMap[it.storeId!!] = ArrayList()

                                it.subItemType = 1 //1店铺头部 2子列表item 3失效列表
                                it.isCheck = false
                                resultMap[it.storeId]?.add(it.copy())

                                it.subItemType = 2 //1店铺头部 2子列表item 3失效列表
                                it.isCheck = false
                                resultMap[it.storeId]?.add(it.copy())
                            }
                        } else {
                            // An entry marked invalid or off-shelf goes to the invalid list
                            // without a store header, whatever its store.
                            it.subItemType = 3 //1店铺头部 2子列表item 3失效列表
                            it.isCheck = false
                            invalidList.add(it.copy())
                        }
                    }
                }

                val combinedList = ArrayList<EnterpriseServiceAlternativeBean>()
                // Stores appear in HashMap iteration order. Within a store, rows keep the order
                // they were added, with the header first.
                for (entry in resultMap.entries) {
                    combinedList.addAll(entry.value)
                }

                getOperateShoppingCartLiveData.postValue(combinedList)
                invalidListShoppingCartLiveData.postValue(invalidList)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
            }).addTo(compositeDisposable)
    }

    /**
     * Sends the given key-value pairs as the JSON body of a PUT to the cart endpoint.
     */
    fun editShopCartInfo(parameter: HashMap<String, String>) {
        RxHttp.putJson("api/user/cart")
            .addAll(parameter)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({ result ->
                dismissDialog()
                editShopCartInfoLiveData.postValue(result)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
            }).addTo(compositeDisposable)
    }

    /**
     * Passes the cart id string through unchanged as the cartIds form field of a DELETE request.
     */
    fun deleteOrder(orderIds: String) {
        RxHttp.deleteForm("api/user/cart")
            .add("cartIds", orderIds)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({ result ->
                dismissDialog()
                deleteOrderLiveData.postValue(result)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
            })
            .addTo(compositeDisposable)
    }
}
