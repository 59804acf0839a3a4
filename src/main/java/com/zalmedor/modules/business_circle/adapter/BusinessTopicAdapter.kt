/*
 * Binds a feed of business-circle topic items to RecyclerView rows and turns taps on a row into
 * calls on listener objects that the host registers. The host fills the list through setData.
 * After its own work it patches items through attentionOperation, changePraiseStatus,
 * setArticleInfo or deleteData, and each of these changes the shared item list and then notifies
 * the RecyclerView, so onBindViewHolder draws the new values. onBindViewHolder reads the item at
 * the bound position, fills the ViewHolder's views and installs one click handler that branches on
 * the clicked view. Most branches only report ids and the position to a listener, so a tap does
 * nothing until the matching setter has been called.
 */
package com.zalmedor.modules.business_circle.adapter

import android.annotation.SuppressLint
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
import com.zalmedor.R
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean.ItemsBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.MyRecyclerView

class BusinessTopicAdapter(private val context: Context) : RecyclerView.Adapter<BusinessTopicAdapter.ViewHolder>() {
    /**
     * Backing list for every row. Positions handed to listeners and taken by the update methods
     * index into it, so a position stays valid only until the list next changes.
     */
    private val data = mutableListOf<ItemsBean>()
    /**
     * Read from preferences on first access and then cached for the adapter's lifetime, so a
     * change to the stored id made after that is not seen here. The default is an empty string
     * when nothing is stored.
     */
    private val userId by lazy { SharedPreferencesHelper(context).get("user_id", "") }
    /**
     * Every listener starts out null, and the safe calls in the click handler turn a tap into a
     * no-op until the host sets the matching listener.
     */
    private var onClickAttentionListener: OnClickAttentionListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var itemMenuCallback: ItemMenuCallback? = null
    /**
     * 设置数据
     */
    fun setData(data: List<ItemsBean>, isRefresh: Boolean) {
        // With isRefresh true the list is replaced; with false the new items are appended, so
        // adding a page of 10 to 10 existing items gives 20 rows.
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        // A full notify is used because both a replace and an append can change any row.
        notifyDataSetChanged()
    }

    /**
     * 关注操作
     */
    fun attentionOperation(authorId: String, isFollow: Boolean) {
        // Changes every item by this author, not just the tapped row, because one author can own
        // several rows. The touched positions are not collected, so the whole list is redrawn.
        for (itemsBean in this.data)
            if (authorId == itemsBean.authorId) {
                itemsBean.isFollow = if (isFollow) 1 else 0
            }
        notifyDataSetChanged()
    }

    /**
     * 删除刷新列表
     */
    fun deleteData(position: Int) {
        // position must lie in 0 until itemCount, otherwise removeAt throws
        // IndexOutOfBoundsException.
        this.data.removeAt(position)
        notifyItemRemoved(position)
        // After the removal itemCount is already one smaller, so this rebinds every row from
        // position on and their click handlers pick up the shifted positions. For example, with 10
        // items and position 3 removed, itemCount is 9 and the count passed is 9 - 3 = 6.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * 更新点赞状态
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        // The flag and the count change together. For example, likes 5 and isLike 0 with isPraise
        // true become isLike 1 and likes 6.
        val itemsBean = this.data[position]
        if (isPraise) {
            itemsBean.isLike = 1
            itemsBean.likes++
        } else {
            itemsBean.isLike = 0
            itemsBean.likes--
        }
        notifyItemChanged(position)
    }

