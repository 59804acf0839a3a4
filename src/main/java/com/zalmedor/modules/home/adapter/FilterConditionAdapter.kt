/*
 * Backs a RecyclerView of filter chips in which at most one row is highlighted. Items are added
 * through setData, and selectPosition picks the highlighted row. A tap reports the item's code to
 * the registered listener, then moves the highlight to that row and redraws every row.
 */
package com.zalmedor.modules.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.FilterConditionBean

/**
 * @description 首页筛选条件Adapter
 */
class FilterConditionAdapter(val context: Context) : RecyclerView.Adapter<FilterConditionAdapter.ViewHolder>() {
    private val data = ArrayList<FilterConditionBean>()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first item is highlighted on the first bind without any call to
     * setSelectPosition.
     */
    internal var selectPosition = 0

    /**
     * Appends to the existing list rather than replacing it, so calling this twice shows
     * duplicates; selectPosition is not reset.
     */
    fun setData(data: ArrayList<FilterConditionBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * No range check is done: a position outside the list leaves every row in the unselected
     * style.
     */
    fun setSelectPosition(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_condition_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tv.text = item.name

        // With selectPosition 2, row 2 gets filter_select_bg_2 and the head colour, while rows 0,
        // 1 and 3 get the gray background and sub_text colour.
        if (position == selectPosition){
            holder.tv.background = context.getDrawable(R.drawable.filter_select_bg_2)
            holder.tv.setTextColor(context.resources.getColor(R.color.home_page_head))
        }else{
            holder.tv.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
            holder.tv.setTextColor(context.resources.getColor(R.color.sub_text))
        }


        // The listener fires before the highlight moves; the highlight moves even when no listener
        // is set. The full rebind refreshes the position captured by every click handler.
        holder.tv.setOnClickListener {
            onItemClickListener?.onItemClick(item.code)

            this.selectPosition = position
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv = itemView.findViewById<TextView>(R.id.tv)
    }

    /**
     * 点击回调接口
     */
    interface OnItemClickListener {
        /**
         * Receives the item's code, not its row position.
         */
        fun onItemClick(conditionCode: Int)
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
