/*
 * Shows a list of industry entries, each with a main title and a detail line, and lets at most one
 * of them be selected. selectPosition holds the choice. Any tap on a row or its box goes to
 * setCheckBoxVisibleStatus, which records the position and rebinds every row so the old selection
 * is hidden and the new one shown. Each bind first resets the box through initCheckBox, then shows
 * and checks it only for the selected position. getSelectItem returns the selected entry, or null
 * when nothing is selected.
 */
package com.zalmedor.modules.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.IndustryBean
import com.zalmedor.utils.ScreenUtils

class IndustryAdapter(val mContext: Context) : RecyclerView.Adapter<IndustryAdapter.ViewHolder>() {
    private var data: ArrayList<IndustryBean.ItemsBean> = ArrayList()
    /**
     * Index into data of the single selected row, or null when nothing is chosen; it is cleared on
     * refresh because the old index would point at different data.
     */
    private var selectPosition: Int? = null

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val clItem: ConstraintLayout = item.findViewById(R.id.cl_item)
        val tvTitle: TextView = item.findViewById(com.lxj.xpopupext.R.id.tv_title)
        val tvContent: TextView = item.findViewById(R.id.tv_content)
        val cb: CheckBox = item.findViewById(R.id.checkbox)
    }

    /**
     * 数据源
     */
    fun setData(data: List<IndustryBean.ItemsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            this.data.clear()
            selectPosition = null
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_industry_item, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = data[position]
        holder.tvTitle.text = itemBean.main
        holder.tvContent.text = itemBean.detail
        initCheckBox(holder.cb)
        // With selectPosition 2, row 2 shows a checked box and every other row an invisible,
        // unchecked one that keeps its space in the layout.
        if (selectPosition != null && position == selectPosition) {
            holder.cb.visibility = View.VISIBLE
            holder.cb.isChecked = true
        } else {
            holder.cb.visibility = View.INVISIBLE
            holder.cb.isChecked = false
        }

        holder.cb.setOnClickListener {
            setCheckBoxVisibleStatus(holder.cb, position)
        }
        holder.clItem.setOnClickListener {
            setCheckBoxVisibleStatus(
                holder.cb, position
            )
        }
        // Tapping the visible, checked box unchecks it, which fires this listener, and
        // setCheckBoxVisibleStatus checks it again, so a selection cannot be cleared by tapping
        // it.
        holder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            setCheckBoxVisibleStatus(
                holder.cb, position
            )
        }

    }

    /**
     * 获取选中的item
     */
    fun getSelectItem(): IndustryBean.ItemsBean? {
        return if (selectPosition != null) {
            data[selectPosition!!]
        } else {
            null
        }
    }

    /**
     * 修改选中的position
     */
    private fun setCheckBoxVisibleStatus(checkBox: CheckBox, position: Int) {
        selectPosition = position
        checkBox.isChecked = true
        checkBox.visibility = View.VISIBLE
        // Rebinding all rows is what hides the box on the row that was selected before.
        notifyDataSetChanged()
    }


    private fun initCheckBox(cb: CheckBox) {
        setCustomCheckDrawable(cb)

        // Cleared before unchecking, so a listener left from an earlier bind of this recycled view
        // does not reselect its old position.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = false
    }

    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable =
            mContext.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is set to a 20 dp
        // square here.
        drawable.setBounds(
            0,
            0,
            ScreenUtils.dip2px(mContext, 20f),
            ScreenUtils.dip2px(mContext, 20f)
        )
        cb.setCompoundDrawables(drawable, null, null, null)
    }
}
