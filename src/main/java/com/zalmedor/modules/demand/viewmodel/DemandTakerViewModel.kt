/*
 * Wraps three backend calls about a demand's selected taker: reading that taker's details, listing
 * the demands where an account was picked, and putting the payment into hosting. Each call builds
 * an RxHttp request, shows the base class's dialog on subscribe and handles the reply on the main
 * thread. On success it dismisses the dialog and posts the parsed bean to that call's own
 * LiveData; on failure it dismisses the dialog and toasts the error message. Every subscription is
 * collected in compositeDisposable.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandPublishListBean
import com.zalmedor.entity.DemandTakerInfoBean
import com.zalmedor.entity.WXOrderBean
import com.zalmedor.net.rxhttp.ErrorInfo
import com.zalmedor.net.rxhttp.OnError

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import rxhttp.wrapper.param.RxHttp

class DemandTakerViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    /**
     * Set only by getDemandTenderTaker on success; a failed request leaves the last value in
     * place.
     */
    var demandTenderTakerLiveData: MutableLiveData<DemandTakerInfoBean> = MutableLiveData()

    var takerDemandListLiveData: MutableLiveData<DemandPublishListBean> = MutableLiveData()

    var demandHostingMoneyLiveData: MutableLiveData<WXOrderBean> = MutableLiveData()


    /**
     * 查询需求的被选中接单人的信息
     */
    fun getDemandTenderTaker(accountId: String) {
        val disposable = RxHttp.get("api/operate/select/taker")
            .add("accountId", accountId)
            .asResponse(DemandTakerInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                demandTenderTakerLiveData.postValue(it)
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    dismissDialog()
                    showToast(error.errorMsg)
                }
            })
        // Keeping the subscription in the shared composite lets all pending requests of this
        // ViewModel be disposed together.
        disposable.addTo(compositeDisposable)
    }

    /**
     * Fetches one page of ten demands for the account, filtered by the fixed status and
     * demandStatus codes; page defaults to 1.
     */
    fun getTakerDemandList(accountId: String, page: Int = 1) {
        val disposable = RxHttp.get("api/operate/demandPublish/list")
            .add("accountId", accountId)
            .add("page", page.toString())
            .add("rows", "10")
            //需求状态列表
            .add("status", "1")
            //被选中接单者人
            .add("demandStatus", "6")
            .asResponse(DemandPublishListBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                takerDemandListLiveData.postValue(it)
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    dismissDialog()
                    showToast(error.errorMsg)
                    // Unlike the other calls, a failure also posts null, so observers of this
                    // LiveData must accept a null list and are notified even when the request
                    // fails.
                    takerDemandListLiveData.postValue(null)
                }
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 需求托管金额
     */
    fun demandHostingMoney(
        demandId: String,
        paymentAmount: String,
        signatoryTenderId: String,
        takerId: String
    ) {
        // Sends a PUT with a JSON body. paymentAmount is parsed while the request is built, so a
        // non-numeric string throws NumberFormatException to the caller before any dialog appears.
        // Scale 2 with rounding mode 4 (half-up) turns "12.345" into "12.35" and "8" into "8.00".
        val disposable = RxHttp.putJson("api/operate/demand/hosting/money")
            .add("demandId", demandId)
            .add("paymentAmount", BigDecimal(paymentAmount).setScale(2, 4).toPlainString())
            .add("signatoryTenderId", signatoryTenderId)
            .add("takerId", takerId)
            .asResponse(WXOrderBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                demandHostingMoneyLiveData.postValue(it)
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    dismissDialog()
                    showToast(error.errorMsg)
                }
            })
        disposable.addTo(compositeDisposable)
    }
}
