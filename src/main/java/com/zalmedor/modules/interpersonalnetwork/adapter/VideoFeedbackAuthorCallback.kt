package com.zalmedor.modules.interpersonalnetwork.adapter

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.view.BusinessCircleFeedbackDialog

/**
 * Shows the author's name on the feedback dialog of a video item once the popup is created.
 */
class VideoFeedbackAuthorCallback(
    private val dialog: BusinessCircleFeedbackDialog,
    private val item: BusinessBean.ItemsBean
) : SimpleCallback() {
    /**
     * The author name is set here, once the popup has been created, rather than when the dialog is
     * built.
     */
    override fun onCreated(popupView: BasePopupView?) {
        super.onCreated(popupView)
        dialog.setAuthor(item.name)
    }
}
