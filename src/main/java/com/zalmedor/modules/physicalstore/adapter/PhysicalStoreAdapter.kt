/*
 * Shows store listings in a RecyclerView, one row per PhysicalStoreItem, with the type fixed at
 * construction choosing between sale and transfer presentation for every row. Callers fill the
 * list with setData, which replaces it, or addData, which appends; either one triggers a full
 * redraw. onBindViewHolder reads the item at the position, writes status, price, unit and, for
 * transfers, the transfer fee, loads the first image, and routes a click to the matching detail
 * screen. ViewHolder looks its child views up once per inflated row so later binds reuse them.
 */
package com.zalmedor.modules.physicalstore.adapter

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
import com.zalmedor.entity.PhysicalStoreItem
import com.zalmedor.modules.physicalstore.activity.PhysicalStoreDetailActivity
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.GlideImageLoadUtils

import org.json.JSONArray

class PhysicalStoreAdapter(private val context: Context , private val type:Int) : RecyclerView.Adapter<PhysicalStoreAdapter.ViewHolder>() {

    /**
     * Values accepted as the constructor's type; they steer both binding and the click target.
     */
    companion object{
        const val TYPE_SALE = 1 //出售
        const val TYPE_TRANSFER = 2 //转让
    }
    /**
     * Backing list owned by the adapter; position indexes straight into it.
     */
    private var data: ArrayList<PhysicalStoreItem> = arrayListOf()

    /**
     * Copies into a fresh list, so later changes to the caller's list do not reach the adapter
     * until it is passed in again.
     */
    fun setData(data: List<PhysicalStoreItem>) {
        this.data = arrayListOf()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows, for loading further pages, but still redraws every row.
     */
    fun addData(data: List<PhysicalStoreItem>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_physical_store, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean: PhysicalStoreItem = data[position]
        // For any other type value neither branch runs, and these views keep what the layout or an
        // earlier binding left.
        when(type){
            TYPE_SALE->{
                holder.tvStatus.text =  "出售"
                holder.tvPriceUnit.text = "万"
                holder.llTransferFee.visibility = View.GONE
                // The price string is parsed to Int and integer-divided by 10000 to show it in
                // units of 万, so 1250000 shows as 125 and 15000 shows as 1.
                holder.tvPrice.text = ((BigDecimalUtil.toPlainString(dataBean.price.toString() , 0).toInt())/10000).toString()
            }
            TYPE_TRANSFER->{
                holder.tvStatus.text =  "转让"
                holder.tvPriceUnit.text = "元/月"
                holder.llTransferFee.visibility = View.VISIBLE
                holder.tvPrice.text = BigDecimalUtil.toPlainString(dataBean.price.toString() , 0)
                holder.tvTransferFee.text = BigDecimalUtil.toPlainString(dataBean.transferFee.toString() , 0)+"元"
            }
        }
        // image holds JSON array text, and only its first element is loaded.
        val array = JSONArray(dataBean.image)
        GlideImageLoadUtils.loadImage(context, array.get(0).toString(), holder.ivLogo)
        holder.tvTitle.text = dataBean.itemTitle

        // Builds the address line, for example "Main St | 80m²".
        holder.tvAddress.text = dataBean.detailedAddress + " | " + dataBean.acreage  +"m²"

        // The detail screen opened depends on the adapter's type, not on the item, and the item id
        // is asserted non-null.
        holder.itemView.setOnClickDebounceListener {
            when(type){
                TYPE_SALE-> PhysicalStoreDetailActivity.startSale(context, dataBean.id!!)
                TYPE_TRANSFER-> PhysicalStoreDetailActivity.startTransfer(context, dataBean.id!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Inner class, so it can reach the adapter's members.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_address)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvPriceUnit: TextView = itemView.findViewById(R.id.tv_price_unit)
        val llTransferFee: LinearLayout = itemView.findViewById(R.id.ll_transfer_fee)
        val tvTransferFee: TextView = itemView.findViewById(R.id.tv_transfer_fee)
    }

}
