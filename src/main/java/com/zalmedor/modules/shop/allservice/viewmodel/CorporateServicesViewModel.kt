/*
 * Fetches a store's full service goods list with a GET request built from string parameters. A
 * loading dialog stays up while the request runs. The result is posted to shopAllGoodsLiveData. On
 * error only the dialog is dismissed and nothing is posted, so observers see no change.
 */
package com.zalmedor.modules.shop.allservice.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.GoodsListBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import rxhttp.wrapper.param.RxHttp

//全部服务
class CorporateServicesViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    var shopAllGoodsLiveData = MutableLiveData<GoodsListBean>()

    fun queryService(params: HashMap<String, String>) {
        RxHttp.get("api/item/query/shop/allServe")
            .addAll(params)
            .asResponse(GoodsListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe(Consumer {
                dismissDialog()
                shopAllGoodsLiveData.postValue(it)
            },
                OnError {
                    dismissDialog()
                })
            .addTo(compositeDisposable)
    }

}
