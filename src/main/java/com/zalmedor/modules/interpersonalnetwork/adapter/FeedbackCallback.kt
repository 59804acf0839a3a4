/*
 * XPopup callback for a feedback dialog: once XPopup reports the popup created, it passes the
 * author name of the row's item to that dialog.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.view.BusinessCircleFeedbackDialog

/**
 * 反馈弹窗-弹框回调
 */
class FeedbackCallback(private val dialog: BusinessCircleFeedbackDialog,
                       private val item: BusinessBean.ItemsBean) : SimpleCallback(){
    override fun onCreated(popupView: BasePopupView?) {
        super.onCreated(popupView)
        dialog.setAuthor(item.name)
    }

}
