/*
 * Sets the author's name on the feedback dialog once XPopup creates the popup; VideoClickListener
 * uses it for the more-operations menu.
 */
package com.zalmedor.modules.business_circle.adapter

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.view.BusinessCircleFeedbackDialog

internal class AuthorPopupCallback(private val dialog: BusinessCircleFeedbackDialog, private val item: BusinessBean.ItemsBean) : SimpleCallback() {
    override fun onCreated(popupView: BasePopupView) {
        super.onCreated(popupView)
        dialog.setAuthor(item.name)
    }
}
