/*
 * Loads the tenders for one demand, chosen by demandId, in a single request of up to 100 rows. The
 * loading dialog covers the request, and a parsed result goes to getDemandTenderListLiveData.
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

class DemandTenderListViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
    var getDemandTenderListLiveData: MutableLiveData<DemandTenderListBean> = MutableLiveData()

    fun getDemandTenderList(demandId: String) {
        // Only page 1 is requested, so tenders past the first 100 are never fetched. accountId is
        // sent empty, whereas DemandBidsReceivedViewModel fills it from user_id.
        RxHttp.get("api/operate/demandTender/list")
            .add("page", "1")
            .add("rows", "100")
            .add("demandId", demandId)
            .add("accountId", "")
            .asResponse(DemandTenderListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                getDemandTenderListLiveData.postValue(it)
            }, OnError { error ->
                dismissDialog()
                // A failure only toasts errorMsg and posts nothing, so observers keep their last
                // value.
                showToast(error.errorMsg)
            })
            .addTo(compositeDisposable)
    }
}
