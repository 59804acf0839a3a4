/*
 * A RecyclerView adapter that lists a user's published video posts. Each row shows the author,
 * publish info, optional text, forward/comment/like counts and a praise icon, and passes the first
 * video URL and cover image to RecommendAdapter.startAutoPlay. The host fills the list through
 * setData and then updates single rows with deleteData, changePraiseStatus and setArticleInfo.
 * onBindViewHolder sends row taps to five optional listener interfaces, which are set through the
 * setters. If a listener is unset, its taps do nothing. Every callback gets the position the row
 * had when it was bound, so the host can pass that position back into the row-update methods.
 */
package com.zalmedor.modules.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean.ItemsBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.adapter.RecommendAdapter
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.gsyplayer.BusinessCircleVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class UserPublishVideoAdapter(val context: Context) :
    RecyclerView.Adapter<UserPublishVideoAdapter.ViewHolder>() {

    /**
     * The backing list that every row method indexes by adapter position. setData either replaces
     * it or appends to it.
     */
    private var resourceData: MutableList<ItemsBean> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    private var onTranspondClickListener: OnTranspondClickListener? = null
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var itemMenuCallback: ItemMenuCallback? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    /**
     * Read lazily on the first bind from the "user_id" preference, with "" as the default. The
     * value is then kept for the life of this adapter.
     */
    private val userId by lazy { SharedPreferencesHelper(context).get("user_id", "") }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_my_publish_video_item, parent, false
            )
        )

    override fun getItemCount(): Int = resourceData.size

    /**
     * When isRefresh is true the list is replaced, otherwise data is appended, for example as a
     * further page. In both cases every row is redrawn.
     */
    fun setData(data: List<ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) resourceData.clear()
        resourceData.addAll(data)
        notifyDataSetChanged()
    }

    //删除信息
    fun deleteData(position: Int) {
        // removeAt throws IndexOutOfBoundsException if position is outside the list.
        resourceData.removeAt(position)
        notifyItemRemoved(position)
        // Later rows are rebound so their click closures capture their new, shifted positions. For
        // example, deleting index 1 of 5 leaves itemCount 4, so positions 1 to 3 are rebound
        // (count 4 - 1 = 3).
        notifyItemRangeChanged(position, this.itemCount - position)
    }

    /**
     * Changes only the local copy. true sets isLike to 1 and adds one like, false sets it to 0 and
     * removes one. Each call moves likes by exactly one.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        resourceData[position].let {
            if (isPraise) {
                it.isLike = 1
                ++it.likes
            } else {
                it.isLike = 0
                --it.likes
            }
        }
        notifyItemChanged(position)
    }

    //获取点赞，转发，评论后的数据
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        resourceData[position].let {
            it.forward = result.forward
            it.total = result.total
            it.likes = result.likes
            it.isLike = result.isLike.toInt()
        }

        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This row's item is captured by the click handler below, so taps act on the item bound
        // here.
        var mData = resourceData[position]
        GlideImageLoadUtils.LoadCircleImage(context, mData.image, holder.ivAvatar)
        holder.tvName.text = mData.nickName
        holder.tvPublishInfo.text =
            context.getString(R.string.publish_business_info, mData.showTime, mData.company)


        // The text view is shown only for non-null, non-empty text. The GONE branch is needed
        // because a recycled view would otherwise keep showing the previous row's text.
        when {
            mData.context != null && mData.context != "" -> {
                holder.tvTitle.text = mData.context
                holder.tvTitle.visibility = View.VISIBLE
            }
            else -> holder.tvTitle.visibility = View.GONE
        }

        // The signed-in author sees the delete icon, and everyone else sees the more-operations
        // menu. Both branches set both views because holders are recycled.
        if (userId != null && userId == mData.authorId) {
            visible(holder.ivDelete)
            gone(holder.ivMoreOperation)
        } else {
            gone(holder.ivDelete)
            visible(holder.ivMoreOperation)
        }

        holder.tvTranspond.text = mData.forward.toString()
        holder.tvComment.text = mData.total.toString()
        // Both icon branches are needed so a recycled row never keeps the previous row's praise
        // state.
        if (mData.isLike == 1) holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        else holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        holder.tvPraise.text = mData.likes.toString()

        // An empty `video` or `cover` JSON list gives an empty URL.
        val videoList = JsonUtil.JsonStr2List(mData.video, String::class.java)
        // When cover is null, an empty string is passed as the cover image. Otherwise the first
        // parsed cover is used.
        if (mData.cover != null) {
            val imageList = JsonUtil.JsonStr2List(mData.cover, String::class.java)
            RecommendAdapter.startAutoPlay(
                context,
                holder.player,
                position,
                videoList.firstOrNull() ?: "",
                imageList.firstOrNull() ?: "",
                "RecommendAdapter",
                object : GSYSampleCallBack() {
                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                        super.onClickBlank(url, *objects)
                    }
                })
        } else {
            RecommendAdapter.startAutoPlay(
                context,
                holder.player,
                position,
                videoList.firstOrNull() ?: "",
                "",
                "RecommendAdapter",
                object : GSYSampleCallBack() {
                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                        super.onClickBlank(url, *objects)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                    }
                }
            )
        }

        // A single handler serves nine views. Inside the block, this is the view that was tapped,
        // and the when below compares it against the holder's views.
        setOnClickListener(
            holder.cvItem,
            holder.tvPublishInfo,
            holder.ivAvatar,
            holder.tvTitle,
            holder.ivMoreOperation,
            holder.ivDelete,
            holder.llTranspond,
            holder.llPraise,
            holder.ivComment
        ) {
            when (this) {
                // Taps on the card, publish info, avatar, title or comment icon all open the item,
                // passing its id, author and position.
                holder.cvItem, holder.tvPublishInfo, holder.ivAvatar, holder.tvTitle, holder.ivComment -> {
                    onItemClickListener?.onItemClick(mData.id, mData.authorId, position)
                }
                holder.ivDelete -> {
                    // The confirm dialog appears only when a delete listener is set. Because
                    // touching outside does not dismiss it, only the two buttons close it.
                    // isDestroyOnDismiss releases it after it closes.
                    onDeleteClickListener?.let {
                        XPopup.Builder(context)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(SimpleCallback())
                            .asConfirm(
                                null,
                                "确定要删除该视频吗？",
                                "取消",
                                "确定", {
                                    // Only the confirm button reaches here. The row itself stays
                                    // in the list until deleteData is called.
                                    onDeleteClickListener?.onDelete(mData.id, position)
                                }
                                , null, false
                            )
                            .show()
                    }
                }
                holder.ivMoreOperation -> {
                    // A new dialog is built for each tap. A menu pick forwards its int type
                    // together with the row's id, author and position, then closes the dialog.
                    val dialog = BusinessCircleFeedbackDialog(context)
                    dialog.setOnItemClickListener {
                        itemMenuCallback?.onTypeCallBack(it, mData.id, mData.authorId, position)
                        dialog.dismiss()
                    }
                    // setAuthor runs in onCreated, which XPopup calls after building the popup's
                    // content, rather than before the dialog is shown.
                    XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
                        override fun onCreated(popupView: BasePopupView) {
                            super.onCreated(popupView)
                            dialog.setAuthor(mData.name)
                        }
                    }).asCustom(dialog).show()
                }
                holder.llTranspond -> {
                    onTranspondClickListener?.transpond(mData, position)
                }
                // Passes the current liked state (true when isLike is 1). Nothing changes locally
                // until changePraiseStatus or setArticleInfo is called.
                holder.llPraise -> {
                    onPraiseClickListener?.onPraise(
                        mData.id,
                        mData.isLike == 1, position
                    )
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
     * Each view is looked up once per holder and then reused on every rebind of that holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val player = itemView.findViewById<BusinessCircleVideoPlayer>(R.id.player)
        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    interface OnTranspondClickListener {
        fun transpond(item: ItemsBean, position: Int)
    }

    /**
     * isPraise carries the row's state at tap time, not the state being requested.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    /**
     * type is the int that BusinessCircleFeedbackDialog reports for the chosen menu item.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }

    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

}
