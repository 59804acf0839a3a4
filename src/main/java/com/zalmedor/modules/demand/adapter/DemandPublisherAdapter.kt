package com.zalmedor.modules.demand.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.DemandPublishListItemBean
import com.zalmedor.modules.demand.activity.DemandDetailActivity

import java.math.BigDecimal

/**
 * 描　述　: 需求发布者Adapter
 */

class DemandPublisherAdapter(private val context: Context) :
    RecyclerView.Adapter<DemandPublisherAdapter.ViewHolder>() {
    private var data = arrayListOf<DemandPublishListItemBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DemandPublishListItemBean>) {
        // Copying keeps later addData calls from changing the caller's list.
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<DemandPublishListItemBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.rv_demand_publisher, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.tvIndustryName.text = dataBean.industryName
        holder.tvDemandDepict.text = dataBean.demandDepict
        holder.tvDemandSpecificDepict.text = dataBean.demandSpecificDepict
        // rewardAmount must be non-null, or !! throws. setScale(2, ROUND_HALF_UP) rounds halves
        // away from zero, so 2.125 shows as ￥2.13 and 7 shows as ￥7.00.
        holder.tvRewardAmount.text="￥"+BigDecimal(dataBean.rewardAmount!!).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        holder.itemView.setOnClickListener {
            // The id is passed as a string together with the DETAIL_DETAIL mode constant.
            DemandDetailActivity.start(context,dataBean.id.toString(),DemandDetailActivity.DETAIL_DETAIL)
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
    }

}
