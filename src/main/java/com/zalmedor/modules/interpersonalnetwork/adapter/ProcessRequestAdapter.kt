/*
 * Lists friend requests in a RecyclerView, using the same replace-or-append setData pattern and
 * the same area and industry tag logic as the friend list. Each row shows the requester's name
 * through a formatted string resource and a status text chosen from the request's state.
 * getAllItemIdString joins the ids of every loaded request into one comma-separated string, or
 * returns null when nothing is loaded. Tapping a row opens ChangeUserInfoActivity for the
 * request's accountId.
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
import com.zalmedor.entity.FriendRequestListItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils

class ProcessRequestAdapter(val context: Context):RecyclerView.Adapter<ProcessRequestAdapter.ViewHolder>() {

    private val sourceData = ArrayList<FriendRequestListItem>()

    /**
     * With isRefresh true the current rows are cleared first; with false the new rows are
     * appended. The whole list is then rebound.
     */
    fun setData(data: ArrayList<FriendRequestListItem>,isRefresh:Boolean){
        if (isRefresh){
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Walks the rows in order and adds a comma after every id except the last: ids 5, 8 and 9 give
     * "5,8,9", and a single id 7 gives "7". Because size 0 is checked first, an empty adapter
     * yields null rather than an empty string.
     */
    fun getAllItemIdString():String?{
        if (sourceData.size == 0) return null
        val sb = StringBuffer()
        sourceData.forEachIndexed { index, friendRequestListItem ->
            sb.append(friendRequestListItem.id)
            if (index != sourceData.size-1){
                sb.append(",")
            }
        }
        return sb.toString()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.rv_process_request_item,parent,false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        GlideImageLoadUtils.LoadCircleImage(context,item.image,holder.ivAvatar)
        // The nickname is inserted into the friend_request_name format string rather than shown as
        // it is.
        holder.requestName.text = context.getString(R.string.friend_request_name,item.nickName)
        holder.tvCompany.text = item.company
        holder.tvPosition.text = item.position
        // Only states 1, 2 and 3 set a status text; any other value sets none.
        when(item.state){
            1->holder.tvStatus.text = context.getString(R.string.al_accept)
            2->holder.tvStatus.text = context.getString(R.string.refused)
            3->holder.tvStatus.text = context.getString(R.string.not_pass)
        }

        // The label row is hidden only if both area and industry are null or empty. Each tag's
        // visibility is set on every bind so that reused holders don't show stale tags.
        if ((item.area == null || item.area == "") && (item.industry == null || item.industry == "")){
            holder.llLabel.gone()
        }else{
            holder.llLabel.visible()
            if (item.area != "" && item.area != null){
                holder.tvArea.visible()
                // "North-East" and "North-East-Side" both show "East"; a value with no dash, such
                // as "North", is shown whole.
                val areaSpite = item.area!!.split("-")
                holder.tvArea.text = if (areaSpite.size>=2) areaSpite[1] else areaSpite[0]
            }else{
                holder.tvArea.gone()
            }

            if (item.industry != "" && item.industry != null){
                holder.tvIndustry.visible()
                holder.tvIndustry.text = item.industry
            }else{
                holder.tvIndustry.gone()
            }
        }
        // Uses the adapter's stored context and the accountId from the request item.
        holder.clItem.setOnClickListener {
            ChangeUserInfoActivity.start(context,item.accountId)
        }
    }


    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val clItem:ConstraintLayout = itemView.findViewById(R.id.clItem)
        val ivAvatar:ImageView = itemView.findViewById(R.id.ivAvatar)
        val requestName:TextView = itemView.findViewById(R.id.requestName)
        val tvCompany:TextView = itemView.findViewById(R.id.tvCompany)
        val tvPosition:TextView = itemView.findViewById(R.id.tvPosition)
        val tvStatus:TextView = itemView.findViewById(R.id.tvStatus)
        val llLabel:LinearLayout = itemView.findViewById(R.id.llLabel)
        val tvArea:TextView = itemView.findViewById(R.id.tvArea)
        val tvIndustry:TextView = itemView.findViewById(R.id.tvIndustry)

    }
}
