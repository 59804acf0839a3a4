/*
 * Loads the demand category tree from the server and exposes it as a LiveData list.
 * getDemandCategory shows a loading dialog when the request is subscribed and dismisses it on
 * either outcome. On success it posts the list, and on failure it shows the error message as a
 * toast; the subscription is added to compositeDisposable.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandCategoryBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class DemandCategoryViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    var demandCategoryList = MutableLiveData<List<DemandCategoryBean>>()

    fun getDemandCategory() {
        RxHttp.get("api/operate/demandCategory/tree")
            .asResponseList(DemandCategoryBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }.subscribe({
                dismissDialog()
                // postValue hands the list to the main thread, so observers receive it on a later
                // main-loop pass.
                demandCategoryList.postValue(it)
            }, OnError { onError: ErrorInfo ->
                dismissDialog()
                showToast(onError.errorMsg)
            }).addTo(compositeDisposable)
    }

}
