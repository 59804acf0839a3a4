/*
 * A ViewModel for the shop's all-services screen, built on a plain BaseModel and adding nothing of
 * its own.
 */
package com.zalmedor.modules.shop.viewmodel

import android.app.Application

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class ShopAllServiceViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel())
