/*
 * Shows a list of bid entries, one row each, with the avatar, nickname, sex icon and verification
 * type. Clicking a row notifies an optional listener and then opens the bidder detail screen.
 * Clicking the annex area opens that bid's attachments. The owning screen supplies rows through
 * setData, which replaces the whole list and redraws it. Each bound row then reads its entry by
 * position from that list.
 */
package com.zalmedor.modules.demand.center.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.DemandTenderListBeanItem
import com.zalmedor.modules.demand.activity.DemandAnnexActivity
import com.zalmedor.modules.demand.activity.DemandTakerActivity
import com.zalmedor.utils.GlideImageLoadUtils

class DemandTenderListAdapter(private val context: Context) :
    RecyclerView.Adapter<DemandTenderListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setData is called.
     */
    private var data = listOf<DemandTenderListBeanItem>()

    /**
     * Swaps in the new list by reference and redraws every row, so it does no diffing or appending
     * and callers must pass the full list each time.
     */
    fun setData(data: List<DemandTenderListBeanItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImageHead: ImageView = itemView.findViewById(R.id.iv_images)
        val tvNikeName: TextView = itemView.findViewById(R.id.tv_nikeName)
        val ivSex: ImageView = itemView.findViewById(R.id.iv_sex)
        val tvVerificationMethod: TextView = itemView.findViewById(R.id.tv_verificationMethod)
        val llAnnex: LinearLayout = itemView.findViewById(R.id.ll_annex)
        val tvCooperation: TextView = itemView.findViewById(R.id.tv_cooperation)
        val tvHasCooperation: TextView = itemView.findViewById(R.id.tv_has_cooperation)
    }

    interface OnItemClickListener {
        fun onItemClick(data: DemandTenderListBeanItem)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.rv_demand_tender_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holders are recycled, so every view field, both click handlers and both visibilities are set
     * again on each bind. Otherwise a row could show or act on a previous entry. A sex of 1 picks
     * the man icon and any other value picks the other icon. A verificationMethod of 1 shows
     * personal verification and any other value shows enterprise.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        //头像
        GlideImageLoadUtils.LoadCircleImage(context, dataBean.images, holder.ivImageHead)
        //昵称
        holder.tvNikeName.text = dataBean.nickname
        //性别 icon
        GlideImageLoadUtils.loadImage(
            context,
            if (dataBean.sex == 1) R.drawable.icon_man else R.drawable.icon_wuman,
            holder.ivSex
        )
        //认证信息
        holder.tvVerificationMethod.text =
            if (dataBean.verificationMethod == 1) "个人认证" else "企业认证"

        // The listener runs first, and the detail screen opens whether or not a listener is set.
        // The IDs and reward amount are passed as strings built by string templates, and isSucceed
        // is passed as is.
        holder.itemView.setOnClickDebounceListener {
            onItemClickListener?.onItemClick(dataBean)
            //投标人详情
            DemandTakerActivity.start(
                context,
                "${dataBean.accountId}",
                "${dataBean.demandId}",
                "${dataBean.tenderId}",
                "${dataBean.rewardAmount}",
                dataBean.isSucceed
            )
        }
        // Opens the attachment screen for this row's tenderId, separate from the whole-row click.
        holder.llAnnex.setOnClickDebounceListener {
            //查看招标附件
            DemandAnnexActivity.start(context, "${dataBean.tenderId}")
        }

        // Exactly one of the two cooperation labels is visible. A value of 0 shows tvCooperation
        // and any other value, such as 1, shows tvHasCooperation.
        if (dataBean.isSucceed == 0) {
            holder.tvCooperation.visibility = View.VISIBLE
            holder.tvHasCooperation.visibility = View.GONE
        } else {
            holder.tvCooperation.visibility = View.GONE
            holder.tvHasCooperation.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }
}
