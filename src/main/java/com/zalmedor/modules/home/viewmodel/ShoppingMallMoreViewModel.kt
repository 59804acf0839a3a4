package com.zalmedor.modules.home.viewmodel

import android.app.Application

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

//商城
class ShoppingMallMoreViewModel(application: Application) : BaseViewModel<BaseModel>(application,BaseModel()) {

}
