/*
 * Handles a license image in two separate steps. uploadPic sends a local photo through
 * QiNiuYunUploadUtils and posts a prefixed URL of the uploaded image. getAuthentication sends an
 * image URL to the license auth endpoint and posts the reply. Both show a dialog while working and
 * a toast with the error message on failure, and a caller can feed the URL from uploadPicLiveData
 * into getAuthentication.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.QiNiuYunUploadUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class CompanyAuthViewModel (application: Application) : BaseViewModel<BaseModel>(application,BaseModel()) {

    var uploadPicLiveData = MutableLiveData<String>()
    var getAuthenticationData = MutableLiveData<String>()

    fun uploadPic(licensePhoto: String) {
        // The dialog is shown directly because the upload reports through a callback rather than
        // an Rx chain, so there is no doOnSubscribe; the success and failure callbacks each
        // dismiss it.
        showDialog()
        val path = ArrayList<String>()
        path.add(licensePhoto)
        QiNiuYunUploadUtils.putImages(path,object : QiNiuYunUploadUtils.UploadCallback {
            override fun onProgress(percent: Double) {

            }

            override fun successful(resultImagePath: java.util.ArrayList<String>) {
                val uploadPictureUrls = ArrayList<String>()
                resultImagePath.forEach {
                    Log.d("AAA","upload success ! url : $it")
                    uploadPictureUrls.add("http://image.example/$it")
                }
                // Only the first URL is posted, matching the single path put into the list above.
                uploadPicLiveData.postValue(uploadPictureUrls[0])
                dismissDialog()
            }

            override fun onFailed(errorMsg: String) {
                dismissDialog()
                showToast(errorMsg)

            }
        })
    }

    fun getAuthentication(imageUrl: String) {
        RxHttp.get("api/operate/license/auth")
            .add("licenseImage",imageUrl)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                getAuthenticationData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)

            }).addTo(compositeDisposable)
    }
}
