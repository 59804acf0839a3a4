/*
 * Routes a click on any view of a transpond item to its action by comparing the clicked view with
 * the holder's views. Most branches pass the item's data to a nullable listener field of
 * FriendDynamicAdapter, read at click time, and do nothing when that listener is unset. The
 * more-operation and delete views first open an XPopup dialog, and they call back only from its
 * selection or confirm button.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.view.BusinessCircleFeedbackDialog

/**
 * Dispatches clicks on the views of a transpond item to the adapter's listeners.
 */
class TranspondItemClickHandler(
    private val holder: FriendDynamicAdapter.TranspondViewHolder,
    private val adapter: FriendDynamicAdapter,
    private val item: BusinessBean.ItemsBean,
    private val position: Int
) : (View) -> Unit {

    /**
     * Branches match the clicked view by equality against the holder's fields, and the first match
     * wins; a view not listed here has no effect.
     */
    override fun invoke(v: View) {
        when (v) {
            // Only the transponded-content area passes true as the third argument; every other
            // item-wide click below passes false.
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
                ChangeUserInfoActivity.start(v.context, item.authorId)
            }
            // The current follow state is sent as isFollow == 1, so any other value, such as 0,
            // counts as not followed.
            holder.tvAttention -> {
                if (adapter.onClickAttentionListener != null) {
                    adapter.onClickAttentionListener!!.onAttent(
                        item.authorId,
                        item.isFollow == 1
                    )
                }
            }
            holder.ivMoreOperation -> {
                // A new dialog is built on each click; its selection lambda captures it so it can
                // dismiss itself, and it dismisses even when no menu callback is set.
                val feedbackDialog = BusinessCircleFeedbackDialog(v.context)
                feedbackDialog.setOnItemClickListener { type ->
                    if (adapter.itemMenuCallback != null) {
                        adapter.itemMenuCallback!!.onTypeCallBack(
                            type,
                            item.id,
                            item.authorId,
                            position
                        )
                    }
                    feedbackDialog.dismiss()
                }
                // The author callback fills in the author's name once XPopup has created the
                // dialog.
                XPopup.Builder(v.context)
                    .setPopupCallback(TranspondFeedbackAuthorCallback(feedbackDialog, item))
                    .asCustom(feedbackDialog)
                    .show()
            }
            holder.ivDelete -> {
                if (adapter.onDeleteClickListener != null) {
                    // The confirm popup cannot be closed by touching outside and is destroyed on
                    // dismiss; the title and the cancel listener are null.
                    XPopup.Builder(v.context).hasShadowBg(true).hasBlurBg(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(
                            null,
                            "确定将发布的动态删除吗？",
                            "取消", "确定",
                            {
                                // The listener is read again here because the confirm lambda runs
                                // later, when the user answers.
                                if (adapter.onDeleteClickListener != null) {
                                    adapter.onDeleteClickListener!!.onDelete(
                                        item.id,
                                        position
                                    )
                                }
                            }, null, false
                        ).show()
                }
            }
            holder.llTranspond -> {
                if (adapter.onTranspondClickListener != null) {
                    adapter.onTranspondClickListener!!.transpond(item, position)
                }
            }
            holder.llPraise -> {
                if (adapter.onPraiseClickListener != null) {
                    // The current like state is sent as isLike == 1, alongside the item's id and
                    // position.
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
