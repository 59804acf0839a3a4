/*
 * Handles identity verification: uploading the two ID-card photos to cloud storage, asking the
 * backend to read one card image, and submitting the user's auth data. The upload runs through
 * QiNiuYunUploadUtils callbacks and shows the dialog itself. The two HTTP calls use the RxHttp
 * pattern of dialog on subscribe, main-thread delivery and a toast on error. Each operation posts
 * its result to its own LiveData, and nothing is posted on failure.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.QiNiuYunUploadUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class PersonAuthViewModel(application: Application) : BaseViewModel<BaseModel>(application,BaseModel()){

    //上传照片信息
    var uploadPicLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    //身份证认证
    var authenticationLiveData: MutableLiveData<String> = MutableLiveData()

    //添加用户认证
    var addUserAuthLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * 上传身份证照片
     * 正反面照片最多两张照片上传
     */
    fun uploadPic(pathIdCardFrontPhoto: String, pathIdCardNegativePhoto: String) {
        // The dialog is shown by hand because the upload is callback-based rather than an Rx
        // chain; it is also not added to compositeDisposable.
        showDialog()
        // The list always holds exactly two paths, with the front photo at index 0 and the back
        // photo at index 1.
        val picData = ArrayList<String>()
        //正面
        picData.add(pathIdCardFrontPhoto)
        //反面
        picData.add(pathIdCardNegativePhoto)
        QiNiuYunUploadUtils.putImages(picData, object : QiNiuYunUploadUtils.UploadCallback {
            override fun successful(resultImagePath: ArrayList<String>) {
                val picList = ArrayList<String>()
                for (url: String in resultImagePath) {
                    Log.d("AAA", "upload success ! url : $url")
                    // Each returned key is prefixed with a fixed image host, so the posted list
                    // holds full URLs rather than storage keys.
                    picList.add("http://images.cdn.example/$url")
                }
                uploadPicLiveData.postValue(picList)
                dismissDialog()
            }

            override fun onProgress(percent: Double) {
                //这里可以监听上传的进度
            }

            override fun onFailed(errorMsg: String) {
                dismissDialog()
                showToast(errorMsg)
            }
        })
    }

    /**
     * 身份证认证
     */
    fun getAuthentication(imageUrl: String, positiveAndNegative: String) {
        // Sends a single image URL with the positiveAndNegative value passed through unchanged,
        // and posts the server's raw string reply.
        val disposable = RxHttp.get("api/operate/idCard/Authentication")
            .add("imageUrl", imageUrl)
            .add("positiveAndNegative", positiveAndNegative)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                authenticationLiveData.postValue(it)
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    dismissDialog()
                    showToast(error.errorMsg)
                }
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 添加用户认证
     */
    fun addUserAuth(parameter:  HashMap<String, Any>) {
        // Every entry of parameter becomes a field of the JSON body, so the caller decides the
        // whole request content.
        val disposable = RxHttp.postJson("api/operate/add/userAuth")
            .addAll(parameter)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                addUserAuthLiveData.postValue(it)
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    dismissDialog()
                    showToast(error.errorMsg)
                }
            })
        disposable.addTo(compositeDisposable)
    }
}
