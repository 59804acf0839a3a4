/*
 * Receives loaded profession info, and a callback when saving that info succeeds.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ProfessionInfoBean

interface EditProfessionView: IView {

    fun getProfession(info: ProfessionInfoBean)

    fun saveInfoSuccess()
}
