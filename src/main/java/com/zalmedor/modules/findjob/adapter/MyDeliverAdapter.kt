/*
 * Shows a user's delivered job positions in a RecyclerView and lets them be managed in a batch.
 * setData fills the backing list, setManagePosition shows or hides each row's checkbox, and
 * setAllItemStatus or row taps change the check map, which is keyed by adapter position.
 * getCheckPositionId reads that map back into a comma-joined id string. Outside manage mode a row
 * tap opens the position detail, and the contact label opens the contact screen.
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
import com.zalmedor.entity.MyDeliverListItem
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener

class MyDeliverAdapter(val context: Context) : RecyclerView.Adapter<MyDeliverAdapter.ViewHolder>() {

    /**
     * Rows in display order; adapter positions index straight into this list.
     */
    private val sourceData = arrayListOf<MyDeliverListItem>()
    /**
     * Check state per adapter position, not per item id, so it only stays valid while sourceData
     * keeps its order.
     */
    private val itemCheckStatusMap = hashMapOf<Int, Boolean>()
    private var managePosition = false

    /**
     * With isRefresh false the new items are appended and existing check entries are kept, so
     * paging adds rows without losing selections.
     */
    fun setData(data: ArrayList<MyDeliverListItem>, isRefresh: Boolean) {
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

    /**
     * Writes an entry for every current position, including rows not yet bound, so a later
     * getCheckPositionId sees the whole list.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        for (position in 0 until sourceData.size) {
            itemCheckStatusMap[position] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Walks positions 0 until the map's size and joins the ids of checked rows with commas. For
     * example, with positions 0 and 2 checked and ids 7 and 9 the result is "7,9". An empty map
     * gives an empty string.
     */
    fun getCheckPositionId(): String {
        val sb = StringBuilder()
        val size = itemCheckStatusMap.size
        if (size > 0) {
            for (position in 0 until size) {
                if (itemCheckStatusMap[position]!!) {
                    // The separator goes only between ids, so there is no leading or trailing
                    // comma.
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(sourceData[position].id)
                }
            }
        }
        return sb.toString()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
        val cb: CheckBox = itemView.findViewById<CheckBox>(R.id.cb)
        val tvPositionName: TextView = itemView.findViewById(R.id.tvPositionName)
        val tvSalaryRange: TextView = itemView.findViewById(R.id.tvSalaryRange)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val tvEducational: TextView = itemView.findViewById(R.id.tvEducational)
        val tvExperience: TextView = itemView.findViewById(R.id.tvExperience)
        val tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        val ivCompanyLogo: ImageView = itemView.findViewById(R.id.ivCompanyLogo)
        val tvContact: TextView = itemView.findViewById(R.id.tvContact)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_recommend_position_item, parent, false))
    }

    override fun getItemCount() = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.run {
            tvPositionName.text = item.positionName
            tvSalaryRange.text = item.salaryRange
            // Shows only the second hyphen-separated segment, so "A-B-C" displays "B".
            tvAddress.text = item.workAddress.split("-")[1]
            tvEducational.text = item.educationClaim
            tvExperience.text = item.experienceClaim
            tvCompanyName.text = item.companyName
            GlideImageLoadUtils.LoadCircleImage(context, item.logo, ivCompanyLogo)
            if (managePosition) cb.visible() else cb.gone()
            //取消之前的监听
            cb.setOnCheckedChangeListener(null)
            //默认关闭选择
            cb.isChecked = false
            //为item 添加对应的 checkbox 的状态
            if (itemCheckStatusMap.containsKey(position)) {
                // On a holder's first bind for a position the else branch stores the default
                // false, which is how the map gains an entry for each bound row.
                cb.isChecked = itemCheckStatusMap[position]!!
            } else {
                itemCheckStatusMap[position] = cb.isChecked
            }
            //管理模式
            if (managePosition) cb.visible() else cb.gone()
            setCustomCheckDrawable(cb)
            // The lambda captures this bind's position, so later toggles write to the row that was
            // bound here.
            cb.setOnCheckedChangeListener { _, isChecked -> itemCheckStatusMap[position] = isChecked }
        }
        // The clicked view arrives as the receiver, and `when` compares it against the holder's
        // views to choose the action.
        setOnClickListener(holder.cl, holder.tvContact) {
            when (this) {
                holder.cl -> {
                    if (managePosition) {
                        // Setting isChecked also fires the listener attached above.
                        holder.cb.isChecked = !holder.cb.isChecked
                        // A row tap toggles the box and records its state.
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else {
                        PositionDetailActivity.start(this.context, item.positionId)
                    }
                }
                holder.tvContact -> {
                    // Falls back to an empty string when no user id is stored.
                    val userId = SharedPreferencesHelper(this.context).get("user_id", "") as String
                    val info = RecommendPositionItem(
                        userId,
                        item.companyId,
                        item.companyName,
                        item.educationClaim,
                        item.experienceClaim,
                        item.logo,
                        item.phone,
                        item.positionId,
                        item.positionName,
                        item.salaryRange,
                        item.workAddress
                    )
                    FindJobContactActivity.start(this.context, info)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setCustomCheckDrawable(cb: CheckBox) {
        // The deprecated getDrawable call is kept, and the warning is suppressed on the method.
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables draws using the drawable's own bounds, so it needs a 20dp square
        // set here first.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }
}