    /**
     * 更新文章是否点赞数量,转发数量评论
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        // Copies forward, total, likes and isLike from the detail result into the cached item.
        // Other fields such as look and isFollow keep their earlier values.
        val itemsBean = this.data[position]
        itemsBean.forward = result.forward
        itemsBean.total = result.total
        itemsBean.likes = result.likes
        itemsBean.isLike = result.isLike
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, so the parent supplies the layout params and RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_business_topic_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambda below captures this item and the bind-time position, which is why
        // deleteData has to rebind the rows after a removal.
        val itemBean = data[position]
        GlideImageLoadUtils.LoadCircleImage(context, itemBean.image, holder.ivAvatar)
        holder.tvName.text = itemBean.nickName
        holder.tvPuhlishInfo.text = context.getString(R.string.publish_business_info, itemBean.showTime, itemBean.company)
        //前三条设置为热点
        if (position <= 2) {
            holder.ivHotSpot.visible()
        } else {
            holder.ivHotSpot.gone()
        }
        holder.tvTitle.text = itemBean.title
        // Null content and empty content both hide the view. Every branch in this method sets
        // visibility explicitly because a recycled holder still carries the state of the previous
        // row.
        if (itemBean.context != null && itemBean.context != "") {
            holder.tvContent.visible()
            holder.tvContent.text = itemBean.context
        } else {
            holder.tvContent.gone()
        }
        holder.tvTranspond.text = itemBean.forward.toString()
        holder.tvComment.text = itemBean.total.toString()
        // Only isLike 1 shows the filled icon, and any other value shows the unpraised one.
        if (itemBean.isLike == 1) {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        } else {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        }
        holder.tvPraise.text = itemBean.likes.toString()
        // A new cover adapter and a new 3-column grid are made on each bind. When cover is null
        // the fresh adapter stays empty, so a recycled row does not keep the earlier images.
        val adapter = BusinessCircleCoverPicAdapter(context)
        holder.rvContentPic.adapter = adapter
        holder.rvContentPic.layoutManager = GridLayoutManager(context, 3)
        if (itemBean.cover != null) {
            // cover holds a JSON array of strings that is parsed into the list shown in the grid.
            val imageList = JsonUtil.JsonStr2List(itemBean.cover, String::class.java) as ArrayList<String>
            adapter.setData(imageList)
        }
        // There are three cases for logos. Null clears the avatars and the text. An empty array
        // shows only the author's avatar with the name_publish_topic text. A non-empty array shows
        // up to five overlapping avatars with the join_topic text.
        if (itemBean.logos != null) {
            val list = JsonUtil.JsonStr2List(itemBean.logos, String::class.java) as ArrayList<String>
            if (list.size != 0) {
                holder.tvJoinUser.text = context.getString(R.string.join_topic)
                // The container may still hold the avatars of a previously bound row, so it is
                // emptied before new views are added.
                holder.flAvatarContainer.removeAllViews()
                for (i in list.indices) {
                    // Only indices 0 to 4 are drawn, and any further logos are ignored.
                    if (i >= 5) {
                        break
                    }
                    val image = list[i]
                    val imageView = ImageView(context)
                    val params = FrameLayout.LayoutParams(ScreenUtils.dip2px(context, 24f),
                        ScreenUtils.dip2px(context, 24f))
                    // Each 24dp avatar starts 12dp after the one before it, so neighbours overlap
                    // by half. Index 4 starts at 48dp, and five avatars span 72dp.
                    params.leftMargin = i * ScreenUtils.dip2px(context, 12f)
                    imageView.layoutParams = params
                    GlideImageLoadUtils.LoadCircleImage(context, image, imageView)
                    holder.flAvatarContainer.addView(imageView)
                }
            } else {
                // The author's avatar sits alone at offset 0, using the same 24dp size.
                holder.flAvatarContainer.removeAllViews()
                val imageView = ImageView(context)
                val flAttentionUser = FrameLayout.LayoutParams(ScreenUtils.dip2px(context, 24f),
                    ScreenUtils.dip2px(context, 24f))
                imageView.layoutParams = flAttentionUser
                GlideImageLoadUtils.LoadCircleImage(context, itemBean.image, imageView)
                holder.flAvatarContainer.addView(imageView)
                holder.tvJoinUser.text = context.getString(R.string.name_publish_topic, itemBean.name)
            }
        } else {
            holder.flAvatarContainer.removeAllViews()
            holder.tvJoinUser.text = ""
        }
        holder.tvBrowseNum.text = itemBean.look.toString()
        // For the current user's own topic, only the delete icon shows. For anyone else's topic,
        // the follow button and the more menu show and the delete icon is hidden.
        if (userId != null && userId == itemBean.authorId) {
            holder.ivDelete.visibility = View.VISIBLE
            holder.tvAttention.visibility = View.GONE
            holder.ivMoreOperation.visibility = View.GONE
        } else { //不属于当前用户谈论的话题
            holder.ivDelete.visibility = View.GONE
            holder.tvAttention.visibility = View.VISIBLE
            holder.ivMoreOperation.visibility = View.VISIBLE
            //关注状态 1 已关注  0 未关注
            if (itemBean.isFollow == 1) {
                // Followed authors get the gray outline and gray text, and every other isFollow
                // value gets the theme-colored style.
                holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt,
                    null)
                holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                holder.tvAttention.text = context.getString(R.string.al_attention)
            } else {
                holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt,
                    null)
                holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                holder.tvAttention.text = context.getString(R.string.un_attention)
            }
        }
        // The handler gets the clicked view as it, and the when matches it against the holder's
        // views. llComment is not passed, so in the comment area only ivComment reacts.
        setOnClickListener(holder.cvItem, holder.tvPuhlishInfo, holder.ivAvatar, holder.tvContent,
            holder.rvContentPic, holder.tvTitle, holder.tvAttention, holder.ivMoreOperation,
            holder.llTranspond, holder.llPraise, holder.ivDelete, holder.ivComment) {
            when (it) {
                // These six views all open the item through onItemClick.
                holder.rvContentPic, holder.cvItem, holder.tvPuhlishInfo, holder.tvContent, holder.tvTitle,
                holder.ivComment -> { //整体点击跳转
                    onItemClickListener?.onItemClick(itemBean.id, itemBean.authorId, position)
                }
                holder.ivAvatar -> {
                    // With no stored user id, a toast is shown instead of opening the author's
                    // profile.
                    if (userId == "") {
                        ToastUtil.showToast(it.context, "请先登录")
                    } else {//跳转用户信息页面
                        ChangeUserInfoActivity.start(it.context, itemBean.authorId)
                    }
                }
                holder.ivMoreOperation -> {
                    // A new dialog is made for each tap. The chosen type is forwarded with the
                    // item id, the author id and the bind-time position, and then the dialog is
                    // closed.
                    val dialog = BusinessCircleFeedbackDialog(it.context)
                    dialog.setOnItemClickListener(object : BusinessCircleFeedbackDialog.OnItemClickListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onClickType(type: Int) {
                            itemMenuCallback?.onTypeCallBack(type, itemBean.id, itemBean.authorId, position)
                            dialog.dismiss()
                        }
                    })
                    val popupView = XPopup.Builder(it.context)
                        .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                            // The author name is set in onCreated, once XPopup has created the
                            // custom view, rather than before show is called.
                            override fun onCreated(popupView: BasePopupView?) {
                                super.onCreated(popupView)
                                dialog.setAuthor(itemBean.name)
                            }
                        })
                        .asCustom(dialog)
                    popupView.show()
                }
                // The current follow state is passed, not the new one. The adapter leaves isFollow
                // unchanged here, and only attentionOperation updates it.
                holder.tvAttention -> {
                    //关注状态 1 已关注  0 未关注
                    onClickAttentionListener?.onAttent(itemBean.authorId, itemBean.isFollow == 1)
                }
                holder.ivDelete -> {
                    // The confirm popup opens only when a delete listener is set. Tapping outside
                    // does not close it, and it is destroyed on dismiss.
                    if (onDeleteClickListener != null) {
                        val popupView = XPopup.Builder(it.context)
                            .hasShadowBg(true)
                            .hasBlurBg(true)    // 是否开启背景高斯模糊
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(com.lxj.xpopup.interfaces.SimpleCallback())
                            .asConfirm(null, "确定将发布的话题删除吗？", "取消", "确定",
                                {
                                    // The row is not removed here. The host does that through
                                    // deleteData, using the same position.
                                    onDeleteClickListener?.onDelete(itemBean.id, position)
                                }, null, false)
                        popupView.show()
                    }
                }
                holder.llTranspond -> {
                    onTranspondClickListener?.transpond(itemBean, position)
                }
                holder.llPraise -> {
                    // The current like state is passed, not the new one. The count and icon change
                    // only when changePraiseStatus is called.
                    onPraiseClickListener?.onPraise(itemBean.id, itemBean.isLike == 1, position)
                }
            }
        }
    }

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

    fun setOnTranspondClickListener(onTranspondClickLisener: OnTranspondClickListener) {
        onTranspondClickListener = onTranspondClickLisener
    }

    /**
     * Looks up each child view once per inflated row, so that binding a recycled row needs no
     * further view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPuhlishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        /**
         * 关注按钮
         */
        val tvAttention: TextView = itemView.findViewById(R.id.tv_attention)

