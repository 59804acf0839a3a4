/*
 * Single callback a screen receives once adding a work address succeeds.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView

interface AddWorkAddressView:IView{
    fun addAddressSuccess()
}
