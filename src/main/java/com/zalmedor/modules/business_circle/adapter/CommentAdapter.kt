/*
 * Binds top-level comments to rows showing avatar, name, company, like count, HTML-rendered text
 * and at most one reply preview. setData either replaces or appends a batch, and praiseOperation
 * changes one item's like state in memory; both redraw every row. Taps on the praise icon and the
 * reply text go out through listeners the host registers with the two setters. The row, the
 * comment text and the reply preview each open CommentDetailActivity with that comment's id.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.CommentItemBean
import com.zalmedor.extension.replaceHtml
import com.zalmedor.modules.business_circle.activity.CommentDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils

class CommentAdapter(val context: Context) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: setData copies elements in with addAll, so clearing this list never
     * touches the caller's list.
     */
    private var data = arrayListOf<CommentItemBean>()

    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onReplyClickListener: OnReplyClickListener? = null

    /**
     * With isRefresh true the list is emptied first, so refreshing with 10 items leaves 10; with
     * false the items are appended, so a second batch of 10 after 10 gives 20.
     */
    fun setData(data: java.util.ArrayList<CommentItemBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Flips the like flag and moves the count by one in memory only: a comment with 5 likes shows
     * 6 after isPraise true, or 4 after false.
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
        // Rebinding every row also renews the positions captured by the click handlers.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_comment_item, parent, false)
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
        // The text goes through replaceHtml with a colour string and is then parsed as HTML, so
        // markup in the comment renders as styled text rather than raw tags.
        holder.tvMainComment.text = Html.fromHtml(item.comment.replaceHtml("#c4c4c4"))
        holder.tvCommentTime.text = item.showTime

        // Any isLike value other than 1 shows the unpraised icon.
        if (item.isLike == 1) {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.praise))
        } else {
            holder.ivPraise.setImageDrawable(context.resources.getDrawable(R.mipmap.unpraise))
        }

        // Only the first entry of subList is previewed, however many it holds.
        if (item.subList.isNotEmpty()) {
            val commentSubBean = item.subList[0]
            holder.llChildComment.visibility = View.VISIBLE
            holder.tvChildComment.text = Html.fromHtml(commentSubBean.comment.replaceHtml("#c4c4c4"))

            holder.tvAllComment.visibility = View.VISIBLE
        } else {
            holder.llChildComment.visibility = View.GONE
        }

        holder.item.setOnClickListener {
            CommentDetailActivity.start(context, item.id)
        }

        holder.tvReply.setOnClickListener {
            onReplyClickListener?.reply(item.nickName, item.comment)
        }

        holder.ivPraise.setOnClickListener {
            // Sends the current state, true when the comment is already liked, not the state the
            // tap asks for; position is the one captured at this bind.
            onPraiseClickListener?.onPraise(item.id, item.isLike == 1, position)
        }

        holder.tvMainComment.setOnClickListener {
            CommentDetailActivity.start(context, item.id)
        }

        holder.llChildComment.setOnClickListener {
            CommentDetailActivity.start(context, item.id)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.item)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val ivPraise: ImageView = itemView.findViewById(R.id.ivPraise)
        val tvPraiseAmount: TextView = itemView.findViewById(R.id.tvPraiseAmount)
        val tvMainComment: TextView = itemView.findViewById(R.id.tvMainComment)
        val tvCommentTime: TextView = itemView.findViewById(R.id.tvCommentTime)
        val tvReply: TextView = itemView.findViewById(R.id.tvReply)
        val llChildComment: LinearLayout = itemView.findViewById(R.id.llChildComment)
        val tvChildComment: TextView = itemView.findViewById(R.id.tvChildComment)
        val tvAllComment: TextView = itemView.findViewById(R.id.tvAllComment)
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
