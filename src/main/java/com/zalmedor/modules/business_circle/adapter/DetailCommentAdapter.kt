/*
 * Binds sub-comments to rows showing avatar, name, company, like count, HTML-rendered text and
 * time. Loading and like updates work as in the top-level comment list, but these rows have no
 * reply preview and open no other screen. Tapping either the reply text or the comment text asks
 * the host to reply, and the praise icon reports the like state, both through listeners the host
 * sets.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.ItemSubCommentBean
import com.zalmedor.extension.replaceHtml
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

class DetailCommentAdapter(val context: Context) : RecyclerView.Adapter<DetailCommentAdapter.ViewHolder>() {

    /**
     * Adapter-owned list; setData adds the caller's elements with addAll instead of keeping the
     * caller's list.
     */
    private var data = arrayListOf<ItemSubCommentBean>()

    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onReplyClickListener: OnReplyClickListener? = null

    /**
     * A true isRefresh clears before appending, so 8 loaded items and then a refresh of 3 leaves
     * 3; false keeps the 8 and gives 11.
     */
    fun setData(data: java.util.ArrayList<ItemSubCommentBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Changes the like state and count only in memory, for example 2 likes becomes 3 when isPraise
     * is true; the full redraw then updates the icon and the count text.
     */
    fun praiseOperation(position: Int, isPraise: Boolean) {
        val item = data[position]
        if (isPraise) {
            item.isLike = 1
            item.likes++
        } else {
            item.isLike = 0
            item.likes--
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_detail_comment_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)
        holder.tvName.text = item.nickName
        holder.tvCompany.text = item.company
        holder.tvPraiseAmount.text = item.likes.toString()
        // replaceHtml is given a colour string, and Html.fromHtml then parses the result, so tags
        // in the comment show as formatting.
        holder.tvMainComment.text = Html.fromHtml(item.comment.replaceHtml("#c4c4c4"))
        holder.tvCommentTime.text = item.showTime

        if (item.isLike == 1) {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        } else {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        }

        // One shared handler for the reply text, the comment text and the praise icon
        setOnClickListener(holder.tvReply, holder.tvMainComment, holder.ivPraise) {
            // The lambda's receiver is matched against the holder's own views; reply text and
            // comment text share one branch, so both trigger a reply with this item's name and
            // text.
            when (this) {
                holder.tvReply, holder.tvMainComment -> {
                    onReplyClickListener?.reply(item.nickName, item.comment)
                }
                holder.ivPraise -> {
                    // Reports whether the item is liked now, true when isLike is 1, together with
                    // the position from this bind.
                    onPraiseClickListener?.onPraise(item.id, item.isLike == 1, position)
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraiseAmount: TextView = itemView.findViewById(R.id.tvPraiseAmount)
        val tvMainComment: TextView = itemView.findViewById(R.id.tvMainComment)
        val tvCommentTime: TextView = itemView.findViewById(R.id.tvCommentTime)
        val tvReply: TextView = itemView.findViewById(R.id.tvReply)
    }

    interface OnReplyClickListener {
        fun reply(replyNikeName: String, replyComment: String)
    }

    interface OnPraiseClickListener {
        fun onPraise(id: String, isPraise: Boolean, position: Int)
    }

    fun setOnReplyClickListener(onReplyClickListener: OnReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener
    }

    fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener
    }
}
