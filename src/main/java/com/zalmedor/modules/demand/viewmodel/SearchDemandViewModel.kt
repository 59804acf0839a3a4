/*
 * Reads stored search records through RecordsDao, passing 10 to getRecordsByNumber, and publishes
 * the returned strings through demandSearchListLiveData.
 */
package com.zalmedor.modules.demand.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.db.RecordsDao

class SearchDemandViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {


    /**
     *搜索需求结果
     */
    var demandSearchListLiveData: MutableLiveData<List<String>> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun getDemandSearch(recordsDao: RecordsDao) {
        // postValue, unlike setValue, may be called from any thread, so this method can run off
        // the main thread.
        demandSearchListLiveData.postValue(recordsDao.getRecordsByNumber(10))
    }


}
