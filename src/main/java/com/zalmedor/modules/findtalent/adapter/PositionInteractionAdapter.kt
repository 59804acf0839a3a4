/*
 * Lists position interaction rows with an optional multi-select mode. Rows come in through
 * setData, which either replaces the list or appends a page. Each row's checkbox state lives in
 * itemCheckStatusMap, keyed by adapter position; onBindViewHolder reads and writes it,
 * setAllItemStatus uses it to select everything, and getCheckPositionId uses it to collect the
 * chosen ids. Turning managePosition on shows the checkboxes and makes a row tap toggle its box
 * instead of opening the position detail, while avatar and chat taps open other screens.
 */
package com.zalmedor.modules.findtalent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.PositionInteractionItemBean
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.modules.findtalent.activity.FindTalentContactActivity
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class PositionInteractionAdapter(val context: Context) : RecyclerView.Adapter<PositionInteractionAdapter.ViewHolder>() {

    /**
     * The setter rebinds every row, so the checkboxes appear or disappear at once.
     */
    var managePosition: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val sourceData = arrayListOf<PositionInteractionItemBean>()
    /**
     * Check state per row index. Entries are added as false on a row's first bind, so the map
     * covers only rows that have been bound or set by setAllItemStatus.
     */
    private val itemCheckStatusMap = hashMapOf<Int, Boolean>()

    /**
     * With isRefresh false, the new rows are appended after the existing ones and earlier check
     * states are kept, since the indices of old rows do not change.
     */
    fun setData(data: ArrayList<PositionInteractionItemBean>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Writes an entry for every current index. On an empty list the range 0..-1 is empty, and
     * nothing changes except the rebind.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        (0..(sourceData.size - 1)).forEach {
            itemCheckStatusMap[it] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Joins the ids of checked rows with commas in index order, e.g. rows 0 and 2 checked with ids
     * 5 and 9 give "5,9"; nothing checked gives an empty string. Indices run from 0 up to the
     * map's size, so the map is expected to hold every index in that range, as setAllItemStatus
     * ensures.
     */
    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        (0 until itemCheckStatusMap.size).forEach {
            if (itemCheckStatusMap[it]!!) {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(sourceData[it].id)
            }
        }
        return ids.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.rv_position_interaction_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.run {
            tvSeePosition.text = context.getString(R.string.see_position, item.name)
            tvPositionName.text = item.positionName
            // Keeps the first two dash-separated parts, so "8-12" shows as "8-12" and any further
            // parts are dropped.
            tvSalaryRange.text = "${item.salaryRange.split("-")[0]}-${item.salaryRange.split("-")[1]}"
            // Shows only the second dash-separated part of the address, e.g. "A-B-C" shows "B".
            tvAddress.text = item.workAddress.split("-")[1]
            tvEducational.text = item.educationClaim
            tvExperience.text = item.experienceClaim
            GlideImageLoadUtils.LoadCircleImage(context, item.image, ivAvatar)
            tvCompanyName.text = item.companyName

            if (managePosition) {
                cb.visible()
            } else {
                cb.gone()
            }
            // The listener is cleared before the state is restored because a recycled holder still
            // carries the previous row's listener, which would otherwise write this row's value
            // under the old position.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = false
            // A row seen for the first time is recorded as unchecked; later binds restore the
            // stored value.
            if (itemCheckStatusMap.containsKey(position)) {
                cb.isChecked = itemCheckStatusMap[position]!!
            } else {
                itemCheckStatusMap[position] = cb.isChecked
            }
            setCustomCheckDrawable(cb)
            cb.setOnCheckedChangeListener { _, isChecked ->
                itemCheckStatusMap[position] = isChecked
            }
        }
        // Dispatches on which of the four views was clicked, using the position and item captured
        // by this bind.
        setOnClickListener(holder.ivAvatar, holder.cb, holder.llItem, holder.tvChat) {
            when (this) {
                 holder.ivAvatar -> {
                    InterpersonalCentreActivity.start(this.context, null, item.accountId, false)
                }
                holder.cb -> {
                    itemCheckStatusMap[position] = holder.cb.isChecked
                }
                holder.llItem -> {
                    if (managePosition) {
                        // In manage mode, a tap anywhere on the row toggles the box and records
                        // the new state.
                        holder.cb.isChecked = !holder.cb.isChecked
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else {
                        PositionDetailActivity.start(this.context, item.positionId)
                    }
                }
                holder.tvChat -> {
                    // Copies the row's fields into a RecommendPositionItem, the type that
                    // FindTalentContactActivity.start takes.
                    val positionItem = RecommendPositionItem(
                            item.accountId,
                            item.companyId,
                            item.companyName,
                            item.educationClaim,
                            item.experienceClaim,
                            item.image,
                            item.phone,
                            item.positionId,
                            item.positionName,
                            item.salaryRange,
                            item.workAddress
                    )
                    FindTalentContactActivity.start(this.context, positionItem)
                }
            }
        }
    }

    /**
     * 自定义复选框样式
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        // setCompoundDrawables draws nothing unless bounds are set, so the selector is sized to a
        // 20dp square before being placed to the left of the text.
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItem: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llItem)
        val cb: CheckBox = itemView.findViewById<CheckBox>(R.id.cb)
        val ivAvatar: ImageView = itemView.findViewById<ImageView>(R.id.ivAvatar)
        val tvSeePosition: TextView = itemView.findViewById<TextView>(R.id.tvSeePosition)
        val tvChat: TextView = itemView.findViewById<TextView>(R.id.tvChat)
        val tvPositionName: TextView = itemView.findViewById<TextView>(R.id.tvPositionName)
        val tvSalaryRange: TextView = itemView.findViewById<TextView>(R.id.tvSalaryRange)
        val tvAddress: TextView = itemView.findViewById<TextView>(R.id.tvAddress)
        val tvEducational: TextView = itemView.findViewById<TextView>(R.id.tvEducational)
        val tvExperience: TextView = itemView.findViewById<TextView>(R.id.tvExperience)
        val tvCompanyName: TextView = itemView.findViewById<TextView>(R.id.tvCompanyName)
    }
}
