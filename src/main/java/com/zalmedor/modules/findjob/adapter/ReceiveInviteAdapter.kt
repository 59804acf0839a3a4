/*
 * Shows received job invitations as a RecyclerView list of cards and tracks which cards the user
 * has ticked. setData either replaces or appends the items. setManagePosition switches selection
 * mode, which shows the checkboxes and makes a row tap toggle its tick instead of opening the
 * position. Tick states live in a map keyed by adapter position, so a refresh must clear it
 * together with the list to keep the indices aligned. getCheckPositionId reads that map back
 * against the list to build the ids of the ticked items.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.ReceiveInviteListItem
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.setOnClickListener

class ReceiveInviteAdapter : RecyclerView.Adapter<ReceiveInviteAdapter.ViewHolder> {

    /**
     * Items in display order; each index here is also the key of the same item's entry in
     * itemCheckStatusMap.
     */
    private val sourceData: ArrayList<ReceiveInviteListItem> = ArrayList()
    /**
     * When true, checkboxes are visible and tapping a row toggles its tick rather than opening
     * PositionDetailActivity.
     */
    private var manage: Boolean = false
    /**
     * Adapter position to ticked state. onBindViewHolder fills it on demand, storing false the
     * first time a position is bound, and setAllItemStatus fills it for every index.
     */
    private val itemCheckStatusMap = HashMap<Int, Boolean>()
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    /**
     * With isRefresh true, both the list and the ticks are dropped. With false, the new items are
     * appended; for example, 10 new items after 20 existing ones get positions 20 to 29, and ticks
     * on the first 20 are kept.
     */
    fun setData(data: ArrayList<ReceiveInviteListItem>, isRefresh: Boolean) {
        if (isRefresh) {
            sourceData.clear()
            itemCheckStatusMap.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    fun setManagePosition(managePosition: Boolean) {
        this.manage = managePosition
        notifyDataSetChanged()
    }

    /**
     * Sets every index from 0 to size-1. With an empty list the range 0..-1 is empty, so nothing
     * is written.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        for (i in 0..sourceData.size - 1) {
            itemCheckStatusMap[i] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Loops over keys 0 up to the map size, treating that size as the count of consecutive
     * positions. Items with ids 12 and 15 ticked give "12,15"; nothing ticked gives an empty
     * string.
     */
    fun getCheckPositionId(): String {
        val ids = StringBuilder()
        val size = itemCheckStatusMap.size
        if (size > 0) {
            for (i in 0..size - 1) {
                val check = itemCheckStatusMap[i]!!
                if (check) {
                    // separate ids with commas, no trailing comma
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    ids.append(sourceData[i].id)
                }
            }
        }
        return ids.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveInviteAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_receive_invite_item, parent, false)
        return ReceiveInviteAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ReceiveInviteAdapter.ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.apply {
            tvInviteDeliver.text = context.getString(R.string.invite_deliver, item.name)
            tvPositionName.text = item.positionName
            tvSalaryRange.text = item.salaryRange
            // 获取中间地址
            tvAddress.text = item.workAddress.split("-")[1]
            tvEducational.text = item.educationClaim
            tvExperience.text = item.experienceClaim
            GlideImageLoadUtils.LoadCircleImage(context, item.image, ivAvatar)
            GlideImageLoadUtils.LoadCircleImage(context, item.companyImage, ivCompanyLogo)
            tvCompanyName.text = item.companyName
            if (manage) {
                cb.visible()
            } else {
                cb.gone()
            }
            // The old listener is detached first because a recycled holder still carries the
            // listener bound to its previous position. Resetting isChecked with that listener
            // attached would write this row's state into the other row's entry.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = false
            // Restores a stored tick. On a first bind it records the unticked state, so the map
            // gains an entry for this position.
            if (itemCheckStatusMap.containsKey(position)) {
                cb.isChecked = itemCheckStatusMap[position]!!
            } else {
                itemCheckStatusMap.put(position, cb.isChecked)
            }
            setCustomCheckDrawable(cb)
            // Attached only after the state is restored, so later user toggles are written back to
            // this position.
            cb.setOnCheckedChangeListener { _, isChecked ->
                itemCheckStatusMap.put(position, isChecked)
            }
            // One handler serves four views. Inside it, `this` is the clicked view, which the when
            // compares against each holder view.
            setOnClickListener(cb, llItem, tvSendResume, tvContact) {
                when (this) {
                    cb -> {
                        itemCheckStatusMap.put(position, cb.isChecked)
                    }
                    llItem -> {
                        if (manage) {
                            // In selection mode a row tap flips the tick. The change listener also
                            // records it, and the explicit put writes the same value again.
                            cb.isChecked = !cb.isChecked
                            itemCheckStatusMap.put(position, cb.isChecked)
                        } else {
                            PositionDetailActivity.start(context, item.positionId)
                        }
                    }
                    tvSendResume -> {
                        onSendResumeClickListener?.sendResume(item.accountPhone, item.positionId)
                    }
                    tvContact -> {
                        // Repackages the invitation's fields as a RecommendPositionItem, which
                        // FindJobContactActivity.start takes.
                        val info = RecommendPositionItem(
                                item.accountId, item.companyId, item.companyName, item.educationClaim,
                                item.experienceClaim, item.image, item.accountPhone, item.positionId,
                                item.positionName, item.salaryRange, item.workAddress)
                        FindJobContactActivity.start(context, info)
                    }
                }
            }
        }
    }

    /**
     * Sets the selector drawable as a 20dp-square left compound drawable, so the tick box is the
     * same physical size on every screen density.
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = context.getResources().getDrawable(R.drawable.checkbox_selector) as Drawable
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Optional. While it is null, taps on tvSendResume do nothing.
     */
    private var onSendResumeClickListener: OnSendResumeClickListener? = null

    fun setOnSendResumeClickListener(onSendResumeClickListener: OnSendResumeClickListener) {
        this.onSendResumeClickListener = onSendResumeClickListener
    }

    /**
     * Looks up every card view once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        val llItem: LinearLayout
        val cb: CheckBox
        val ivAvatar: ImageView
        val tvInviteDeliver: TextView
        val tvPositionName: TextView // 职位名称
        val tvSalaryRange: TextView // 薪水
        val tvAddress: TextView // 地址
        val tvEducational: TextView // 学历
        val tvExperience: TextView // 工作经验
        val ivCompanyLogo: ImageView // 公司Logo
        val tvCompanyName: TextView // 公司名称
        val tvSendResume: TextView
        val tvContact: TextView

        constructor(itemView: View) : super(itemView) {
            llItem = itemView.findViewById(R.id.llItem)
            cb = itemView.findViewById(R.id.cb)
            ivAvatar = itemView.findViewById(R.id.ivAvatar)
            tvInviteDeliver = itemView.findViewById(R.id.tvInviteDeliver)
            tvPositionName = itemView.findViewById(R.id.tvPositionName)
            tvSalaryRange = itemView.findViewById(R.id.tvSalaryRange)
            tvAddress = itemView.findViewById(R.id.tvAddress)
            tvEducational = itemView.findViewById(R.id.tvEducational)
            tvExperience = itemView.findViewById(R.id.tvExperience)
            ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo)
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName)
            tvSendResume = itemView.findViewById(R.id.tvSendResume)
            tvContact = itemView.findViewById(R.id.tvContact)
        }
    }

    /**
     * Receives the tapped item's accountPhone and positionId.
     */
    interface OnSendResumeClickListener {

        fun sendResume(phone: String, positionId: String)

    }

}
