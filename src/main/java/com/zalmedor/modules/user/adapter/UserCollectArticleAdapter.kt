/*
 * Shows a user's collected items in a RecyclerView, each with a cover image, a title and a type
 * label, plus a checkbox that only appears in manage mode. setData appends a page or replaces
 * everything on refresh, setManageGoods shows or hides the checkboxes, and getDelItemId joins the
 * ids of checked rows, or of all rows, with commas. Check state lives in itemCheckStatusMap keyed
 * by adapter position, so it is cleared whenever the list is refreshed or manage mode ends.
 * Tapping a row toggles its checkbox in manage mode and otherwise opens a detail screen chosen by
 * atypeId.
 */
package com.zalmedor.modules.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.CollectArticleListItem
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class UserCollectArticleAdapter(val context: Context) : RecyclerView.Adapter<UserCollectArticleAdapter.ViewHolder>() {

    private var sourceData = ArrayList<CollectArticleListItem>()
    /**
     * Keys are positions in sourceData, not item ids; onBindViewHolder records false for any
     * position bound without an entry.
     */
    var itemCheckStatusMap = HashMap<Int, Boolean>() //item 的选中状态
    var manageItem = false

    /**
     * With isRefresh false the page is appended after existing rows, so earlier positions and
     * their check states stay valid.
     */
    fun setData(data: ArrayList<CollectArticleListItem>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Leaving manage mode drops every check mark, so re-entering starts with nothing selected.
     */
    fun setManageGoods(manageItem: Boolean) {
        this.manageItem = manageItem
        if (!manageItem) {
            itemCheckStatusMap.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Example: items with ids 7, 8, 9 and only position 1 checked give "8"; with isAllItem true
     * the result is "7,8,9"; no matches give an empty string.
     */
    fun getDelItemId(isAllItem: Boolean): String {
        val ids = StringBuilder()
        for (i in sourceData.indices) {
            val item = sourceData[i]
            // A position with no map entry counts as unchecked.
            if (isAllItem || itemCheckStatusMap[i] != null && itemCheckStatusMap[i]!!) {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(item.id)
            }
        }
        return ids.toString()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_my_collect_article_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        // Falls back to item.context when the title is null or empty.
        holder.tvTitle.text = if (item.title != null && item.title != "") item.title else item.context

        var articleType = ""

        // Types 1 and 3 take the first URL from the JSON list in img, types 2, 4 and 5 from cover,
        // and type 5 shows its own label as the type text; any other value loads no image and
        // shows an empty type.
        when (item.atypeId) {
            1 -> {
                if (item.img != null) {
                    val list = JsonUtil.JsonStr2List(item.img, String::class.java)
                    if (list.size != 0) GlideImageLoadUtils.loadImage(context, list[0], holder.ivAvatar)
                }
                articleType = "动态"
            }
            2 -> {
                if (item.cover != null) {
                    val list = JsonUtil.JsonStr2List(item.cover, String::class.java)
                    if (list.size != 0) GlideImageLoadUtils.loadImage(context, list[0], holder.ivAvatar)
                }
                articleType = "视频"
            }
            3 -> {
                if (item.img != null) {
                    val list = JsonUtil.JsonStr2List(item.img, String::class.java)
                    if (list.size != 0) GlideImageLoadUtils.loadImage(context, list[0], holder.ivAvatar)
                }
                articleType = "文章"
            }
            4 -> {
                if (item.cover != null) {
                    val list = JsonUtil.JsonStr2List(item.cover, String::class.java)
                    if (list.size != 0) GlideImageLoadUtils.loadImage(context, list[0], holder.ivAvatar)
                }
                articleType = "商务话题"
            }
            5 -> {
                if (item.cover != null) {
                    val list = JsonUtil.JsonStr2List(item.cover, String::class.java)
                    if (list.size != 0) GlideImageLoadUtils.loadImage(context, list[0], holder.ivAvatar)
                }
                articleType = item.label
            }
        }

        holder.tvType.text = articleType
        holder.cb.visibility = if (manageItem) View.VISIBLE else View.GONE
        // The checked-change listener is removed before isChecked is set, so restoring this
        // position's state fires none.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false
        // A position bound for the first time gets false recorded.
        if (itemCheckStatusMap != null && itemCheckStatusMap.containsKey(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            itemCheckStatusMap[position] = false
        }
        setCustomCheckDrawable(holder.cb)

        // The branch is chosen by comparing the receiver with each view; a checkbox click stores
        // the state the checkbox already toggled, while a row click toggles the checkbox by hand.
        setOnClickListener(holder.cb, holder.clItem) {
            if (this == holder.cb) itemCheckStatusMap[position] = holder.cb.isChecked

            else if (this == holder.clItem) {
                if (manageItem) {
                    holder.cb.isChecked = !holder.cb.isChecked
                    itemCheckStatusMap[position] = holder.cb.isChecked
                } else {
                    // Types 1 to 3 open DynamicDetailActivity, types 4 and 5 open
                    // TopicDetailActivity, and other types do nothing.
                    when (item.atypeId) {
                        1, 2, 3 -> {
                            DynamicDetailActivity.start(this.context, -1, item.id, true, true)
                        }
                        4, 5 -> {
                            TopicDetailActivity.start(this.context, -1, item.id, false, true)
                        }
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvType: TextView = itemView.findViewById(R.id.tvType)
    }

    /**
     * Sizes the selector drawable to 20dp square and sets it as the checkbox's left compound
     * drawable; this runs on every bind.
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

}
