/*
 * Shows people search results in a RecyclerView, one row per SearchPeopleListItem with name,
 * company, position, area, avatar and skill text. setData replaces or appends a page and redraws
 * the whole list; onBindViewHolder fills a row and wires its contact button to open
 * FindTalentContactActivity for that person.
 */
package com.zalmedor.modules.findtalent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.entity.SearchPeopleListItem
import com.zalmedor.modules.findtalent.activity.FindTalentContactActivity
import com.zalmedor.utils.GlideImageLoadUtils

class SearchPeopleAdapter(val context: Context) : RecyclerView.Adapter<SearchPeopleAdapter.ViewHolder>() {

    private val sourceData = ArrayList<SearchPeopleListItem>()

    /**
     * With isRefresh true the earlier results are dropped first; otherwise the new page is
     * appended after them.
     */
    fun setData(data: ArrayList<SearchPeopleListItem>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_search_people_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = sourceData[position]
        data.name.let {
            holder.tvPeopleName.text = it
        }

        data.company.let {
            holder.tvCompanyName.text = it
        }

        data.position.let {
            holder.tvPositionName.text = it
        }

        // For a hyphen-separated area, only the second segment is shown, so "X-Y-Z" displays "Y".
        // An area with no hyphen is shown whole. A null area shows no address.
        holder.tvAddress.text = ""
        // The blank set just above stops a recycled row from keeping the previous person's address
        // when this area is null.
        data.area?.let {
            val split = it.split("-")
            holder.tvAddress.text = if (split.size > 1) split[1] else split[0]
        }

        // The avatar is requested on every bind from this item's image, using the context given to
        // the adapter.
        GlideImageLoadUtils.LoadCircleImage(context, data.image, holder.ivAvatar)

        data.skillDescribe.let {
            holder.tvMsg.text = it
        }

        // The listener is replaced on each bind and captures this row's data, so a recycled view
        // opens the person it currently shows.
        holder.tvContact.setOnClickListener {
            // The person is packed into a RecommendPositionItem so the contact screen can be
            // reused. Fields this item lacks are empty strings.
            val item = RecommendPositionItem(
                accountId = data.accountId,
                companyId = "",
                companyName = data.company,
                educationClaim = "",
                experienceClaim = "",
                logo = data.image,
                phone = data.phone,
                positionId = "",
                positionName = data.position,
                salaryRange = "",
                workAddress = ""
            )
            // Started with the context given to the adapter, not the row view's context.
            FindTalentContactActivity.start(context, item)
        }
    }

    /**
     * Looks up the row views once per holder so each bind only sets their content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPeopleName: TextView = itemView.findViewById(R.id.tvPeopleName)
        val tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        val tvPositionName: TextView = itemView.findViewById(R.id.tvPositionName)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val tvContact: TextView = itemView.findViewById(R.id.tvContact)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvMsg: TextView = itemView.findViewById(R.id.tvMsg)
    }
}
