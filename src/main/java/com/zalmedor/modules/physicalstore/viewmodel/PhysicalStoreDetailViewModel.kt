/*
 * Fetches one store detail record by id with a GET request and publishes the parsed result through
 * getStoreDetailLiveData. A loading dialog is shown on subscribe and dismissed on both success and
 * error, and an error shows its message as a toast. The subscription joins compositeDisposable, so
 * it is disposed with the ViewModel's other requests.
 */
package com.zalmedor.modules.physicalstore.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.PhysicalStoreDetailBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class PhysicalStoreDetailViewModel(application: Application) :
	BaseViewModel<BaseModel>(application, BaseModel()) {

	var getStoreDetailLiveData = MutableLiveData<PhysicalStoreDetailBean>()

	/**
	 * @desc 获取店铺详情
	 */
	fun getStoreDetail(id: Int) {
		RxHttp.get("api/item/itemEntity/info")
			.add("id", id.toString())
			.add("source", "2")
			.asResponse(PhysicalStoreDetailBean::class.java)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				showDialog()
			}
			.subscribe({
				dismissDialog()
				getStoreDetailLiveData.postValue(it)
			}, OnError { error: ErrorInfo ->
				dismissDialog()
				showToast(error.errorMsg)
			})
			.addTo(compositeDisposable)
	}
}
