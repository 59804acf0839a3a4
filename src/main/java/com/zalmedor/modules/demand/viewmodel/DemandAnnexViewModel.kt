/*
 * Loads the tender details for a demand, downloads an attachment to external storage once storage
 * permission is granted, and opens a local file in another app. The view calls requestPermission,
 * which starts downloadAnnexFile only if the permission is granted. The download result arrives
 * through downloadAnnexFileLiveData as the saved path, or as null on failure, and the view can
 * then pass that file to openFile. Each request shows the loading dialog on subscribe and
 * dismisses it in both the success and error branches. Each subscription is added to
 * compositeDisposable from the base class.
 */
package com.zalmedor.modules.demand.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandTenderInfoBean
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.RandomDataUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Locale
import rxhttp.wrapper.param.RxHttp

/**
 * 需求邀标详情
 */
class DemandAnnexViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    /**
     * Receives the parsed bean only on success; on error only a toast is shown, so observers never
     * see a failed load.
     */
    var demandTenderInfoLiveData = MutableLiveData<DemandTenderInfoBean>()
    /**
     * Nullable on purpose: it carries the saved file path on success and null on failure, so
     * observers must treat null as the end of a failed download.
     */
    var downloadAnnexFileLiveData = MutableLiveData<String?>()

    /**
     * 根据需求id获取需求邀标信息
     */
    fun getDemandTenderInfo(id: String) {
        // The id is sent as a query parameter and the body is parsed into DemandTenderInfoBean;
        // observeOn moves the callbacks to the main thread, where the dialog calls run.
        RxHttp.get("api/operate/demandTender/info")
                .add("id", id)
                .asResponse(DemandTenderInfoBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showDialog() }
                .subscribe({
                    dismissDialog()
                    demandTenderInfoLiveData.postValue(it)
                }, OnError { error ->
                    dismissDialog()
                    showToast(error.errorMsg)
                })
                .addTo(compositeDisposable)
    }

    /**
     * 附件下载
     */
    private fun downloadAnnexFile(url: String) {
        val fileName = RandomDataUtil.getRandomData(10) + url.replace(":", "").replace("/", "").replace("-", "")
        // The file is written to the root of external storage; no observeOn is applied here, and
        // postValue keeps the LiveData updates valid whichever thread the callbacks run on.
        RxHttp.get(url)
                .asDownload("${Environment.getExternalStorageDirectory().path}/${fileName}")
                .doOnSubscribe { showDialog() }
                .subscribe({
                    dismissDialog()
                    // it is the destination path that asDownload emits once the file is fully
                    // written.
                    downloadAnnexFileLiveData.postValue(it)
                }, OnError { error ->
                    dismissDialog()
                    showToast(error.errorMsg)
                    // Posting null tells observers the download ended without a file.
                    downloadAnnexFileLiveData.postValue(null)
                })
                .addTo(compositeDisposable)
    }

    /**
     * 权限申请
     */
    fun requestPermission(activity: Activity, url: String) {
        // RxPermissions emits true only when both storage permissions are granted; if either is
        // refused, the user gets a toast and no download starts.
        val rxPermissions = RxPermissions(activity)
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        downloadAnnexFile(url)
                    } else {
                        showToast("未授权文件访问权限")
                    }
                }
                .addTo(compositeDisposable)
    }

    /**
     * 打开附件
     */
    fun openFile(activity: Activity, file: File) {
        // Stops here before any URI is built, because both branches below assume the file exists.
        if (!file.exists()) {
            showToast("文件未找到")
            return
        }
        val intent: Intent
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(activity, "com.zalmedor.fileprovider", file)
            // On N and above the file is offered through ACTION_SEND with a wildcard type, so the
            // user chooses the receiving app; below N it is opened with ACTION_VIEW instead.
            intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"; //此处可发送多种文件
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // Assigning flags replaces any flags already on the intent instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            contentUri = Uri.fromFile(file)
            intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(contentUri, "*/*")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent)
    }

    /**
     * 根据文件类型确定打开方式
     */
    private fun getFileType(file: File): String {
        var type = "*/*"
        // 获取文件路径
        val path = file.absolutePath.lowercase(Locale.getDefault())
        if (path.endsWith(".jpg")) {
            type = "application/jpg"
        }
        if (path.endsWith(".jpeg")) {
            type = "application/jpeg"
        }
        if (path.endsWith(".gif")) {
            type = "application/gif"
        }
        if (path.endsWith(".png")) {
            type = "application/png"
        }
        if (path.endsWith(".pdf")) {
            type = "application/pdf"
        }
        if (path.endsWith(".doc")) {
            type = "application/doc"
        }
        if (path.endsWith(".ppt")) {
            type = "application/ppt"
        }
        if (path.endsWith(".excel")) {
            type = "application/excel"
        }
        return type
    }
}
