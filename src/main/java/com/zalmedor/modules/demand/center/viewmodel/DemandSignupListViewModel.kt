/*
 * Loads the signed-in account's demands from the same endpoint as DemandPublishListViewModel, ten
 * rows per page. Here both status and demandStatus are fixed at 1. The loading dialog covers the
 * request, and the result or null goes to demandListLiveData.
 */
package com.zalmedor.modules.demand.center.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandPublishListBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class DemandSignupListViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
    var demandListLiveData: MutableLiveData<DemandPublishListBean> = MutableLiveData()

    fun getDemandList(page: Int = 1) {
        // Only page varies between calls, and callers cannot change the filter values.
        RxHttp.get("api/operate/demandPublish/list")
            .add("accountId", sharedPreferencesHelper.get("user_id", ""))
            .add("page", page.toString())
            .add("rows", "10")
            .add("status", "1")
            .add("demandStatus", "1")
            .asResponse(DemandPublishListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                demandListLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                // Errors are toasted first, and then null is posted to observers.
                showToast(error.errorMsg)
                demandListLiveData.postValue(null)
            })
            .addTo(compositeDisposable)
    }
}
