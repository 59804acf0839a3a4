/*
 * Shows a list of label strings that the user can tick independently of each other.
 * selectPositionMap keeps the ticked state by position, so it survives view recycling. Each bind
 * restores the box from the map before its listeners are attached. An unticked box is made
 * invisible rather than gone, so the row keeps its layout, and tapping the row is how an invisible
 * box gets ticked. getSelectItemList turns the map back into the ticked label strings.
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
import com.zalmedor.utils.ScreenUtils

class IdentityLabelAdapter(val context: Context) :
    RecyclerView.Adapter<IdentityLabelAdapter.ViewHolder>() {
    /**
     * Appended to by setData and never cleared, so positions stay valid keys into
     * selectPositionMap.
     */
    private var data: MutableList<String> = ArrayList()


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.cl_item)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
    }

    /**
     * Maps position to ticked state; a position with no entry counts as unticked, and an unticked
     * entry stays in the map holding false.
     */
    private var selectPositionMap: HashMap<Int, Boolean> = HashMap()

    /**
     * Appends only, and existing items and ticks are kept.
     */
    fun setData(data: List<String>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_idenity_item, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvContent.text = data[position]
        // Removed first so that setting isChecked below does not run a listener bound for the
        // row's previous position.
        holder.cb.setOnCheckedChangeListener(null)
        val drawable =
            context.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is fixed to a 20
        // dp square here.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        holder.cb.setCompoundDrawables(drawable, null, null, null)
        if (selectPositionMap.containsKey(position)) {
            holder.cb.isChecked = selectPositionMap[position]!!
        } else {
            holder.cb.isChecked = false
        }
        // Brings the map entry and the box's visibility in line with the state set above.
        saveCheckStatus(holder.cb, position)
        holder.cb.setOnClickListener {
            saveCheckStatus(holder.cb, position)

        }
        holder.clItem.setOnClickListener {
            // Toggling here also fires the checked-change listener, so the same state is saved
            // twice.
            holder.cb.isChecked = !holder.cb.isChecked
            saveCheckStatus(holder.cb, position)
        }
        // Attached after the state is restored above, so restoring it does not fire the listener.
        holder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            saveCheckStatus(
                holder.cb,
                position
            )
        }
    }

    private fun saveCheckStatus( cb: CheckBox, position: Int) {
        selectPositionMap[position] = cb.isChecked
        if (cb.isChecked) {
            cb.visibility = View.VISIBLE
        } else {
            cb.visibility = View.INVISIBLE
        }
    }

    /**
     * 获取选中的item
     */
    fun getSelectItemList(): ArrayList<String> {
        val selectList: ArrayList<String> = ArrayList()
        // The result follows the map's iteration order, which need not match list order.
        selectPositionMap.forEach {
            if (it.value) {
                selectList.add(data[it.key])
            }
        }
        return selectList
    }

}
