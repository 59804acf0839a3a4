/*
 * Feeds a RecyclerView with business-circle posts held in one mutable list, and picks one of four
 * row layouts for each post: a forwarded post, a video, a single picture with title and text, or a
 * normal post with up to three thumbnails. getItemViewType reads each item's fields to choose the
 * layout. onCreateViewHolder then inflates the matching layout into a holder, and onBindViewHolder
 * fills that holder. It also wires every tappable view to a per-type click handler that receives
 * this adapter, the item and its position. Callers push pages with setData and patch single items
 * after results come back through attentionOperation, deleteData, setArticleInfo and
 * changePraiseStatus, and each of these ends in a notify call so the rows redraw.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.MyRecyclerView
import com.zalmedor.view.gsyplayer.BusinessCircleVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * The Context passed in is used for every string, drawable and color lookup and for every image
 * load, so it must stay valid while the adapter is attached.
 */
class RecommendAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list: every position RecyclerView passes back is an index into it, so any change to
     * it must be followed by a notify call or rows and positions drift apart.
     */
    private val data: MutableList<BusinessBean.ItemsBean> = ArrayList()
    /**
     * Read from shared preferences on first access and then cached for this instance's lifetime by
     * lazy, so a different login later is not seen by this adapter. Each bind compares it with the
     * item's authorId to tell the viewer's own posts from other people's.
     */
    internal val userId by lazy {
        SharedPreferencesHelper(context).get("user_id", "")
    }

    /**
     * When isRefresh is true the list is replaced; otherwise the new items are appended, as for
     * paging. With 10 items loaded, a second page of 10 and isRefresh false gives 20 rows. An
     * empty list with isRefresh true clears the feed. The whole list is rebound in every case.
     */
    fun setData(data: List<BusinessBean.ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Applies a follow change to every post whose authorId equals the given one, because one
     * author can own several rows. With three posts by that author, all three flip to isFollow 1,
     * or 0 when unfollowing. The matches can sit anywhere in the list, so the whole list is
     * redrawn rather than single rows.
     */
    fun attentionOperation(authorId: String, isFollow: Boolean) {
        for (item in data) {
            if (authorId.equals(item.authorId)) {
                item.isFollow = if (isFollow) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        // position must be a valid index, or removeAt throws before any notify call runs.
        data.removeAt(position)
        notifyItemRemoved(position)
        // This rebinds every row from the removed index onward. Each click lambda captured its
        // position at bind time, so rows after the removal would otherwise keep reporting their
        // old index. With 6 items and position 2 removed, itemCount becomes 5 and the range count
        // is 5 - 2 = 3.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Copies the forward count, comment total, like count and like flag from a freshly fetched
     * article detail into the row at position, leaving the item's other fields as they were, and
     * redraws only that row.
     */
    fun setArticleInfo(result: ArticleDetailBean, position: Int) {
        val item = data[position]
        item.forward = result.forward
        item.total = result.total
        item.likes = result.likes
        item.isLike = result.isLike
        notifyItemChanged(position)
    }

    /**
     * Updates the like state locally without a refetch. Liking sets isLike to 1 and adds one, so 7
     * likes become 8; unliking sets isLike to 0 and subtracts one. Only the row at position is
     * redrawn.
     */
    fun changePraiseStatus(isPraise: Boolean, position: Int) {
        val item = data[position]
        if (isPraise) {
            item.isLike = 1
            item.likes++
        } else {
            item.isLike = 0
            item.likes--
        }
        notifyItemChanged(position)
    }

    /**
     * Checks the item's fields in a fixed order. A forwarded post wins over everything, then a
     * video, then the image list decides between the one-picture layout and the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item: BusinessBean.ItemsBean = data[position]
        return when {
            item.forwardVo != null -> TRANSPOND
            // The video field is a JSON array string, so the literal "[]" counts as no video even
            // though the string is not empty.
            !item.video.isNullOrEmpty() && item.video != "[]" -> VIDEO
            else -> {
                //不是转发文章 那么它就是一个普通文章 不是转发再继续判断它是否有配图片
                item.img?.let {
                    // The returns inside this let leave getItemViewType itself, because let is
                    // inline. For example, img ["a.jpg"] with both title and context non-null
                    // gives ONE_PIC_CONTEXT. Two images, or one image with a null title, give
                    // NORMAL, and a null img skips the block and also ends in NORMAL.
                    val list = JsonUtil.JsonStr2List(it, String::class.java)
                    if (list.size == 1 && item.context != null &&  item.title != null) {
                        return ONE_PIC_CONTEXT
                    }
                    return NORMAL
                }
                return NORMAL
            }
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself. Each view-type
     * constant maps to one layout and one holder class, and onBindViewHolder later switches on
     * that holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TRANSPOND -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_transpond_item, parent, false)
                TranspondViewHolder(v)
            }
            VIDEO -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_circle_video_item, parent, false)
                VideoViewHolder(v)
            }
            NORMAL -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_business_normal_item, parent, false)
                NormalViewHolder(v)
            }
            ONE_PIC_CONTEXT -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_one_pic_content_item, parent, false)
                OnePicViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_nopic_item, parent, false)
                NoPicViewHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Dispatches on the holder's class rather than on the view type. RecyclerView only reuses a
     * holder for items of the same view type, so the holder class always matches what
     * getItemViewType chose for this item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is TranspondViewHolder -> {
                val transpondItem = item.forwardVo
                // The outer item's fields describe the user who reposted, while the fields of
                // transpondItem fill the embedded original post below.
                GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
                holder.tvName.text = item.nickName
                holder.tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
                // A non-null title is preferred; otherwise the repost's context text is shown.
                holder.tvContent.text = if (item.title != null) item.title else item.context

                // The !! holds here because only items with a non-null forwardVo get the TRANSPOND
                // type and so reach this holder.
                GlideImageLoadUtils.LoadCircleImage(context, transpondItem!!.image, holder.ivTranspondAvatar)
                holder.tvTranspondName.text = transpondItem.nickName
                // atypeId values 1 to 4 map to fixed category words, 5 takes the original post's
                // own label, and any other value leaves the category empty.
                var articleType = ""
                when (transpondItem.atypeId) {
                    1 -> articleType = "动态"
                    2 -> articleType = "视频"
                    3 -> articleType = "文章"
                    4 -> articleType = "商务话题"
                    5 -> articleType = transpondItem.label
                }
                // The same format string as the header line is filled with company first and
                // category second here. A null company becomes an empty string rather than being
                // passed through.
                holder.tvTranspondInfo.text = context.getString(R.string.publish_business_info, if (transpondItem.company != null) transpondItem.company else "", articleType)
                // Cover takes precedence over img. The image view is hidden when the chosen field
                // is null or parses to an empty list.
                if (transpondItem.cover != null) {
                    val list = JsonUtil.JsonStr2List(transpondItem.cover, String::class.java)
                    if (list.size != 0) {
                        holder.ivCover.visible()
                        // Only the first URL of the chosen array is shown, with a corner radius of
                        // 20 passed to loadRoundImage.
                        GlideImageLoadUtils.loadRoundImage(context, list[0], 20, holder.ivCover)
                    } else {
                        holder.ivCover.gone()
                    }
                } else if (transpondItem.img != null) {
                    val list = JsonUtil.JsonStr2List(transpondItem.img, String::class.java)
                    if (list.size != 0) {
                        holder.ivCover.visible()
                        GlideImageLoadUtils.loadRoundImage(context, list[0], 20, holder.ivCover)
                    } else {
                        holder.ivCover.gone()
                    }
                }else {
                    holder.ivCover.gone()
                }
                holder.tvTranspondContent.text = if (transpondItem.title != null) transpondItem.title else transpondItem.context
                // The counters are shown as plain numbers: forwards, comment total, and likes
                // further down.
                holder.tvTranspond.text = "${item.forward}"
                holder.tvComment.text = "${item.total}"
                // isLike is compared with 1, so any other value, 0 included, shows the unliked
                // icon.
                if (item.isLike == 1) {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
                } else {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
                }
                holder.tvPraise.text = "${item.likes}"
                //判断是否是自己的且已经关注了
                if (userId == null || userId != item.authorId) {
                    // Reached when no user id is stored or the post belongs to someone else:
                    // delete is hidden, and the follow button and the more-actions menu are shown.
                    holder.ivDelete.visibility = View.GONE
                    holder.tvAttention.visibility = View.VISIBLE
                    holder.ivMoreOperation.visibility = View.VISIBLE
                    // isFollow 1 gives the gray already-following style; every other value gives
                    // the theme-colored follow button.
                    if (item.isFollow == 1) {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                        holder.tvAttention.text = context.getString(R.string.al_attention)
                    } else {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                        holder.tvAttention.text = context.getString(R.string.un_attention)
                    }
                } else {
                    // The viewer's own post offers only the delete control, with no follow button
                    // or menu.
                    holder.ivDelete.visibility = View.VISIBLE
                    holder.tvAttention.visibility = View.GONE
                    holder.ivMoreOperation.visibility = View.GONE
                }
                // All listed views share one lambda. On each tap a new handler is built from the
                // holder, this adapter, the item and the position captured at bind time, and it is
                // invoked with the tapped view so it can tell which control was hit.
                setOnClickListener(holder.llTranspondInfo, holder.cvItem, holder.tvPublishInfo, holder.ivAvatar, holder.tvAttention, holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise, holder.ivComment) { TranspondClickListener(holder, this@RecommendAdapter, item, position)(it) }
            }
            is VideoViewHolder -> {
                GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
                holder.tvName.text = item.nickName
                holder.tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
                // A null or empty context hides the caption entirely, so no blank gap is left
                // above the player.
                if (item.context != null && !item.context.equals("")) {
                    holder.tvTitle.text = item.context
                    holder.tvTitle.visibility = View.VISIBLE
                } else {
                    holder.tvTitle.visibility = View.GONE
                }

                holder.tvTranspond.text = "${item.forward}"
                holder.tvComment.text = "${item.total}"
                if (item.isLike == 1) {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
                } else {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
                }
                holder.tvPraise.text = "${item.likes}"
                //判断是否是自己的且已经关注了
                if (userId == null || userId != item.authorId) {
                    holder.ivDelete.visibility = View.GONE
                    holder.tvAttention.visibility = View.VISIBLE
                    holder.ivMoreOperation.visibility = View.VISIBLE
                    if (item.isFollow == 1) {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                        holder.tvAttention.text = context.getString(R.string.al_attention)
                    } else {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                        holder.tvAttention.text = context.getString(R.string.un_attention)
                    }
                } else {
                    holder.ivDelete.visibility = View.VISIBLE
                    holder.tvAttention.visibility = View.GONE
                    holder.ivMoreOperation.visibility = View.GONE
                }
                // Only the first URL in the video array is handed to the player. The first cover
                // URL becomes the thumbnail; an empty string is used when the cover array is empty
                // or the cover field is null.
                val videoUrls = JsonUtil.JsonStr2List(item.video, String::class.java)
                if (item.cover != null) {
                    val list = JsonUtil.JsonStr2List(item.cover, String::class.java)
                    val coverUrl = if (list.size != 0) {
                        list[0]
                    } else
                        ""
                    Log.d("AAA", videoUrls[0].toString())
                    // The row position and TAG identify this player within the list, and an empty
                    // callback object is passed, so no player events are handled here.
                    startAutoPlay(context, holder.player, position, videoUrls[0], coverUrl, TAG, object : GSYSampleCallBack() {})
                } else {
                    startAutoPlay(context, holder.player, position, videoUrls[0], "", TAG, object : GSYSampleCallBack() {})
                }
                // The text-only rows also register tvTitle here, while llTranspondInfo exists only
                // on forwarded rows.
                setOnClickListener(holder.cvItem, holder.tvPublishInfo, holder.ivAvatar, holder.tvTitle, holder.tvAttention, holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise, holder.ivComment) { VideoClickListener(holder, this@RecommendAdapter, item, position)(it) }
            }
            is NoPicViewHolder -> {
                GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
                holder.tvName.text = item.nickName
                holder.tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
                // Title and content are set without any visibility change, unlike the one-picture
                // and normal rows, which hide missing text.
                holder.tvTitle.text = item.title
                holder.tvContent.text = item.context
                holder.tvTranspond.text = "${item.forward}"
                holder.tvComment.text = "${item.total}"
                if (item.isLike == 1) {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
                } else {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
                }
                holder.tvPraise.text = "${item.likes}"
                //判断是否是自己的且已经关注了
                if (userId == null || userId != item.authorId) {
                    holder.ivDelete.visibility = View.GONE
                    holder.tvAttention.visibility = View.VISIBLE
                    holder.ivMoreOperation.visibility = View.VISIBLE
                    if (item.isFollow == 1) {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                        holder.tvAttention.text = context.getString(R.string.al_attention)
                    } else {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                        holder.tvAttention.text = context.getString(R.string.un_attention)
                    }
                } else {
                    holder.ivDelete.visibility = View.VISIBLE
                    holder.tvAttention.visibility = View.GONE
                    holder.ivMoreOperation.visibility = View.GONE
                }
                setOnClickListener(holder.cvItem, holder.tvPublishInfo, holder.ivAvatar, holder.tvTitle, holder.tvContent, holder.tvAttention, holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise, holder.ivComment) { NoPicClickHandler(holder, this@RecommendAdapter, item, position)(it) }
            }
            is OnePicViewHolder -> {
                GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
                holder.tvName.text = item.nickName
                holder.tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
                // A null title or a null context hides its view, but an empty string still shows
                // an empty view; the normal row, by contrast, treats an empty string as absent.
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
                holder.tvTranspond.text = "${item.forward}"
                holder.tvComment.text = "${item.total}"
                if (item.isLike == 1) {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
                } else {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
                }
                holder.tvPraise.text = "${item.likes}"
                //判断是否是自己的且已经关注了
                if (userId == null || userId != item.authorId) {
                    holder.ivDelete.visibility = View.GONE
                    holder.tvAttention.visibility = View.VISIBLE
                    holder.ivMoreOperation.visibility = View.VISIBLE
                    if (item.isFollow == 1) {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                        holder.tvAttention.text = context.getString(R.string.al_attention)
                    } else {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                        holder.tvAttention.text = context.getString(R.string.un_attention)
                    }
                } else {
                    holder.ivDelete.visibility = View.VISIBLE
                    holder.tvAttention.visibility = View.GONE
                    holder.ivMoreOperation.visibility = View.GONE
                }
                // getItemViewType gives this type only when img parses to exactly one URL, so
                // index 0 exists when the same item is bound.
                val list = JsonUtil.JsonStr2List(item.img, String::class.java)
                GlideImageLoadUtils.loadImage(context, list[0], holder.ivCover)
                setOnClickListener(holder.cvItem, holder.ivAvatar, holder.tvPublishInfo, holder.tvTitle, holder.tvContent, holder.tvAttention, holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise, holder.ivComment) { OnePicClickHandler(holder, this@RecommendAdapter, item, position)(it) }
            }
            is NormalViewHolder -> {
                GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
                holder.tvPublishInfo.text = context.getString(R.string.publish_business_info, item.showTime, item.company)
                holder.tvName.text = item.nickName
                // The title and content views are picked from which fields are present. With both
                // non-empty, both show. With a null title and non-empty context, the context is
                // shown in the title view. With a title and a null or empty context, only the title
                // shows. Any other mix, such as an empty title with non-empty context, hides both.
                if (item.title != null && !item.title.equals("") && item.context != null && !item.context.equals("")) {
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
                holder.tvTranspond.text = "${item.forward}"
                holder.tvComment.text = "${item.total}"
                if (item.isLike == 1) {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
                } else {
                    holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
                }
                holder.tvPraise.text = "${item.likes}"
                //判断是否是自己的且已经关注了
                if (userId == null || userId != item.authorId) {
                    holder.ivDelete.gone()
                    holder.tvAttention.visible()
                    holder.ivMoreOperation.visible()
                    if (item.isFollow == 1) {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
                        holder.tvAttention.text = context.getString(R.string.al_attention)
                    } else {
                        holder.tvAttention.background = context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
                        holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
                        holder.tvAttention.text = context.getString(R.string.un_attention)
                    }
                } else {
                    holder.ivDelete.visible()
                    holder.tvAttention.gone()
                    holder.ivMoreOperation.gone()
                }
                // A null img, or one that parses to an empty list, hides the thumbnail grid.
                if (item.img != null) {
                    val list:ArrayList<String> = JsonUtil.JsonStr2List(item.img, String::class.java) as ArrayList<String>
                    if (list.size == 0) {
                        holder.rvContentPic.gone()
                    } else {
                        holder.rvContentPic.visible()
                        // A fresh adapter and a three-column grid manager are attached on every
                        // bind, so a recycled row never keeps the previous post's pictures.
                        val adapter = BusinessCircleCoverPicAdapter(context)
                        holder.rvContentPic.adapter = adapter
                        holder.rvContentPic.layoutManager = GridLayoutManager(context, 3)
                        // At most three thumbnails are passed on, filling one grid row. With 5
                        // URLs, indices 0 to 2 are copied and the last 2 are dropped; with 2 URLs
                        // the parsed list is passed as is.
                        if (list.size > 3) {
                            val limitPicList = ArrayList<String>()
                            for (i in 0..2) {
                                limitPicList.add(list[i])
                            }
                            adapter.setData(limitPicList)
                        } else
                            adapter.setData(list)
                    }
                }else
                    holder.rvContentPic.gone()
                // The thumbnail grid is registered with the same handler as this row's other
                // controls.
                setOnClickListener(holder.cvItem, holder.tvPublishInfo, holder.ivAvatar, holder.tvTitle, holder.tvContent, holder.rvContentPic, holder.tvAttention, holder.ivMoreOperation, holder.ivDelete, holder.llTranspond, holder.llPraise, holder.ivComment) { NormalClickHandler(holder, this@RecommendAdapter, item, position)(it) }
            }
        }
    }

    /**
     * These callbacks are internal, so handler classes in the same module can read them through
     * the adapter reference passed to them. Each one is lateinit, so reading it before its setter
     * has run throws UninitializedPropertyAccessException; hosts should set them before rows can
     * be tapped.
     */
    internal lateinit var onClickAttentionListener: OnClickAttentionListener
    internal lateinit var onDeleteClickListener: OnDeleteClickListener
    internal lateinit var itemMenuCallback: ItemMenuCallback
    internal lateinit var onPraiseClickListener: OnPraiseClickListener
    internal lateinit var onItemClickListener: OnItemClickListener
    internal lateinit var onTranspondClickListener: OnTranspondClickListener

    /**
     * Each setter just stores its listener, and calling it again replaces the previous one.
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
     * Reports a repost request with the item and its bind-time row position.
     */
    interface OnTranspondClickListener {
        fun transpond(item: BusinessBean.ItemsBean, position: Int)
    }

    /**
     * Reports a row tap with the item, its bind-time position and an isTranspond flag supplied by
     * whoever raises the call.
     */
    interface OnItemClickListener {
        fun onItemClick(item: BusinessBean.ItemsBean, position: Int, isTranspond: Boolean)
    }

    /**
     * changePraiseStatus takes the same isPraise and position pair, so a host can mirror a
     * finished request back into the row.
     */
    interface OnPraiseClickListener {
        fun onPraise(articleId: String, isPraise: Boolean, position: Int)
    }

    /**
     * attentionOperation takes the same authorId and isFollow pair and updates every row written
     * by that author.
     */
    interface OnClickAttentionListener {
        fun onAttent(authorId: String, isFollow: Boolean)
    }

    /**
     * Carries the post id and the row position; deleteData(position) then removes that row and
     * rebinds the rows after it.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: String, position: Int)
    }

    /**
     * Passes a numeric type together with the item id, author id and row position; the type values
     * are chosen by the caller that raises this callback.
     */
    interface ItemMenuCallback {
        fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int)
    }

    /**
     * Looks up the single-picture row's views once, when the holder is created, so binding does no
     * view searches. A missing id in the layout makes the non-null property assignment throw at
     * creation.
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

        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tvTranspond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tvPraise)

        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Has the same header, counter and follow views as the other text rows, but no image view at
     * all.
     */
    class NoPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tvTranspond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tvPraise)

        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Adds rvContentPic, a nested list that shows the grid of up to three thumbnails.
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
        val rvContentPic: MyRecyclerView = itemView.findViewById(R.id.rvContentPic)

        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tvTranspond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tvPraise)

        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Holds the BusinessCircleVideoPlayer that startAutoPlay configures again on each bind.
     */
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val player: BusinessCircleVideoPlayer = itemView.findViewById(R.id.player)

        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tvTranspond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tvPraise)

        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)
    }

    /**
     * Has two sets of views: one for the reposting user's header and counters, and one for the
     * embedded original post's avatar, name, info line, content and cover.
     */
    class TranspondViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llTranspondInfo: LinearLayout = itemView.findViewById(R.id.llTranspondInfo)
        val cvItem: CardView = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPublishInfo: TextView = itemView.findViewById(R.id.tvPublishInfo)
        val ivMoreOperation: ImageView = itemView.findViewById(R.id.ivMoreOperation)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)

        val llTranspond: LinearLayout = itemView.findViewById(R.id.llTranspond)
        val tvTranspond: TextView = itemView.findViewById(R.id.tvTranspond)
        val llComment: LinearLayout = itemView.findViewById(R.id.llComment)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val llPraise: LinearLayout = itemView.findViewById(R.id.llPraise)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraise: TextView = itemView.findViewById(R.id.tvPraise)

        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
        val ivComment: ImageView = itemView.findViewById(R.id.ivComment)

        val ivTranspondAvatar: ImageView = itemView.findViewById(R.id.ivTranspondAvatar)
        val tvTranspondName: TextView = itemView.findViewById(R.id.tvTranspondName)
        val tvTranspondInfo: TextView = itemView.findViewById(R.id.tvTranspondInfo)
        val tvTranspondContent: TextView = itemView.findViewById(R.id.tvTranspondContent)
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    }

    companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they
         * only have to differ from one another.
         */
        const val ONE_PIC_CONTEXT = 4
        const val NORMAL = 3
        const val VIDEO = 2
        const val TRANSPOND = 1
        /**
         * Play tag given to every video row's player.
         */
        const val TAG = "RecommendAdapter"
        /**
         * Configures a list player for one row. The tag and position identify the row, looping is
         * turned off, and a new center-cropped ImageView loaded from coverUrl becomes the
         * thumbnail. The callback is then registered, and setUp receives the URL with
         * play-while-caching off and no title. callBack may be null, its default.
         */
        fun startAutoPlay(context: Context, player: GSYVideoPlayer, position: Int, playUrl: String, coverUrl: String, playTag: String, callBack: GSYSampleCallBack? = null) {
            player.setPlayTag(playTag)
            player.setPlayPosition(position)
            //音频焦点冲突时是否释放
            player.setReleaseWhenLossAudio(false)
            player.isLooping = false
            // A new thumbnail view is made on every call, so a recycled player never keeps the
            // previous row's cover.
            val cover = ImageView(context)
            cover.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideImageLoadUtils.loadImage(context, coverUrl, cover)
            if (cover.parent != null) {
                player.removeView(cover)
            }
            player.thumbImageView = cover
            player.setVideoAllCallBack(callBack)
            player.setUp(playUrl, false, null)
        }
    }
}
