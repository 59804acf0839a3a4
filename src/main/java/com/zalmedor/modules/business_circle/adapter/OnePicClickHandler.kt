/*
 * Dispatches clicks on a one-picture feed row to the adapter's listeners or to popups, based on
 * which holder view was tapped. Every instance holds one row's item and the position captured when
 * it was built, and serves directly as the click function. The first matching branch wins, and
 * unmatched views do nothing.
 */
package com.zalmedor.modules.business_circle.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.view.BusinessCircleFeedbackDialog

class OnePicClickHandler(
    private val holder: RecommendAdapter.OnePicViewHolder,
    private val adapter: RecommendAdapter,
    private val item: BusinessBean.ItemsBean,
    private val position: Int
) : (@ParameterName(name = "v") View) -> Unit {
    override fun invoke(v: View) {
        when {
            // These five views all open the item, forwarding false unchanged.
            v == holder.cvItem || v == holder.tvPublishInfo || v == holder.tvTitle || v == holder.tvContent || v == holder.ivComment -> {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener?.onItemClick(item, position, false)
                }
            }
            v == holder.ivAvatar -> {
                // Goes straight to the author's profile without a login check.
                ChangeUserInfoActivity.start(v.context, item.authorId )
            }
            v == holder.tvAttention -> {
                if (adapter.onClickAttentionListener != null) {
                    // isFollow == 1 gives the current follow flag; any other value is false.
                    adapter.onClickAttentionListener?.onAttent(item.authorId, item.isFollow == 1)
                }
            }
            v == holder.ivMoreOperation -> {
                // A fresh dialog is made on each tap; its menu listener hands the type, item id,
                // author and position to itemMenuCallback and then dismisses the dialog.
                var businessCircleFeedbackDialog = BusinessCircleFeedbackDialog(v.context)
                businessCircleFeedbackDialog.setOnItemClickListener { type ->
                    if (adapter.itemMenuCallback != null) {
                        adapter.itemMenuCallback?.onTypeCallBack(type, item.id, item.authorId, position)
                    }
                    businessCircleFeedbackDialog.dismiss()
                }
                XPopup.Builder(v.context)
                    .setPopupCallback(OnePicPopupCallback(businessCircleFeedbackDialog, item))
                    .asCustom(businessCircleFeedbackDialog)
                    .show()
            }
            v == holder.ivDelete -> {
                // No prompt is shown without a delete listener; with one, outside touches cannot
                // close it and it is destroyed on dismiss.
                if (adapter.onDeleteClickListener != null) {
                    XPopup.Builder(v.context)
                        .hasShadowBg(true) //是否显示半透明阴影背景
                        .hasBlurBg(true) //是否开启高斯模糊背景效果
                        .dismissOnTouchOutside(false) //点击外部是否取消
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(
                            null,
                            "确定将发布的动态删除吗？",
                            "取消",
                            "确定",
                            {
                                // Checked again when confirmed, in case the listener changed while
                                // the prompt was up.
                                if (adapter.onDeleteClickListener != null) {
                                    adapter.onDeleteClickListener?.onDelete(item.id, position )
                                }

                            },
                            null,
                            false
                        )
                        .show()
                }
            }
            v == holder.llTranspond -> {
                if (adapter.onTranspondClickListener != null) {
                    adapter.onTranspondClickListener?.transpond(item, position )
                }
            }
            v == holder.llPraise -> {
                if (adapter.onPraiseClickListener != null) {
                    // Like flag is true only for isLike equal to 1.
                    adapter.onPraiseClickListener?.onPraise(item.id, item.isLike == 1, position )
                }
            }
        }
    }
}
