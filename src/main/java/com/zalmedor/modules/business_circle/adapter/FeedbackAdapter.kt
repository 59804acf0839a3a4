/*
 * Shows a fixed set of report reasons as titled groups, each with its own two-column grid of
 * checkable options handled by FeedbackContentAdapter. The groups and options are built once in
 * init, and each option bean carries its own isSelect flag. The child adapter receives these same
 * bean objects and writes isSelect on them. That is why getSelectItem can gather the choices just
 * by walking the groups.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.FeedBackContentBean
import com.zalmedor.entity.FeedbackBean
import com.zalmedor.utils.GridSpaceItemDecoration

class FeedbackAdapter(val context: Context) : RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    private val data: MutableList<FeedbackBean> = ArrayList()

    init {
        // Option ids join the group index and the option index with an underscore, such as 0_3 for
        // the fourth option of the first group; every option starts unselected.
        val feedback1 = FeedbackBean().apply {
            title = "内容违规"
            contentList = mutableListOf(
                FeedBackContentBean(false, "0_0", "内容不实"), FeedBackContentBean(false, "0_1", "广告软文"),
                FeedBackContentBean(false, "0_2", "旧闻重复"), FeedBackContentBean(false, "0_3", "低俗色情"),
                FeedBackContentBean(false, "0_4", "涉嫌违法犯罪"), FeedBackContentBean(false, "0_5", "涉嫌歧视"),
                FeedBackContentBean(false, "0_6", "恶意抹黑"), FeedBackContentBean(false, "0_7", "其他问题")
            )
        }
        val feedback2 = FeedbackBean().apply {
            title = "侵犯权益"
            contentList = mutableListOf(
                FeedBackContentBean(false, "1_0", "抄袭我的作品"),
                FeedBackContentBean(false, "1_1", "侵犯名誉/商誉/隐私/肖像权等")
            )
        }
        data.add(feedback1)
        data.add(feedback2)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_feedback_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        // A new child adapter is built on every bind. Selection still survives rebinding because
        // it is kept on the shared beans, which the new adapter reads back through isSelect.
        val feedbackContentAdapter = FeedbackContentAdapter(context)
        holder.rvFeedbackContent.adapter = feedbackContentAdapter
        holder.rvFeedbackContent.layoutManager = GridLayoutManager(context, 2)
        // Holders are reused, so the spacing decoration is added only while none is present, which
        // keeps the gaps from stacking.
        if (holder.rvFeedbackContent.itemDecorationCount == 0) {
            holder.rvFeedbackContent.addItemDecoration(GridSpaceItemDecoration(20))
        }
        feedbackContentAdapter.setData(item.contentList)
    }

    /**
     * 获取选中的item
     */
    fun getSelectItem(): ArrayList<FeedBackContentBean> {
        // Returns the selected options in group order, then option order; an empty list means
        // nothing was ticked.
        val selectData = ArrayList<FeedBackContentBean>()
        for (item1 in data) {
            val contentList = item1.contentList
            for (item2 in contentList) {
                if (item2.isSelect) {
                    selectData.add(item2)
                }
            }
        }
        return selectData
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rvFeedbackContent: RecyclerView = itemView.findViewById(R.id.rvFeedbackContent)
    }
}
