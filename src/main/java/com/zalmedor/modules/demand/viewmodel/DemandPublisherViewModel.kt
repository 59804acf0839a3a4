/*
 * Fetches a publisher's details and one page of that publisher's demands for an account id, each
 * exposed through its own LiveData. Both requests show a loading dialog on subscribe and dismiss
 * it on success or error. On failure they toast the error message, and they register the
 * subscription with compositeDisposable.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandPublishListBean
import com.zalmedor.entity.PublisherDemandBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class DemandPublisherViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {


    var selectPublisherLiveData = MutableLiveData<PublisherDemandBean>()

    var publisherDemandListLiveData = MutableLiveData<DemandPublishListBean>()


    fun getSelectPublisher(accountId: String) {
        RxHttp.get("api/operate/select/publisher")
            .add("accountId", accountId)
            .asResponse(PublisherDemandBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }.subscribe({
                dismissDialog()
                selectPublisherLiveData.postValue(it)
            }, OnError { onError: ErrorInfo ->
                dismissDialog()
                showToast(onError.errorMsg)
            }).addTo(compositeDisposable)
    }


    /**
     * page defaults to 1 and is sent as text. Page size and the status and demandStatus filters
     * are fixed, so callers choose only the account and page.
     */
    fun getPublisherDemandList(
            accountId: String,
            page: Int = 1,
        ) {
        RxHttp.get("api/operate/demandPublish/list")
            .add("accountId", accountId)
            .add("page", "$page")
            .add("rows","10")
            .add("status", "2")
            .add("demandStatus","1")
            .asResponse(DemandPublishListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }.subscribe({
                dismissDialog()
                publisherDemandListLiveData.postValue(it)
            }, OnError { onError: ErrorInfo ->
                dismissDialog()
                showToast(onError.errorMsg)
                // Unlike getSelectPublisher, a failure here also posts null, so list observers
                // must treat null as a failed load.
                publisherDemandListLiveData.postValue(null)
            }).addTo(compositeDisposable)
    }
}
