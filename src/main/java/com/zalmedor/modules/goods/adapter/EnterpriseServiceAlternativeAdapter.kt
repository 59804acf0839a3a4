/*
 * Shows a mixed list of shop headers, online goods and offline goods in a RecyclerView, binding
 * every row from one layout and choosing which sections appear by toggling their visibility. The
 * caller fills the list with setData or addData and registers an OnItemClickListener, then binding
 * routes each row by its subItemType to the matching init method. Taps, checkbox changes, quantity
 * steps and deletions go to the listener with the row's bean, while a tap on an offline goods row
 * opens GoodsDetailActivity directly. Quantity steps change only the text shown in the row, not
 * the beans in the adapter's list.
 */
package com.zalmedor.modules.goods.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.EnterpriseServiceAlternativeBean
import com.zalmedor.modules.goods.activity.GoodsDetailActivity
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils

class EnterpriseServiceAlternativeAdapter(private val context: Context) :
    RecyclerView.Adapter<EnterpriseServiceAlternativeAdapter.ViewHolder>() {
    /**
     * Rows in display order; each bean's subItemType picks how its row is bound.
     */
    private var data = ArrayList<EnterpriseServiceAlternativeBean>()

    /**
     * Replaces the list with a copy of the argument, so later changes to the caller's list do not
     * reach the adapter until it is passed in again, then redraws every row.
     */
    fun setData(data: List<EnterpriseServiceAlternativeBean>) {
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list and redraws every row rather than only the new range.
     */
    fun addData(data: List<EnterpriseServiceAlternativeBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The view type is ignored, so every row inflates the same layout holding both the shop and
     * goods sections.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rv_enterprise_service_alternative,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 1: shop header, 2: goods, 3: offline goods
        when (data[position].subItemType) {
            1 -> initShopItem(holder, position)
            2 -> initGoodsItem(holder, position)
            3 -> initGoodsOfflineItem(holder, position)
        }
    }

    /**
     * Shows only the shop section; view_top and the goods section are hidden because a recycled
     * holder may still show them from a goods row.
     */
    private fun initShopItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.item_shop.visibility = View.VISIBLE
        holder.view_top.visibility = View.GONE
        holder.item_goods.visibility = View.GONE
        // Removing the old listener first keeps the isChecked assignment below from firing a
        // listener left over from the row this holder showed before; isCheck must not be null or
        // the !! throws.
        holder.checkbox_shop.setOnCheckedChangeListener(null)
        holder.checkbox_shop.isChecked = dataBean.isCheck!!
        holder.tv_shop_name.text = dataBean.storeName
        setCustomCheckDrawable(holder.checkbox_shop)
        // Click handlers read data[position] when tapped, using the position captured at bind
        // time.
        holder.item_shop.setOnClickDebounceListener {
            onItemClickListener?.onShopClick(data[position])
        }
        // Attached only after the checked state is set, so only user toggles reach onCheckItem.
        holder.checkbox_shop.setOnCheckedChangeListener { _, b ->
            onItemClickListener?.onCheckItem(data[position], b, position)
        }
    }

    /**
     * Binds an online goods row: no delete icon, but with checkbox, quantity controls and
     * parameter picker.
     */
    private fun initGoodsItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.item_shop.visibility = View.GONE
        holder.view_top.visibility = View.GONE
        holder.item_goods.visibility = View.VISIBLE
        holder.iv_delete.visibility = View.GONE
        holder.checkbox_goods.visibility = View.VISIBLE
        holder.view_number.visibility = View.VISIBLE
        holder.checkbox_goods.setOnCheckedChangeListener(null)
        holder.checkbox_goods.isChecked = dataBean.isCheck!!
        GlideImageLoadUtils.loadRoundImage(context,dataBean.images,10,holder.iv_goods)
        holder.tv_title.text = dataBean.itemTitle
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // a 15dp square here.
        val drawable = context.resources.getDrawable(R.mipmap.down_arrows)
        drawable.setBounds(
            0,
            0,
            ScreenUtils.dip2px(context, 15.toFloat()),
            ScreenUtils.dip2px(context, 15.toFloat())
        )
        holder.tv_parameter.text = dataBean.checkParams
        holder.tv_parameter.setCompoundDrawables(null, null, drawable, null)


        // prices must not be null or the !! throws.
        holder.tv_true_price.text = "￥${BigDecimalUtil.toPlainString(dataBean.prices!!)}"
        holder.tv_num.text = dataBean.num.toString()
        setCustomCheckDrawable(holder.checkbox_goods)
        holder.item_goods.setOnClickDebounceListener {
            onItemClickListener?.onItemClick(data[position])
        }
        holder.ll_parameter.setOnClickDebounceListener {
            onItemClickListener?.onParameter(data[position])
        }
        // The count is parsed from the displayed text, raised by one and sent as a string, e.g.
        // "3" becomes "4" and onIncrease receives num "4"; the bean's num is not changed here.
        holder.tv_add.setOnClickDebounceListener {
            holder.tv_num.text = (holder.tv_num.text.toString().toInt() + 1).toString()
            onItemClickListener?.onIncrease(
                data[position],
                data[position].id.toString(),
                data[position].itemId.toString(),
                holder.tv_num.text.toString()
            )
        }
        // Stops at 1: from "2" the text becomes "1" and onReduce receives "1", while from "1"
        // nothing happens and the listener is not called.
        holder.tv_reduce.setOnClickDebounceListener {
            if (holder.tv_num.text.toString().toInt() > 1) {
                holder.tv_num.text = (holder.tv_num.text.toString().toInt() - 1).toString()
                onItemClickListener?.onReduce(
                    data[position],
                    data[position].id.toString(),
                    data[position].itemId.toString(),
                    holder.tv_num.text.toString()
                )
            }
        }
        holder.checkbox_goods.setOnCheckedChangeListener { _, b ->
            onItemClickListener?.onCheckItem(data[position], b, position)
        }

    }

    /**
     * Binds an offline goods row: shows view_top and the delete icon, hides the checkbox and
     * quantity controls, so only viewing details and deleting remain.
     */
    private fun initGoodsOfflineItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.item_shop.visibility = View.GONE
        holder.view_top.visibility = View.VISIBLE
        holder.item_goods.visibility = View.VISIBLE
        holder.item_goods.visibility = View.VISIBLE
        holder.checkbox_goods.visibility = View.GONE
        holder.view_number.visibility = View.GONE
        holder.iv_delete.visibility = View.VISIBLE
        GlideImageLoadUtils.loadRoundImage(context,dataBean.images,10,holder.iv_goods)
        holder.tv_title.text = dataBean.itemTitle
        val drawable = context.resources.getDrawable(R.mipmap.down_arrows)
        drawable.setBounds(
            0,
            0,
            ScreenUtils.dip2px(context, 15.toFloat()),
            ScreenUtils.dip2px(context, 15.toFloat())
        )
        holder.tv_parameter.text = dataBean.checkParams
        holder.tv_parameter.setCompoundDrawables(null, null, drawable, null)


        holder.tv_true_price.text = "￥${BigDecimalUtil.toPlainString(dataBean.prices!!)}"
        holder.tv_num.text = dataBean.num.toString()
        setCustomCheckDrawable(holder.checkbox_goods)
        // Uses the bean captured at bind time rather than data[position], and converts storeId and
        // itemId with toString before passing them.
        holder.item_goods.setOnClickDebounceListener {
            GoodsDetailActivity.start(context,dataBean.storeId.toString(),dataBean.itemId.toString())
        }
        holder.iv_delete.setOnClickDebounceListener {
            onItemClickListener?.onDelete(data[position])
        }
    }

    /**
     * Puts a 20dp checkbox_selector drawable on the left of the given checkbox, a fresh drawable
     * on each call.
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        drawable.setBounds(
            0,
            0,
            ScreenUtils.dip2px(context, 20.toFloat()),
            ScreenUtils.dip2px(context, 20.toFloat())
        )
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up every child view once per holder; both sections exist in every holder and the init
     * methods only switch their visibility.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_shop: LinearLayout = itemView.findViewById(R.id.item_shop)
        val checkbox_shop: CheckBox = itemView.findViewById(R.id.checkbox_shop)
        val tv_shop_name: TextView = itemView.findViewById(R.id.tv_shop_name)

        val view_top: View = itemView.findViewById(R.id.view_top)
        val item_goods: ConstraintLayout = itemView.findViewById(R.id.item_goods)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val ll_parameter: LinearLayout = itemView.findViewById(R.id.ll_parameter)
        val tv_parameter: TextView = itemView.findViewById(R.id.tv_parameter)
        val tv_true_price: TextView = itemView.findViewById(R.id.tv_true_price)
        val view_number: LinearLayout = itemView.findViewById(R.id.view_number)
        val tv_reduce: TextView = itemView.findViewById(R.id.tv_reduce)
        val tv_num: TextView = itemView.findViewById(R.id.tv_num)
        val tv_add: TextView = itemView.findViewById(R.id.tv_add)

        val iv_goods: ImageView = itemView.findViewById(R.id.iv_goods)
        val checkbox_goods: CheckBox = itemView.findViewById(R.id.checkbox_goods)
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): EnterpriseServiceAlternativeAdapter {
        onItemClickListener = listener
        return this
    }

    /**
     * Callbacks for row actions; every call receives the bean from the adapter's list.
     */
    interface OnItemClickListener {
        /**
         * Fired by both shop and goods checkboxes, with the bound position of the row.
         */
        fun onCheckItem(data: EnterpriseServiceAlternativeBean, isChecked: Boolean, position: Int)
        fun onShopClick(data: EnterpriseServiceAlternativeBean)
        /**
         * id and itemId are the bean's fields converted with toString, and num is the new count as
         * displayed.
         */
        fun onReduce(data: EnterpriseServiceAlternativeBean, id: String, itemId: String, num: String)
        fun onIncrease(data: EnterpriseServiceAlternativeBean, id: String, itemId: String, num: String)
        fun onItemClick(data: EnterpriseServiceAlternativeBean)
        fun onParameter(data: EnterpriseServiceAlternativeBean)
        fun onDelete(data: EnterpriseServiceAlternativeBean)
    }

}
