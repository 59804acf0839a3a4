/*
 * Feeds a RecyclerView of received resumes and, in manage mode, lets rows be ticked for a batch
 * action. sourceData holds the rows in display order, and itemCheckStatusMap keeps each row's tick
 * state keyed by adapter position, so the two stay matched by index. setData loads or replaces a
 * page, setManagePosition shows or hides the checkboxes, setAllItemStatus ticks or clears every
 * loaded row, and getCheckPositionId turns ticked rows into an id list. Row taps, ticks and delete
 * taps go through onBindViewHolder to the map or to the two listener interfaces.
 */
package com.zalmedor.modules.findtalent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.ReceiveResumeItemBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class ReceiveResumeListAdapter(val context: Context) : RecyclerView.Adapter<ReceiveResumeListAdapter.ViewHolder>() {

    /**
     * A row's index here is the same key used for it in itemCheckStatusMap.
     */
    private val sourceData = ArrayList<ReceiveResumeItemBean>()

    //控制是否为管理模式
    private var managePosition = false

    /**
     * A bound row gets an entry on its first bind, defaulting to false.
     */
    private val itemCheckStatusMap: HashMap<Int, Boolean> = HashMap()

    /**
     * With isRefresh true the rows and all tick states are replaced; with false the page is
     * appended and earlier tick states stay.
     */
    fun setData(data: ArrayList<ReceiveResumeItemBean>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        sourceData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position + 1)
    }

    fun setManagePosition(managePosition: Boolean) {
        this.managePosition = managePosition
        notifyDataSetChanged()
    }

    /**
     * Writes selectAll for each index from 0 to size minus 1, so rows not yet bound get an entry
     * too; an empty list writes nothing.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        for (index in 0..sourceData.size - 1) {
            itemCheckStatusMap.set(index, selectAll)
        }
        notifyDataSetChanged()
    }

    /**
     * Walks keys 0 up to the map's size minus one, expecting each of them to be present, and joins
     * the ids of ticked rows with commas. For example, states {0: true, 1: false, 2: true} with
     * ids a, b, c give "a,c"; an empty map gives "".
     */
    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        itemCheckStatusMap.size.let {
            if (it > 0) {
                for (index in 0..it - 1) {
                    if (itemCheckStatusMap[index]!!) {
                        if (ids.isNotEmpty()) {
                            ids.append(",")
                        }
                        ids.append(sourceData[index].id)
                    }
                }
            }
        }
        return ids.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_resume_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = sourceData[position]

        holder.tvResumeName.text = data.resumeName
        holder.tvTime.text = data.createTime

        if (managePosition) {
            holder.cb.visible()
        } else {
            holder.cb.gone()

        }

        // The old listener is removed before resetting isChecked, because a recycled holder's
        // listener still writes to the position it was last bound to.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false

        // A position seen before gets its stored state; a new one records the unticked default.
        if (itemCheckStatusMap.containsKey(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            itemCheckStatusMap[position] = holder.cb.isChecked
        }

        setCustomCheckDrawable(holder.cb)

        holder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            itemCheckStatusMap[position] = isChecked
        }

        // One handler serves the checkbox, the whole row and the delete icon, using the position
        // and data captured in this bind.
        setOnClickListener(holder.cb, holder.clItem, holder.ivDel) {
            when (it) {
                holder.ivDel -> {
                    onDelItemListener?.onDelItem(data.id, position)
                }

                holder.cb -> {
                    itemCheckStatusMap[position] = holder.cb.isChecked
                }

                // In manage mode a row tap toggles the tick instead of opening the item.
                holder.clItem -> {
                    if (managePosition) {
                        holder.cb.isChecked = !holder.cb.isChecked
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else {
                        onItemClickListener?.onClick(data)
                    }

                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val tvResumeName: TextView = itemView.findViewById(R.id.tvResumeName)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val ivDel: ImageView = itemView.findViewById(R.id.ivDel)
    }

    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        //设置图标的宽高
        drawable.setBounds(
            0, 0, ScreenUtils.dip2px(context, 20f),
            ScreenUtils.dip2px(context, 20f)
        )
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    private var onDelItemListener: OnDelItemListener? = null

    private var onItemClickListener: OnItemClickListener? = null

    interface OnDelItemListener {
        fun onDelItem(resumeId: String, position: Int)
    }

    fun setOnDelItemListener(onDelItemListener: OnDelItemListener) {
        this.onDelItemListener = onDelItemListener
    }

    interface OnItemClickListener {
        fun onClick(item: ReceiveResumeItemBean)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
