/*
 * Fetches the order news feed and a random selection of virtual items, parses each response as a
 * list and posts it to its own LiveData. Both requests show a dialog when subscribed and dismiss
 * it on success or failure, before posting the result or showing a toast.
 */
package com.zalmedor.modules.onlineshop.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.OrderNewsBean
import com.zalmedor.entity.RandomVirtualItemsBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class ShopViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {
    var randomVirtualItemsLiveData = MutableLiveData<MutableList<RandomVirtualItemsBean>>()
    var orderNewsLiveData = MutableLiveData<List<OrderNewsBean>>()

    fun getOrderNews() {
        // This request takes no parameters, so every call hits the same endpoint. On failure the
        // toast is the only signal, and orderNewsLiveData is left unchanged.
        RxHttp.get("api/order/order/news")
            .asResponseList(OrderNewsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                orderNewsLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
            })
            .addTo(compositeDisposable)

    }

    fun randomVirtualItems(params: HashMap<String, Any>) {
        RxHttp.putJson("api/item/random/virtual/items")
            .addAll(params)
            .asResponseList(RandomVirtualItemsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                randomVirtualItemsLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
                // A failed random query posts null, so observers of randomVirtualItemsLiveData
                // must treat null as an error rather than as an empty list.
                randomVirtualItemsLiveData.postValue(null)
            })
            .addTo(compositeDisposable)

    }
}
