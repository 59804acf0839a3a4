/*
 * Routes taps on the child views of one business-feed row to the callbacks that
 * FriendDynamicAdapter exposes. Each instance is built for a single BusinessViewHolder, item and
 * position. invoke compares the tapped view against the holder's fields, and only the first
 * matching branch runs. Adapter callbacks are read when the tap happens, so a callback assigned
 * after binding is still used, and an unset one makes that tap do nothing.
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

internal class BusinessItemClickListener(
    private val holder: FriendDynamicAdapter.BusinessViewHolder,
    private val adapter:FriendDynamicAdapter,
    private val item: BusinessBean.ItemsBean,
    private val position: Int,
) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        if (v == holder.rvContentPic
            || v == holder.cvItem
            || v == holder.tvPuhlishInfo
            || v == holder.tvContent
            || v == holder.tvTitle
            || v == holder.ivComment
        ) {
            // Any tap on the content area opens the item through onItemClick, passing the position
            // captured when this listener was built.
            adapter.onItemClickListener?.onItemClick(item, position, false)
        } else if (v == holder.ivAvatar) {
            // When adapter.userId is empty, only a toast is shown and no profile is opened.
            if (adapter.userId.equals("")) {
                ToastUtil.showToast(v.context, "请先登录")
            } else {
                ChangeUserInfoActivity.start(v.context, item.authorId)
            }
        } else if (v == holder.ivMoreOperation) {
            val operationDialog = BusinessCircleFeedbackDialog(v.context)
            // Choosing an entry forwards its type together with the item's id, author and
            // position, then closes the dialog.
            operationDialog.setOnItemClickListener { type ->
                adapter.itemMenuCallback?.onTypeCallBack(
                    type,
                    item.id,
                    item.authorId,
                    position
                )
                operationDialog.dismiss()
            }
            // The author name is applied in onCreated, once XPopup has created the popup, instead
            // of straight after constructing the dialog.
            XPopup.Builder(v.context).setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    super.onCreated(popupView)
                    operationDialog.setAuthor(item.name)
                }
            })
                .asCustom(operationDialog)
                .show()
        } else if (v == holder.tvAttention) {
            // Only isFollow == 1 counts as already followed; any other value, such as 0, passes
            // false.
            adapter.onClickAttentionListener?.onAttent(item.authorId,item.isFollow==1)
        } else if (v == holder.ivDelete) {
            //删除
            if (adapter.onDeleteClickListener != null) {
                // The confirmation cannot be closed by tapping outside, and it is destroyed on
                // dismiss. onDelete runs only from the confirm button, and the cancel button just
                // closes the popup.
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
            // Passes whether the item is already liked (isLike == 1) along with its id and
            // position.
            adapter.onPraiseClickListener?.onPraise(item.id,item.isLike == 1,position)
        }

    }

}
