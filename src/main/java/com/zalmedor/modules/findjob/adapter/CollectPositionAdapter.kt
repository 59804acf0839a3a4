/*
 * Shows a list of saved job positions in a RecyclerView, with an optional manage mode in which
 * each row shows a checkbox. setData fills or appends to the backing list. itemCheckStatusMap
 * keeps each adapter position's checked state: onBindViewHolder reads it back and fills in missing
 * entries, and checkbox and row clicks write to it. setManagePosition and setAllItemStatus rebind
 * every row after changing that state, and getCheckPositionId turns the checked positions into a
 * comma-joined id string. Row buttons open the detail or contact screen, or pass the phone and
 * position id to the registered OnSendResumeListener.
 */
package com.zalmedor.modules.findjob.adapter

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
import com.zalmedor.entity.CollectPositionItem
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener

class CollectPositionAdapter(val context: Context) : RecyclerView.Adapter<CollectPositionAdapter.ViewHolder>() {
    private val sourceData = ArrayList<CollectPositionItem>()

    /**
     * When true, rows show their checkbox and a row tap toggles it instead of opening the position
     * detail.
     */
    private var managePosition = false

    // Checked state of each adapter position
    internal val itemCheckStatusMap = HashMap<Int, Boolean>()

    /**
     * Null until setOnSendResumeListener is called, in which case the deliver-resume tap does
     * nothing.
     */
    private var onSendResumeListener: OnSendResumeListener? = null

    /**
     * With isRefresh the list and all check states are dropped before adding; otherwise data is
     * appended and existing positions keep their checked state.
     */
    fun setData(data: ArrayList<CollectPositionItem>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    fun setManagePosition(managePosition: Boolean) {
        this.managePosition = managePosition
        notifyDataSetChanged()
    }

    fun setAllItemStatus(selectAll: Boolean) {
        // Writes an entry for every index, so after this call the map covers all current
        // positions.
        for (position in 0..sourceData.size - 1) {
            itemCheckStatusMap[position] = selectAll
        }
        notifyDataSetChanged()
    }

    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        val size = itemCheckStatusMap.size
        if (size > 0) {
            // Walks positions 0 until the map's size, so it relies on map keys running from 0
            // without gaps; e.g. {0=true, 1=false, 2=true} over items with ids a, b, c gives
            // "a,c", and an empty map gives "".
            for (position in 0 until size) {
                if (itemCheckStatusMap[position]!!) {
                    if (ids.isNotEmpty()) ids.append(",")
                    ids.append(sourceData[position].id)
                }
            }
        }
        return ids.toString()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.tvPositionName.text = item.positionName
        // Keeps only the first two dash-separated parts, e.g. "5k-8k-x" shows "5k-8k".
        holder.tvSalaryRange.text = "${item.salaryRange.split("-")[0]}-${item.salaryRange.split("-")[1]}"
        // Shows the second dash-separated part, e.g. "A-B-C" shows "B".
        holder.tvAddress.text = item.workAddress.split("-")[1]
        holder.tvEducational.text = item.educationClaim
        holder.tvExperience.text = item.experienceClaim
        GlideImageLoadUtils.LoadCircleImage(context, item.logo, holder.ivCompanyLogo)
        holder.tvCompanyName.text = item.companyName

        if (managePosition)
            holder.cb.visible()
        else
            holder.cb.gone()

        // The listener is removed first because this holder may be recycled from another position,
        // and resetting isChecked with the old listener still attached would write into that other
        // position's entry.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false
        if (itemCheckStatusMap.contains(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            // A position bound for the first time is recorded as unchecked.
            itemCheckStatusMap[position] = holder.cb.isChecked
        }
        setCustomCheckDrawable(holder.cb)
        // The lambda captures this bind's position, so it stays correct only until the holder is
        // rebound.
        holder.cb.setOnCheckedChangeListener { _, isChecked ->
            itemCheckStatusMap[position] = isChecked
        }

        setOnClickListener(holder.cb, holder.cl, holder.tvDeliverResume, holder.tvContact) {
            // Matches the clicked view against the holder's views to pick the action.
            when (this) {
                holder.cb -> itemCheckStatusMap[position] = holder.cb.isChecked

                holder.cl -> {
                    if (managePosition) {
                        // Flipping isChecked also fires the checked-change listener set above,
                        // which writes the same map entry.
                        holder.cb.isChecked = !holder.cb.isChecked
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else
                        PositionDetailActivity.start(this.context, item.positionId)
                }

                holder.tvDeliverResume -> {
                    onSendResumeListener?.sendResumeCall(item.phone, item.positionId)
                }

                holder.tvContact -> {
                    // Falls back to an empty user id when none is stored.
                    val userId = SharedPreferencesHelper(this.context).get("user_id", "") as String
                    val info = RecommendPositionItem(userId, item.companyId, item.companyName, item.educationClaim, item.experienceClaim, item.logo, item.phone, item.positionId, item.positionName, item.salaryRange, item.workAddress)
                    FindJobContactActivity.start(this.context, info)
                }

            }
        }
    }

    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        // Sized to a 20dp square in pixels because setCompoundDrawables uses the drawable's bounds
        // as given.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    fun setOnSendResumeListener(onSendResumeListener: OnSendResumeListener) {
        this.onSendResumeListener = onSendResumeListener
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_collect_position, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cl = itemView.findViewById<ConstraintLayout>(R.id.cl)
        val cb = itemView.findViewById<CheckBox>(R.id.cb)
        val ivCompanyLogo = itemView.findViewById<ImageView>(R.id.ivCompanyLogo)
        val tvPositionName = itemView.findViewById<TextView>(R.id.tvPositionName)
        val tvSalaryRange = itemView.findViewById<TextView>(R.id.tvSalaryRange)
        val tvAddress = itemView.findViewById<TextView>(R.id.tvAddress)
        val tvEducational = itemView.findViewById<TextView>(R.id.tvEducational)
        val tvExperience = itemView.findViewById<TextView>(R.id.tvExperience)
        val tvCompanyName = itemView.findViewById<TextView>(R.id.tvCompanyName)
        val tvDeliverResume = itemView.findViewById<TextView>(R.id.tvDeliverResume)
        val tvContact = itemView.findViewById<TextView>(R.id.tvContact)
    }

    interface OnSendResumeListener {
        fun sendResumeCall(phone: String, positionId: String)
    }
}
