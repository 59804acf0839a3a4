/*
 * Shows a list of people as search results and sends taps on a row to a detail, add-friend or chat
 * screen. Data enters only through setData, which replaces the whole list and redraws every row.
 * Each bind fills one recycled row from one RecommendFriendItem and hides the label strip or its
 * parts when the values are empty.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.extension.gone
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity

class SearchInterPersonalAdapter(val context: Context) : RecyclerView.Adapter<SearchInterPersonalAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: setData copies items in, so later changes to the caller's list do not
     * show here.
     */
    private var sourceData: ArrayList<RecommendFriendItem> = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val requestName: TextView = itemView.findViewById(R.id.requestName)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvPosition: TextView = itemView.findViewById(R.id.tvPosition)
        val ivChat: ImageView = itemView.findViewById(R.id.ivChat)
        val btAddFriend: TextView = itemView.findViewById(R.id.btAddFriend)
        val llLabel: LinearLayout = itemView.findViewById(R.id.llLabel)
        val tvArea: TextView = itemView.findViewById(R.id.tvArea)
        val tvIndustry: TextView = itemView.findViewById(R.id.tvIndustry)
    }

    fun setData(data: ArrayList<RecommendFriendItem>) {
        sourceData.clear()
        sourceData.addAll(data)
        // The whole list is swapped at once, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_search_inter_personal_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount() = sourceData.size

    /**
     * Rows are recycled, so every view whose visibility can change is set on each bind and never
     * left in a previous item's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.apply {
            GlideImageLoadUtils.LoadCircleImage(context, item.image, ivAvatar)
            requestName.text = context.getString(R.string.friend_request_name, item.nickName)
            tvCompany.text = item.company
            tvPosition.text = item.position
            // For example, area "X" with industry null shows the strip and tvArea but hides
            // tvIndustry; both empty hides the whole strip.
            if (item.area.isNullOrEmpty() && item.industry.isNullOrEmpty()) {
                llLabel.gone()
            } else {
                // Made visible again because a recycled row may have hidden it for an earlier
                // item.
                llLabel.visibility = View.VISIBLE
                if (item.area.isNullOrEmpty()) {
                    tvArea.gone()
                } else {
                    tvArea.visibility = View.VISIBLE
                    tvArea.text = item.area
                }
                if (item.industry.isNullOrEmpty()) {
                    tvIndustry.gone()
                } else {
                    tvIndustry.visibility = View.VISIBLE
                    tvIndustry.text = item.industry
                }
            }
            // One handler serves three views; the branch is picked by matching the lambda's
            // receiver against them.
            setOnClickListener(clItem, btAddFriend, ivChat) {
                when (this) {
                    // The receiver's own context starts the screen, not the adapter's context
                    // field.
                    clItem -> {
                        //全视图是人脉详情
                        InterpersonalCentreActivity.start(this.context, null, item.id, false)
                    }
                    btAddFriend -> {
                        SendAddFriendRequestActivity.start(this.context, item.id, item.nickName)
                    }
                    ivChat -> {
                        // Chat is opened by the item's phone value, with the nickname passed
                        // along.
                        UIHelper.startC2CChat(this.context, item.phone, item.nickName)
                    }
                }
            }
        }
    }
}
