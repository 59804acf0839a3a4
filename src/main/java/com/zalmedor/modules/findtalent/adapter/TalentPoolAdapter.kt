/*
 * Shows a list of talent entries with name and circular avatar. In manage mode each row also shows
 * a checkbox, and its checked state is kept in a map keyed by adapter position rather than by the
 * row's data. setData appends or replaces rows, setManagePosition toggles checkbox visibility, and
 * setAllItemStatus sets every row at once. getCheckPositionId joins the talentId of the checked
 * rows with commas. Outside manage mode, tapping a row opens the account's recruitment info, and
 * the communicate label opens the contact screen.
 */
package com.zalmedor.modules.findtalent.adapter

import android.annotation.SuppressLint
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
import com.zalmedor.entity.TalentPoolItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.activity.AccountRecruitmentInfoActivity
import com.zalmedor.modules.findtalent.activity.FindTalentContactActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class TalentPoolAdapter(val context: Context) : RecyclerView.Adapter<TalentPoolAdapter.ViewHolder>() {
    private val sourceData = ArrayList<TalentPoolItem>()
    private var isManage = false
    /**
     * Checked state per adapter position; onBindViewHolder adds a false entry for each newly bound
     * position, so the keys cover only rows that were bound or set by setAllItemStatus.
     */
    private val itemCheckStatusMap = HashMap<Int, Boolean>()

    /**
     * On refresh, both the rows and their check states are dropped, because the map is keyed by
     * position and old keys would apply to the new rows; without refresh, rows are appended after
     * the existing ones.
     */
    fun setData(data: ArrayList<TalentPoolItem>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }


    fun setManagePosition(managePosition: Boolean) {
        isManage = managePosition
        notifyDataSetChanged()
    }

    /**
     * Writes one entry for every current row, so after this call the map covers all positions.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        for (i in sourceData.indices) {
            itemCheckStatusMap[i] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Walks positions from 0 up to the map's size, so it expects keys 0..size-1 all to be present.
     * For example, with three rows and map {0=true, 1=false, 2=true}, it returns the first and
     * third talentIds joined by one comma. It returns an empty string when nothing is checked.
     */
    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        val size = itemCheckStatusMap.size
        if (size > 0) {
            for (i in 0 until size) {
                if (itemCheckStatusMap[i]!!) {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    ids.append(sourceData[i].talentId)
                }
            }
        }
        return ids.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rv_talent_pool_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.tvName.text = item.nickName
        GlideImageLoadUtils.LoadCircleImage(context, item.image, holder.ivAvatar)

        if (isManage) {
            holder.cb.visible()
        } else {
            holder.cb.gone()
        }
        // The listener is cleared before isChecked is set, so restoring state on a recycled holder
        // does not fire the previous row's listener and overwrite that row's entry.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false
        // A position not yet in the map is recorded as unchecked, which matches the reset just
        // above.
        if (itemCheckStatusMap.containsKey(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            itemCheckStatusMap[position] = holder.cb.isChecked
        }
        setCustomCheckDrawable(holder.cb)
        // The listener captures this bind's position, so it stays correct only until the row is
        // bound again.
        holder.cb.setOnCheckedChangeListener { _, isChecked ->
            itemCheckStatusMap[position] = isChecked
        }
        setOnClickListener(holder.cb, holder.clItem, holder.tvCommunicate) {
            when (this) {
                holder.cb -> {
                    itemCheckStatusMap[position] = holder.cb.isChecked
                }
                holder.clItem -> {
                    if (isManage) {
                        // In manage mode, a row tap flips the checkbox; the flip also reaches the
                        // change listener above, which writes the same value.
                        holder.cb.isChecked = !holder.cb.isChecked
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else {
                        AccountRecruitmentInfoActivity.start(this.context, item.accountId)
                    }
                }
                holder.tvCommunicate -> {
                    // Only account id, company id, image and phone are carried over; the other
                    // fields are passed as empty strings.
                    val info = RecommendPositionItem(item.accountId, item.compenyId, "", "", "", item.image, item.phone, "", "", "", "")
                    FindTalentContactActivity.start(this.context, info)
                }
            }

        }

    }


    /**
     * Applies the checkbox selector drawable at a fixed 20dp size.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20F), ScreenUtils.dip2px(context, 20F))
        cb.setCompoundDrawables(drawable, null, null, null)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvCommunicate: TextView = itemView.findViewById(R.id.tvCommunicate)
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvInfo: TextView = itemView.findViewById(R.id.tvInfo)
    }
}
