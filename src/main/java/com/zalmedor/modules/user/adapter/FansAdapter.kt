/*
 * Shows a list of follow entries, each with a circular avatar, a name, a company and a follow
 * button whose look depends on the entry's isFollow flag, where 1 means followed. setData brings
 * in pages of entries, either appending them or replacing the list. Button taps go out through the
 * registered OnClickAttentionListener. A followed entry first asks for confirmation in a popup,
 * while an unfollowed one reports at once. A tap never changes the flag itself; the row only
 * restyles when attentionOperation writes the new flag and rebinds that position.
 */
package com.zalmedor.modules.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.entity.BusinessFollowItemBean
import com.zalmedor.utils.GlideImageLoadUtils

class FansAdapter(val context: Context) : RecyclerView.Adapter<FansAdapter.ViewHolder>() {
    /**
     * Rows map one to one onto the indexes of this list, and it only grows unless setData is
     * called with isRefresh.
     */
    private var data: ArrayList<BusinessFollowItemBean> = ArrayList()

    /**
     * Stays null until setOnClickAttentionListener is called, and until then button taps do
     * nothing.
     */
    private var onClickAttentionListener: OnClickAttentionListener? = null

    interface OnClickAttentionListener{
        /**
         * isFollow is the entry's state at the time of the tap, not the requested one: true means
         * the user confirmed unfollowing, and false means a follow request.
         */
        fun onAttent(authorId:String,accountId:String,isFollow:Boolean,position:Int)
    }

    /**
     * With isRefresh true the list is replaced, otherwise the new items are appended after the
     * existing ones, as when loading further pages.
     */
    fun setData(data: ArrayList<BusinessFollowItemBean>,isRefresh:Boolean) {
        if (isRefresh) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun attentionOperation(position: Int,isFollow:Boolean){
        // Stores the flag as 1 or 0, and a position outside the list leaves the data unchanged.
        data.getOrNull(position)?.isFollow = if (isFollow) 1 else 0
        notifyItemChanged(position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvAttention: TextView = itemView.findViewById(R.id.tvAttention)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_fans_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        GlideImageLoadUtils.LoadCircleImage(
            context,
            item.image,
            holder.ivAvatar,
            R.mipmap.placeholder_icon
        )
        holder.tvName.text = item.name
        holder.tvCompany.text = item.company
        // Only the value 1 counts as followed; any other value gets the theme-coloured follow
        // style.
        if (item.isFollow == 1) {
            holder.tvAttention.background =
                context.resources.getDrawable(R.drawable.border_gray_color_bt, null)
            holder.tvAttention.setTextColor(context.resources.getColor(R.color.text_gray, null))
            holder.tvAttention.text = context.getString(R.string.al_attention)
        } else {
            holder.tvAttention.background =
                context.resources.getDrawable(R.drawable.border_theme_color_bt, null)
            holder.tvAttention.setTextColor(context.resources.getColor(R.color.theme_color, null))
            holder.tvAttention.text = context.getString(R.string.un_attention)
        }

        // item and position are captured at bind time, so the callback reports the index the row
        // had when it was last bound.
        holder.tvAttention.setOnClickListener {

            if (item.isFollow == 1) {
                XPopup.Builder(context)
                    .hasShadowBg(true)
                    .hasBlurBg(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(SimpleCallback())
                    .asConfirm(
                        null,
                        "确定要取消关注吗？", "取消", "确定", {
                            onClickAttentionListener?.onAttent(item.authorId,
                                item.accountId,
                                true,
                                position)
                        }, null,
                        false
                    )
                    .show()
            }else{
                onClickAttentionListener?.onAttent(item.authorId,item.accountId,false,position)
            }
        }

    }

    fun setOnClickAttentionListener(onClickAttentionListener: OnClickAttentionListener){
        this.onClickAttentionListener = onClickAttentionListener
    }


}
