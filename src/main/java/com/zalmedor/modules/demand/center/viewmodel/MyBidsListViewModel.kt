/*
 * Loads one page of tender listings for the logged-in account, filtered by a tender status, and
 * publishes it through demandListLiveData. getDemandList shows a dialog when the request is
 * subscribed, then dismisses it on either outcome. The subscription is added to
 * compositeDisposable so it is tied to the view model's disposal.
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

class MyBidsListViewModel(
    application: Application,
) : BaseViewModel<BaseModel>(application, BaseModel()) {

    var demandListLiveData: MutableLiveData<DemandPublishListBean> = MutableLiveData()

    fun getDemandList(tenderStatus: String, page: Int = 1) {
        RxHttp.get("api/operate/select/tender/status")
            .add("accountId", sharedPreferencesHelper.get("user_id", ""))
            .add("page", page.toString())
            .add("rows", "10")
            .add("tenderStatus", tenderStatus)
            .asResponse(DemandPublishListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                demandListLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                showToast(error.errorMsg)
                // Null is posted on failure, so observers must treat a null value as a failed load
                // rather than an empty list.
                demandListLiveData.postValue(null)
            }).addTo(compositeDisposable)
    }

}
