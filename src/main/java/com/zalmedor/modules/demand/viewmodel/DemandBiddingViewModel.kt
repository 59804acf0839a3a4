/*
 * Submits a bid as a JSON request and uploads one local file through the cloud upload utility,
 * reporting each result through its own LiveData. A bid submission posts the server's string
 * reply, and a failure only shows a toast. An upload posts a single public URL built from the key
 * that the upload callback returns. The loading dialog brackets both operations.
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

/**
 * 竞标提交
 */
class DemandBiddingViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    var addDemandBiddingLiveData = MutableLiveData<String>()
    var uploadFileLiveData = MutableLiveData<String>()

    /**
     * 竞标提交
     */
    fun addDemandBidding(parameter: HashMap<String, Any>) {
        // addAll copies every entry of the map into the JSON body; the reply is parsed as a plain
        // String and posted unchanged.
        RxHttp.postJson("api/operate/add/demand/bidding")
                .addAll(parameter)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showDialog() }
                .subscribe({
                    dismissDialog()
                    addDemandBiddingLiveData.postValue(it)
                }, OnError { error ->
                    dismissDialog()
                    showToast(error.errorMsg)
                })
                .addTo(compositeDisposable)
    }

    /**
     * 文件上传至七牛云存储
     */
    fun uploadFile(filePath: String, suffix: String) {
        // There is no Rx subscription here, so the dialog is shown by hand and dismissed in both
        // successful and onFailed; onProgress does nothing.
        showDialog()
        val filePathList = arrayListOf(filePath)
        QiNiuYunUploadUtils.putFile(filePathList, suffix, object : QiNiuYunUploadUtils.UploadCallback {
            override fun successful(resultImagePath: ArrayList<String>) {
                // Each returned key is turned into a URL by prefixing a fixed base address. Only
                // the first URL is posted, which matches the single path sent in. Indexing [0]
                // relies on the callback returning at least one key.
                val uploadPictureUrls = arrayListOf<String>()
                resultImagePath.forEach {
                    Log.d("AAA", "upload success ! url : $it")
                    uploadPictureUrls.add("http://image.cdn.example/$it")
                }
                uploadFileLiveData.postValue(uploadPictureUrls[0])
                dismissDialog()
            }

            override fun onProgress(percent: Double) {

            }

            override fun onFailed(errorMsg: String) {
                dismissDialog()
                showToast(errorMsg)
            }

        })

    }
}
