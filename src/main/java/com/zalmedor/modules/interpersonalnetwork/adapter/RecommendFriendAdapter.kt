/*
 * Shows recommended people in a RecyclerView, each row bound from a RecommendFriendItem with
 * avatar, name, company, position and optional area and industry tags. Two setData overloads fill
 * the list: one always replaces the rows, the other replaces or appends depending on isRefresh,
 * and both rebind the entire list. A tap on the row opens InterpersonalCentreActivity and a tap on
 * the add-friend button opens SendAddFriendRequestActivity, both keyed by the item's id.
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
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

class RecommendFriendAdapter(val context: Context) :RecyclerView.Adapter<RecommendFriendAdapter.ViewHolder>() {

    private var sourceData = ArrayList<RecommendFriendItem>()

    /**
     * Has the same effect as calling the two-argument overload with isRefresh true.
     */
    fun setData(data: ArrayList<RecommendFriendItem>){
        sourceData.clear()
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * With isRefresh false the new rows go after the current ones instead of replacing them.
     */
    fun setData(data: ArrayList<RecommendFriendItem>,isRefresh:Boolean){
        if (isRefresh){
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sourceData.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        GlideImageLoadUtils.LoadCircleImage(context,item.image,holder.ivAvatar)
        holder.requestName.text = item.nickName
        holder.tvCompany.text = item.company
        holder.tvPosition.text = item.position
        // Hides the whole label row when neither area nor industry has text. Otherwise each tag is
        // shown or hidden on every bind, so that recycled rows don't keep another row's tags.
        if ((item.area == null || item.area == "") && (item.industry == null || item.industry == "")){
            holder.llLabel.gone()
        }else{
            holder.llLabel.visible()
            if (item.area != "" && item.area != null){
                // Keeps the part after the first dash when there is one: "North-East" and
                // "North-East-Side" both show "East", while "North" shows "North".
                val areaSpite = item.area!!.split("-")
                holder.tvArea.text = if (areaSpite.size>=2) areaSpite[1] else areaSpite[0]
                holder.tvArea.visible()
            }else{
                holder.tvArea.gone()
            }

            if (item.industry != "" && item.industry != null){
                holder.tvIndustry.text = item.industry
                holder.tvIndustry.visible()
            }else{
                holder.tvIndustry.gone()
            }
        }

        // The clicked view arrives as this, and comparing it with clItem or btAddFriend selects
        // which screen to start. Both screens get the item's id, and the request screen also gets
        // the nickname.
        setOnClickListener(holder.clItem, holder.btAddFriend){
            if (this == holder.clItem){
                InterpersonalCentreActivity.start(this.context, null, item.id, false)
            }else if (this == holder.btAddFriend){
                SendAddFriendRequestActivity.start(this.context,item.id,item.nickName)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent's context, not the adapter's stored one.
        val context = parent.context
        val rootView = LayoutInflater.from(context).inflate(R.layout.rv_recommend_friend_item,parent,false)
        return ViewHolder(rootView)
    }



    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val ivAvatar:ImageView = itemView.findViewById(R.id.ivAvatar)
        val requestName:TextView = itemView.findViewById(R.id.requestName)
        val tvCompany:TextView = itemView.findViewById(R.id.tvCompany)
        val tvPosition:TextView = itemView.findViewById(R.id.tvPosition)
        val btAddFriend:TextView = itemView.findViewById(R.id.btAddFriend)
        val llLabel:LinearLayout = itemView.findViewById(R.id.llLabel)
        val tvArea:TextView = itemView.findViewById(R.id.tvArea)
        val tvIndustry:TextView = itemView.findViewById(R.id.tvIndustry)
    }
}
