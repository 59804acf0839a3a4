/*
 * Routes taps inside one work-topic row to FriendDynamicAdapter's callbacks, in the same way as
 * the business-row listener but for a WorkTopicViewHolder. Each instance captures its holder, item
 * and position, and invoke runs only the first branch whose view matches. The avatar is checked
 * first. Content taps open the item, the more button opens a feedback popup, and delete goes
 * through a confirmation.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.BusinessCircleFeedbackDialog

internal class WorkTopicItemClickListener(
    private val holder: FriendDynamicAdapter.WorkTopicViewHolder,
    private val adapter: FriendDynamicAdapter,
    private val item: BusinessBean.ItemsBean,
    private val position: Int,
) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        if (v == holder.ivAvatar) {
            // An empty adapter.userId gets only a toast; otherwise the author's profile opens.
            if (adapter.userId.equals("")) {
                ToastUtil.showToast(v.context, "请先登录")
            } else {
                ChangeUserInfoActivity.start(v.context, item.authorId)
            }
        } else if (v == holder.cvItem
            || v == holder.tvPublishInfo
            || v == holder.tvContent
            || v == holder.rvContentPic
            || v == holder.tvTitle
            || v == holder.ivComment
        ) {
            // Any content view opens the item with the position captured at construction.
            adapter.onItemClickListener?.onItemClick(item, position, false)

        } else if (v == holder.ivMoreOperation) {
        val operationDialog = BusinessCircleFeedbackDialog(v.context)
        // The dialog reports the chosen type with the item's id, author and position, then
        // dismisses itself.
        operationDialog.setOnItemClickListener { type ->
            adapter.itemMenuCallback?.onTypeCallBack(
                type,
                item.id,
                item.authorId,
                position
            )
            operationDialog.dismiss()

        }
        // setAuthor runs from onCreated, after XPopup has created the popup.
        XPopup.Builder(v.context).setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                super.onCreated(popupView)
                operationDialog.setAuthor(item.name)
            }
        })
            .asCustom(operationDialog)
            .show()
    } else if (v == holder.tvAttention) {
        // Following state is taken as isFollow == 1; any other value passes false.
        adapter.onClickAttentionListener?.onAttent(item.authorId,item.isFollow==1)
    } else if (v == holder.ivDelete) {
        //删除
        if (adapter.onDeleteClickListener != null) {
            // onDelete fires only from the confirm button. Tapping outside does not close the
            // popup, and cancel just closes it.
            XPopup.Builder(v.context)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "确定将发布的话题删除吗？", "取消",
                    "确定",
                    {
                        adapter.onDeleteClickListener?.onDelete(item.id, position)
                    }, null, false)
                .show()
        }
    } else if (v == holder.llTranspond) {
        //分享
        adapter.onTranspondClickListener?.transpond(item, position)
    } else if (v == holder.llPraise) {
        // isLike == 1 is passed as the current liked state.
        adapter.onPraiseClickListener?.onPraise(item.id,item.isLike == 1,position)
    }

    }
}
