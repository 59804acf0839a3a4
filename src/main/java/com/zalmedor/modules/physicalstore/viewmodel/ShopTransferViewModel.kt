/*
 * Sends the given map as the JSON body of a PUT request to the same query endpoint used by
 * ShopSaleViewModel and publishes the parsed result through queryItemEntity. A loading dialog
 * covers the request and is dismissed on success or error, and errors are shown as a toast. The
 * subscription lives in compositeDisposable.
 */
package com.zalmedor.modules.physicalstore.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.PhysicalStoreBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class ShopTransferViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    var queryItemEntity = MutableLiveData<PhysicalStoreBean>()

    /**
     * 按条件查询门店列表
     */
    fun queryItemEntity(parameter: HashMap<String, String>) {
        RxHttp.putJson("api/item/app/query/itemEntity")
            .addAll(parameter)
            .asResponse(PhysicalStoreBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                queryItemEntity.postValue(it)
            }, OnError { error: ErrorInfo ->
                dismissDialog()
                // On failure nothing is posted, so observers keep whatever value they last
                // received.
                showToast(error.errorMsg)
            })
            .addTo(compositeDisposable)
    }
}
