/*
 * A view contract whose one declared callback reports that an operation succeeded.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView

interface PersonalSkillView: IView {
    fun operationSuccess()
}
