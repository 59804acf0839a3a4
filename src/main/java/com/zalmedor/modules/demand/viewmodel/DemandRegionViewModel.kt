/*
 * Declares a view model with no members beyond those inherited from BaseViewModel.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class DemandRegionViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel())
