/*
 * Sends the filter parameters as a JSON PUT to the virtual-items query endpoint and posts the
 * parsed result to virtualItemsLiveData. A dialog is shown while the request runs.
 */
package com.zalmedor.modules.onlineshop.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.QueryVirtualItemsBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class SearchDemandFilterViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {
    var virtualItemsLiveData = MutableLiveData<QueryVirtualItemsBean>()

    fun queryVirtualItems(params: HashMap<String, Any>) {
        RxHttp.putJson("api/item/query/virtual/items")
            .addAll(params)
            .asResponse(QueryVirtualItemsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                virtualItemsLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
                // Posting null on failure sends observers an update even when the query fails, so
                // they must handle a null value.
                virtualItemsLiveData.postValue(null)
            })
            .addTo(compositeDisposable)
    }
}
