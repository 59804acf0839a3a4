/*
 * Exposes search records, read from a passed-in RecordsDao, to observers through LiveData.
 */
package com.zalmedor.modules.search.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.db.RecordsDao

class SearchPageViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {

    var searchListLiveData = MutableLiveData<List<String>>()

    fun getSearch(recordsDao: RecordsDao) {
        // postValue lets this run off the main thread, and observers receive the list later.
        searchListLiveData.postValue(recordsDao.getRecordsByNumber(10))
    }
}
