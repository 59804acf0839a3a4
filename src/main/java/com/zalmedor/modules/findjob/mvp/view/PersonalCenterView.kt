/*
 * Receives the loaded resume personal info bean so the screen can display it.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ResumePersonalInfoBean

interface PersonalCenterView: IView {

    fun getePersonalInfo(data: ResumePersonalInfoBean)
}
