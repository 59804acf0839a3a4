/*
 * Runs a demand search against the server and publishes the matching demands as a list through
 * LiveData. getDemandSearch sends every filter as a JSON PUT request, shows a loading dialog on
 * subscribe, and switches results to the main thread. On success it converts the response items
 * into RandomDemandBean objects and posts them. On failure it shows the error message as a toast.
 * The subscription is added to compositeDisposable so it is disposed together with the view model.
 */
package com.zalmedor.modules.demand.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.DemandSelectSearchBean
import com.zalmedor.entity.RandomDemandBean
import com.zalmedor.net.rxhttp.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class SearchDemandFilterViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {


    /**
     *搜索需求结果
     */
    var getDemandSearchLiveData: MutableLiveData<List<RandomDemandBean>> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun getDemandSearch(
        region: String, sortByAmount: String, startingAmount: String,
        endAmount: String, numberOfBidders: String, timeSort: String,
        title: String, categoryName: String, page: Int
    ) {
        // Every filter goes out as a string. The page number is converted with toString, and the
        // page size is fixed at 10 rows.
        val disposable = RxHttp.putJson("api/operate/select/demand")
            .add("region", region)
            .add("sortByAmount", sortByAmount)
            .add("startingAmount", startingAmount)
            .add("endAmount", endAmount)
            .add("numberOfBidders", numberOfBidders)
            .add("timeSort", timeSort)
            .add("title", title)
            .add("categoryName", categoryName)
            .add("page", page.toString())
            .add("rows","10")
            .asResponse(DemandSelectSearchBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                // Items are serialized and parsed again so Gson converts them into a
                // List<RandomDemandBean>. A null items value becomes the JSON "null", which parses
                // back to null, so observers can receive null.
                val listStrJson = Gson().toJson(it?.items)
                getDemandSearchLiveData.postValue(Gson().fromJson(listStrJson, object : TypeToken<List<RandomDemandBean?>?>() {}.type))
            }, OnError {
                // The dialog is closed on failure as well, so the loading indicator never stays up
                // after an error.
                dismissDialog()
                showToast(it.errorMsg)
            })
        disposable.addTo(compositeDisposable)
    }


}
