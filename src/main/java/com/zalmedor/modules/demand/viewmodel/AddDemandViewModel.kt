/*
 * Runs three independent GET requests against the server: the stored user's details, an SMS code
 * for a phone number, and a phone-number replacement using a phone and code supplied by the
 * caller. Each request follows the same pipeline: it shows a dialog when subscribed and dismisses
 * it on either outcome. It then either posts the parsed result to its own LiveData or shows the
 * error message as a toast. Every subscription is added to the base class's compositeDisposable.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.UserInfoBean
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class AddDemandViewModel (application: Application) : BaseViewModel<BaseModel>(application,BaseModel()) {

    var getUserInfoLiveData = MutableLiveData<UserInfoBean>()
    var getSmsCodeLiveData = MutableLiveData<String>()
    var replacePhoneLiveData = MutableLiveData<String>()

    fun getUserInfo() {
        // asResponse parses the reply as UserInfoBean, and observeOn delivers both callbacks on
        // the main thread, where the dialog and toast calls run.
        RxHttp.get("api/user/detail")
            .add("uid",sharedPreferencesHelper.get("user_id",""))
            .asResponse(UserInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                getUserInfoLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)

            }).addTo(compositeDisposable)
    }


    fun getSmsCode(phone: String) {
        RxHttp.get("api/sms/code")
            .add("phone",phone)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                getSmsCodeLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)

            }).addTo(compositeDisposable)
    }

    fun replacePhone(phone: String,code: String) {
        RxHttp.get("api/operate/replace/phone")
            .add("phone",phone)
            .add("code",code)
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

            }).addTo(compositeDisposable)
    }
}