        /**
         * 更多操作
         */
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val ivHotSpot: ImageView = itemView.findViewById(R.id.ivHotSpot)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val rvContentPic: MyRecyclerView = itemView.findViewById(R.id.rv_content_pic)
        val flAvatarContainer: FrameLayout = itemView.findViewById(R.id.fl_avatar_container)
        val tvJoinUser: TextView = itemView.findViewById(R.id.tv_join_user)
        val llTranspond: LinearLayout = itemView.findViewById(R.id.ll_transpond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tv_transpond)
        val llComment: LinearLayout = itemView.findViewById(R.id.ll_comment)
        val tvComment: TextView = itemView.findViewById(R.id.tv_comment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.ll_praise)
        val tvPraise: TextView = itemView.findViewById(R.id.tv_praise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
        val tvBrowseNum: TextView = itemView.findViewById(R.id.tv_browse_num)
    }

    /**
     * Receives taps on the card, the publish info, the title, the content, the picture grid and
     * the comment icon.
     */
    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    /**
     * isFollow is true when the author was already followed at the time of the tap.
     */
    interface OnClickAttentionListener {
        fun onAttent(authorId: String, isFollow: Boolean)
    }

    /**
     * id and position come from the bound item. Passing the same position to deleteData removes
     * that row.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    interface OnTranspondClickListener {
        fun transpond(item: ItemsBean, position: Int)
    }

    /**
     * isPraise reports the like state before the tap.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    /**
     * type is the value the feedback dialog passes to onClickType.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }
}
