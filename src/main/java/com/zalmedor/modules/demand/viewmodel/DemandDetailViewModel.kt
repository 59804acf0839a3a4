/*
 * Runs each of the detail screen's server actions as its own RxHttp request: fetching publish
 * info, checking and toggling a collection, checking account authorisation, changing status or
 * verification, counting, deleting, batch-up and tender retraction. Every method follows the same
 * path: it builds the request, moves results to the main thread, shows a loading dialog on
 * subscribe, hides it when the call ends, and posts the success value to that method's own
 * LiveData. On failure it shows a toast instead. Each subscription is added to
 * compositeDisposable, and the methods share no other state apart from the stored "user_id"
 * preference.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandPublishInfoBean
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * The loading dialog, toasts, sharedPreferencesHelper and compositeDisposable all come from
 * BaseViewModel; the plain BaseModel passed here does no work in this class.
 */
class DemandDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    /**
     * These LiveData fields are var, so assigning a new instance drops every observer attached to
     * the old one; observers must watch the same instance that the request methods post to.
     */
    var getPublishInfoLiveData = MutableLiveData<DemandPublishInfoBean>()
    /**
     * Carries either the integer status the server returns or 40004, which the error path of
     * getAccountIsAuth posts for that error code.
     */
    var getAccountIsAuthLiveData = MutableLiveData<Int>()
    var addCollectionLiveData = MutableLiveData<String>()
    var cancelCollectionLiveData = MutableLiveData<String>()
    var isCollectionLiveData = MutableLiveData<Boolean>()
    var updateDemandStatusLiveData = MutableLiveData<String>()
    var updateDemandVerifyLiveData = MutableLiveData<String>()
    var countDemandNumberLiveData = MutableLiveData<String>()
    var demandDeleteLiveData = MutableLiveData<String>()
    var demandBatchUpLiveData = MutableLiveData<String>()
    var tenderRetractLiveData = MutableLiveData<String>()

    /**
     * The server needs accountId as an argument here, whereas the collection and auth calls read
     * it from preferences themselves.
     */
    fun getPublishInfo(id: String, filter: String, accountId: String, showLoading: Boolean = true) {
        RxHttp.get("api/operate/demandPublish/info")
            .add("id", id)
            .add("filter", filter)
            .add("accountId", accountId)
            .asResponse(DemandPublishInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // When showLoading is false no dialog is shown, but both result paths still call
                // dismissDialog, so the base class must tolerate dismissing with no dialog open.
                if (showLoading) showDialog()
            }
            .subscribe({
                dismissDialog()
                // postValue queues delivery on the main thread; if two responses land before it
                // runs, observers see only the later one.
                getPublishInfoLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }

    fun isCollection(demandId: String) {
        RxHttp.get("api/operate/isCollect")
                .add("demandId", demandId)
                .add("accountId", sharedPreferencesHelper.get("user_id", "") as String)
                .asResponse(Boolean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    isCollectionLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun addCollection(demandId: String, id: String, createTime: String, updateTime: String) {
        // All five fields go into a JSON body exactly as given; the caller supplies both
        // timestamps and the record id, and only the account id is filled in here.
        RxHttp.postJson("api/operate/add/collection")
                .add("accountId", sharedPreferencesHelper.get("user_id", "") as String)
                .add("createTime", createTime)
                .add("demandId", demandId)
                .add("id", id)
                .add("updateTime", updateTime)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    addCollectionLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun cancelCollection(id: String) {
        // Sends only the id as a form parameter on a DELETE, unlike addCollection, which also
        // sends demandId and accountId.
        RxHttp.deleteForm("api/operate/cancel/collect")
                .add("id", id)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    cancelCollectionLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    /**
     * 检查账号认证状态
     */
    fun getAccountIsAuth() {
        RxHttp.get("api/operate/account/isAuth")
                .add("accountId", sharedPreferencesHelper.get("user_id", "") as String)
                .asResponse(Int::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    getAccountIsAuthLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                    // Error code 40004 gets one extra step: besides the toast, 40004 is posted
                    // into getAccountIsAuthLiveData. For example, a 40004 failure reaches
                    // observers as the value 40004, just as a success would, while other codes
                    // post nothing.
                    if (it.errorCode == 40004) {
                        getAccountIsAuthLiveData.postValue(40004)
                    }
                }).addTo(compositeDisposable)
    }

    fun updateDemandStatus(demandId: String, demandStatus: String) {
        // The path ends in a slash and both values travel as query parameters; demandStatus is
        // passed through as a string without checking.
        RxHttp.get("api/operate/update/demand/status/")
                .add("demandId", demandId)
                .add("demandStatus", demandStatus)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    updateDemandStatusLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun updateDemandVerify(demandId: String) {
        // Only demandId is sent; whatever verification change the server makes is reported back as
        // a plain string.
        RxHttp.get("api/operate/update/demand/verify")
                .add("demandId", demandId)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    updateDemandVerifyLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun countDemandNumber(demandId: String) {
        // The subscribe hook here is empty, so no dialog appears, yet dismissDialog still runs on
        // both paths; the count arrives as a string, not a number.
        RxHttp.get("api/operate/count/current/number")
                .add("demandId", demandId)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribe({
                    dismissDialog()
                    countDemandNumberLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun demandDelete(demandId: String) {
        // The demand's id is sent under the key "id", not "demandId" as the other demand calls
        // use.
        RxHttp.deleteForm("api/operate/del/demand")
                .add("id", demandId)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    demandDeleteLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun demandBatchUp(ids: String) {
        RxHttp.get("api/operate/batch/up")
                .add("ids", ids)
                .add("type", "0")
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({
                    dismissDialog()
                    demandBatchUpLiveData.postValue(it)
                }, OnError {
                    dismissDialog()
                    showToast(it.errorMsg)
                }).addTo(compositeDisposable)
    }

    fun tenderRetract(tenderId: String) {
        // Unlike the other methods, this one sends tenderId rather than a demand id; the reply is
        // posted to tenderRetractLiveData.
        RxHttp.get("api/operate/tender/retract")
            .add("tenderId", tenderId)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                dismissDialog()
                tenderRetractLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }
}
