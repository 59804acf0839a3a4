/*
 * Handles taps on the views of a multi-picture feed row, built with that row's holder, item and
 * adapter position. invoke dispatches on the tapped holder view, and taps on the picture grid
 * count as opening the item. Most branches call optional adapter listeners and are no-ops while
 * those are null. The avatar branch is gated on the adapter's userId, and the more and delete
 * branches open XPopup dialogs.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.entity.BusinessBean
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.BusinessCircleFeedbackDialog

//动态列表（多图）点击事件
class NormalClickListener(
    private val holder: FriendDynamicAdapter.NormalViewHolder,
    private val adapter: FriendDynamicAdapter,
    private val item: BusinessBean.ItemsBean,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Branches match the tapped view by equality with holder fields, and a view that matches
        // none is ignored.
        when (view) {
            //item、标题/内容、九宫格图片、评论
            holder.cvItem,
            holder.tvPublishInfo,
            holder.tvTitle,
            holder.tvContent,
            holder.rvContentPic,
            holder.ivComment -> {
                adapter.onItemClickListener?.onItemClick(item, position, false)
            }
            //头像
            holder.ivAvatar ->{
                // An empty userId stops here with a toast asking the user to log in. Any other
                // value opens the author's profile.
                if (adapter.userId==""){
                    ToastUtil.showToast(view.context,"请先登录")
                }else{
                    ChangeUserInfoActivity.start(view.context,item.authorId)
                }
            }
            //关注
            holder.tvAttention ->{
                // isFollow 1 is passed as true, meaning already followed; every other value is
                // passed as false.
                adapter.onClickAttentionListener?.onAttent(item.authorId,item.isFollow == 1)
            }
            //反馈
            holder.ivMoreOperation ->{
                BusinessCircleFeedbackDialog(view.context).apply {
                    setOnItemClickListener {
                        // A fresh dialog is built per tap. The selected option goes with the item
                        // id, the author id and the captured position to itemMenuCallback, and the
                        // dialog then closes itself.
                        adapter.itemMenuCallback?.onTypeCallBack(it,item.id,item.authorId,position)
                        dismiss()
                    }
                    XPopup.Builder(view.context)
                        .setPopupCallback(NormalFeedbackCallback(this,item))
                        .asCustom(this)
                        .show()
                }

            }
            //删除
            holder.ivDelete ->{
                adapter.onDeleteClickListener?.let {
                    // The confirm popup appears only if a delete listener exists. It can't be
                    // dismissed by an outside tap, and it is destroyed on dismiss. Confirming
                    // re-reads the listener before calling onDelete.
                    XPopup.Builder(view.context)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(
                            null,
                            "确定将发布的动态删除吗？",
                            "取消",
                            "确定",
                            { adapter.onDeleteClickListener?.onDelete(item.id,position)},
                            null,
                            false
                        ).show()
                }
            }
            //转发
            holder.llTranspond ->{
                adapter.onTranspondClickListener?.transpond(item,position)
            }
            //点赞
            holder.llPraise ->{
                // isLike 1 is passed as true for the current like state.
                adapter.onPraiseClickListener?.onPraise(item.id,item.isLike == 1,position)

            }

        }
    }

}
