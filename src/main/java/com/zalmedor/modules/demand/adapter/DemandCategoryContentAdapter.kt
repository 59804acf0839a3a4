/*
 * Shows categories as rows with an icon and a name, and reports taps to an optional listener.
 * setData swaps in a new list and redraws every row. Each row is bound with its logo and name, and
 * its tap sends the position and category name to the listener.
 */
package com.zalmedor.modules.demand.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.DemandCategoryBean
import com.zalmedor.utils.GlideImageLoadUtils

class DemandCategoryContentAdapter(private val context: Context) : RecyclerView.Adapter<DemandCategoryContentAdapter.ViewHolder>() {

    private var data: List<DemandCategoryBean.CategoryListBean> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    fun setData(data: List<DemandCategoryBean.CategoryListBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_classification_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // The icon comes from categoryLogo and is loaded into the row's ImageView through
        // GlideImageLoadUtils.
        GlideImageLoadUtils.loadImage(context, dataBean.categoryLogo, holder.ivIcon)
        holder.tvDescri.text = dataBean.categoryName
        holder.llItem.setOnClickListener{
            // Sends the position captured at bind time and the category name. If no listener is
            // set, the tap does nothing.
            onItemClickListener?.onItemClick(position,dataBean.categoryName)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The tap lambda reads this field when tapped, so setting it after setData still takes effect.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvDescri: TextView = itemView.findViewById(R.id.tv_descri)
        val llItem: LinearLayout = itemView.findViewById(R.id.ll_item)
    }
    /**
     * The callback receives the tapped row's position and its category name.
     */
    interface OnItemClickListener{
        fun onItemClick(position: Int, category: String)
    }
}
