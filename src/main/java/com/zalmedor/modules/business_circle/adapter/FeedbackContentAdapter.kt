/*
 * Binds one group of report options as checkbox rows and keeps each option's isSelect flag in step
 * with its checkbox. Checked state is also cached per position in selectPositionMap, which is
 * seeded from the bean the first time a position is bound. A tap on the box or anywhere on the row
 * changes the box, and the listeners write the new state to both the map and the bean.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.FeedBackContentBean
import com.zalmedor.utils.ScreenUtils

class FeedbackContentAdapter(val mContext: Context) : RecyclerView.Adapter<FeedbackContentAdapter.ViewHolder>() {
    private val data: MutableList<FeedBackContentBean> = ArrayList()

    // 被选中选项的position
    private val selectPositionMap = HashMap<Int, Boolean>()

    /**
     * Appends rather than replaces; FeedbackAdapter calls it once on each freshly built instance.
     */
    fun setData(data: MutableList<FeedBackContentBean>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_feedback_content_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvContent.text = item.content
        setCustomCheckDrawable(holder.cb)
        // The old listener is removed first, because a recycled holder's listener still points at
        // its former position and would write this row's state there.
        holder.cb.setOnCheckedChangeListener(null)
        if (selectPositionMap.containsKey(position)) {
            holder.cb.isChecked = selectPositionMap[position]!!
        } else {
            selectPositionMap[position] = item.isSelect == true
            holder.cb.isChecked = item.isSelect == true
        }

        holder.cb.setOnClickListener {
            selectPositionMap[position] = holder.cb.isChecked
            data[position].isSelect = holder.cb.isChecked
        }
        // A row tap only flips the box; the checked-change listener set below then records the
        // change.
        holder.llItem.setOnClickListener {
            holder.cb.isChecked = !holder.cb.isChecked
        }
        // Writes the state just shown back to the bean, so a position restored from the map and
        // its bean agree.
        data[position].isSelect = holder.cb.isChecked

        holder.cb.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            selectPositionMap[position] = isChecked
            data[position].isSelect = holder.cb.isChecked
        }
    }

    //设置自定义CheckBox样式
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = mContext.resources.getDrawable(R.drawable.checkbox_selector)
        drawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 20f), ScreenUtils.dip2px(mContext, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItem: LinearLayout = itemView.findViewById(R.id.llItem)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
