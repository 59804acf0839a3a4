/*
 * Binds a mixed list of shop header rows, online goods rows and offline goods rows into a
 * RecyclerView, choosing the row kind from each bean's subItemType. Every row inflates the same
 * layout, and binding shows or hides the shop and goods sections to fit the kind. Data enters
 * through setData, which replaces the list, or addData, which appends to it, and both redraw the
 * whole list. Taps, check changes and deletes go to one optional OnItemClickListener, while
 * tapping an offline goods row opens GoodsDetailActivity directly. Checkbox listeners are cleared
 * before the checked state is restored, so binding does not fire callbacks.
 */
package com.zalmedor.modules.goods.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.entity.OnlineShopAlternativeBean
import com.zalmedor.modules.goods.activity.GoodsDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils

class OnlineShopAlternativeAdapter(private val context: Context) : RecyclerView.Adapter<OnlineShopAlternativeAdapter.ViewHolder>() {


    /**
     * The adapter owns this list, and setData copies the caller's list into a new ArrayList, so
     * later edits to the caller's list only show after another setData or addData.
     */
    private var data: ArrayList<OnlineShopAlternativeBean> = arrayListOf()
    /**
     * Stays null until setOnItemClickListener is called, and every use goes through ?.run, so with
     * no listener the shop taps, online taps, check changes and deletes do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setData(data: List<OnlineShopAlternativeBean>) {
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list and redraws every row rather than only the new range.
     */
    fun addData(data: List<OnlineShopAlternativeBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_online_shop_alternative, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // Any subItemType other than 1, 2 or 3 binds nothing, so a recycled holder keeps whatever
        // the previous bind left in it.
        when (dataBean.subItemType) {
            1 -> initShopItem(holder, position)
            2 -> initGoodsItem(holder, position)
            3 -> initGoodsOfflineItem(holder, position)
        }
    }

