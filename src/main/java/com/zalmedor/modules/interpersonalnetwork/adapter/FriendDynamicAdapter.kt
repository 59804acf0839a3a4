/*
 * Binds a mixed feed of BusinessBean.ItemsBean posts to a RecyclerView, choosing one of six
 * layouts per item from its fields and filling avatar, text, counters, pictures, video and follow
 * state. The host pushes data in through setData and patches rows with attentionOperation,
 * deleteData, setArticleInfo and changePraiseStatus; each of these edits sourceData first and then
 * notifies RecyclerView. Taps never change state here: each click goes to one of six nullable
 * listener fields, and the host answers by calling the matching mutation method. Click handlers
 * capture the bound position, so any change that shifts rows must rebind the rows after it.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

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
import com.zalmedor.R
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.WorkTopicLabelBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.adapter.BusinessCircleCoverPicAdapter
import com.zalmedor.modules.business_circle.data.FixData
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.MyRecyclerView
import com.zalmedor.view.gsyplayer.BusinessCircleVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * Keeps the shown posts in sourceData and the view-type constants in its companion object. context
 * is used to inflate nothing directly but to load strings, drawables, colors and images on every
 * bind, and it is also handed to startAutoPlay and to each picture-grid adapter.
 */
class FriendDynamicAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every index the adapter uses. Positions given to the mutation methods and
     * to listeners are indices into it, and no method here range-checks them, so an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    private var sourceData: MutableList<BusinessBean.ItemsBean> = mutableListOf()

    /**
     * Current user id, read through SharedPreferencesHelper under key user_id on first access and
     * then cached by lazy for the adapter's lifetime. Each bind compares it with item.authorId to
     * choose between the delete icon and the follow and more controls.
     */
    internal val userId by lazy { SharedPreferencesHelper(context).get("user_id", "") }

    /**
     * Appends a page of items, or replaces the whole list when isRefresh is true. Example: 20 rows
     * shown, setData(next10, false) gives 30 rows, while setData(first20, true) gives 20. The full
     * notifyDataSetChanged rebinds every row, which also refreshes the positions captured by click
     * handlers.
     */
    fun setData(data: List<BusinessBean.ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Applies a follow or unfollow result to every item by that author, not only the tapped one,
     * because one author can own several rows. isFollow is stored as 1 or 0, the encoding each
     * bind checks. Example: author A owns rows 2 and 7; attentionOperation(A, true) sets both to 1
     * and the full rebind restyles both buttons.
     */
    fun attentionOperation(authorId: String, isFollow: Boolean) {
        for (item in sourceData) {
            // authorId is the receiver, so a null item.authorId simply compares unequal and that
            // row is left as it was.
            if (authorId.equals(item.authorId)) {
                item.isFollow = if (isFollow) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes one row. notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds
     * every row after it, because each bind captured its old position in click lambdas and in the
     * player's playPosition. Example: 10 rows, deleteData(3) leaves 9, so the range starts at 3
     * with count 9 - 3 = 6, covering new positions 3 to 8.
     */
    fun deleteData(position: Int) {
        sourceData.removeAt(position)
        notifyItemRemoved(position)
        // itemCount is read after removeAt, so it already reflects the shorter list.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Copies four counters from a freshly fetched detail result onto the row's item: forward,
     * total (shown as the comment count), likes and isLike. Fields read by getItemViewType are
     * left alone, so the row keeps its layout and is only rebound.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        val item = sourceData[position]
        item.forward = result.forward
        item.total = result.total
        item.likes = result.likes
        item.isLike = result.isLike
        notifyItemChanged(position)
    }

    /**
     * Applies a praise toggle locally: true sets isLike to 1 and adds one like, false sets 0 and
     * subtracts one. Example: likes 7, changePraiseStatus(true, p) gives 8 and the praised icon.
     * The flag is the target state, the same value the praise click sends as isLike != 1.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        val item = sourceData[position]
        if (isPraise) {
            item.isLike = 1
            item.likes = item.likes + 1
        } else {
            item.isLike = 0
            item.likes = item.likes - 1
        }
        notifyItemChanged(position)
    }

    /**
     * Picks a layout by priority, first match wins: forwardVo present, then video present, then
     * atypeId 4, then atypeId 5, then exactly one image with both title and context non-null, else
     * NORMAL. Example: an item with forwardVo and a video is TRANSPOND; a video item with atypeId
     * 4 is VIDEO. The bind branches rely on these guarantees, such as forwardVo being non-null in
     * TRANSPOND rows.
     */
    override fun getItemViewType(position: Int): Int {
        val item = sourceData[position]
        return if (item.forwardVo != null) {
            TRANSPOND
        } else if (item.video != null) {
            VIDEO
        } else if (item.atypeId == 4) { // 商务话题
            BUSINESS
        } else if (item.atypeId == 5) { // 工作场所
            WORK_PLACE
        } else if (item.img != null &&
            JsonUtil.JsonStr2List(item.img, String::class.java).size == 1 &&
            item.context != null && item.title != null
        ) {
            // Only non-null is tested for title and context, so empty strings still qualify. The
            // image JSON is parsed on every call, and a list of two or more images falls through
            // to NORMAL.
            ONE_PIC_CONTEXT
        } else {
            NORMAL
        }
    }

    /**
     * Inflates the layout for a view type and wraps it in the matching holder, whose constructor
     * looks up all child views once. Every branch returns directly; an unknown type gets the
     * NORMAL layout and holder, so onBindViewHolder receives one of the six holder classes created
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            TRANSPOND -> {
                // attachToRoot is false, as RecyclerView requires; parent is passed so the
                // layout's root layout params are resolved against it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_transpond_item, parent, false)
                holder = TranspondViewHolder(view)
                return holder
            }
            VIDEO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_circle_video_item, parent, false)
                holder = VideoViewHolder(view)
                return holder
            }
            NORMAL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_normal_item, parent, false)
                holder = NormalViewHolder(view)
                return holder
            }
            ONE_PIC_CONTEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_one_pic_content_item, parent, false)
                holder = OnePicViewHolder(view)
                return holder
            }
            BUSINESS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_topic_item, parent, false)
                holder = BusinessViewHolder(view)
                return holder
            }
            WORK_PLACE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_work_topic_item, parent, false)
                holder = WorkTopicViewHolder(view)
                return holder
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_normal_item, parent, false)
                holder = NormalViewHolder(view)
                return holder
            }
        }
    }

    /**
     * Fills a recycled holder for sourceData[position]. Holders are reused across items, so every
     * view that one item shows and another hides gets its visibility set on both paths in each
     * branch. The holder's class picks the branch, and RecyclerView only passes a holder whose
     * type matches getItemViewType for this position. Click lambdas are rebuilt on each bind and
     * capture item and position from this call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sourceData[position]

        // TRANSPOND branch: the upper part shows the item's own author and text, the nested part
        // shows forwardVo's author, type label, first picture and text.
        if (holder is TranspondViewHolder) {
            val forwardVo = item.forwardVo

            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            // title wins over context; when title is null the context is shown, and when both are
            // null the view is cleared.
            holder.tvContent.text = if (item.title != null) item.title else item.context

            // forwardVo!! cannot throw here, since getItemViewType returns TRANSPOND only for a
            // non-null forwardVo.
            GlideImageLoadUtils.LoadCircleImage(context, forwardVo!!.image, holder.ivTranspondAvatar)
            holder.tvTranspondName.text = forwardVo.nickName
            // Type label for the nested post: atypeId 1 to 4 map to fixed strings, 5 uses
            // forwardVo.label, and any other value leaves the label empty. Example: atypeId 5 with
            // label X makes X the second argument of publish_business_info.
            var articleTypeDesc = ""
            when (forwardVo.atypeId) {
                1 -> {
                    articleTypeDesc = "动态"
                }
                2 -> {
                    articleTypeDesc = "视频"
                }
                3 -> {
                    articleTypeDesc = "文章"
                }
                4 -> {
                    articleTypeDesc = "商务话题"
                }
                5 -> {
                    articleTypeDesc = forwardVo.label
                }
            }
            // Reuses the two-argument format of the author line, here filled with company (null
            // becomes empty) and the type label instead of time and company.
            holder.tvTranspondInfo.text = context.getString(
                R.string.publish_business_info,
                if (forwardVo.company != null) forwardVo.company else "",
                articleTypeDesc
            )
            // cover takes precedence over img: when cover is non-null, img is never consulted,
            // even if cover parses to an empty list. Example: cover [] with img [a] hides ivCover;
            // cover null with img [a] loads a. Only the first entry is shown, with corner radius
            // 20.
            if (forwardVo.cover != null) {
                val cover = JsonUtil.JsonStr2List(forwardVo.cover, String::class.java)
                if (cover.size != 0) {
                    holder.ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(context, cover[0], 20, holder.ivCover)
                } else {
                    holder.ivCover.gone()
                }
            } else if (forwardVo.img != null) {
                val cover = JsonUtil.JsonStr2List(forwardVo.img, String::class.java)
                if (cover.size != 0) {
                    holder.ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(context, cover[0], 20, holder.ivCover)
                } else {
                    holder.ivCover.gone()
                }
            } else {
                holder.ivCover.gone()
            }

            // Same title-over-context rule as the outer tvContent above.
            holder.tvTranspondContent.text = if (forwardVo.title != null) forwardVo.title else forwardVo.context

            // Counters are written from the item on every bind, so setArticleInfo and
            // changePraiseStatus only need to update the item and notify.
            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            // isLike is compared with 1 only; any other value, including 0, shows the unpraised
            // icon.
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()

            // Own posts show the delete icon and hide follow and more; other authors' posts show
            // follow and more and hide delete. userId is checked for null before the comparison.
            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
                if (item.isFollow == 1) {
                    // Followed authors get the gray border, gray text and al_attention string; any
                    // isFollow other than 1 gets the theme border, theme color and un_attention.
                    // Background, color and text are all set on both paths so a recycled button
                    // never keeps another row's style.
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

            // Registers one shared lambda on all listed views; it branches on the tapped view's
            // id. Views not named in the when, such as cvItem, ivAvatar and tvPublishInfo, fall to
            // the else branch and open the item. Every branch checks its listener field for null
            // first, so a tap with no listener set does nothing.
            setOnClickListener(holder.llTranspondInfo, holder.cvItem,
                holder.tvPublishInfo, holder.ivAvatar, holder.tvAttention,
                holder.ivMoreOperation, holder.ivDelete, holder.llTranspond,
                holder.llPraise, holder.ivComment) {

                // The clicked view arrives nullable, so it?.id yields null for a null view and
                // lands in else.
                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            // Sends the target state: isLike != 1 means a currently unliked row
                            // asks to be liked. Example: isLike 0 sends true. isLike itself is not
                            // changed here; changePraiseStatus takes the same flag and position to
                            // apply it.
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            // Passes the whole item and its bound position; the row's counters
                            // stay as they are until the host updates them, for instance through
                            // setArticleInfo.
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            // Passes the item id as a string plus the bound position, the index
                            // deleteData takes to drop the row.
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            // The flag sent is the opposite of the current follow state: isFollow
                            // 1 asks to unfollow with false, anything else asks to follow with
                            // true. attentionOperation takes the same author id and flag to
                            // restyle every row by that author.
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // The first argument is this row's view-type constant, so the callback
                            // receives TRANSPOND here and a different constant from each other
                            // branch.
                            itemMenuCallback!!.onTypeCallBack(TRANSPOND, item.id.toString(), item.authorId, position)
                        }
                    }

                    R.id.llTranspondInfo -> {   // 被转发内容
                        if (onItemClickListener != null) {
                            // Only this branch passes isTranspond true, telling the listener the
                            // tap was on the nested forwardVo block rather than on the outer post.
                            onItemClickListener!!.onItemClick(item, position, true)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is VideoViewHolder) {
            // VIDEO branch: same header, counters and follow logic as the other branches, plus a
            // player configured through startAutoPlay with this row's position.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            // Here the body text comes from context, not title; a null or empty context hides
            // tvTitle entirely.
            if (item.context == null || item.context.equals("")) {
                holder.tvTitle.visibility = View.GONE
            } else {
                holder.tvTitle.text = item.context
                holder.tvTitle.visibility = View.VISIBLE
            }
            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()

            // 是否点赞
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()

            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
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

            // An empty video JSON list gives an empty play URL, since VIDEO is chosen on a
            // non-null video field alone.
            val videoList = JsonUtil.JsonStr2List(item.video, String::class.java)
            // A null cover gives an empty cover URL, and a non-null cover that parses to an empty
            // list does too through firstOrNull. The empty callback object is passed in place of
            // the default null.
            if (item.cover != null) {
                val coverList = JsonUtil.JsonStr2List(item.cover, String::class.java)
                startAutoPlay(
                    context, holder.player, position, videoList.firstOrNull() ?: "",
                    coverList.firstOrNull() ?: "", TAG, object : GSYSampleCallBack() {}
                )
            } else {
                startAutoPlay(
                    context, holder.player, position, videoList.firstOrNull() ?: "",
                    "", TAG, object : GSYSampleCallBack() {}
                )
            }
            // tvTitle is registered here and, like cvItem, falls through to the item-click else
            // branch; there is no nested block, so isTranspond is false for every tap in this
            // branch.
            setOnClickListener(holder.cvItem, holder.tvPublishInfo,
                holder.ivAvatar, holder.tvTitle, holder.tvAttention,
                holder.ivMoreOperation, holder.ivDelete, holder.llTranspond,
                holder.llPraise, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // The menu callback receives VIDEO for these rows.
                            itemMenuCallback!!.onTypeCallBack(VIDEO, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is NoPicViewHolder) {
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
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

            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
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

            setOnClickListener(holder.cvItem, holder.tvPublishInfo,
                holder.ivAvatar, holder.tvTitle, holder.tvContent,
                holder.tvAttention, holder.ivMoreOperation, holder.ivDelete,
                holder.llTranspond, holder.llPraise, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            itemMenuCallback!!.onTypeCallBack(NORMAL, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is OnePicViewHolder) {
            // ONE_PIC_CONTEXT branch: title and content are shown or hidden independently by null
            // checks, and the single picture goes into ivCover.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            // Only null hides the title; an empty title stays visible with no text. The same rule
            // applies to content below.
            if (item.title != null) {
                holder.tvTitle.text = item.title
                holder.tvTitle.visibility = View.VISIBLE
            } else {
                holder.tvTitle.visibility = View.GONE
            }
            if (item.context != null) {
                holder.tvContent.text = item.context
                holder.tvContent.visibility = View.VISIBLE
            } else {
                holder.tvContent.visibility = View.GONE
            }

            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()

            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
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

            // listImg[0] relies on getItemViewType, which chose this layout only after img parsed
            // to exactly one entry. The picture is loaded with loadImage, without the rounding
            // used for the TRANSPOND cover.
            val listImg = JsonUtil.JsonStr2List(item.img, String::class.java)
            GlideImageLoadUtils.loadImage(context, listImg[0], holder.ivCover)

            setOnClickListener(holder.cvItem, holder.ivAvatar,
                holder.tvPublishInfo, holder.tvTitle, holder.tvContent,
                holder.tvAttention, holder.ivMoreOperation, holder.ivDelete,
                holder.llTranspond, holder.llPraise, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // ONE_PIC_CONTEXT is reported for these rows.
                            itemMenuCallback!!.onTypeCallBack(ONE_PIC_CONTEXT, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is NormalViewHolder) {
            // NORMAL branch, which also serves any item matched by no other rule in
            // getItemViewType.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            holder.tvName.text = item.nickName

            // Four text cases. Both title and context non-empty: both views shown. title null and
            // context non-empty: context goes into tvTitle and tvContent hides. title non-null and
            // context null or empty: title alone in tvTitle. Anything else hides both. Example:
            // title "" with context "B" fails all three tests, because that title is neither null
            // nor non-empty, so both views hide.
            if (item.title != null && !item.title.equals("")
                && item.context != null && !item.context.equals("")
            ) {
                holder.tvTitle.visible()
                holder.tvContent.visible()
                holder.tvTitle.text = item.title
                holder.tvContent.text = item.context
            } else if (item.title == null && item.context != null && !item.context.equals("")) {
                holder.tvTitle.visible()
                holder.tvContent.gone()
                holder.tvTitle.text = item.context
            } else if (item.title != null && (item.context == null || item.context.equals(""))) {
                holder.tvTitle.visible()
                holder.tvContent.gone()
                holder.tvTitle.text = item.title
            } else {
                holder.tvTitle.gone()
                holder.tvContent.gone()
            }

            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()

            // This branch uses the visible and gone extension helpers instead of setting
            // visibility directly; the own-post rule is the same as elsewhere.
            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visible()
                holder.tvAttention.gone()
                holder.ivMoreOperation.gone()
            } else {
                holder.ivDelete.gone()
                holder.tvAttention.visible()
                holder.ivMoreOperation.visible()

                // 是否关注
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

            if (item.img != null) {
                // The parsed list is cast to ArrayList, so JsonStr2List must return one for this
                // line not to throw ClassCastException.
                val imgList = JsonUtil.JsonStr2List(item.img, String::class.java) as ArrayList<String>
                // An empty picture list hides the grid just as a null img does.
                if (imgList.size == 0) {
                    holder.rvContentPic.gone()
                } else {
                    holder.rvContentPic.visible()
                    // A new BusinessCircleCoverPicAdapter and a 3-column GridLayoutManager are
                    // attached on every bind, so no pictures from a previous item carry over to a
                    // recycled row.
                    val picAdapter = BusinessCircleCoverPicAdapter(context)
                    holder.rvContentPic.setAdapter(picAdapter)
                    holder.rvContentPic.setLayoutManager(GridLayoutManager(context, 3))
                    // At most three pictures are passed on. Example: 5 images gives entries 0, 1
                    // and 2 in one grid row; 2 images are passed as they are.
                    if (imgList.size > 3) { // 图片大于3张的情况, 加载前3张
                        val imgLists = ArrayList<String>()
                        for (i in 0..2) {
                            imgLists.add(imgList[i])
                        }
                        picAdapter.setData(imgLists)
                    } else {
                        picAdapter.setData(imgList)
                    }
                }
            } else {
                holder.rvContentPic.gone()
            }

            // rvContentPic is registered too, so a tap on the grid opens the item through else.
            setOnClickListener(holder.cvItem,
                holder.tvPublishInfo, holder.ivAvatar, holder.tvTitle,
                holder.tvContent, holder.rvContentPic, holder.tvAttention,
                holder.ivMoreOperation, holder.ivDelete, holder.llTranspond,
                holder.llPraise, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // NORMAL is reported for these rows.
                            itemMenuCallback!!.onTypeCallBack(NORMAL, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is BusinessViewHolder) {
            // BUSINESS branch for atypeId 4 posts without forwardVo or video: title, optional
            // content, cover grid, a stack of participant avatars and a browse count.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName
            holder.tvPuhlishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            // The hot-spot badge depends on list position, not on the item: rows 0, 1 and 2 show
            // it and all later rows hide it, whatever their type. After a deletion, deleteData's
            // range rebind moves the badge along with the positions.
            if (position <= 2) {
                holder.ivHotSpot.visible()
            } else {
                holder.ivHotSpot.gone()
            }
            // title is assigned as it is; a null title clears the text while the view stays
            // visible.
            holder.tvTitle.text = item.title
            if (item.context == null || item.context.equals("")) {
                holder.tvContent.gone()
            } else {
                holder.tvContent.visible()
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
            // A fresh grid adapter is attached on each bind; when cover is null, setData is never
            // called on it, so the new adapter receives no pictures.
            val picAdapter = BusinessCircleCoverPicAdapter(context)
            holder.rvContentPic.setAdapter(picAdapter)
            holder.rvContentPic.setLayoutManager(GridLayoutManager(context, 3))

            if (item.cover != null) {
                // Unlike the NORMAL branch, every cover entry is passed on with no three-picture
                // limit.
                val cover = JsonUtil.JsonStr2List(item.cover, String::class.java) as ArrayList<String>
                picAdapter.setData(cover)
            }


            // Clearing first keeps avatars from a recycled row from stacking under this item's;
            // the removeAllViews inside the non-empty case repeats the same clear.
            holder.flAvatarContainer.removeAllViews()
            if (item.logos != null) {
                val userList = JsonUtil.JsonStr2List(item.logos, String::class.java) as ArrayList<String>
                if (userList.size != 0) {
                    holder.tvJoinUser.text = context.getString(R.string.join_topic)
                    holder.flAvatarContainer.removeAllViews()
                    // Up to five avatars, each 24 dp square, placed in a FrameLayout with a left
                    // margin of 12 dp times the index, so each overlaps half of the one before.
                    // Example: index 3 sits at 36 dp, index 4 at 48 dp, and a sixth entry is
                    // skipped by the break.
                    for (i in userList.indices) {
                        if (i >= 5) {
                            break
                        }
                        val avatar = userList[i]
                        val iv = ImageView(context)
                        val layoutParams =
                            FrameLayout.LayoutParams(
                                ScreenUtils.dip2px(context, 24f),
                                ScreenUtils.dip2px(context, 24f)
                            )
                        layoutParams.leftMargin = ScreenUtils.dip2px(context, 12f) * i
                        iv.setLayoutParams(layoutParams)
                        GlideImageLoadUtils.LoadCircleImage(context, avatar, iv)
                        holder.flAvatarContainer.addView(iv)
                    }
                } else {
                    // An empty logos list shows only the publisher's own avatar from item.image,
                    // with no margin, and fills name_publish_topic with item.name.
                    val iv = ImageView(context)
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            ScreenUtils.dip2px(context, 24f),
                            ScreenUtils.dip2px(context, 24f)
                        )
                    iv.setLayoutParams(layoutParams)
                    GlideImageLoadUtils.LoadCircleImage(context, item.image, iv)
                    holder.flAvatarContainer.addView(iv)

                    holder.tvJoinUser.text = context.getString(R.string.name_publish_topic, item.name)
                }
            } else {
                // Null logos leaves the container empty from the clear above and blanks the
                // caption.
                holder.tvJoinUser.text = ""
            }

            // look is the browse count, shown as it is.
            holder.tvBrowseNum.text = item.look.toString()
            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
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

            // Same id dispatch as the other branches; tvContent, tvTitle and rvContentPic all fall
            // through to the item click.
            setOnClickListener(holder.cvItem,
                holder.tvPuhlishInfo, holder.ivAvatar, holder.tvContent,
                holder.rvContentPic, holder.tvTitle, holder.tvAttention,
                holder.ivMoreOperation, holder.llTranspond, holder.llPraise,
                holder.ivDelete, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // BUSINESS is reported for these rows.
                            itemMenuCallback!!.onTypeCallBack(BUSINESS, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        } else if (holder is WorkTopicViewHolder) {
            // WORK_PLACE branch for atypeId 5: like BUSINESS, plus a label icon picked from
            // FixData.getlabels() and a hot-spot badge shown on every row.
            GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
            holder.tvName.text = item.nickName

            val items: List<WorkTopicLabelBean> = FixData.getlabels()

            // The icon is cleared before the search so an item whose label matches no entry shows
            // none; if several entries share a name, the last match wins because the loop never
            // breaks.
            holder.ivLabel.setImageDrawable(null)
            for (workTopicLabelBean in items) {
                if (workTopicLabelBean.labelName == item.label) {
                    (holder as WorkTopicViewHolder?)!!.ivLabel.setImageResource(
                        workTopicLabelBean.labelResId
                    )
                }
            }

            holder.tvPublishInfo.text = context.getString(
                R.string.publish_business_info,
                item.showTime, item.company
            )
            holder.tvTitle.text = item.title
            if (item.context == null || item.context.equals("")) {
                holder.tvContent.gone()
            } else {
                holder.tvContent.visible()
                holder.tvContent.text = item.context
            }
            // Unlike the BUSINESS branch, the badge here does not depend on position.
            holder.ivHotSpot.visible()

            holder.tvTranspond.text = item.forward.toString()
            holder.tvComment.text = item.total.toString()
            if (item.isLike == 1) {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
            } else {
                holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
            }
            holder.tvPraise.text = item.likes.toString()
            val picAdapter = BusinessCircleCoverPicAdapter(context)
            holder.rvContentPic.setAdapter(picAdapter)
            holder.rvContentPic.setLayoutManager(GridLayoutManager(context, 3))

            // Covers are passed in full; when cover is null the grid is made visible with an
            // adapter that received no pictures.
            if (item.cover != null) {
                val cover = JsonUtil.JsonStr2List(item.cover, String::class.java) as ArrayList<String>
                picAdapter.setData(cover)
            } else {
                holder.rvContentPic.visible()
            }

            // With logos present the container is cleared and refilled with up to five overlapping
            // 24 dp avatars, 12 dp apart, under the join_topic caption; an empty list leaves the
            // container cleared with the caption still set.
            if (item.logos != null) {
                val userList = JsonUtil.JsonStr2List(item.logos, String::class.java) as ArrayList<String>
                holder.tvJoinUser.text = context.getString(R.string.join_topic)
                holder.flAvatarContainer.removeAllViews()
                for (i in userList.indices) {
                    if (i >= 5) {
                        break
                    }
                    val avatar = userList[i]
                    val iv = ImageView(context)
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            ScreenUtils.dip2px(context, 24f),
                            ScreenUtils.dip2px(context, 24f)
                        )
                    layoutParams.leftMargin = ScreenUtils.dip2px(context, 12f) * i
                    iv.setLayoutParams(layoutParams)
                    GlideImageLoadUtils.LoadCircleImage(context, avatar, iv)
                    holder.flAvatarContainer.addView(iv)
                }
            }

            holder.tvBrowseNum.text = item.look.toString()
            if (userId != null && userId.equals(item.authorId)) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.tvAttention.visibility = View.GONE
                holder.ivMoreOperation.visibility = View.GONE
            } else {
                holder.ivDelete.visibility = View.GONE
                holder.tvAttention.visibility = View.VISIBLE
                holder.ivMoreOperation.visibility = View.VISIBLE

                // 是否关注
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

            setOnClickListener(holder.cvItem,
                holder.tvPublishInfo, holder.ivAvatar, holder.tvContent,
                holder.rvContentPic, holder.tvTitle, holder.tvAttention,
                holder.ivMoreOperation, holder.llTranspond, holder.llPraise,
                holder.ivDelete, holder.ivComment) {

                when (it?.id) {
                    R.id.ivComment, R.id.llComment -> { // 评论查看
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }

                    R.id.llPraise -> {  // 点赞
                        if (onPraiseClickListener != null) {
                            onPraiseClickListener!!.onPraise(item.id.toString(), item.isLike != 1, position)
                        }
                    }

                    R.id.llTranspond -> {   // 转发
                        if (onTranspondClickListener != null) {
                            onTranspondClickListener!!.transpond(item, position)
                        }
                    }

                    R.id.ivDelete -> {  // 删除
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener!!.onDelete(item.id.toString(), position)
                        }
                    }

                    R.id.tvAttention -> {   // 关注
                        if (onClickAttentionListener != null) {
                            if (item.isFollow == 1) {
                                onClickAttentionListener!!.onAttent(item.authorId, false)
                            } else {
                                onClickAttentionListener!!.onAttent(item.authorId, true)
                            }
                        }
                    }

                    R.id.ivMoreOperation -> {   // 更多
                        if (itemMenuCallback != null) {
                            // WORK_PLACE is reported for these rows.
                            itemMenuCallback!!.onTypeCallBack(WORK_PLACE, item.id.toString(), item.authorId, position)
                        }
                    }

                    else -> {   // item点击
                        if (onItemClickListener != null) {
                            onItemClickListener!!.onItemClick(item, position, false)
                        }
                    }
                }
            }
        }
    }

    class NoPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Views of rv_business_topic_item, looked up once per holder; the field tvPuhlishInfo holds
     * the view with id tvPublishInfo.
     */
    class BusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPuhlishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val ivHotSpot: ImageView = itemView.findViewById(R.id.ivHotSpot)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val rvContentPic = itemView.findViewById<MyRecyclerView>(R.id.rvContentPic)
        val flAvatarContainer = itemView.findViewById<FrameLayout>(R.id.flAvatarContainer)
        val tvJoinUser = itemView.findViewById<TextView>(R.id.tvJoinUser)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
        val tvBrowseNum = itemView.findViewById<TextView>(R.id.tvBrowseNum)
    }

    /**
     * Views of rv_work_topic_item; it adds ivLabel to the set BUSINESS uses and otherwise shares
     * its ids, so the WORK_PLACE bind mirrors the BUSINESS one field by field.
     */
    class WorkTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val ivLabel: ImageView = itemView.findViewById(R.id.ivLabel)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val ivHotSpot: ImageView = itemView.findViewById(R.id.ivHotSpot)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val rvContentPic = itemView.findViewById<MyRecyclerView>(R.id.rvContentPic)
        val flAvatarContainer = itemView.findViewById<FrameLayout>(R.id.flAvatarContainer)
        val tvJoinUser = itemView.findViewById<TextView>(R.id.tvJoinUser)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvBrowseNum = itemView.findViewById<TextView>(R.id.tvBrowseNum)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Row count is the backing list's size; the notify calls in the mutation methods are computed
     * against it.
     */
    override fun getItemCount(): Int {
        return sourceData.size
    }

    /**
     * Listener fields start unset; each click branch null-checks its field before use, and each
     * setter below replaces any earlier listener. Being internal, they can also be assigned
     * directly from within the module.
     */
    internal var onClickAttentionListener: OnClickAttentionListener? = null
    internal var onDeleteClickListener: OnDeleteClickListener? = null
    internal var itemMenuCallback: ItemMenuCallback? = null
    internal var onPraiseClickListener: OnPraiseClickListener? = null
    internal var onItemClickListener: OnItemClickListener? = null
    internal var onTranspondClickListener: OnTranspondClickListener? = null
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
     * Receives the author id and the desired follow state, the opposite of the row's current
     * isFollow; attentionOperation takes the same pair.
     */
    interface OnClickAttentionListener {
        fun onAttent(authorId: String?, isFollow: Boolean)
    }

    /**
     * Receives the item id as a string and its bound position, the index deleteData removes.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: String?, position: Int)
    }

    /**
     * isPraise is the desired state, isLike != 1 at tap time; changePraiseStatus takes the same
     * flag and position.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String?, isPraise: Boolean, position: Int)
    }

    /**
     * isTranspond is true only for a tap on the nested forwardVo block of a TRANSPOND row; every
     * other item tap, including the comment icon, sends false.
     */
    interface OnItemClickListener {
        fun onItemClick(item: BusinessBean.ItemsBean?, position: Int, isTranspond: Boolean)
    }

    /**
     * type is the companion's view-type constant for the tapped row. The more icon is hidden on
     * the user's own posts, so this fires only for other authors' rows.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String?, authorId: String?, position: Int)
    }

    /**
     * Receives the tapped item and its bound position.
     */
    interface OnTranspondClickListener {
        fun transpond(item: BusinessBean.ItemsBean?, position: Int)
    }

    /**
     * Views of rv_transpond_item: the outer author header and counters, then the nested block for
     * forwardVo starting at ivTranspondAvatar.
     */
    class TranspondViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Taps on llTranspondInfo are the only ones that send isTranspond true.
         */
        val llTranspondInfo: LinearLayout = itemView.findViewById(R.id.llTranspondInfo)
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)

        // 被转发的内容
        val ivTranspondAvatar: ImageView = itemView.findViewById(R.id.ivTranspondAvatar)
        val tvTranspondName = itemView.findViewById<TextView>(R.id.tvTranspondName)
        val tvTranspondInfo = itemView.findViewById<TextView>(R.id.tvTranspondInfo)
        val tvTranspondContent = itemView.findViewById<TextView>(R.id.tvTranspondContent)
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    }

    /**
     * Views of rv_business_circle_video_item; player is the BusinessCircleVideoPlayer handed to
     * startAutoPlay on each bind.
     */
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Views of rv_one_pic_content_item; ivCover receives the single picture.
     */
    class OnePicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Views of rv_business_normal_item, used for NORMAL and for any unknown view type;
     * rvContentPic is the 3-column picture grid.
     */
    class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val rvContentPic = itemView.findViewById<MyRecyclerView>(R.id.rvContentPic)

        val llTranspond = itemView.findViewById<LinearLayout>(R.id.llTranspond)
        val tvTranspond = itemView.findViewById<TextView>(R.id.tvTranspond)
        val llComment = itemView.findViewById<LinearLayout>(R.id.llComment)
        val tvComment = itemView.findViewById<TextView>(R.id.tvComment)
        val llPraise = itemView.findViewById<LinearLayout>(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise = itemView.findViewById<TextView>(R.id.tvPraise)
        val tvAttention = itemView.findViewById<TextView>(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * View-type constants 1 to 6 are returned by getItemViewType, matched in onCreateViewHolder
     * and passed to ItemMenuCallback, so changing a value changes what the menu callback receives.
     * TAG is the play tag given to every video row.
     */
    companion object {
        const val TAG = "FriendDynamicAdapter"
        const val TRANSPOND = 1
        const val VIDEO = 2
        const val NORMAL = 3
        const val ONE_PIC_CONTEXT = 4
        const val BUSINESS = 5
        const val WORK_PLACE = 6

        /**
         * Configures a GSY player for one list row: tags it with playTag and position, keeps it
         * from releasing on audio-focus loss, disables looping, attaches a new center-cropped
         * cover ImageView loaded from coverUrl and the callback, then calls setUp with playUrl.
         * The shown code calls no start method. Empty coverUrl or playUrl values are passed
         * through unchanged.
         */
        fun startAutoPlay(
            context: Context, player: GSYVideoPlayer, position: Int, playUrl: String,
            coverUrl: String, playTag: String, callBack: GSYSampleCallBack? = null
        ) {
            // Tag plus position identify which list row owns this player; VIDEO rows pass TAG and
            // their bound position, which deleteData's range rebind keeps current.
            player.playTag = playTag
            player.playPosition = position
            player.setReleaseWhenLossAudio(false)
            player.setLooping(false)

            // A new ImageView is created on every call, so each bind replaces the thumbnail view
            // instead of reusing the previous one.
            val cover = ImageView(context)
            cover.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideImageLoadUtils.loadImage(context, coverUrl, cover)
            if (cover.getParent() != null) {
                player.removeView(cover)
            }
            player.thumbImageView = cover
            player.setVideoAllCallBack(callBack)
            player.setUp(playUrl, false, null)
        }
    }
}
