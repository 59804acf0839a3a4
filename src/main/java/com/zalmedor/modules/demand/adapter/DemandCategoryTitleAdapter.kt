/*
 * Shows a list of category titles as a single-choice menu. The selected row gets a visible marker
 * view, the select text style and a white background; every other row gets an invisible marker,
 * the unselect style and a gray background. setData replaces the list and may name a position to
 * preselect, and onBindViewHolder hands that request over to currentClickPosition when the
 * matching row binds. A row tap moves currentClickPosition, redraws every row, then reports the
 * position and bean to the listener.
 */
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
import com.zalmedor.entity.DemandCategoryBean

/**
 * 描　述　: 需求分类标题adapter
 */
class DemandCategoryTitleAdapter(private val context: Context) :
    RecyclerView.Adapter<DemandCategoryTitleAdapter.ViewHolder>() {
    private var data: List<DemandCategoryBean> = listOf()
    /**
     * Selected row once no preselection is pending; it starts at 0, so the first row shows
     * selected when setData gets no categoryId.
     */
    private var currentClickPosition = 0   //记录当前点击的位置
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Pending preselection, compared against row positions rather than category ids; -1 means none
     * is pending.
     */
    private var categoryId=-1
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DemandCategoryBean>,categoryId:Int=-1) {
        this.data = data
        this.categoryId=categoryId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.rv_classification_title_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // While a preselection is pending it decides each row's look instead of
        // currentClickPosition. For example, setData(list, 2) draws rows 0 and 1 unselected, draws
        // row 2 selected and sets currentClickPosition to 2, and later binds take the else branch.
        // If the value never matches a bound position, it stays set and no row shows selected.
        if (-1!=categoryId){
            if (position==categoryId){
                categoryId=-1
                currentClickPosition=position
                holder.view.visibility=View.VISIBLE
                holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select)
                holder.ll.setBackgroundColor(context.resources.getColor(R.color.white))
            }else{
                holder.view.visibility=View.INVISIBLE
                holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect)
                holder.ll.setBackgroundColor(context.resources.getColor(R.color.bg_gray))
            }
        }else{
            if (position == currentClickPosition) {
                holder.view.visibility=View.VISIBLE
                holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select)
                holder.ll.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                holder.view.visibility=View.INVISIBLE
                holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect)
                holder.ll.setBackgroundColor(context.resources.getColor(R.color.bg_gray))
            }
        }
        holder.tvTitle.text = dataBean.categoryName
        // position is the one captured at bind time; the full rebind keeps it current and redraws
        // both the old and the new selection before the listener runs.
        holder.ll.setOnClickListener {
            currentClickPosition = position
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(position, dataBean)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View=itemView.findViewById(R.id.v)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ll: LinearLayout = itemView.findViewById(R.id.ll)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, categoryBean: DemandCategoryBean)
    }
}
