/*
 * Callbacks through which a presenter hands a user's personal resume info and business info to the
 * screen.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ResumePersonalInfoBean
import com.zalmedor.entity.UserBusinessInfo

interface AccountRecruitmentInfoView : IView {
    fun getPersonalInfo(data: ResumePersonalInfoBean)
    fun getBusinessInfo(data: UserBusinessInfo)
}
