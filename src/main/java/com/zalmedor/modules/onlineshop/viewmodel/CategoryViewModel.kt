/*
 * Holds no state or requests of its own; it only ties BaseViewModel to a new BaseModel.
 */
package com.zalmedor.modules.onlineshop.viewmodel

import android.app.Application

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class CategoryViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {


}
