/*
 * Sends a license image URL to the license auth endpoint and hands the string result to the screen
 * through LiveData. A loading dialog shows while the request runs and closes on both success and
 * failure.
 */
package com.zalmedor.modules.goods.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class AlternativeManagementViewModel(application: Application) : BaseViewModel<BaseModel>(
    application, BaseModel()
) {
    /**
     * Receives the raw string returned for each successful auth request, posted from the
     * subscriber.
     */
    var getAuthenticationData = MutableLiveData<String>()


    fun getAuthentication(imageUrl: String) {
        RxHttp.get("api/operate/license/auth")
            .add("licenseImage", imageUrl)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({ result ->
                dismissDialog()
                getAuthenticationData.postValue(result)
            }, OnError { error ->
                dismissDialog()
                // On failure nothing is posted to the LiveData, so observers see only the toast.
                showToast(error.errorMsg)
            }).addTo(compositeDisposable)
    }
}
