/*
 * Shows recommended positions in a RecyclerView and keeps a per-row checked flag for a manage
 * mode. setData replaces the rows and drops every check. setManagePosition shows or hides the row
 * checkboxes. setAllItemStatus and each row's checkbox write the checked flags, and
 * getCheckPositionId reads them back as a comma-joined id string. Tapping a row or its contact
 * text opens another screen for that item.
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
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

/**
 * @description : 推荐的职位列表
 */
class AttentPositionRecommendAdapter(val context: Context) : RecyclerView.Adapter<AttentPositionRecommendAdapter.ViewHolder>() {
    private val sourceData = ArrayList<RecommendPositionItem>()
    /**
     * Keyed by adapter position, not by positionId, so a flag only matches its row while
     * sourceData keeps the same order.
     */
    private val itemCheckStatusMap = HashMap<Int, Boolean>()

    /**
     * 当前是否为管理职位状态(控制条目选择框显示)
     */
    private var managePosition: Boolean = false

    fun setData(data: ArrayList<RecommendPositionItem>) {
        sourceData.clear()
        // Clearing here stops flags from a previous list from landing on unrelated rows at the
        // same indexes.
        itemCheckStatusMap.clear()
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    fun setManagePosition(managePosition: Boolean) {
        this.managePosition = managePosition
        notifyDataSetChanged()
    }

    /**
     * 设置所有条目的勾选状态
     * @param selectAll
     */
    fun setAllItemStatus(selectAll: Boolean) {
        // Writes an explicit true or false for every current index, so select-all followed by
        // deselect-all leaves no row checked.
        for (i in 0 until sourceData.size) {
            itemCheckStatusMap[i] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * 获取当前已选中的positionId
     */
    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        for (i in 0 until sourceData.size) {
            // Keys are read as 0 until sourceData.size; an index with no entry counts as unchecked.
            if (itemCheckStatusMap[i] == true) {
                // The comma goes before each selected id except the first, so with three
                // rows all checked the result is "a,b,c".
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(sourceData[i].positionId)
            }
        }
        return ids.toString()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_recommend_position_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.run {
            tvPositionName.text = item.positionName
            tvSalaryRange.text = item.salaryRange
            // Shows only the second dash-separated part of the address, e.g.
            // "Province-City-District" displays "City".
            tvAddress.text = item.workAddress.split("-")[1]
            tvEducational.text = item.educationClaim
            tvExperience.text = item.experienceClaim
            tvCompanyName.text = item.companyName
            //公司LOGO
            GlideImageLoadUtils.LoadCircleImage(context, item.logo, ivCompanyLogo)
            ivCompanyLogo
            // Hiding the box does not clear its flag, so rows checked in manage mode still count
            // in getCheckPositionId after leaving it.
            if (managePosition) {
                cb.visible()
            } else {
                cb.gone()
            }
            //重置checkbox的监听
            cb.setOnCheckedChangeListener(null)
            // A recycled holder still carries the listener from its previous row, so it is cleared
            // above first; otherwise this assignment would write the restored state into the map
            // under that old position.
            cb.isChecked = itemCheckStatusMap[position] == true
            // The lambda captures the position at bind time, so each toggle updates the flag for
            // the row currently shown in this holder.
            cb.setOnCheckedChangeListener { _, isChecked ->
                itemCheckStatusMap[position] = isChecked
            }

            // The block compares its receiver with the two views to tell which one was tapped, and
            // each branch passes this row's item data on to the screen it opens.
            setOnClickListener(cl, tvContact) {
                when (this) {
                    cl -> {
                        //跳转到职位详情
                        PositionDetailActivity.start(this.context, item.positionId)
                    }
                    tvContact -> {
                        //跳转到联系我们(填写申请)
                        FindJobContactActivity.start(this.context, item)
                    }
                }
            }
        }
    }
}
