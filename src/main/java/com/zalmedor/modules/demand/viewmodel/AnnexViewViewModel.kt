/*
 * Downloads a file from a given URL into the root of external storage and posts the emitted string
 * to downloadAnnexFileLiveData, showing a dialog while it runs and a toast on error.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import android.os.Environment

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.RandomDataUtil

import rxhttp.wrapper.param.RxHttp

class AnnexViewViewModel (application: Application) : BaseViewModel<BaseModel>(application,BaseModel()) {

    var downloadAnnexFileLiveData = MutableLiveData<String>()

    fun downloadAnnexFile(url: String) {
        val fileName = RandomDataUtil.getRandomData(10)+url.replace(":","").replace("/","").replace("-","")
        RxHttp.get(url)
            .asDownload(Environment.getExternalStorageDirectory().path+"/"+fileName)
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                downloadAnnexFileLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)

            }).addTo(compositeDisposable)
    }
}
