/*
 * Backs a screen that creates or edits a demand: it loads the category tree, turns picked images
 * into remote URLs, and sends the add or edit request. Each network call shows the loading dialog,
 * hides it on success or error, and shows the error message as a toast. Results reach the screen
 * through one MutableLiveData per operation, and each Rx subscription is added to
 * compositeDisposable from the base view model. uploadPic posts a list of URLs, while addDemand
 * and editDemand take depictImages as one string, so the caller converts between them.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandCategoryBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.QiNiuYunUploadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * Requests go straight through RxHttp; the plain BaseModel passed to the base class is not used by
 * the shown methods.
 */
class AddDemandCommitViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {
    /**
     * Set only when getDemandCategory succeeds; a failure posts nothing here.
     */
    var demandCategoryListLiveData = MutableLiveData<List<DemandCategoryBean>>()
    /**
     * Receives the final URL list from uploadPic, or null when it was given no paths; nothing is
     * posted when the upload fails.
     */
    var uploadPicListLiveData = MutableLiveData<List<String>>()
    /**
     * Receives the server's string body when addDemand succeeds.
     */
    var addDemandLiveData = MutableLiveData<String>()
    /**
     * Receives the server's string body when editDemand succeeds.
     */
    var editDemandLiveData = MutableLiveData<String>()

    /**
     * 获取需求类别
     */
    fun getDemandCategory() {
        // The dialog opens in doOnSubscribe, so it appears only once the request is actually
        // subscribed.
        RxHttp.get("api/operate/demandCategory/tree")
                .asResponseList(DemandCategoryBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    demandCategoryListLiveData.postValue(it)
                }, OnError { error: ErrorInfo ->
                    dismissDialog()
                    showToast(error.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun uploadPic(paths: ArrayList<String>) {
        // An empty input posts null without ever showing the dialog, so observers must handle a
        // null list.
        if (paths.isEmpty()) {
            uploadPicListLiveData.postValue(null)
            return
        }
        showDialog()
        val filePaths = ArrayList<String>()
        val urlPaths = ArrayList<String>()
        paths.forEach {
            if (it.startsWith("http")) {
                urlPaths.add(it)
            } else {
                filePaths.add(it)
            }
        }
        // When every image is already remote, the remote list is posted as it is and no upload
        // runs.
        if (filePaths.isEmpty()) {
            uploadPicListLiveData.postValue(urlPaths)
            dismissDialog()
            return
        }

        // Only local files are uploaded; the callback posts the result and closes the dialog,
        // because the dialog opened above stays up until then.
        QiNiuYunUploadUtils.putImages(filePaths, object : QiNiuYunUploadUtils.UploadCallback {
            override fun successful(resultImagePath: java.util.ArrayList<String>) {
                val uploadPictureUrls = ArrayList<String>()
                resultImagePath.forEach {
                    Log.d("AAA", "upload success ! url : $it")
                    // Each returned key is turned into a full URL by prefixing the fixed host.
                    uploadPictureUrls.add("http://image.uploads.example/$it")
                }
                uploadPicListLiveData.postValue(uploadPictureUrls + urlPaths)
                dismissDialog()
            }

            // Upload progress is ignored; the dialog gives no percentage.
            override fun onProgress(percent: Double) {

            }

            // On failure the dialog closes and a toast shows, but uploadPicListLiveData is left
            // unchanged, so observers get no event.
            override fun onFailed(errorMsg: String) {
                dismissDialog()
                showToast(errorMsg)
            }
        })
    }

    /**
     * 发布需求
     * 需求描述    demandDepict    是
     * 需求详细描述    demandSpecificDepict    是
     * 需求描述图    depictImages    是
     * 发布人姓名    publisherName    是
     * 发布人电话    telephone    是
     * 发布人微信    wechat    是
     * 赏金金额    rewardAmount    是
     * 行业分类名称    industryName    是
     * 行业分类Id    industryId    是
     * 截止时间    cutoffTime    是
     * 发布人所在城市（省份地区）    region    是
     */
    fun addDemand(
            demandDepict: String, demandSpecificDepict: String, depictImages: String, publisherName: String,
            telephone: String, wechat: String, rewardAmount: String, industryName: String,
            industryId: String, cutoffTime: String, region: String, publisherId: String) {
        // Sends every field as a string in a JSON POST body; the result string goes to
        // addDemandLiveData.
        RxHttp.postJson("api/operate/add/demand")
            .add("demandDepict", demandDepict)
            .add("demandSpecificDepict", demandSpecificDepict)
            .add("depictImages", depictImages)
            .add("publisherName", publisherName)
            .add("telephone", telephone)
            .add("wechat", wechat)
            .add("rewardAmount", rewardAmount)
            .add("industryName", industryName)
            .add("industryId", industryId)
            .add("cutoffTime", cutoffTime)
            .add("region", region)
            .add("publisherId", publisherId)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                addDemandLiveData.postValue(it)
            }, OnError { error: ErrorInfo ->
                dismissDialog()
                showToast(error.errorMsg)
            }).addTo(compositeDisposable)
    }

//    id	主键	是
//    需求描述	demandDepict	是
//    需求详细描述	demandSpecificDepict	是
//    需求描述图	depictImages	是
//    发布人姓名	publisherName	是
//    发布人电话	telephone	是
//    发布人微信	wechat	是
//    赏金金额	rewardAmount	是
//    行业分类名称	industryName	是
//    行业分类Id	industryId	是
//    截止时间	cutoffTime	是
//    发布人所在城市（省份地区）	region	是
//    发布人id	publisherId	是

    /**
     * 编辑需求
     */
    fun editDemand(id: String, demandDepict: String, demandSpecificDepict: String, depictImages: String, publisherName: String,
                   telephone: String, wechat: String, rewardAmount: String, industryName: String,
                   industryId: String, cutoffTime: String, region: String, publisherId: String) {
        // Uses a JSON PUT with the same fields as addDemand plus id, which selects the demand to
        // change; the result goes to editDemandLiveData.
        RxHttp.putJson("api/operate/edit/demand")
                .add("id", id)
                .add("demandDepict", demandDepict)
                .add("demandSpecificDepict", demandSpecificDepict)
                .add("depictImages", depictImages)
                .add("publisherName", publisherName)
                .add("telephone", telephone)
                .add("wechat", wechat)
                .add("rewardAmount", rewardAmount)
                .add("industryName", industryName)
                .add("industryId", industryId)
                .add("cutoffTime", cutoffTime)
                .add("region", region)
                .add("publisherId", publisherId)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    editDemandLiveData.postValue(it)
                }, OnError { error: ErrorInfo ->
                    dismissDialog()
                    showToast(error.errorMsg)
                }).addTo(compositeDisposable)
    }

}
