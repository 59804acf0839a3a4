/*
 * Loads one virtual item's details by id and adds items to the virtual cart, with each call
 * posting its result to its own LiveData. Both calls follow the same steps: they show a dialog on
 * subscribe, handle the outcome on the main thread and dismiss the dialog on success or failure.
 * They also register the subscription with compositeDisposable.
 */
package com.zalmedor.modules.onlineshop.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.ItemVirtualInfoBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class ShopDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    var itemsVirtualInfoLiveData = MutableLiveData<ItemVirtualInfoBean>()
    var addVirtualCartLiveData = MutableLiveData<String>()

    fun itemsVirtualInfo(id: Int) {
        RxHttp.get("api/item/itemsVirtual/info")
            .add("id", id)
            .asResponse(ItemVirtualInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                itemsVirtualInfoLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
                // A failure clears the details with null, so observers must cope with a null item.
                itemsVirtualInfoLiveData.postValue(null)
            })
            .addTo(compositeDisposable)
    }

    fun addVirtualCart(params: HashMap<String, String>) {
        RxHttp.postJson("api/user/add/virtual/cart")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                addVirtualCartLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                // Unlike the info request, a failed cart add posts nothing, so
                // addVirtualCartLiveData keeps its last value and only the toast reports the
                // error.
                showToast(error.errorMsg)
            })
            .addTo(compositeDisposable)
    }
}
