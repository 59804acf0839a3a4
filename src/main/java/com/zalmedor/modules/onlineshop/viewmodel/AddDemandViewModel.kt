/*
 * Sends three network requests: fetch an SMS code for a phone, replace a phone with a phone and
 * code, and post a virtual demand as a JSON body. Each request has the same shape. It shows a
 * dialog on subscribe and switches results to the main thread. On either outcome it dismisses the
 * dialog, then either posts the string response to its own LiveData or toasts the error message.
 * Every subscription is added to compositeDisposable, which comes from the base view model.
 */
package com.zalmedor.modules.onlineshop.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class AddDemandViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    /**
     * Each LiveData carries the raw string response of its request and only receives a value on
     * success.
     */
    var getSmsCodeLiveData = MutableLiveData<String>()
    var replacePhoneLiveData = MutableLiveData<String>()
    var addVirtualDemandLiveData = MutableLiveData<String>()

    fun getSmsCode(phone: String) {
        RxHttp.get("api/sms/code")
            .add("phone", phone)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the thread that calls getSmsCode, because observeOn does not move the
                // subscribe callback.
                showDialog()
            }
            .subscribe({
                dismissDialog()
                getSmsCodeLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            })
            .addTo(compositeDisposable)
    }

    fun replacePhone(phone: String, code: String) {
        // Sends phone and code as query parameters of a GET request.
        RxHttp.get("api/operate/replace/phone")
            .add("phone", phone)
            .add("code", code)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                replacePhoneLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            })
            .addTo(compositeDisposable)
    }

    fun addVirtualDemand(params: HashMap<String, String>) {
        // Every entry of params becomes a field of the JSON body.
        RxHttp.postJson("api/user/add/virtual/demand")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                addVirtualDemandLiveData.postValue(it)
            }, OnError {
                // dismissDialog is called in both branches, so a failed request does not leave the
                // dialog open.
                dismissDialog()
                showToast(it.errorMsg)
            })
            .addTo(compositeDisposable)
    }
}
