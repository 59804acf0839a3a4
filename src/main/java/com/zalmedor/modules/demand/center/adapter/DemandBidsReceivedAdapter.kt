/*
 * Shows a list of tender entries as rows with an avatar, nickname, sex icon, verification label,
 * industry, description and cooperation state. setData replaces the list and addData appends to
 * it, and each of them then redraws the whole list. Tapping a row first tells the optional
 * listener and then opens DemandTakerActivity with that tender's ids, reward amount and isSucceed
 * flag. Tapping the annex area opens DemandAnnexActivity for the tender id.
 */
package com.zalmedor.modules.demand.center.adapter

import android.annotation.SuppressLint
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

class DemandBidsReceivedAdapter(private val context: Context) : RecyclerView.Adapter<DemandBidsReceivedAdapter.ViewHolder>() {

    /**
     * Optional. When it is null, a row tap still opens DemandTakerActivity.
     */
    private var onItemClickListener: OnItemClickListener? = null

    private var data: ArrayList<DemandTenderListBeanItem> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DemandTenderListBeanItem>) {
        // Copies the caller's list, so later changes to that list do not reach the adapter, and
        // addData appends only to this copy.
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<DemandTenderListBeanItem>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.rv_demand_bids_received, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // The avatar is loaded as a circle. The sex icon uses the man drawable only when sex is 1;
        // any other value, including null, gets the other drawable.
        GlideImageLoadUtils.LoadCircleImage(context, dataBean.images, holder.ivImageHead)
        holder.tvNikeName.text = dataBean.nickname
        GlideImageLoadUtils.loadImage(context, if (dataBean.sex == 1) R.drawable.icon_man else R.drawable.icon_wuman, holder.ivSex)
        // A verificationMethod of 1 shows the personal label; every other value shows the
        // enterprise label.
        holder.tvVerificationMethod.text = if (dataBean.verificationMethod == 1) "个人认证" else "企业认证"
        holder.tvIndustryName.text = dataBean.industryName
        holder.tvDemandDepict.text = dataBean.demandDepict

        // The ids are turned into strings with templates, so a null id is passed as the text
        // "null".
        holder.itemView.setOnClickDebounceListener {
            onItemClickListener?.onItemClick(dataBean)
            DemandTakerActivity.start(context, "${dataBean.accountId}",
                "${dataBean.demandId}", "${dataBean.tenderId}", "${dataBean.rewardAmount}",dataBean.isSucceed)
        }

        holder.llAnnex.setOnClickDebounceListener {
            DemandAnnexActivity.start(context,"${dataBean.tenderId}")
        }

        // Both views are set on every bind because recycled holders keep the visibility from the
        // last row. An isSucceed of 0 shows the cooperate view, and any other value shows the
        // already-cooperating view.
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

    /**
     * Looks up the row's views once per holder, so each bind only assigns values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImageHead: ImageView = itemView.findViewById(R.id.iv_images)
        val tvNikeName: TextView = itemView.findViewById(R.id.tv_nikeName)
        val ivSex: ImageView = itemView.findViewById(R.id.iv_sex)
        val tvVerificationMethod: TextView = itemView.findViewById(R.id.tv_verificationMethod)
        val llAnnex: LinearLayout = itemView.findViewById(R.id.ll_annex)
        val tvCooperation:TextView = itemView.findViewById(R.id.tv_cooperation)
        val tvHasCooperation:TextView = itemView.findViewById(R.id.tv_has_cooperation)
        val tvIndustryName: TextView = itemView.findViewById(R.id.tv_industryName)
        val tvDemandDepict: TextView = itemView.findViewById(R.id.tv_demandDepict)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: DemandTenderListBeanItem)
    }
}
