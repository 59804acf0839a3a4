/*
 * Routes taps on a forwarded-post row to the matching adapter action. It matches the clicked view
 * with == against the holder's child views, which for views means identity, and passes on the item
 * and the position captured when the listener was built. Most branches forward to a listener the
 * adapter exposes and do nothing while that listener is null. The avatar opens the author's
 * profile directly. The more-operations and delete branches first show an XPopup dialog. Being a
 * plain (View) -> Unit, one instance can handle clicks for all of these views.
 */
package com.zalmedor.modules.business_circle.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.view.BusinessCircleFeedbackDialog

internal class TranspondClickListener(private val holder: RecommendAdapter.TranspondViewHolder, private val adapter: RecommendAdapter, private val item: BusinessBean.ItemsBean, private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            // Only the forwarded-content block passes true as the third argument; the card,
            // publish info and comment icon pass false, so the receiver can tell which part was
            // tapped.
            holder.llTranspondInfo -> {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener!!.onItemClick(
                        item,
                        position,
                        true
                    )
                }
            }
            holder.cvItem, holder.tvPublishInfo, holder.ivComment -> {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener!!.onItemClick(
                        item,
                        position,
                        false
                    )
                }
            }
            holder.ivAvatar -> {
                ChangeUserInfoActivity.start(view.context, item.authorId)
            }
            // Sends the follow state before the tap; only isFollow == 1 counts as following, and
            // any other value is sent as false.
            holder.tvAttention -> {
                if (adapter.onClickAttentionListener != null) {
                    adapter.onClickAttentionListener!!.onAttent(
                        item.authorId,
                        item.isFollow == 1
                    )
                }
            }
            // Each tap builds a fresh feedback dialog. Its menu choice is forwarded with the post
            // id, author id and position, and the dialog is dismissed whether or not
            // itemMenuCallback is set.
            holder.ivMoreOperation -> {
                val dialog = BusinessCircleFeedbackDialog(view.context)
                dialog.setOnItemClickListener { type: Int ->
                    if (adapter.itemMenuCallback != null) {
                        adapter.itemMenuCallback!!.onTypeCallBack(
                            type,
                            item.id,
                            item.authorId,
                            position
                        )
                    }
                    dialog.dismiss()
                }
                XPopup.Builder(view.context)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onCreated(popupView: BasePopupView) {
                            super.onCreated(popupView)
                            dialog.setAuthor(item.name)
                        }
                    })
                    .asCustom(dialog)
                    .show()
            }
            // The confirmation appears only while a delete listener is registered; touching
            // outside does not close it, and the popup is destroyed when dismissed.
            holder.ivDelete -> {
                if (adapter.onDeleteClickListener != null) {
                    XPopup.Builder(view.context).hasShadowBg(true).hasBlurBg(true)
                        .dismissOnTouchOutside(
                            false
                        ).isDestroyOnDismiss(true).setPopupCallback(SimpleCallback())
                        .asConfirm(null, "确定将发布的动态删除吗？", "取消", "确定", {
                            // The listener is checked again when the confirm button fires, because
                            // the popup stays open until the user answers.
                            if (adapter.onDeleteClickListener != null) {
                                adapter.onDeleteClickListener!!
                                    .onDelete(item.id, position)
                            }
                        }, null, false)
                        .show()
                }
            }
            holder.llTranspond -> {
                if (adapter.onTranspondClickListener != null) {
                    adapter.onTranspondClickListener!!.transpond(
                        item,
                        position
                    )
                }
            }
            // Sends whether the post is currently liked (isLike == 1) together with its id and
            // position.
            holder.llPraise -> {
                if (adapter.onPraiseClickListener != null) {
                    adapter.onPraiseClickListener!!.onPraise(
                        item.id,
                        item.isLike == 1,
                        position
                    )
                }
            }
        }
    }

}
