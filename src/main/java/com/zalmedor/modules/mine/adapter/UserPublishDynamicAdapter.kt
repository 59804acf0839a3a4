/*
 * Shows a scrolling list of posted items, one card per item, with the author, title and text, a
 * preview of a forwarded post or a grid of images, and counts for forwards, comments and likes.
 * Callers fill the shared list with setData, and each bind reads from it. Clicks leave through
 * five optional listener interfaces, and the caller writes the results back with deleteData,
 * changePraiseStatus or setArticleInfo. Those methods change the same list in place and then
 * refresh only the rows involved. Whether a row offers delete or the more menu depends on
 * comparing the stored user id with the item's authorId.
 */
package com.zalmedor.modules.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.adapter.BusinessCircleCoverPicAdapter
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.MyRecyclerView

/**
 * setData rebinds the whole list with notifyDataSetChanged on every call, and this annotation
 * stops lint from flagging that.
 */
@SuppressLint("NotifyDataSetChanged")
class UserPublishDynamicAdapter(val context: Context) :
    RecyclerView.Adapter<UserPublishDynamicAdapter.ViewHolder>() {
    /**
     * Each listener stays null until its setter is called, and every click path uses ?. on it, so
     * a click with no listener set does nothing.
     */
    private var itemMenuCallback: ItemMenuCallback? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null

    /**
     * Read from preferences once, on the first bind, then cached for the adapter's lifetime, so a
     * change to the stored "user_id" after that is not seen.
     */
    private val userId by lazy { SharedPreferencesHelper(context).get("user_id", "") }

    /**
     * Adapter positions index straight into this list, and the mutators below take a position
     * without checking it, so it must be a current, valid index.
     */
    private val resourceData = mutableListOf<BusinessBean.ItemsBean>()

    /**
     * isRefresh replaces the list, otherwise the page is appended; e.g. 10 rows plus setData(5
     * items, false) gives 15, while setData(5 items, true) gives 5, and an empty list with true
     * clears everything.
     */
    fun setData(data: List<BusinessBean.ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            resourceData.clear()
        }
        resourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Click lambdas capture the position at bind time, so the range update rebinds every row below
     * the removed one to give it its new index; e.g. with 5 rows, deleting 1 leaves itemCount 4
     * and rebinds rows 1 to 3.
     */
    fun deleteData(position: Int) {
        resourceData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Moves the like count by exactly one in the given direction and sets isLike to match; e.g.
     * likes 7 with isPraise true becomes isLike 1 and likes 8.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        val itemsBean = resourceData[position]
        if (isPraise) {
            itemsBean.isLike = 1
            itemsBean.likes++
        } else {
            itemsBean.isLike = 0
            itemsBean.likes -= 1
        }
        notifyItemChanged(position)
    }

    /**
     * Overwrites the row's forward, comment, like counts and like state with the values in result,
     * then rebinds only that row.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        val itemsBean = resourceData[position]
        itemsBean.forward = result.forward
        itemsBean.total = result.total
        itemsBean.likes = result.likes
        itemsBean.isLike = result.isLike
        notifyItemChanged(position)
    }

    /**
     * Looks each view up once per holder, and the binding reuses the lookups on every recycle.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llTranspondInfo = itemView.findViewById<LinearLayout>(R.id.llTranspondInfo)
        val cvItem = itemView.findViewById<CardView>(R.id.item)
        val ivAvatar = itemView.findViewById<ImageView>(R.id.ivAvatar)
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val tvPublishInfo = itemView.findViewById<TextView>(R.id.tvPublishInfo)
        val ivMoreOperation = itemView.findViewById<ImageView>(R.id.ivMoreOperation)
        val ivDelete = itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
        val rvContentPic = itemView.findViewById<MyRecyclerView>(R.id.rvContentPic)
        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise = itemView.findViewById<ImageView>(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivComment = itemView.findViewById<ImageView>(R.id.ivComment)
        val ivTranspondAvatar = itemView.findViewById<ImageView>(R.id.ivTranspondAvatar)
        val tvTranspondName = itemView.findViewById<TextView>(R.id.tvTranspondName)
        val tvTranspondInfo = itemView.findViewById<TextView>(R.id.tvTranspondInfo)
        val tvTranspondContent = itemView.findViewById<TextView>(R.id.tvTranspondContent)
        val ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_my_publish_dynamic_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return resourceData.size
    }

    /**
     * Holders are recycled, so every branch below sets visibility both ways; otherwise a row could
     * keep views shown for a previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsBean = resourceData[position]
        GlideImageLoadUtils.LoadCircleImage(context, itemsBean.image, holder.ivAvatar)
        holder.tvPublishInfo.text =
            context.getString(R.string.publish_business_info, itemsBean.showTime, itemsBean.company)
        holder.tvName.text = itemsBean.nickName

        // 设置标题和内容
        when {
            itemsBean.title != null && itemsBean.context != null -> {
                holder.tvTitle.visible()
                holder.tvContent.visible()
                holder.tvTitle.text = itemsBean.title
                holder.tvContent.text = itemsBean.context
            }

            // With only context present, the text goes into tvTitle and tvContent is hidden, so
            // one block of text sits in the title slot.
            itemsBean.title == null && itemsBean.context != null -> {
                holder.tvTitle.visible()
                holder.tvContent.gone()
                holder.tvTitle.text = itemsBean.context
            }

            itemsBean.title != null && itemsBean.context == null -> {
                holder.tvTitle.visible()
                holder.tvContent.gone()
                holder.tvTitle.text = itemsBean.title
            }

            else -> {
                holder.tvTitle.gone()
                holder.tvContent.gone()
            }
        }

        // The author of a post gets the delete icon, and anyone else gets the more-operations
        // menu.
        if (userId != null && userId == itemsBean.authorId) {
            holder.ivDelete.visible()
            holder.ivMoreOperation.gone()
        } else {
            holder.ivDelete.gone()
            holder.ivMoreOperation.visible()
        }

        // The let block ends in an assignment and so yields Unit, which means the ?: branch runs
        // only when forwardVo is null; a forwarded post shows its preview in place of the image
        // grid.
        itemsBean.forwardVo?.let {
            holder.llTranspondInfo.visible()
            holder.rvContentPic.gone()
            val avatar = it.image
            GlideImageLoadUtils.LoadCircleImage(context, avatar, holder.ivTranspondAvatar)
            val name = it.nickName
            holder.tvTranspondName.text = name
            var type = ""
            // Codes 1 to 4 map to fixed labels, code 5 uses the item's own label and requires it
            // to be non-null, and any other code leaves type empty.
            when (it.atypeId) {
                1 -> {
                    type = "动态"
                }

                2 -> {
                    type = "视频"
                }

                3 -> {
                    type = "文章"
                }

                4 -> {
                    type = "商务话题"
                }

                5 -> {
                    type = it.label!!
                }
            }
            val companyName = it.company
            // Reuses the publish_business_info format with company and type; a null company
            // becomes an empty string.
            holder.tvTranspondInfo.text =
                context.getString(R.string.publish_business_info, companyName ?: "", type)
            // The cover is hidden first so a recycled row shows none unless a URL is found; cover
            // takes priority over img, and only the first URL is drawn, with corner radius 20.
            holder.ivCover.gone()
            if (it.cover != null) {
                val list = JsonUtil.JsonStr2List(it.cover, String::class.java)
                if (list.size != 0) {
                    holder.ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(context, list[0], 20, holder.ivCover)
                }
            } else if (it.img != null) {
                val list = JsonUtil.JsonStr2List(it.img, String::class.java)
                if (list.size != 0) {
                    holder.ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(context, list[0], 20, holder.ivCover)
                }
            } else {
                holder.ivCover.gone()
            }
            holder.tvTranspondContent.text = it.title ?: it.context
        } ?: let {
            holder.llTranspondInfo.gone()
            // img holds a JSON array of URLs; an empty array hides the grid, otherwise a new
            // three-column adapter and layout manager are attached on each bind.
            if (itemsBean.img != null) {
                val localPhotoUrl =
                    JsonUtil.JsonStr2List(itemsBean.img, String::class.java) as ArrayList<String>
                if (localPhotoUrl.size == 0) {
                    holder.rvContentPic.gone()
                } else {
                    holder.rvContentPic.visible()
                    val adapter = BusinessCircleCoverPicAdapter(context)
                    holder.rvContentPic.adapter = adapter
                    holder.rvContentPic.layoutManager = GridLayoutManager(context, 3)
                    adapter.setData(localPhotoUrl)
                }
            } else {
                holder.rvContentPic.visibility = View.GONE
            }
        }

        holder.tvTranspond.text = itemsBean.forward.toString()
        holder.tvComment.text = itemsBean.total.toString()
        // Only isLike == 1 counts as liked, and any other value shows the unliked icon.
        if (itemsBean.isLike == 1) {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        } else {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        }
        holder.tvPraise.text = itemsBean.likes.toString()

        // One lambda serves all twelve views; the clicked view is the receiver, and it is matched
        // by identity against the holder's fields.
        setOnClickListener(
            holder.llTranspondInfo,
            holder.cvItem,
            holder.tvPublishInfo,
            holder.ivAvatar,
            holder.tvTitle,
            holder.tvContent,
            holder.rvContentPic,
            holder.ivMoreOperation,
            holder.ivDelete,
            holder.llTranspond,
            holder.llPraise,
            holder.ivComment
        ) {
            // the clicked view is the receiver here
            if (this == holder.llTranspondInfo) {
                // isTranspond is true only for the forwarded-post preview; the other content views
                // report false.
                onItemClickListener?.onItemClick(itemsBean, position, true)
            } else if (this == holder.rvContentPic || this == holder.cvItem || this == holder.tvPublishInfo || this == holder.ivAvatar || this == holder.tvTitle || this == holder.tvContent || this == holder.ivComment) {
                onItemClickListener?.onItemClick(itemsBean, position, false)
            } else if (this == holder.ivDelete) {
                // The confirm popup appears only when a delete listener is set, and tapping
                // outside does not close it; confirming passes the item id and bound position, and
                // the caller is expected to remove the row through deleteData.
                onDeleteClickListener?.let {
                    XPopup.Builder(this.context)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(
                            null,
                            "确定要删除此动态吗？",
                            "取消",
                            "确定",
                            {
                                onDeleteClickListener?.onDelete(itemsBean.id, position)
                            },
                            null,
                            false
                        ).show()
                }
            } else if (this == holder.ivMoreOperation) {
                // A choice in the menu sends the chosen type, item id, author id and position to
                // itemMenuCallback, then closes the dialog.
                val feedbackDialog = BusinessCircleFeedbackDialog(this.context)
                feedbackDialog.setOnItemClickListener {
                    itemMenuCallback?.onTypeCallBack(it, itemsBean.id, itemsBean.authorId, position)
                    feedbackDialog.dismiss()
                }
                XPopup.Builder(this.context).setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        // The author name is set in onCreated, once the popup has been created.
                        feedbackDialog.setAuthor(itemsBean.name)
                    }
                }).asCustom(feedbackDialog)
                    .show()
            } else if (this == holder.llTranspond) {
                onTranspondClickListener?.transpond(itemsBean, position)
            } else if (this == holder.llPraise) {
                // The current like state is sent, not the requested one; e.g. a liked row sends
                // true, and the caller then reports the outcome through changePraiseStatus.
                onPraiseClickListener?.onPraise(itemsBean.id, itemsBean.isLike == 1, position)
            }
        }
    }

    /**
     * Each setter replaces the previous listener, and only one of each kind is held.
     */
    fun setItemMenuCallback(itemMenuCallback: ItemMenuCallback) {
        this.itemMenuCallback = itemMenuCallback
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnTranspondClickListener(onTranspondClickListener: OnTranspondClickListener) {
        this.onTranspondClickListener = onTranspondClickListener
    }

    /**
     * isTranspond tells whether the tap was on the forwarded-post preview.
     */
    interface OnItemClickListener {
        fun onItemClick(item: BusinessBean.ItemsBean, position: Int, isTranspond: Boolean)
    }

    interface OnTranspondClickListener {
        fun transpond(item: BusinessBean.ItemsBean, position: Int)
    }

    /**
     * isPraise carries the row's like state at the moment of the tap.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    /**
     * type is the value chosen in BusinessCircleFeedbackDialog, passed along with the item's id,
     * author and position.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }
}
