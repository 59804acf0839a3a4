/*
 * Adapter that lists incoming friend requests in a RecyclerView. setData fills its own list,
 * either replacing it or appending to it. deleteData removes one row, and getAllItemIdString joins
 * every id. Each bound row shows the avatar, name, company, position and optional area/industry
 * tags. Tapping a row opens the profile, the accept button opens the approval screen, and delete
 * reports id, name and position to the registered listener so the caller can later call
 * deleteData.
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
import com.zalmedor.modules.interpersonalnetwork.activity.FriendApplyActivity
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

class FriendApplyListAdapter(val context : Context) : RecyclerView.Adapter<FriendApplyListAdapter.ViewHolder>(){

    /**
     * The adapter owns this list; setData copies elements into it rather than keeping the caller's
     * list.
     */
    private val sourceData = ArrayList<FriendRequestListItem>()
    private var onDelItemListener  : OnDelItemListener? = null

    /**
     * isRefresh true replaces the contents and false appends them, as when loading the next page;
     * either way every row is redrawn.
     */
    fun setData(data : ArrayList<FriendRequestListItem> , isRefresh : Boolean){
        if(isRefresh){
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /***
    * 获取所有item的id
    */
    fun getAllItemIdString(): String? {
        // Returns null for an empty list, otherwise ids joined by commas with no trailing comma;
        // for example, ids a, b, c give "a,b,c".
        if (sourceData.size == 0) {
            return null
        }
        val stringBuffer = StringBuffer()
        for (i in sourceData.indices) {
            stringBuffer.append(
                sourceData[i].id
            )
            if (i != sourceData.size - 1) {
                stringBuffer.append(",")
            }
        }
        return stringBuffer.toString()
    }

    fun deleteData(position : Int){
        // The position must be in range, or removeAt throws.
        sourceData.removeAt(position)
        notifyItemRemoved(position)
        // Rows below must be rebound because their click handlers captured their old position. For
        // example, deleting index 1 of 5 leaves 4 items, so the range starting at 1 with count 3
        // is refreshed.
        notifyItemRangeChanged(position , itemCount - position) //刷新改变位置后的item position
    }

    override fun onCreateViewHolder(parent : ViewGroup , viewType : Int) : ViewHolder{
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_friend_request_item , parent , false))
    }

    override fun getItemCount() = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = sourceData[position]

        GlideImageLoadUtils.LoadCircleImage(context , data.image , holder.ivAvatar)
        holder.requestName.text = context.getString(R.string.friend_request_name , data.nickName)
        holder.tvCompany.text = data.company
        holder.tvPosition.text = data.position

        val area = data.area
        val industry = data.industry

        // The label row is hidden entirely only when both area and industry are null or empty.
        if((area != null && area != "") || (industry != null && industry != "")){
            holder.llLabel.visibility = View.VISIBLE
            if(area != null && area != ""){
                holder.tvArea.visibility = View.VISIBLE
                // Shows the second dash-separated part when there is one. For example, "A-B-C"
                // shows "B", while "A" shows "A".
                val areaSpite = area.split("-")
                holder.tvArea.text = if(areaSpite.size >= 2) areaSpite[1] else areaSpite[0]
            }else{
                holder.tvArea.gone()
            }

            if(industry != null && industry != ""){
                holder.tvIndustry.visibility = View.VISIBLE
                holder.tvIndustry.text = industry
            }else{
                holder.tvIndustry.gone()
            }
        }else{
            holder.llLabel.gone()
        }

        // Listeners are set again on every bind, so each click uses the data and position from
        // this row's latest binding.
        setOnClickListener(holder.clItem , holder.btAccept , holder.ivDelete){
            when(this){
                holder.clItem -> {  //进入个人中心
                    InterpersonalCentreActivity.start(
                        this.context,
                        data.id,
                        data.accountId,
                        true,
                    )
                }
                holder.btAccept -> {    //进入好友同意申请页面
                    FriendApplyActivity.start(
                        this.context,
                        data.id,
                        data.accountId,
                        data.nickName
                    )
                }
                holder.ivDelete -> {
                    // If no listener is registered, the delete tap is ignored.
                    onDelItemListener?.let {
                        it.onDelItem(data.id , data.nickName , position)
                    }
                }
            }
        }




    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Views are looked up once per holder and reused across binds.
         */
        val clItem : ConstraintLayout = itemView.findViewById(R.id.clItem)
        val ivAvatar : ImageView = itemView.findViewById(R.id.ivAvatar)
        val requestName : TextView = itemView.findViewById(R.id.requestName)
        val tvCompany : TextView = itemView.findViewById(R.id.tvCompany)
        val tvPosition : TextView = itemView.findViewById(R.id.tvPosition)
        val btAccept : TextView = itemView.findViewById(R.id.btAccept)
        val ivDelete : ImageView = itemView.findViewById(R.id.ivDelete)


        /*
        * 标签布局
        * */
        val llLabel = itemView.findViewById<LinearLayout>(R.id.llLabel)
        val tvArea = itemView.findViewById<TextView>(R.id.tvArea)
        val tvIndustry = itemView.findViewById<TextView>(R.id.tvIndustry)

    }

    //删除点击事件
    interface OnDelItemListener{
        /**
         * Receives the request id, the nickname and the adapter position of the tapped row.
         */
        fun onDelItem(itemId : String , itemName : String , position : Int)
    }

    //唯一指定删除回调接口
    fun setOnDelItemListener(onDelItemListener : OnDelItemListener){
        // Only one listener is kept; setting a new one replaces the old one.
        this.onDelItemListener = onDelItemListener
    }

}
