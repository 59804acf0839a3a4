/*
 * Feeds a RecyclerView of business-circle topic posts, binding each ItemsBean to the
 * rv_work_topic_item layout: author avatar and label, title and text, a three-column cover grid,
 * up to five participant avatars, and forward, comment, like and view counts. The hosting screen
 * loads pages through setData. After its own requests finish, it pushes results back with
 * attentionOperation, changePraiseStatus, setArticleInfo or deleteData, which edit the shared list
 * in place and notify the adapter. Taps on a row do no network work here. They are routed to
 * whichever listener interfaces were registered through the setters, each call carrying the post
 * id, author id or bean and the row position captured at bind time.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.zalmedor.entity.BusinessBean.ItemsBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.data.FixData
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.MyRecyclerView

/**
 * isLabelData turns off the hot-spot badge that otherwise marks the first three rows. context is
 * used for resources, image loading and preferences, while dialogs and toasts use the clicked
 * view's own context.
 */
class WorkTopicAdapter(val isLabelData: Boolean, val context: Context) : RecyclerView.Adapter<WorkTopicAdapter.ViewHolder>() {
    /**
     * Single backing list for every row. All mutators index into it by adapter position, so
     * positions passed back from listeners must still match this list.
     */
    private var data = mutableListOf<ItemsBean>()
    /**
     * Read lazily on first access and then kept for the adapter's lifetime. It is compared against
     * each item's authorId to decide whether a row belongs to the current user.
     */
    private val userId by lazy {
        SharedPreferencesHelper(context)["user_id", ""]
    }

