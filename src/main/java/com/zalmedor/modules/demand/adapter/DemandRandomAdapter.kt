package com.zalmedor.modules.demand.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.RandomDemandBean
import com.zalmedor.modules.demand.activity.DemandPublisherActivity

import java.math.BigDecimal

/**
 * 描　述　: 随便看看 需求adapter
 */
class DemandRandomAdapter(private val context: Context) :
    RecyclerView.Adapter<DemandRandomAdapter.ViewHolder>() {
    //设置监听器
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Private list owned by the adapter; setData swaps it and addData grows it.
     */
    private var data = arrayListOf<RandomDemandBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RandomDemandBean>) {
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<RandomDemandBean>) {
        // Appends to the copy made by setData, so the list the caller passed to setData is never
        // changed.
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.rv_random_demand, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.tvIndustryName.text = dataBean.industryName
        holder.tvDemandDepict.text = dataBean.demandDepict
        holder.tvDemandSpecificDepict.text = dataBean.demandSpecificDepict
        // Same rounding as DemandPublisherAdapter, ROUND_HALF_UP to two places: 3.5 shows as ￥3.50
        // and 2.125 as ￥2.13.
        holder.tvRewardAmount.text =
            "￥" + BigDecimal(dataBean.rewardAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
        holder.tvPublisherName.text = dataBean.publisherName
        // publisherId is sent in its string form, so a null id would arrive as the text "null".
        holder.llPublisherName.setOnClickDebounceListener {
                DemandPublisherActivity.start(context, dataBean.publisherId.toString())
            }
        // The collection label is hidden on every bind, so recycled rows never show it.
        holder.tvCollection.visibility=View.GONE
        // Whole-row taps and tender taps both call onItemClick with the same bean; with no
        // listener set, the ?. call makes them do nothing.
        holder.itemView.setOnClickDebounceListener {
            onItemClickListener?.onItemClick(dataBean)
                   }
         holder.tvTender.setOnClickDebounceListener {
             onItemClickListener?.onItemClick(dataBean)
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
        val llPublisherName: LinearLayout = itemView.findViewById(R.id.ll_publisherName)
        val tvPublisherName: TextView = itemView.findViewById(R.id.tv_publisherName)
        val tvCollection: TextView = itemView.findViewById(R.id.tv_collection)
        val tvTender: TextView = itemView.findViewById(R.id.tv_tender)

    }

    //设置recyclerView的item中点击事件
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: RandomDemandBean)
        fun onTenderClick(id:String)
    }
}
