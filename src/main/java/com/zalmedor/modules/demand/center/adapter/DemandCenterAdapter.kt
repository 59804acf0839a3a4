/*
 * Renders demand rows for three list kinds, chosen by the adapterType given at construction. Each
 * bind fills in the text fields, formats the reward amount and maps demandStatus to a status label
 * and color. For TYPE_MYBIDS, a second mapping on tenderStatus then overwrites that label and
 * color, and TYPE_PUBLISH also shows the bidder count. Tapping the publisher area opens
 * DemandPublisherActivity, while a row tap only goes to the listener, if one is set. setData
 * replaces the list and addData appends to it, and both redraw everything.
 */
package com.zalmedor.modules.demand.center.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.DemandPublishListItemBean
import com.zalmedor.modules.demand.activity.DemandPublisherActivity

import java.math.BigDecimal

class DemandCenterAdapter(private val context: Context,private val adapterType :Int) :
    RecyclerView.Adapter<DemandCenterAdapter.ViewHolder>() {

    companion object {
        /**
         * Of these constants, only TYPE_PUBLISH and TYPE_MYBIDS are compared in this class, so
         * TYPE_SIGNUP rows get just the base rendering.
         */
        val TYPE_PUBLISH = 0
        val TYPE_SIGNUP = 1
        val TYPE_MYBIDS = 2
    }

    private  var onItemClickListener: OnItemClickListener? = null

    private  var data: ArrayList<DemandPublishListItemBean> = ArrayList()

    fun setData(data: List<DemandPublishListItemBean>) {
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<DemandPublishListItemBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.rv_demand_center, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.tvIndustryName.text = dataBean.industryName
        holder.tvDemandDepict.text = dataBean.demandDepict
        holder.tvDemandSpecificDepict.text = dataBean.demandSpecificDepict
        // The amount is fixed to two decimals with half-up rounding, and toPlainString avoids
        // exponent notation. For example, 3.456 becomes "￥3.46" and 1200 becomes "￥1200.00".
        holder.tvRewardAmount.text =
            "￥${BigDecimal(dataBean.rewardAmount!!).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}"
        holder.tvPublisherName.text = dataBean.publisherName
        // Resets the color to red first because a recycled holder may still carry the grey from a
        // previous row. Each branch below turns it grey only where that branch needs it.
        holder.tvStatus.setTextColor(Color.parseColor("#f74646"))
        // For "0", the bidding label is replaced by the offline label when isOffline is 0. For
        // "4", the label becomes the failed-acceptance label and turns grey when verifyStatus is
        // 2. Both "5" and "99" are grey.
        when (dataBean.demandStatus) {
            "0" -> {
                holder.tvStatus.text = "招标中"
                if(dataBean.isOffline == 0){
                    holder.tvStatus.text = "已下线"
                }
            }
            "1" -> holder.tvStatus.text = "选标中"
            "2" -> holder.tvStatus.text = "任务待进行"
            "3" -> holder.tvStatus.text = "任务进行中"
            "4" -> {
                holder.tvStatus.text = "验收待付款"
                if (dataBean.verifyStatus == 2) {
                    holder.tvStatus.text = "验收失败"
                    holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
                }
            }
            "5" -> {
                holder.tvStatus.text = "验收成功"
                holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
            }
            "99" -> {
                holder.tvStatus.text = "招标失败"
                holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
            }
        }


        holder.llpublisherName.setOnClickDebounceListener {
            DemandPublisherActivity.start(context,"${dataBean.publisherId}")
        }

        // This adapter does no navigation on a row tap itself; the listener's owner decides what
        // happens.
        holder.itemView.setOnClickDebounceListener {
            onItemClickListener?.onItemClick(dataBean)

        }
        // Example: a numberOfBidders of 3 shows "3人投标".
        if (adapterType == TYPE_PUBLISH){
            holder.ivNumberOfBidders.visibility = View.VISIBLE
            holder.tvNumberOfBidders.visibility = View.VISIBLE
            holder.tvNumberOfBidders.text =  "${dataBean.numberOfBidders}人投标"
        }

        // This runs after the demandStatus mapping, so a matching tenderStatus replaces that
        // label. Code "1" sets only the text and keeps the red set above, while codes "2" to "5"
        // also turn it grey.
        if (adapterType == TYPE_MYBIDS){
            when (dataBean.tenderStatus) {
                "1" -> holder.tvStatus.text =  "雇主选标"
                "2" -> {
                    holder.tvStatus.text = "需求已下线"
                    holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
                }
                "3" -> {
                    holder.tvStatus.text = "已取消投标"
                    holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
                }
                "4" -> {
                    holder.tvStatus.text = "投标成功"
                    holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
                }
                "5" -> {
                    holder.tvStatus.text = "投标失败"
                    holder.tvStatus.setTextColor(Color.parseColor("#c4c4c4"))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIndustryName: TextView = itemView.findViewById(R.id.tv_industryName)
        val tvDemandDepict: TextView = itemView.findViewById(R.id.tv_demandDepict)
        val tvDemandSpecificDepict: TextView = itemView.findViewById(R.id.tv_demandSpecificDepict)
        val tvRewardAmount: TextView = itemView.findViewById(R.id.tv_rewardAmount)
        val llpublisherName: LinearLayout = itemView.findViewById(R.id.ll_publisherName)
        val tvPublisherName: TextView = itemView.findViewById(R.id.tv_publisherName)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val ivNumberOfBidders: ImageView = itemView.findViewById(R.id.iv_numberOfBidders)
        val tvNumberOfBidders: TextView = itemView.findViewById(R.id.tv_numberOfBidders)
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.onItemClickListener = listener
    }

    interface OnItemClickListener{
        fun onItemClick(data:DemandPublishListItemBean)
    }
}
