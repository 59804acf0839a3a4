/*
 * Receives an education experience bean for editing, and a callback telling the screen to finish.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.EducationExperienceBean

interface EditEducationExperienceView: IView {

    fun getWorkExperienceInfo(data: EducationExperienceBean)

    fun operatonToFinish()
}