    /**
     * 商家
     */
    private fun initShopItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]

        // Holders are reused across row kinds, so each bind sets the visibility of all three
        // sections again.
        holder.item_shop.visibility = View.VISIBLE
        holder.view_top.visibility = View.GONE
        holder.item_goods.visibility = View.GONE

        // 先移除复用时遗留的监听，避免设置选中状态时回调到旧的位置
        holder.checkbox_shop.setOnCheckedChangeListener(null)
        // The checked state is read from the bean on every bind, so the data list, not the view,
        // decides what shows after scrolling.
        holder.checkbox_shop.isChecked = dataBean.isCheck!!
        holder.tv_shop_name.text = dataBean.storeName

        setCustomCheckDrawable(holder.checkbox_shop)

        holder.item_shop.setOnClickDebounceListener {
            onItemClickListener?.run {
                // The position captured at bind time picks the bean when the click happens.
                onShopClick(data[position])
            }
        }

        holder.checkbox_shop.setOnCheckedChangeListener { _, isChecked ->
            onItemClickListener?.run {
                // The adapter never writes isCheck back to the bean, so the host must update the
                // bean itself, or a rebind will restore the old state.
                onCheckItem(data[position], isChecked, position)
            }
        }

    }

    /**
     * 线上商品
     * 下一项也是商品时用白色背景，否则用底部圆角背景
     */
    private fun initGoodsItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]

        holder.item_shop.visibility = View.GONE
        holder.view_top.visibility = View.GONE
        holder.item_goods.visibility = View.VISIBLE

        holder.iv_delete.visibility = View.GONE
        holder.checkbox_goods.visibility = View.VISIBLE

        val nextPosition = position + 1
        var nextSubItemType: Int? = null
        // For the last row nextSubItemType stays null.
        if (nextPosition <= data.size - 1) {
            nextSubItemType = data[nextPosition].subItemType
        }

        // With types [1, 2, 2, 3], position 1 has a goods row after it and gets a plain white
        // background. Position 2 is followed by an offline row (3), so it gets the bottom-rounded
        // card that closes the group.
        if (nextSubItemType == 2) {
            holder.item_goods.background = ColorDrawable(Color.parseColor("#ffffff"))
        } else {
            holder.item_goods.background = ResourcesCompat.getDrawable(context.resources, R.drawable.card_radius_bottom_10, null)
        }
        // 先移除复用时遗留的监听，避免设置选中状态时回调到旧的位置
        holder.checkbox_goods.setOnCheckedChangeListener(null)
        holder.checkbox_goods.isChecked = dataBean.isCheck!!

        // The image is always the same local drawable with a radius of 10 and never comes from the
        // bean.
        GlideImageLoadUtils.loadRoundImage(context, R.drawable.ic_onlineshop_alternative, 10, holder.iv_goods)
        holder.tv_title.text = dataBean.itemTitle
        holder.tv_parameter.text = "${dataBean.businessType}/${dataBean.platformName}"
        // The price is shown after a currency sign, as the bean gives it.
        holder.tv_true_price.text = "￥" + dataBean.itemPrice

        setCustomCheckDrawable(holder.checkbox_goods)
        //点击效果
        holder.item_goods.setOnClickDebounceListener {
            onItemClickListener?.run {
                onItemClick(data[position])
            }
        }

        holder.checkbox_goods.setOnCheckedChangeListener { _, isChecked ->
            onItemClickListener?.run {
                onCheckItem(data[position], isChecked, position)
            }
        }
    }

    /**
     * 线下商品
     */
    private fun initGoodsOfflineItem(holder: ViewHolder, position: Int) {
        val dataBean = data[position]

        holder.item_shop.visibility = View.GONE
        // Offline rows show the top spacer and a fully rounded card, and swap the checkbox for a
        // delete icon.
        holder.view_top.visibility = View.VISIBLE
        holder.item_goods.visibility = View.VISIBLE
        holder.item_goods.visibility = View.VISIBLE
        holder.item_goods.background = ResourcesCompat.getDrawable(context.resources, R.drawable.card_radius_10, null)
        holder.checkbox_goods.visibility = View.GONE
        holder.iv_delete.visibility = View.VISIBLE

        GlideImageLoadUtils.loadRoundImage(context, R.drawable.ic_onlineshop_alternative, 10, holder.iv_goods)
        holder.tv_title.text = dataBean.itemTitle
        holder.tv_parameter.text = "${dataBean.businessType}/${dataBean.platformName}"
        holder.tv_true_price.text = "￥" + dataBean.itemPrice

        setCustomCheckDrawable(holder.checkbox_goods)
        //点击效果
        holder.item_goods.setOnClickDebounceListener {
            // This bypasses the listener and opens the detail page with storeId and itemId turned
            // into strings.
            GoodsDetailActivity.start(context, dataBean.storeId.toString(), dataBean.itemId.toString())
        }

        holder.iv_delete.setOnClickDebounceListener {
            onItemClickListener?.run {
                // Only the listener is told, and the adapter does not remove the item from its own
                // list.
                onDelete(data[position])
            }
        }
    }


    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawableViewChecked = context.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables draws using the bounds already set on the drawable, so the drawable
        // is given a 20dp square first, then placed at the checkbox's left.
        drawableViewChecked.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawableViewChecked, null, null, null)
    }


    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Looks up the views of both the shop and goods sections once per holder, so any bind can
     * reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //商家
        val item_shop: LinearLayout = itemView.findViewById(R.id.item_shop)
        val checkbox_shop: CheckBox = itemView.findViewById(R.id.checkbox_shop)
        val tv_shop_name: TextView = itemView.findViewById(R.id.tv_shop_name)

        //商品
        val view_top: View = itemView.findViewById(R.id.view_top)
        val item_goods: RelativeLayout = itemView.findViewById(R.id.item_goods)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_parameter: TextView = itemView.findViewById(R.id.tv_parameter)
        val tv_true_price: TextView = itemView.findViewById(R.id.tv_true_price)
        val iv_goods: ImageView = itemView.findViewById(R.id.iv_goods)
        val checkbox_goods: CheckBox = itemView.findViewById(R.id.checkbox_goods)
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)

    }


    /**
     * Callbacks for shop taps, online goods taps, checkbox changes with the row position, and
     * delete taps, each given the bound bean.
     */
    interface OnItemClickListener {
        fun onShopClick(data: OnlineShopAlternativeBean)
        fun onItemClick(data: OnlineShopAlternativeBean)
        fun onCheckItem(data: OnlineShopAlternativeBean, isChecked: Boolean, position: Int)
        fun onDelete(data: OnlineShopAlternativeBean)
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): OnlineShopAlternativeAdapter {
        onItemClickListener = listener
        return this
    }

}
