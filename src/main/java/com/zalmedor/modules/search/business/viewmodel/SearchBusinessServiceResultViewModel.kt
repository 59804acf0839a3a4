/*
 * Declares a view model with nothing beyond BaseViewModel, backed by a plain BaseModel.
 */
package com.zalmedor.modules.search.business.viewmodel

import android.app.Application
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class SearchBusinessServiceResultViewModel(application: Application) : BaseViewModel<BaseModel>(application,BaseModel()) {
}
