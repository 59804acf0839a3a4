/*
 * Feeds a RecyclerView with business-circle posts, choosing one of three row layouts by how many
 * entries a post's cover string parses into. setData fills the adapter's own list, getItemViewType
 * and onCreateViewHolder pick the layout, and onBindViewHolder fills the row and wires its taps.
 * Taps never change the list themselves: they report to listeners set through the setters, and the
 * host then calls attentionOperation, changePraiseStatus, setArticleInfo or deleteData to update
 * items and refresh rows. The logged-in user id, read once from shared preferences, decides
 * whether a row shows the delete icon or the follow button and menu.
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
import com.zalmedor.entity.BusinessBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog

class InvestmentAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each listener is optional and starts as null. A tap whose listener is unset does nothing.
     * The delete icon is the one exception: it opens no dialog at all unless onDeleteClickListener
     * is set.
     */
    private var onClickAttentionListener: OnClickAttentionListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var itemMenuCallback: ItemMenuCallback? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null
    /**
     * This list belongs to the adapter. setData copies entries into it, so later changes to the
     * caller's list do not reach the adapter. The item objects themselves are shared, and the
     * update methods change them in place.
     */
    private var data: ArrayList<BusinessBean.ItemsBean> = ArrayList()

    /**
     * The value is read lazily on first access and then kept for the adapter's life, so a login or
     * logout after that point is not seen. An empty string means no user is logged in, which the
     * avatar tap checks. The type is Any, so a row counts as the user's own only when the stored
     * value equals the authorId string.
     */
    private val userId: Any by lazy { SharedPreferencesHelper(context).get("user_id", "") }

    /**
     * These are the view type codes that getItemViewType returns and onCreateViewHolder maps to
     * layouts.
     */
    companion object {
        const val NO_PIC = 1
        const val ONE_PIC = 2
        const val MORE_PIC = 3
    }

    /**
     * With isRefresh true the list is replaced (clear, then add). With false the new items are
     * appended after the existing ones. In both cases every row is rebound.
     */
    fun setData(data: ArrayList<BusinessBean.ItemsBean>, isRefresh: Boolean) {
        if(isRefresh){
            this.data.clear()
        }
        // addAll copies the item references from the given list. An empty page adds nothing but
        // still triggers a full rebind.
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    //关注取消关注结果更新adapter
    fun attentionOperation(authorId: String, isFollow: Boolean) {
        // One author can have several posts in the list, so every matching item is updated, not
        // just the tapped one. For example, following an author with three posts sets isFollow to
        // 1 on all three.
        data.forEach {
            if (authorId == it.authorId) {
                it.isFollow = if (isFollow) 1 else 0
            }
        }
        // A full refresh is used because the matching rows can be anywhere in the list.
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        // position must be a valid index of the current list, or removeAt throws.
        data.removeAt(position)
        notifyItemRemoved(position)
        // Click lambdas capture the position they were bound with, so every row after the removed
        // one is rebound to pick up its shifted index. For example, with 5 items, removing index 1
        // leaves 4 and rebinds indices 1 to 3 (start 1, count 4 - 1 = 3).
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * The type is worked out on every call by parsing the cover string. A null cover, a null parse
     * result or an empty list gives NO_PIC, exactly one entry gives ONE_PIC, and two or more give
     * MORE_PIC. For example, a cover that parses to two strings yields MORE_PIC.
     */
    override fun getItemViewType(position: Int): Int {
        val info: BusinessBean.ItemsBean = data[position]
        return if (info.cover == null) {
            NO_PIC
        } else {
            val arrayPic =
                JsonUtil.JsonStr2List(info.cover, String::class.java)
            if (arrayPic == null || arrayPic.size == 0) {
                NO_PIC
            } else if (arrayPic.size == 1) {
                ONE_PIC
            } else {
                MORE_PIC
            }
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, as RecyclerView
     * requires. An unknown type falls back to the no-picture layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO_PIC -> NoPicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_nopic_item, parent, false)
            )
            ONE_PIC -> OnePicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_one_pic_content_item, parent, false)
            )
            MORE_PIC -> MorePicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_normal_item, parent, false)
            )
            else -> NoPicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_nopic_item, parent, false)
            )
        }
    }

    /**
     * Only loaded items are counted; there is no extra header or footer row.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Binding chooses its branch by holder class, not by view type. Each branch runs the same
     * steps in order: header, text, counters, praise icon, own-post or follow controls, then click
     * wiring. The listeners capture this item and this bind-time position, which stay correct only
     * because the update methods rebind affected rows through their notify calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is NoPicViewHolder) {
            // The avatar is loaded from item.image as a circle, and the name follows.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            // publish_business_info is a format string that takes showTime and then company, in
            // that order.
            holder.tvPublishInfo.text =
                context.getString(R.string.publish_business_info, item.showTime, item.company)
            // In this layout the title and content are hidden when null or empty, so a missing
            // field leaves no blank gap.
            if (item.title != null && item.title != "") {
                holder.tvTitle.visible()
                holder.tvTitle.text = item.title
            } else {
                holder.tvTitle.gone()
            }
            if (item.context != null && item.context != "") {
                holder.tvContent.visible()
                holder.tvContent.text = item.context
            } else {
                holder.tvContent.gone()
            }
            // forward, total and likes are shown as plain numbers. setArticleInfo and
            // changePraiseStatus change them and then rebind the row.
            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            // isLike 1 means the current user has liked the post; any other value shows the
            // unliked icon.
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()
            // On the user's own post only the delete icon is shown. On anyone else's post the
            // follow button and the more-operations menu are shown instead. Holders are recycled,
            // so both branches set all three visibilities explicitly.
            if (userId != null && userId == item.authorId) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE
                // isFollow 1 shows the gray, already-followed style. Any other value shows the
                // theme-colored follow style and text.
                if (item.isFollow == 1) {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                    holder.tvAttention.text = context.getString(R.string.al_attention)
                } else {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                    holder.tvAttention.text = context.getString(R.string.un_attention)
                }
            }
            // One handler is registered for all the listed views. Inside the block the receiver is
            // the tapped view, and the when below picks the action by comparing it with the
            // holder's views.
            setOnClickListener(
                holder.cvItem, holder.tvPublishInfo,
                holder.ivAvatar, holder.tvContent, holder.tvTitle, holder.tvAttention,
                holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise
            ) {
                when (this) {
                    // Taps on the card body, publish line, content or title all open the item
                    // through onItemClickListener, passing its id, author and bind-time position.
                    holder.cvItem, holder.tvPublishInfo, holder.tvContent, holder.tvTitle -> {
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item.id, item.authorId, position)
                        }
                    }
                    holder.ivAvatar -> {
                        // An empty stored user id means nobody is logged in. In that case a toast
                        // asks the user to log in first instead of opening the author's profile
                        // screen.
                        if (userId != "") {
                            ChangeUserInfoActivity.start(this.context, item.authorId)
                        } else {
                            ToastUtil.showToast(this.context, "请先登录")
                        }
                    }
                    holder.tvAttention -> {
                        // This passes the current follow state, true if already followed. The
                        // adapter does not flip it here, so the button changes only when
                        // attentionOperation is called.
                        onClickAttentionListener?.onAttent(item.authorId, item.isFollow == 1)
                    }
                    holder.ivMoreOperation -> {
                        // A new feedback dialog is built on each tap. Choosing an entry forwards
                        // the selected type, with the post's id, author and position, to
                        // itemMenuCallback.
                        val builder = BusinessCircleFeedbackDialog(this.context)
                        builder.setOnItemClickListener { type ->
                            itemMenuCallback?.onTypeCallBack(
                                type,
                                item.id,
                                item.authorId,
                                position
                            )
                            // The dialog closes after forwarding, so each opened dialog reports at
                            // most one choice.
                            builder.dismiss()
                        }
                        XPopup.Builder(this.context)
                            .setPopupCallback(object : SimpleCallback() {
                                // The author name is passed to the dialog in XPopup's onCreated
                                // callback, once the popup has been created.
                                override fun onCreated(popupView: BasePopupView) {
                                    super.onCreated(popupView)
                                    builder.setAuthor(item.name)
                                }
                            })
                            .asCustom(builder)
                            .show()
                    }
                    holder.ivDelete -> {
                        // With a delete listener set, a confirmation asks whether to delete this
                        // post. A tap outside does not close it, and the popup is destroyed when
                        // dismissed.
                        if (onDeleteClickListener != null) {
                            XPopup.Builder(this.context)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(object : SimpleCallback() {
                                })
                                .asConfirm(
                                    null, "确定要删除此动态吗？", "取消", "确定",
                                    {
                                        // Only the confirm button reports the delete, and there is
                                        // no cancel callback. The adapter does not remove the row
                                        // itself; deleteData does that.
                                        if (onDeleteClickListener != null) onDeleteClickListener!!.onDelete(
                                            item.id,
                                            position
                                        )
                                    },
                                    null, false
                                ).show()
                        }
                    }
                    holder.llTranspond -> {
                        // The whole item object is handed over, not just its id, together with the
                        // bind-time position.
                        onTranspondClickListener?.transpond(item, position)
                    }
                    holder.llPraise -> {
                        // This reports the like state from before the tap. The icon and count
                        // change only when changePraiseStatus or setArticleInfo is called.
                        onPraiseClickListener?.onPraise(
                            item.id, item.isLike == 1,
                            position
                        )
                    }
                }
            }
        } else if (holder is OnePicViewHolder) {
            // This row shows the same header as the no-picture row, plus a single cover image.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text =
                context.getString(R.string.publish_business_info, item.showTime, item.company)
            // Here the title and content are set directly and stay visible even when empty.
            holder.tvTitle.text = item.title
            holder.tvContent.text = item.context
            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()
            // The cover is parsed again, and the image is loaded only when it yields exactly one
            // entry.
            if (item.cover != null) {
                val listPics =
                    JsonUtil.JsonStr2List(item.cover, String::class.java)
                if (listPics != null && listPics.size == 1) {
                    GlideImageLoadUtils.loadImage(context, listPics[0], holder.ivCover)
                }
            }
            // The same own-post and follow rules as the no-picture row apply here.
            if (userId != null && userId == item.authorId) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE
                if (item.isFollow == 1) {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                    holder.tvAttention.text = context.getString(R.string.al_attention)
                } else {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                    holder.tvAttention.text = context.getString(R.string.un_attention)
                }
            }
            // The taps and actions here are the same as in the no-picture row.
            setOnClickListener(
                holder.cvItem, holder.tvPublishInfo, holder.cvItem, holder.tvPublishInfo,
                holder.ivAvatar, holder.tvContent, holder.tvTitle, holder.tvAttention,
                holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise
            ) {
                when (this) {
                    holder.cvItem, holder.tvPublishInfo, holder.tvContent, holder.tvTitle -> {
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item.id, item.authorId, position)
                        }
                    }
                    holder.ivAvatar -> {
                        if (userId != "") {
                            ChangeUserInfoActivity.start(this.context, item.authorId)
                        } else {
                            ToastUtil.showToast(this.context, "请先登录")
                        }
                    }
                    holder.tvAttention -> {
                        onClickAttentionListener?.onAttent(item.authorId, item.isFollow == 1)
                    }
                    holder.ivMoreOperation -> {
                        val builder = BusinessCircleFeedbackDialog(this.context)
                        builder.setOnItemClickListener { type ->
                            itemMenuCallback?.onTypeCallBack(
                                type,
                                item.id,
                                item.authorId,
                                position
                            )
                            builder.dismiss()
                        }
                        XPopup.Builder(this.context)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onCreated(popupView: BasePopupView) {
                                    super.onCreated(popupView)
                                    builder.setAuthor(item.name)
                                }
                            })
                            .asCustom(builder)
                            .show()
                    }
                    holder.ivDelete -> {
                        if (onDeleteClickListener != null) {
                            XPopup.Builder(this.context)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(object : SimpleCallback() {
                                })
                                .asConfirm(
                                    null, "确定要删除此动态吗？", "取消", "确定",
                                    {
                                        if (onDeleteClickListener != null) onDeleteClickListener!!.onDelete(
                                            item.id,
                                            position
                                        )
                                    },
                                    null, false
                                ).show()
                        }
                    }
                    holder.llTranspond -> {
                        onTranspondClickListener?.transpond(item, position)

                    }
                    holder.llPraise -> {
                        onPraiseClickListener?.onPraise(
                            item.id, item.isLike == 1,
                            position
                        )
                    }
                }
            }
        } else if (holder is MorePicViewHolder) {
            // This row shows a grid of cover pictures under the text.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text =
                context.getString(R.string.publish_business_info, item.showTime, item.company)
            holder.tvTitle.text = item.title
            // Content is hidden only when it is null. An empty string keeps the view visible with
            // no text.
            if (item.context == null) {
                holder.tvContent.visibility = View.GONE
            } else {
                holder.tvContent.visibility = View.VISIBLE
                holder.tvContent.text = item.context
            }
            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()
            // A fresh picture adapter and a three-column grid are attached on every bind,
            // replacing whatever the recycled holder had.
            val adapter = BusinessCircleCoverPicAdapter(context)
            holder.rvContentPic.adapter = adapter
            holder.rvContentPic.layoutManager = GridLayoutManager(context, 3)
            // This branch is reached only for MORE_PIC rows, whose cover parsed to two or more
            // entries in getItemViewType.
            val arrayPics =
                JsonUtil.JsonStr2List(item.cover, String::class.java) as ArrayList<String>
            adapter.setData(arrayPics)
            // The same own-post and follow rules as the other rows apply here.
            if (userId != null && userId == item.authorId) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE
                if (item.isFollow == 1) {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                    holder.tvAttention.text = context.getString(R.string.al_attention)
                } else {
                    holder.tvAttention.background =
                        context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                    holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                    holder.tvAttention.text = context.getString(R.string.un_attention)
                }
            }
            setOnClickListener(
                holder.cvItem, holder.tvPublishInfo,
                holder.ivAvatar, holder.tvContent, holder.tvTitle, holder.tvAttention,
                holder.rvContentPic, holder.ivMoreOperation, holder.ivDelete,
                holder.llTranspond, holder.llPraise
            ) {
                when (this) {
                    // In this layout a tap on the picture grid view also opens the item.
                    holder.cvItem, holder.tvPublishInfo, holder.tvContent, holder.rvContentPic, holder.tvTitle -> {
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item.id, item.authorId, position)
                        }
                    }
                    holder.ivAvatar -> {
                        if (userId != "") {
                            ChangeUserInfoActivity.start(this.context, item.authorId)
                        } else {
                            ToastUtil.showToast(this.context, "请先登录")
                        }
                    }
                    holder.tvAttention -> {
                        onClickAttentionListener?.onAttent(item.authorId, item.isFollow == 1)
                    }
                    holder.ivMoreOperation -> {
                        val builder = BusinessCircleFeedbackDialog(this.context)
                        builder.setOnItemClickListener { type ->
                            itemMenuCallback?.onTypeCallBack(
                                type,
                                item.id,
                                item.authorId,
                                position
                            )
                            builder.dismiss()
                        }
                        XPopup.Builder(this.context)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onCreated(popupView: BasePopupView) {
                                    super.onCreated(popupView)
                                    builder.setAuthor(item.name)
                                }
                            })
                            .asCustom(builder)
                            .show()
                    }
                    holder.ivDelete -> {
                        if (onDeleteClickListener != null) {
                            XPopup.Builder(this.context)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(object : SimpleCallback() {
                                })
                                .asConfirm(
                                    null, "确定要删除此动态吗？", "取消", "确定",
                                    {
                                        if (onDeleteClickListener != null) onDeleteClickListener!!.onDelete(
                                            item.id,
                                            position
                                        )
                                    },
                                    null, false
                                ).show()
                        }
                    }
                    holder.llTranspond -> {
                        onTranspondClickListener?.transpond(item, position)
                    }
                    holder.llPraise -> {
                        onPraiseClickListener?.onPraise(
                            item.id, item.isLike == 1,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the four counters are copied from a fetched article detail into the row at position;
     * every other field of the item is left as it was.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        val articleInfo = data[position]
        articleInfo.forward = result.forward
        articleInfo.total = result.total
        articleInfo.likes = result.likes
        articleInfo.isLike = result.isLike
        // Only this row is rebound, which also refreshes its captured listeners.
        notifyItemChanged(position)
    }

    /**
     * 更新点赞的状态、数量
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        // The count moves by one in step with the flag. For example, likes 4 becomes 5 with
        // isPraise true, or 3 with false. The previous isLike is not checked, so two calls with
        // the same flag change the count twice.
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
     * The no-picture layout's views are looked up once, when the row is inflated, so binding does
     * not search the view tree again. Each id must exist in the layout, or creating the holder
     * fails.
     */
    class NoPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * cvItem is the whole card; a tap on it opens the item.
         */
        val cvItem: CardView = itemView.findViewById<View>(R.id.item) as CardView
        val ivAvatar: ImageView
        val tvName: TextView
        val tvPublishInfo: TextView
        val tvAttention: TextView
        val ivMoreOperation: ImageView
        val ivDelete: ImageView
        val tvTitle: TextView
        val tvContent: TextView
        val flAvatarContainer: FrameLayout
        val tvJoinUser: TextView
        val llTranspond: LinearLayout
        val tvTranspond: TextView
        val llComment: LinearLayout
        val tvComment: TextView
        val llPraise: LinearLayout
        val tvPraise: TextView
        val ivPraise: ImageView

        init {
            ivAvatar = itemView.findViewById<View>(R.id.ivAvatar) as ImageView
            tvName = itemView.findViewById<View>(R.id.tvName) as TextView
            tvPublishInfo = itemView.findViewById<View>(R.id.tvPublishInfo) as TextView
            tvAttention = itemView.findViewById(R.id.tvAttention)
            ivMoreOperation = itemView.findViewById<View>(R.id.ivMoreOperation) as ImageView
            ivDelete = itemView.findViewById<View>(R.id.ivDelete) as ImageView
            tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
            tvContent = itemView.findViewById<View>(R.id.tvContent) as TextView
            flAvatarContainer = itemView.findViewById(R.id.flAvatarContainer)
            tvJoinUser = itemView.findViewById(R.id.tvJoinUser)
            llTranspond = itemView.findViewById(R.id.llTranspond)
            tvTranspond = itemView.findViewById(R.id.tvTranspond)
            llComment = itemView.findViewById(R.id.llComment)
            tvComment = itemView.findViewById(R.id.tvComment)
            llPraise = itemView.findViewById(R.id.llPraise)
            tvPraise = itemView.findViewById(R.id.tvPraise)
            ivPraise = itemView.findViewById<View>(R.id.ivPraise) as ImageView
        }
    }

    /**
     * Holds the same views as NoPicViewHolder plus ivCover for the single cover image.
     */
    class OnePicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById<View>(R.id.item) as CardView
        val ivAvatar: ImageView
        val tvName: TextView
        val tvPublishInfo: TextView
        val tvAttention: TextView
        val ivMoreOperation: ImageView
        val ivDelete: ImageView
        val tvTitle: TextView
        val tvContent: TextView
        val flAvatarContainer: FrameLayout
        val tvJoinUser: TextView
        val llTranspond: LinearLayout
        val tvTranspond: TextView
        val llComment: LinearLayout
        val tvComment: TextView
        val llPraise: LinearLayout
        val tvPraise: TextView
        val ivPraise: ImageView
        val ivCover: ImageView

        init {
            ivAvatar = itemView.findViewById<View>(R.id.ivAvatar) as ImageView
            tvName = itemView.findViewById<View>(R.id.tvName) as TextView
            tvPublishInfo = itemView.findViewById<View>(R.id.tvPublishInfo) as TextView
            tvAttention = itemView.findViewById(R.id.tvAttention)
            ivMoreOperation = itemView.findViewById<View>(R.id.ivMoreOperation) as ImageView
            ivDelete = itemView.findViewById<View>(R.id.ivDelete) as ImageView
            tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
            tvContent = itemView.findViewById<View>(R.id.tvContent) as TextView
            flAvatarContainer = itemView.findViewById(R.id.flAvatarContainer)
            tvJoinUser = itemView.findViewById(R.id.tvJoinUser)
            llTranspond = itemView.findViewById(R.id.llTranspond)
            tvTranspond = itemView.findViewById(R.id.tvTranspond)
            llComment = itemView.findViewById(R.id.llComment)
            tvComment = itemView.findViewById(R.id.tvComment)
            llPraise = itemView.findViewById(R.id.llPraise)
            tvPraise = itemView.findViewById(R.id.tvPraise)
            ivPraise = itemView.findViewById<View>(R.id.ivPraise) as ImageView
            ivCover = itemView.findViewById(R.id.ivCover)
        }
    }

    /**
     * Holds the same views as NoPicViewHolder plus rvContentPic, the grid for several cover
     * images.
     */
    class MorePicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById<View>(R.id.item) as CardView
        val ivAvatar: ImageView
        val tvName: TextView
        val tvPublishInfo: TextView
        val tvAttention: TextView
        val ivMoreOperation: ImageView
        val ivDelete: ImageView
        val tvTitle: TextView
        val tvContent: TextView
        val rvContentPic: RecyclerView
        val flAvatarContainer: FrameLayout
        val tvJoinUser: TextView
        val llTranspond: LinearLayout
        val tvTranspond: TextView
        val llComment: LinearLayout
        val tvComment: TextView
        val llPraise: LinearLayout
        val tvPraise: TextView
        val ivPraise: ImageView

        init {
            ivAvatar = itemView.findViewById<View>(R.id.ivAvatar) as ImageView
            tvName = itemView.findViewById<View>(R.id.tvName) as TextView
            tvPublishInfo = itemView.findViewById<View>(R.id.tvPublishInfo) as TextView
            tvAttention = itemView.findViewById(R.id.tvAttention)
            ivMoreOperation = itemView.findViewById<View>(R.id.ivMoreOperation) as ImageView
            ivDelete = itemView.findViewById<View>(R.id.ivDelete) as ImageView
            tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
            tvContent = itemView.findViewById<View>(R.id.tvContent) as TextView
            rvContentPic = itemView.findViewById(R.id.rvContentPic)
            flAvatarContainer = itemView.findViewById(R.id.flAvatarContainer)
            tvJoinUser = itemView.findViewById(R.id.tvJoinUser)
            llTranspond = itemView.findViewById(R.id.llTranspond)
            tvTranspond = itemView.findViewById(R.id.tvTranspond)
            llComment = itemView.findViewById(R.id.llComment)
            tvComment = itemView.findViewById(R.id.tvComment)
            llPraise = itemView.findViewById(R.id.llPraise)
            tvPraise = itemView.findViewById(R.id.tvPraise)
            ivPraise = itemView.findViewById<View>(R.id.ivPraise) as ImageView
        }
    }

    /**
     * Each setter stores one listener, and setting it again replaces the previous one.
     */
    fun setOnClickAttentionListener(onClickAttentionListener: OnClickAttentionListener) {
        this.onClickAttentionListener = onClickAttentionListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    fun setItemMenuCallback(itemMenuCallback: ItemMenuCallback) {
        this.itemMenuCallback = itemMenuCallback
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
     * This is called when the forward area is tapped. The parameter is nullable, but the adapter
     * passes the bound item from its list.
     */
    interface OnTranspondClickListener {
        fun transpond(item: BusinessBean.ItemsBean?, position: Int)
    }

    /**
     * This is called for taps on the card body and its text parts, and on the picture grid in
     * multi-picture rows.
     */
    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    /**
     * isFollow is the follow state from before the tap.
     */
    interface OnClickAttentionListener {
        fun onAttent(authorId: String, isFollow: Boolean)
    }

    /**
     * articleId is the item's id, and isPraise is the like state from before the tap.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    /**
     * This is called only after the user confirms the delete dialog.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    /**
     * type is whatever value the feedback dialog reports for the chosen entry, passed on
     * unchanged.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, positon: Int)
    }

}
