package com.zalmedor.modules.interpersonalnetwork.mvvm

import android.app.Application

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

/**
 * Declares a view model over a fresh BaseModel that adds nothing to what BaseViewModel provides.
 */
class NewInterPersonalNetworkViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {
}
