/*
 * Sends the caller's map as parameters of a GET to api/item/query/category and parses the response
 * as GoodsListBean. The result is delivered on the main thread through queryGoodsLiveData, which
 * AllGoodsFragment observes to fill its list and adjust paging.
 */
package com.zalmedor.modules.search.business.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.GoodsListBean
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class AllGoodsViewModel(application: Application) :BaseViewModel<BaseModel>(application,BaseModel()) {

    /**
     * A null value means the request failed, and the fragment's observer relies on that to roll
     * back its page number.
     */
    var queryGoodsLiveData = MutableLiveData<GoodsListBean>()

    /**
     * Shows the dialog on subscribe and dismisses it on success and on error; an error shows a
     * toast and posts null to queryGoodsLiveData.
     */
    fun queryGoods(params: Map<String, Any?>){
        RxHttp.get("api/item/query/category")
            .addAll(params)
            .asResponse(GoodsListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe(
                {
                    dismissDialog()
                    queryGoodsLiveData.postValue(it)
                },
                OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                    queryGoodsLiveData.postValue(null)
                }
            )
            .addTo(compositeDisposable)
    }
}
