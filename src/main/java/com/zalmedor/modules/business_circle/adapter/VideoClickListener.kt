/*
 * Dispatches taps on a video post row to the adapter's actions. It matches the clicked view
 * against the holder's children and passes along the item and the position captured when the
 * listener was built. The card, publish info, title and comment icon all open the post with false
 * as the third argument. Branches backed by a listener do nothing while the adapter's listener is
 * null. The avatar branch depends on the adapter's userId, and the more-operations and delete
 * branches show XPopup dialogs first.
 */
package com.zalmedor.modules.business_circle.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.BusinessCircleFeedbackDialog

internal class VideoClickListener( private val holder: RecommendAdapter.VideoViewHolder, private val adapter: RecommendAdapter, private val item: BusinessBean.ItemsBean, private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            holder.cvItem, holder.tvPublishInfo, holder.tvTitle, holder.ivComment -> {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener!!.onItemClick(
                        item,
                        position,
                        false
                    )
                }
            }
            holder.ivAvatar -> {
                // An empty user id means nobody is logged in
                if (adapter.userId.equals("")) {
                    ToastUtil.showToast(view.context, "请先登录")
                } else {
                    ChangeUserInfoActivity.start(view.context, item.authorId)
                }
            }
            // Sends the follow state before the tap: isFollow == 1 is sent as true, and any other
            // value as false.
            holder.tvAttention -> {
                if (adapter.onClickAttentionListener != null) {
                    adapter.onClickAttentionListener!!.onAttent(
                        item.authorId,
                        item.isFollow == 1
                    )
                }
            }
            // A new feedback dialog per tap. Its selected type goes to itemMenuCallback with post
            // id, author id and position, and the dialog then closes even when no callback is set.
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
                // AuthorPopupCallback fills in the author name once XPopup creates the popup.
                XPopup.Builder(view.context)
                    .setPopupCallback(AuthorPopupCallback(dialog, item))
                    .asCustom(dialog)
                    .show()
            }
            // The confirmation is shown only if a delete listener exists; outside touches do not
            // close it, and it is destroyed on dismiss.
            holder.ivDelete -> {
                if (adapter.onDeleteClickListener != null) {
                    XPopup.Builder(view.context).hasShadowBg(true).hasBlurBg(true)
                        .dismissOnTouchOutside(
                            false
                        ).isDestroyOnDismiss(true).setPopupCallback(SimpleCallback())
                        .asConfirm(null, "确定将发布的动态删除吗？", "取消", "确定", {
                            // Rechecked when confirm is pressed, since the listener is read again
                            // only after the user answers.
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
            // Passes the liked state before the tap (isLike == 1) so the listener receives the
            // current state along with the id and position.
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
