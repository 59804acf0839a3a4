/*
 * Receives a work experience bean for editing, and a callback telling the screen to finish.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.WorkExperienceBean

interface EditWorkExperienceView: IView {

    fun getWorkExperienceInfo(workExperienceBean: WorkExperienceBean)

    fun operatonToFinish()
}