    /**
     * A refresh replaces the list; otherwise the page is appended after the existing rows. Either
     * way everything is rebound with notifyDataSetChanged, since row counts and contents may both
     * shift.
     */
    fun setData(data: List<ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Updates every post by the given author, not just the tapped one, because the same author can
     * appear in several rows. A full refresh follows because matching rows can be anywhere in the
     * list.
     */
    fun attentionOperation(authorId: String, isFollow: Boolean) {
        for (item in data) {
            if (authorId == item.authorId) {
                item.isFollow = if (isFollow) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one moved up by one but keep click closures holding their old
        // position, so they are rebound. For example, with 10 rows and position 3, itemCount is 9
        // after removal, so rows 3 to 8 (six rows) are refreshed.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Applies a like or unlike locally: the flag follows isPraise and the count moves by one, so
     * likes 7 becomes 8 on a like and 6 on an unlike. It relies on the caller passing the new
     * state, and two calls in the same direction change the count twice.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        val itemsBean = data[position]
        if (isPraise) {
            itemsBean.isLike = 1
            itemsBean.likes += 1
        } else {
            itemsBean.isLike = 0
            itemsBean.likes -= 1
        }
        notifyItemChanged(position)
    }

    /**
     * Overwrites the forward, comment and like counters and the like flag of one row with values
     * from an article detail result, leaving the other fields untouched.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        val itemsBean = data[position]
        itemsBean.forward = result.forward
        itemsBean.total = result.total
        itemsBean.likes = result.likes
        itemsBean.isLike = result.isLike
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.rv_work_topic_item, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.apply {
            GlideImageLoadUtils.LoadCircleImage(context, item.image, ivAvatar)
            tvName.text = item.nickName
            // Cleared first because the holder may be recycled from a row that had a label. If no
            // label name matches item.label the icon stays empty; if several match, the last one
            // in the list wins.
            ivLabel.setImageDrawable(null)
            for (label in FixData.getlabels()) {
                if (label.labelName == item.label) {
                    ivLabel.setImageResource(label.labelResId)
                }
            }
            tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
            tvTitle.text = item.title
            // Null and empty text both hide the content view, so no blank gap remains.
            if (item.context == null || item.context == "") {
                gone(tvContent)
            } else {
                visible(tvContent)
                tvContent.text = item.context
            }
            // Only positions 0, 1 and 2 get the hot-spot badge, and only when the adapter is not
            // showing label data.
            if (!isLabelData && position <= 2) {
                visible(ivHotSpot)
            } else {
                gone(ivHotSpot)
            }
            tvTranspond.text = item.forward.toString()
            tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            tvPraise.text = item.likes.toString()
            // A fresh cover adapter and three-column grid are created on every bind, so a recycled
            // row does not keep the previous post's pictures.
            val businessCircleCoverPicAdapter = BusinessCircleCoverPicAdapter(context)
            rvContentPic.adapter = businessCircleCoverPicAdapter
            rvContentPic.layoutManager = GridLayoutManager(context, 3)
            if (item.cover == null || item.cover == "") {
                gone(rvContentPic)
            } else {
                visible(rvContentPic)
                // cover holds a JSON array string. The parsed list is cast to ArrayList<String>
                // and handed to the grid.
                val covers = JsonUtil.JsonStr2List(item.cover, String::class.java) as ArrayList<String>
                businessCircleCoverPicAdapter.setData(covers)
            }
            // logos is likewise parsed from a JSON array string. When present, the container is
            // emptied before adding views, so rebinding does not stack avatars from an earlier
            // post; when absent, both the container and the caption are cleared.
            if (item.logos != null) {
                val logos = JsonUtil.JsonStr2List(item.logos, String::class.java) as ArrayList<String>
                tvJoinUser.text = context.getString(R.string.join_topic)
                flAvatarContainer.removeAllViews()
                // At most five participant avatars, overlapping by half their width
                for (i in 0..logos.size - 1) {
                    if (i < 5) {
                        val logo = logos[i]
                        val imageView = ImageView(context)
                        val params = FrameLayout.LayoutParams(ScreenUtils.dip2px(context, 24f), ScreenUtils.dip2px(context, 24f))
                        // Each avatar is 24dp wide and shifted 12dp further right than the
                        // previous one. For example, the fifth (i = 4) starts at 48dp, so five
                        // avatars span 72dp.
                        params.leftMargin = i * ScreenUtils.dip2px(context, 12f)
                        imageView.layoutParams = params
                        GlideImageLoadUtils.LoadCircleImage(context, logo, imageView)
                        flAvatarContainer.addView(imageView)
                    }
                }
            } else {
                flAvatarContainer.removeAllViews()
                tvJoinUser.text = ""
            }
            tvBrowseNum.text = item.look.toString()
            // The current user's own posts show the delete button and hide the follow and
            // more-options controls. Everyone else's posts show the follow toggle, styled by
            // isFollow.
            if (userId != null && userId == item.authorId) {
                ivDelete.visibility = View.VISIBLE
                tvAttention.visibility = View.GONE
                ivMoreOperation.visibility = View.GONE
            } else {
                ivDelete.visibility = View.GONE
                tvAttention.visibility = View.VISIBLE
                ivMoreOperation.visibility = View.VISIBLE
                // isFollow 1 means already followed and gets the gray border and text. Any other
                // value shows the theme-colored follow prompt.
                if (item.isFollow == 1) {
                    tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                    tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                    tvAttention.text = context.getString(R.string.al_attention)
                } else {
                    tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                    tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                    tvAttention.text = context.getString(R.string.un_attention)
                }
            }
            // One listener serves all these views. The block receives the clicked view as its
            // receiver, which the when below compares against the holder's views, and it captures
            // item and position from this bind.
            setOnClickListener(cvItem, tvPublishInfo, ivAvatar, tvContent,
                rvContentPic, tvTitle, tvAttention, ivMoreOperation,
                llTranspond, llPraise, ivDelete, ivComment) {
                when (this) {
                    ivAvatar -> {
                        // An empty stored user id counts as not logged in, so a toast is shown
                        // instead of opening the author's profile.
                        if (userId == "") {
                            ToastUtil.showToast(this.context, "请先登录")
                        } else {
                            ChangeUserInfoActivity.start(this.context, item.authorId)
                        }
                    }
                    // Taps on the card body, publish info, text, pictures, title or comment icon
                    // all report the same item click.
                    cvItem, tvPublishInfo, tvContent, rvContentPic, tvTitle, ivComment -> {
                        if (onItemClickListener != null) {
                            onItemClickListener?.onItemClick(item.id, item.authorId, position)
                        }
                    }
                    ivMoreOperation -> {
                        // A new feedback dialog is built per tap. Choosing an option forwards its
                        // type with the post id, author id and position, then dismisses the
                        // dialog.
                        val businessCircleFeedbackDialog = BusinessCircleFeedbackDialog(this.context)
                        businessCircleFeedbackDialog.setOnItemClickListener { type ->
                            if (itemMenuCallback != null) {
                                itemMenuCallback?.onTypeCallBack(type, item.id, item.authorId, position)
                            }
                            businessCircleFeedbackDialog.dismiss()
                        }
                        // The author name is set in onCreated, once XPopup has created the
                        // dialog's content.
                        XPopup.Builder(this.context).setPopupCallback(object : SimpleCallback() {
                            override fun onCreated(popupView: BasePopupView?) {
                                super.onCreated(popupView)
                                businessCircleFeedbackDialog.setAuthor(item.name)
                            }
                        }).asCustom(businessCircleFeedbackDialog).show()
                    }
                    // Passes the current follow state, not the desired one. The row changes only
                    // after the host calls attentionOperation.
                    tvAttention -> {
                        if (null != onClickAttentionListener) {
                            onClickAttentionListener?.onAttent(item.authorId, item.isFollow == 1)
                        }
                    }
                    // The confirm popup appears only if a delete listener is registered. It cannot
                    // be dismissed by tapping outside and is destroyed on dismiss. Only the
                    // confirm button calls onDelete, and removing the row is left to the host, for
                    // example through deleteData.
                    ivDelete -> {
                        if (onDeleteClickListener != null) {
                            XPopup.Builder(this.context)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(SimpleCallback())
                                .asConfirm(
                                    null,
                                    "确定将发布的话题删除吗？",
                                    "取消",
                                    "确定",
                                    {
                                        if (onDeleteClickListener != null) {
                                            onDeleteClickListener?.onDelete(item.id, position)
                                        }
                                    },
                                    null,
                                    false
                                )
                                .show()
                        }
                    }
                    llTranspond -> {
                        if (onTranspondClickListener != null) {
                            // Forwards the whole bean, so the host has every field of the post
                            // along with its position.
                            onTranspondClickListener?.transpond(item, position)
                        }
                    }
                    // Sends the current like state. The counter and icon change only once the host
                    // calls changePraiseStatus or setArticleInfo.
                    llPraise -> {
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener?.onPraise(item.id, item.isLike == 1, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each listener stays null until its setter is called. Taps routed to an unset listener are
     * ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null
    private var itemMenuCallback: ItemMenuCallback? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var onClickAttentionListener: OnClickAttentionListener? = null

    fun setItemMenuCallback(itemMenuCallback: ItemMenuCallback) {
        this.itemMenuCallback = itemMenuCallback
    }

    fun setOnClickAttentionListener(onClickAttentionListener: OnClickAttentionListener) {
        this.onClickAttentionListener = onClickAttentionListener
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

    interface ItemMenuCallback {
        /**
         * type is whatever the feedback dialog reports for the chosen option, passed through
         * unchanged.
         */
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    interface OnTranspondClickListener {
        fun transpond(item: ItemsBean, position: Int)
    }

    interface OnClickAttentionListener {
        fun onAttent(authorId: String, isFollow: Boolean)
    }

    /**
     * Looks up every child view once per holder, so binding only has to set values.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val ivLabel: ImageView = itemView.findViewById(R.id.ivLabel)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvAttention: TextView = itemView.findViewById(R.id.tv_attention)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val ivHotSpot: ImageView = itemView.findViewById(R.id.ivHotSpot)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val rvContentPic: MyRecyclerView = itemView.findViewById(R.id.rv_content_pic)
        val flAvatarContainer: FrameLayout = itemView.findViewById(R.id.fl_avatar_container)
        val tvJoinUser: TextView = itemView.findViewById(R.id.tv_join_user)
        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tv_transpond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tv_comment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tv_praise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvBrowseNum: TextView = itemView.findViewById(R.id.tv_browse_num)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)

    }
}
