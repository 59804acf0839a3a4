/*
 * Empty view model that passes the application and a new BaseModel upward.
 */
package com.zalmedor.modules.mine.viewmodel

import android.app.Application
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class ViewReportViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel()) {
}
