/*
 * Popup callback that writes the row author's name into the feedback dialog once XPopup creates
 * it.
 */
package com.zalmedor.modules.business_circle.adapter

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.view.BusinessCircleFeedbackDialog

class NoPicPopupCallback(
    private val businessCircleFeedbackDialog: BusinessCircleFeedbackDialog,
    private val item: BusinessBean.ItemsBean
) :
    SimpleCallback() {
    override fun onCreated(popupView: BasePopupView?) {
        // Base behaviour runs first, then the name from item is set.
        super.onCreated(popupView);
        businessCircleFeedbackDialog.setAuthor(item.name)
    }
}
