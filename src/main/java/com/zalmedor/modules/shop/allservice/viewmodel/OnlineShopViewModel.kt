/*
 * Sends a paged virtual-item query as a JSON PUT and shows a loading dialog until it finishes.
 * Success posts the result to virtualItemsLiveData. Failure shows the error text and posts null.
 */
package com.zalmedor.modules.shop.allservice.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.QueryVirtualItemsBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import rxhttp.wrapper.param.RxHttp

//全部服务 线上店铺
class OnlineShopViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    var virtualItemsLiveData = MutableLiveData<QueryVirtualItemsBean>()

    fun queryVirtualItems(params: HashMap<String, Any>) {
        RxHttp.putJson("api/item/query/virtual/items")
            .addAll(params)
            .asResponse(QueryVirtualItemsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe(Consumer {
                dismissDialog()
                // The response object is posted as is; the fragment reads its items list to fill
                // and page the adapter.
                virtualItemsLiveData.postValue(it)
            },
                OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                    // Null is the failure signal the fragment uses to stop its spinners and roll
                    // pageIndex back one step.
                    virtualItemsLiveData.postValue(null)
                })
            .addTo(compositeDisposable)
    }

}
