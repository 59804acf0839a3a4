/*
 * Shows a list of friends in a RecyclerView, one row per MyFriendItem held in an internal list.
 * Callers feed rows through setData, either replacing or appending, and every change rebinds the
 * whole list. Each bind fills the avatar, name, company and position, shows the area and industry
 * tags only when they have text, and wires two click targets. Tapping the row opens
 * ChangeUserInfoActivity with the friend's accountFirendId, while tapping the chat icon starts a
 * C2C chat with the friend's phone and nickname.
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
import com.zalmedor.entity.MyFriendItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

/**
 * The stored context is used for image loading in onBindViewHolder, while the click handlers take
 * the clicked view's own context instead.
 */
class MyFriendAdapter(val context: Context): RecyclerView.Adapter<MyFriendAdapter.ViewHolder>() {
    private val sourceData = ArrayList<MyFriendItem>()

    /**
     * With isRefresh true the current rows are replaced; with false the new rows are appended
     * after them. Either way notifyDataSetChanged rebinds every visible row, so no per-item change
     * animation runs.
     */
    fun setData(data: ArrayList<MyFriendItem>,isRefresh:Boolean){
        if (isRefresh){
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.rv_my_friend_item,parent,false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int = sourceData.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        GlideImageLoadUtils.LoadCircleImage(context,item.image,holder.ivAvatar)
        holder.requestName.text = item.nickName
        holder.tvCompany.text = item.company
        holder.tvPosition.text = item.position
        // The label row is hidden only when both area and industry are null or empty. Otherwise
        // each tag's visibility is set on every bind, because a recycled holder would keep the
        // previous row's tags.
        if ((item.area == null || item.area == "") && (item.industry == null || item.industry == "")){
            holder.llLabel.gone()
        }else{
            holder.llLabel.visible()
            if (item.area != "" && item.area != null){
                holder.tvArea.visible()
                // Shows the second dash-separated part when there is one: "North-East-Side" and
                // "North-East" both show "East", while "North" shows "North".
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
        // The lambda receives the clicked view as this and picks the action by comparing it with
        // the holder's views.
        setOnClickListener(holder.clItem, holder.ivChat){
            if (this == holder.clItem){
                ChangeUserInfoActivity.start(this.context,item.accountFirendId)
            }else if (this == holder.ivChat){
                UIHelper.startC2CChat(this.context,item.phone,item.nickName)
            }

        }
    }


    /**
     * Looks up the row's views once per inflated layout, so each later bind reuses them.
     */
    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val clItem:ConstraintLayout = itemView.findViewById(R.id.clItem)
        val ivAvatar:ImageView = itemView.findViewById(R.id.ivAvatar)
        val requestName:TextView = itemView.findViewById(R.id.requestName)
        val tvCompany:TextView = itemView.findViewById(R.id.tvCompany)
        val tvPosition:TextView = itemView.findViewById(R.id.tvPosition)
        val ivChat:ImageView = itemView.findViewById(R.id.ivChat)
        val llLabel:LinearLayout = itemView.findViewById(R.id.llLabel)
        val tvArea:TextView = itemView.findViewById(R.id.tvArea)
        val tvIndustry:TextView = itemView.findViewById(R.id.tvIndustry)
    }
}
