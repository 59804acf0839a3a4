/*
 * Declares a view with a single no-argument callback, isCompanyVerifie.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView

interface TalentPoolView : IView {
    fun isCompanyVerifie()
}
