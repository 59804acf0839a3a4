/*
 * Shows a list of posts as cards in a RecyclerView and sends each card's taps to callback
 * interfaces that the host screen supplies through the setters. The adapter owns its item list:
 * setData fills or extends it, while changePraiseStatus, setArticleInfo and deleteData edit single
 * rows in place and then notify the view. onBindViewHolder reads one item and shows its author,
 * title, optional body, image grid, participant avatars and counters. One click block per card
 * picks the action by which view was tapped. A callback that was never set makes its action do
 * nothing, and for delete no confirm popup appears.
 */
package com.zalmedor.modules.mine.adapter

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
import com.zalmedor.modules.business_circle.adapter.BusinessCircleCoverPicAdapter
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.MyRecyclerView

class UserPublishTopicAdapter(
    val context: Context
) : RecyclerView.Adapter<UserPublishTopicAdapter.ViewHolder>() {

    /**
     * Read once, on first use, from preferences with an empty-string default; each bind compares
     * it with item.authorId to choose between the delete icon and the more-operations icon.
     */
    private val userId by lazy {
        SharedPreferencesHelper(context).get("user_id", "")
    }
    /**
     * setData copies the caller's elements into this list with addAll, so later changes to the
     * caller's list do not reach the adapter.
     */
    private var data: MutableList<BusinessBean.ItemsBean> = mutableListOf()
    private var onItemClickListener: OnItemClickListener? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var itemMenuCallback: ItemMenuCallback? = null

    /**
     * Looks up every child view of rv_my_publish_topic_item once per inflation, so recycled rows
     * reuse the lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        //头像
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)

        //名字
        val tvName: TextView = itemView.findViewById(R.id.tvName)

        //发表信息
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)

        //删除
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

        //更多操作
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)

        //标题
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        //正文
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)

        //图片
        val rvContentPic = itemView.findViewById<MyRecyclerView>(R.id.rvContentPic)

        //参与者头像（姓名）
        val flAvatarContainer = itemView.findViewById<FrameLayout>(R.id.flAvatarContainer)
        /**
         * Label beside the participant avatars; onBindViewHolder resets it on every bind.
         */
        val tvJoinUser = itemView.findViewById<TextView>(R.id.tvJoinUser)

        //转发
        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)

        //评论
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)

        //点赞
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)

        //评论
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)

        //浏览量
        val tvBrowseNum = itemView.findViewById<TextView>(R.id.tvBrowseNum)
    }

    // 设置数据的方法
    fun setData(data: List<BusinessBean.ItemsBean>, isRefresh: Boolean) {
        // A refresh replaces the list and anything else appends a page: with 10 rows, setData(5
        // items, false) gives 15 rows and setData(5 items, true) gives 5.
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * removeAt throws for a position outside 0 until itemCount.
     */
    fun deleteData(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Each click block keeps the position it was bound with, so the rows after the removed one
        // are rebound to get their new positions: with 6 rows and position 2 removed, itemCount
        // becomes 5 and rows 2 to 4 (a count of 3) rebind.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Changes only the local copy and does not check the current state: calling with true on 7
     * likes gives isLike 1 and 8 likes, and calling with false gives isLike 0 and 6 likes.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        data[position]!!.apply {
            if (isPraise) {
                isLike = 1
                likes += 1
            } else {
                isLike = 0
                likes -= 1
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Replaces the row's forward, comment, like counts and like flag with the values in the given
     * detail result, then rebinds only that row.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        data[position]!!.apply {
            forward = result.forward
            total = result.total
            likes = result.likes
            isLike = result.isLike
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_my_publish_topic_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)

        holder.tvName.text = item.nickName

        holder.tvPublishInfo.text =
            context.getString(R.string.publish_business_info, item.showTime, item.company)

        holder.tvTitle.text = item.title

        // A null or empty body hides the TextView, so the card closes up instead of keeping a
        // blank line.
        if (item.context == null || item.context == "") {
            holder.tvContent.gone()
        } else {
            holder.tvContent.visible()
            holder.tvContent.text = item.context
        }

        // The delete icon shows only when userId is non-null and equals authorId; every other case
        // shows the more-operations icon. Both branches set both views because holders are
        // recycled.
        if (!(userId == null || userId != item.authorId)) {
            holder.ivDelete.visible()
            holder.ivMoreOperation.gone()
        } else {
            holder.ivDelete.gone()
            holder.ivMoreOperation.visible()
        }

        holder.tvTranspond.text = "${item.forward}"

        holder.tvComment.text = "${item.total}"

        if (item.isLike == 1) {
            // Like icon: a value of exactly 1 counts as liked, and any other value shows the
            // unliked icon.
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        } else {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        }

        holder.tvPraise.text = "${item.likes}"

        // A new image adapter is made on each bind. When cover is null it stays empty, so a
        // recycled row does not keep the previous item's pictures.
        val ringCoverAdapter = BusinessCircleCoverPicAdapter(context)
        holder.rvContentPic.adapter = ringCoverAdapter
        holder.rvContentPic.layoutManager = GridLayoutManager(context, 3)

        if(item.cover != null){
            // cover holds a JSON array of image strings, which is parsed into the grid's list.
            val ringPics = JsonUtil.JsonStr2List(item.cover, String::class.java) as
                    ArrayList<String>
            ringCoverAdapter.setData(ringPics)
        }

        // The container must be emptied first, or recycled rows would pile avatars from earlier
        // binds on top of each other.
        holder.flAvatarContainer.removeAllViews()
        holder.tvJoinUser.text = ""
        if(item.logos != null){
            val logos = JsonUtil.JsonStr2List(item.logos, String::class.java) as
                    ArrayList<String>
            if (logos.size != 0) {
                holder.tvJoinUser.text = context.getString(R.string.join_topic)
                holder.flAvatarContainer.removeAllViews()
                // 最多显示5个参与者头像，依次错开叠放
                for ((ix, it) in logos.withIndex()) {
                    if (ix == 5) break
                    val iv = ImageView(context)
                    val params = FrameLayout.LayoutParams(
                        ScreenUtils.dip2px(context, 24f),
                        ScreenUtils.dip2px(context, 24f)
                    )
                    params.leftMargin = ScreenUtils.dip2px(context, 12f) * ix
                    iv.layoutParams = params
                    GlideImageLoadUtils.LoadCircleImage(context, it, iv)
                    holder.flAvatarContainer.addView(iv)
                }
            } else {
                // An empty array shows a single avatar from item.image with the name_publish_topic
                // text, while a null logos field leaves the container empty and the label blank.
                val iv = ImageView(context)
                val params = FrameLayout.LayoutParams(
                    ScreenUtils.dip2px(context, 24f),
                    ScreenUtils.dip2px(context, 24f)
                )
                iv.layoutParams = params
                GlideImageLoadUtils.LoadCircleImage(context, item.image, iv)
                holder.flAvatarContainer.addView(iv)
                holder.tvJoinUser.text = context.getString(R.string.name_publish_topic, item.name)
            }
        }
        holder.tvBrowseNum.text = "${item.look}"
        // One block handles all the listed views. Inside it, this is the tapped view, and position
        // is the value captured at bind time.
        setOnClickListener(
            holder.cvItem,
            holder.tvPublishInfo,
            holder.ivAvatar,
            holder.tvContent,
            holder.tvTitle,
            holder.ivMoreOperation,
            holder.rvContentPic,
            holder.llTranspond,
            holder.llPraise,
            holder.ivDelete,
            holder.ivComment
        ) {
            when (this) {
                //点击帖子详情
                holder.rvContentPic,
                holder.cvItem,
                holder.tvPublishInfo,
                holder.ivAvatar,
                holder.tvContent,
                holder.tvTitle,
                holder.ivComment -> {
                    onItemClickListener?.onItemClick(item.id, item.authorId, position)
                }
                //删除
                holder.ivDelete -> {
                    // Confirming only calls onDelete. The row is removed only when deleteData is
                    // called.
                    if (onDeleteClickListener != null) {
                        // this is the tapped View here, so its own context is used to build the
                        // popup.
                        XPopup.Builder(this.context)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(
                                SimpleCallback()
                            )
                            .asConfirm(null, "确定要删除此动态吗？", "取消", "确定",
                                {
                                    onDeleteClickListener?.onDelete(item.id, position)
                                },
                                null, false)
                            .show()
                    }
                }
                holder.ivMoreOperation -> {
                    // Each dialog choice sends its integer type with the item's id, author and
                    // position, then closes the dialog.
                    val dialog = BusinessCircleFeedbackDialog(context)
                    dialog.setOnItemClickListener {
                        itemMenuCallback?.onTypeCallBack(it, item.id, item.authorId, position)
                        dialog.dismiss()
                    }
                    // The author name is set in onCreated, after the popup has built its views.
                    XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
                        override fun onCreated(popupView: BasePopupView) {
                            super.onCreated(popupView)
                            dialog.setAuthor(item.name)
                        }
                    }).asCustom(dialog).show()
                }
                //转发
                holder.llTranspond -> {
                    onTranspondClickListener?.transpond(item, position)
                }
                //点赞/取消点赞
                holder.llPraise -> {
                    // Sends whether the item is liked at the moment of the tap; the row's counts
                    // change only when changePraiseStatus or setArticleInfo is called.
                    onPraiseClickListener?.onPraise(item.id, item.isLike == 1, position)
                }
            }
        }
    }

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
     * Receives taps on the card body, images, header, title, content and the comment icon.
     */
    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    /**
     * Called only after the user confirms the delete popup.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    interface OnTranspondClickListener {
        fun transpond(item: BusinessBean.ItemsBean?, position: Int)
    }

    /**
     * type is the integer reported by the feedback dialog's item listener, passed on as is.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }
}
