/*
 * Lists saved drafts with a cover image, a title and a type label, and opens the matching publish
 * screen when a row is tapped. setManageGoods switches a manage mode that shows a checkbox on each
 * row. Checked state lives in itemCheckStatusMap, keyed by adapter position rather than stored on
 * the drafts. getDelItemId turns either every draft or only the checked ones into a
 * comma-separated id string. setData with isRefresh true replaces the list and drops all checks;
 * with false it appends, so existing position keys still match their rows.
 */
package com.zalmedor.modules.business_circle.adapter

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
import com.zalmedor.entity.DraftsBean
import com.zalmedor.modules.business_circle.activity.PublishArticleActivity
import com.zalmedor.modules.business_circle.activity.PublishBusinessTopicActivity
import com.zalmedor.modules.business_circle.activity.PublishDynamicActivity
import com.zalmedor.modules.business_circle.activity.PublishVideoActivity
import com.zalmedor.modules.business_circle.activity.PublishWorkTopicActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class DraftsAdapter(val context: Context) : RecyclerView.Adapter<DraftsAdapter.HolderView>() {

    private var sourceData: ArrayList<DraftsBean.ItemsBean> = ArrayList()

    //刷新数据
    fun setData(data: ArrayList<DraftsBean.ItemsBean>, isRefresh: Boolean) {
        // A refresh also clears the checks, because they are keyed by position and would otherwise
        // mark whichever new draft lands at an old index.
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        this.sourceData.addAll(data)
        notifyDataSetChanged()
    }

    // 是否管理商品
    private var manageItem = false
    fun setManageGoods(manageItem: Boolean) {
        this.manageItem = manageItem
        // 强行清除选中状态
        if (!this.manageItem) {
            itemCheckStatusMap.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * With isAllItem true every id is joined, with a comma after all but the last; otherwise only
     * positions whose map entry is true are taken, with a comma before each id after the first.
     * For example, three drafts with positions 0 and 2 checked give id0,id2. An empty list or no
     * checks gives an empty string.
     */
    fun getDelItemId(isAllItem: Boolean): String {
        val ids = StringBuilder()
        for (i in 0..sourceData.size - 1) {
            val item = sourceData[i]
            if (isAllItem) {
                ids.append(item.id)
                if (i != sourceData.size - 1) {
                    ids.append(",")
                }
            } else {
                if (itemCheckStatusMap[i] != null && itemCheckStatusMap[i]!!) {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    ids.append(item.id)
                }
            }
        }
        return ids.toString()
    }

    /**
     * Maps a position to its checked flag; a missing key counts as unchecked, and onBindViewHolder
     * fills in false for each row it shows.
     */
    private var itemCheckStatusMap: HashMap<Int, Boolean> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderView {
        return HolderView(LayoutInflater.from(parent.context).inflate(R.layout.rv_drafts_item, parent, false))
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: HolderView, position: Int) {
        val item = sourceData[position]
        var imageList: List<String>
        //封面为空，显示默认的封面
        if (item.atypeId == 2) { //视频的封面
            if (item.cover != null) {
                imageList = JsonUtil.JsonStr2List(item.cover, String::class.java)
                if (imageList != null && imageList.isNotEmpty()) {
                    GlideImageLoadUtils.loadRoundImage(context, imageList[0], 20, holder.ivAvatar)
                } else {
                    GlideImageLoadUtils.loadRoundImage(context, "", 20, holder.ivAvatar)
                }
            } else {
                GlideImageLoadUtils.loadRoundImage(context, "", 20, holder.ivAvatar)
            }
        } else {
            if (item.img != null) {
                imageList = JsonUtil.JsonStr2List(item.img, String::class.java)
                if (imageList != null && imageList.isNotEmpty()) {
                    GlideImageLoadUtils.loadRoundImage(context, imageList[0], 20, holder.ivAvatar)
                } else {
                    GlideImageLoadUtils.loadRoundImage(context, "", 20, holder.ivAvatar)
                }
            } else if (item.atypeId == 3 || item.atypeId == 4 || item.atypeId == 5) { //文章和话题的封面
                imageList = JsonUtil.JsonStr2List(item.cover, String::class.java)
                if (imageList != null && imageList.isNotEmpty()) {
                    GlideImageLoadUtils.loadRoundImage(context, imageList[0], 20, holder.ivAvatar)
                } else {
                    GlideImageLoadUtils.loadRoundImage(context, "", 20, holder.ivAvatar)
                }
            } else {
                GlideImageLoadUtils.loadRoundImage(context, "", 20, holder.ivAvatar)
            }
        }

        // A null or empty title falls back to the draft body text in context.
        holder.tvTitle.text = if (item.title != null && item.title != "") {
            item.title
        } else {
            item.context
        }

        var articleType = ""
        // Types 1 to 4 get fixed labels, type 5 shows the draft's own label, and any other value
        // leaves the label empty.
        when (item.atypeId) {
            1 -> articleType = "动态"
            2 -> articleType = "视频"
            3 -> articleType = "文章"
            4 -> articleType = "商务话题"
            5 -> articleType = item.label
        }
        holder.tvType.text = articleType


        holder.cb.visibility = if (manageItem) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is removed before isChecked is reset, so the programmatic change reaches no
        // listener. The box then takes its state from the map, or the map is seeded with false.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false
        if (itemCheckStatusMap != null && itemCheckStatusMap.containsKey(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            itemCheckStatusMap[position] = false
        }
        setCustomCheckDrawable(holder.cb)
        // A checkbox click copies the box's new state into the map; a row click toggles the box
        // only in manage mode.
        setOnClickListener(holder.cb, holder.clItem) {
            if (this == holder.cb) {
                itemCheckStatusMap[position] = holder.cb.isChecked
            } else if (this == holder.clItem) {
                if (manageItem) {
                    holder.cb.isChecked = !holder.cb.isChecked
                    itemCheckStatusMap[position] = holder.cb.isChecked
                }
            }
        }

        //item点击
        holder.clItem.setOnClickListener {
            // In manage mode a row tap toggles the checkbox and records the selection.
            if (manageItem) {
                holder.cb.isChecked = !holder.cb.isChecked
                itemCheckStatusMap[position] = holder.cb.isChecked
                return@setOnClickListener
            }
            // Outside manage mode the row opens the publish screen for the draft's type and passes
            // the draft in; an unknown atypeId does nothing.
            when (item.atypeId) {
                1 -> PublishDynamicActivity.start(context, item)
                2 -> PublishVideoActivity.start(context, item)
                3 -> PublishArticleActivity.start(context, item)
                4 -> PublishBusinessTopicActivity.start(context, item)
                5 -> PublishWorkTopicActivity.start(context, item)
            }
        }
    }

    //设置自定义CheckBox样式
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables uses the drawable's own bounds, so the selector is sized to 20dp
        // square before it is placed on the left.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    class HolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvType: TextView = itemView.findViewById(R.id.tvType)
    }
}
