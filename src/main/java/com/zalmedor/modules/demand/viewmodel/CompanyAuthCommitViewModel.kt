/*
 * Declares a view model with no members of its own beyond those of BaseViewModel.
 */
package com.zalmedor.modules.demand.viewmodel

import android.app.Application

import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel

class CompanyAuthCommitViewModel (application: Application) : BaseViewModel<BaseModel>(application,BaseModel())
