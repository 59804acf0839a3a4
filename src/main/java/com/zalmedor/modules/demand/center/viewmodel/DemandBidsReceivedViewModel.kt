/*
 * Loads one page of tenders for the signed-in account and passes the result to observers through
 * getDemandTenderListLiveData. Each call shows the loading dialog on subscribe and dismisses it on
 * success or failure. It then posts either the parsed DemandTenderListBean or null, and adds the
 * subscription to compositeDisposable.
 */
package com.zalmedor.modules.demand.center.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandTenderListBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class DemandBidsReceivedViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {
    var getDemandTenderListLiveData: MutableLiveData<DemandTenderListBean> = MutableLiveData()

    fun getDemandTenderList(page: Int = 1) {
        // Rows are fixed at 10 per page. demandId is sent empty, and accountId is the stored
        // user_id, or empty if none is saved.
        RxHttp.get("api/operate/demandTender/list")
            .add("page", page.toString())
            .add("rows", "10")
            .add("demandId", "")
            .add("accountId", sharedPreferencesHelper.get("user_id", ""))
            .asResponse(DemandTenderListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                getDemandTenderListLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                // A failure posts null and shows no toast, so observers must treat null as the
                // error.
                getDemandTenderListLiveData.postValue(null)
            })
            .addTo(compositeDisposable)
    }
}
