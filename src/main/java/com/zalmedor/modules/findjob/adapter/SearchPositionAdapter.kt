/*
 * Displays search-result job positions in a RecyclerView, reusing the recommend-position row
 * layout. setData either replaces or appends rows, so one adapter serves both a fresh search and
 * loading further pages. Each bind copies the item's text fields into the row and shortens the
 * work address. It also wires the contact button to open FindJobContactActivity with a
 * RecommendPositionItem assembled from the bound search item.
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
import com.zalmedor.entity.SearchPositionListItem
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.utils.GlideImageLoadUtils

class SearchPositionAdapter(val context:Context) : RecyclerView.Adapter<SearchPositionAdapter.ViewHolder>() {

    private val sourceData = ArrayList<SearchPositionListItem>()


    /**
     * With isRefresh true the old rows are dropped and the incoming list replaces them; with false
     * the new rows are appended after the existing ones. In both cases the whole list is redrawn.
     */
    fun setData(data: ArrayList<SearchPositionListItem>, isRefresh: Boolean) {
        if (isRefresh) {
            this.sourceData.clear()
        }
        this.sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_recommend_position_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sourceBean = sourceData[position]
        holder.tvSalaryRange.text = sourceBean.salaryRange
        holder.tvEducational.text = sourceBean.educationClaim
        holder.tvExperience.text = sourceBean.experienceClaim
        holder.tvCompanyName.text = sourceBean.companyName
        holder.tvPositionName.text = sourceBean.positionName

        if (sourceBean.workAddress!=null) {
            // Show the part after the first "-" when present, otherwise the whole address
            val address = sourceBean.workAddress.split("-")
            // Only the segment at index 1 is taken, so "North-Central-East" shows "Central", not
            // "Central-East". "Downtown" has no hyphen and shows as is.
            holder.tvAddress.setText(if (address.size>1) address.get(1) else address.get(0))
        } else {
            // Set explicitly because a recycled holder would otherwise keep the previous row's
            // address.
            holder.tvAddress.setText("")
        }
        GlideImageLoadUtils.LoadCircleImage(context,"",holder.ivCompanyLogo)

        // The lambda captures this row's sourceBean, so a click opens the contact screen for the
        // item that was bound when the listener was set.
        holder.tvContact.setOnClickListener {
            // Arguments are positional. The search item's fields fill the matching slots, and the
            // second and sixth slots get empty strings.
            var info = RecommendPositionItem(sourceBean.accountId,"",sourceBean.companyName,
                sourceBean.educationClaim,sourceBean.experienceClaim,"",sourceBean.phone,sourceBean.positionId,
                sourceBean.positionName,sourceBean.salaryRange,sourceBean.workAddress)
            FindJobContactActivity.start(context,info)
        }

    }

    /**
     * Looks up every child view once per inflated row, so binding only assigns values.
     */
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

        val tvContact:TextView = itemView.findViewById(R.id.tvContact)
    }
}
