/*
 * Fetches contact groups and contact search results over HTTP with RxHttp and publishes each
 * decoded response through its own MutableLiveData for observers. Both requests follow the same
 * shape: the response is observed on the Android main thread, and the loading dialog is dismissed
 * on both success and failure. Errors surface as a toast carrying the error message, and each
 * subscription is added to compositeDisposable.
 */
package com.zalmedor.modules.interpersonalnetwork.mvvm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.ContactsConditionSearchBean
import com.zalmedor.entity.SelectContactsByGroup
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class ContactGroupViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
    //好友列表
    var selectContactGroupLiveData: MutableLiveData<SelectContactsByGroup> = MutableLiveData()
    var getContactConditionSearchLiveData: MutableLiveData<ContactsConditionSearchBean> =
        MutableLiveData()

    /**
     * Sends each entry of parameter as a query parameter of the GET request.
     */
    fun selectContactGroup(parameter: HashMap<String, String>) {
        RxHttp.get("/api/user/selectContactsByGroup")
            .addAll(parameter)
            .asResponse(SelectContactsByGroup::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe({
                dismissDialog()
                selectContactGroupLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }

    /**
     * Sends group and accountId as query parameters. showDialog runs when the request is
     * subscribed, and dismissDialog runs on either outcome, so the dialog closes whether the call
     * succeeds or fails.
     */
    fun getContactConditionSearch(group: String,accountId: String) {
        RxHttp.get("/api/user/contactsConditionSearch")
            .add("group",group.toString())
            .add("accountId",accountId.toString())
            .asResponse(ContactsConditionSearchBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                getContactConditionSearchLiveData.postValue(it)
            }, OnError {
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)
    }
}
