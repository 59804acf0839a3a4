/*
 * Loads the signed-in account's demands one page of 10 at a time, filtered by a demandStatus the
 * caller passes in. Each call shows the loading dialog on subscribe, dismisses it on either
 * outcome, and posts the parsed list or null to demandListLiveData.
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

class DemandPublishListViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
    var demandListLiveData: MutableLiveData<DemandPublishListBean> = MutableLiveData()

    fun getDemandList(demandStatus: String, page: Int = 1) {
        // status is fixed at 2, so callers choose only demandStatus and page. accountId falls back
        // to empty when no user_id is stored.
        RxHttp.get("api/operate/demandPublish/list")
            .add("accountId", sharedPreferencesHelper.get("user_id", ""))
            .add("page", page.toString())
            .add("rows", "10")
            .add("status", "2")
            .add("demandStatus", demandStatus)
            .asResponse(DemandPublishListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                demandListLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                // The error message is toasted before null is posted, so observers get null after
                // the user has seen the message.
                showToast(error.errorMsg)
                demandListLiveData.postValue(null)
            })
            .addTo(compositeDisposable)
    }
}
