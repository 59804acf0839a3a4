/*
 * Shows a list of recommended positions under two fixed header rows, the first opening a
 * host-supplied callback and the second opening the job-demand editor. Because getItemViewType
 * returns the adapter position itself, position 0 inflates the dynamic header, position 1 the
 * job-demand header, and every later position falls through to a data row. Data rows read
 * sourceData at position minus 2, so the list is offset by the two headers. The host fills the
 * list through setData and can register ClickPositionDynamicListener to react to taps on the first
 * header.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.modules.findjob.activity.EditProfessionActivity
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

class RecommendPositionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the data rows; the two header rows are not stored here.
     */
    private val sourceData = ArrayList<RecommendPositionItem>();
    /**
     * These constants are compared against the raw adapter position, because getItemViewType
     * returns the position.
     */
    private val positionDynamicType = 0
    private val jobDemandType = 1
    private val positionListType = 2
    private var clickPositionDynamicListener: ClickPositionDynamicListener? = null

    /**
     * With isRefresh true the list is replaced; with false the new items are appended, as for a
     * next page. A full notifyDataSetChanged rebinds the headers too.
     */
    fun setData(data: ArrayList<RecommendPositionItem>, isRefresh: Boolean) {
        if (isRefresh) {
            this.sourceData.clear()
        }
        this.sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Adds the two header rows, so an empty list still shows both headers (count 2).
        return sourceData.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Chooses the binding by holder class, which onCreateViewHolder picked from the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PositionDynamicViewHolder) {
            holder.item.setOnClickListener {
                // If no listener is registered, a tap on the first header does nothing.
                if (clickPositionDynamicListener != null)
                    clickPositionDynamicListener!!.onClick()
            }
        } else if (holder is JobDemandViewHolder) {
            holder.tvJobDemand.setOnClickListener {
                //求职需求
                context.startActivity(Intent(context, EditProfessionActivity::class.java))
            }
        } else if (holder is RecommendPositionDataViewHolder) {
            // Shifts past the headers: adapter position 5 reads sourceData[3].
            val item = sourceData.get(position - 2)
            holder.tvPositionName.text = item.positionName
            // Rebuilds the salary text from the first two "-" parts, so "8k-12k" shows as
            // "8k-12k"; the value must contain at least one "-".
            holder.tvSalaryRange.text =
                "${item.salaryRange.split("-")[0]}-${item.salaryRange.split("-")[1]}"
            // Shows only the second "-" segment of the address, so "A-B-C" shows "B"; at least one
            // "-" is required.
            holder.tvAddress.text = (item.workAddress.split("-")[1])
            holder.tvEducational.text = item.educationClaim
            holder.tvExperience.text = item.experienceClaim
            holder.tvCompanyName.text = item.companyName
            GlideImageLoadUtils.LoadCircleImage(context, item.logo, holder.ivCompanyLogo)
            // One handler serves both views; its receiver is compared against each view to tell a
            // row tap from a contact tap.
            setOnClickListener(holder.cl, holder.tvContact) {
                if (this == holder.cl) {
                    //职位详情
                    PositionDetailActivity.start(context, item.positionId)
                } else if (this == holder.tvContact) {
                    //返回职位信息
                    FindJobContactActivity.start(context, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        // Here viewType equals the position, so 0 and 1 select the headers and every position from
        // 2 on uses the data layout.
        if (viewType == positionDynamicType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_findjob_position_dynamic_item, parent, false)
            viewHolder = PositionDynamicViewHolder(view)
        } else if (viewType == jobDemandType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_findjob_jobdemand_item, parent, false)
            viewHolder = JobDemandViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_recommend_position_item, parent, false)
            viewHolder = RecommendPositionDataViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Implemented by the host to handle taps on the first header row.
     */
    interface ClickPositionDynamicListener {
        fun onClick()
    }

    public fun setClickPositionDynamicListener(clickPositionDynamicListener: ClickPositionDynamicListener) {
        this.clickPositionDynamicListener = clickPositionDynamicListener
    }

    class PositionDynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.item)
    }

    class JobDemandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvJobDemand: TextView = itemView.findViewById<TextView>(R.id.tvJobDemand)
    }

    class RecommendPositionDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cl: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl)
        val tvPositionName: TextView = itemView.findViewById<TextView>(R.id.tvPositionName)
        val tvSalaryRange: TextView = itemView.findViewById<TextView>(R.id.tvSalaryRange)
        val tvAddress: TextView = itemView.findViewById<TextView>(R.id.tvAddress)
        val tvEducational: TextView = itemView.findViewById<TextView>(R.id.tvEducational)
        val tvExperience: TextView = itemView.findViewById<TextView>(R.id.tvExperience)
        val tvCompanyName: TextView = itemView.findViewById<TextView>(R.id.tvCompanyName)
        val ivCompanyLogo: ImageView = itemView.findViewById<ImageView>(R.id.ivCompanyLogo)
        val tvContact: TextView = itemView.findViewById<TextView>(R.id.tvContact)
    }
}
