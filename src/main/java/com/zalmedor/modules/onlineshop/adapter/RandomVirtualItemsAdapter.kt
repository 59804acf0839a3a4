/*
 * Shows RandomVirtualItemsBean entries as RecyclerView rows, each with a platform tag image, a
 * title, a business/shop type line and a price split into whole and fractional parts. setData
 * replaces the backing list with a copy, and addData appends to it; both then refresh every row.
 * Binding reads each row by position from that list. Tapping a row opens ShopDetailActivity with
 * the item's id.
 */
package com.zalmedor.modules.onlineshop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.DemandTenderListBeanItem
import com.zalmedor.entity.RandomVirtualItemsBean
import com.zalmedor.modules.onlineshop.activity.ShopDetailActivity
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.GlideImageLoadUtils

class RandomVirtualItemsAdapter(private val context: Context) :
    RecyclerView.Adapter<RandomVirtualItemsAdapter.ViewHolder>() {

    private var data: ArrayList<RandomVirtualItemsBean> = arrayListOf()

    fun setData(data: MutableList<RandomVirtualItemsBean>) {
        // Copies the incoming list so that later addData calls grow this adapter's own list rather
        // than the caller's.
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    fun addData(data: MutableList<RandomVirtualItemsBean>) {
        this.data.addAll(data)
        // notifyDataSetChanged redraws every row, not only the appended range.
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row does not
     * search the view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPlatformName = itemView.findViewById<ImageView>(R.id.iv_platformName)
        val tvItemTitle = itemView.findViewById<TextView>(R.id.tv_itemTitle)
        val tvBusinessType = itemView.findViewById<TextView>(R.id.tv_businessType)
        val tvItemPrice = itemView.findViewById<TextView>(R.id.tv_itemPrice)
        val tvItemPrice1 = itemView.findViewById<TextView>(R.id.tv_itemPrice1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.rv_random_virtual_items,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // Maps the platform name to a tag drawable. A name that matches none of the branches loads
        // nothing, so a recycled image view keeps whatever it showed before.
        when(dataBean.platformName){
            "淘宝"-> GlideImageLoadUtils.loadImage(context, R.drawable.tag_shop_taobao, holder.ivPlatformName)
            "天猫"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_tmall,holder.ivPlatformName)
            "拼多多"-> GlideImageLoadUtils.loadImage(context, R.drawable.tag_shop_pdd,holder.ivPlatformName)
            "京东"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_jd,holder.ivPlatformName)
            "苏宁易购"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_suning,holder.ivPlatformName)
            "网易严选"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_yanxuan,holder.ivPlatformName)
            "唯品会"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_vip,holder.ivPlatformName)
            "聚美优品"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_jumei,holder.ivPlatformName)
            "亚马逊"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_amazon,holder.ivPlatformName)
            "1号店"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_yhd,holder.ivPlatformName)
            "当当网"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_dandan,holder.ivPlatformName)
            "其他"-> GlideImageLoadUtils.loadImage(context,R.drawable.tag_shop_other,holder.ivPlatformName)
        }

        holder.tvItemTitle.text = dataBean.itemTitle

        // Joins the two fields with a slash, for example businessType A and onlineShopType B give
        // A/B.
        holder.tvBusinessType.text = "${dataBean.businessType}/${dataBean.onlineShopType}"

        // The price is turned into plain decimal text and split at the dot: for text 12.50 the
        // large view shows ￥12 and the small view shows .50.
        val itemPrice = BigDecimalUtil.toPlainString(dataBean.itemPrice.toString())
        holder.tvItemPrice.text = "￥${itemPrice.split(".")[0]}"
        holder.tvItemPrice1.text = ".${itemPrice.split(".")[1]}"

        holder.itemView.setOnClickDebounceListener {
            ShopDetailActivity.start(context, dataBean.id!!)
        }
    }

    override fun getItemCount(): Int = data.size

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: DemandTenderListBeanItem)
    }
}
