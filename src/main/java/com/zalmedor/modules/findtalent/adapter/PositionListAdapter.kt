/*
 * Shows a list of job positions, one row each, with an optional checkbox for a "manage positions"
 * mode. Rows then offer either a more-operations popup or a contact button, depending on
 * isCanOperation. setData fills sourceData and onBindViewHolder reads from it. itemCheckStatusMap
 * holds per-row check state keyed by adapter position; binding, setAllItemStatus,
 * getCheckPositionId and the click handlers all share it. setOnMoreOperateClick must be called
 * before a user picks a popup operation.
 */
package com.zalmedor.modules.findtalent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.entity.PositionItem
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.FindJobContactActivity
import com.zalmedor.modules.findjob.activity.PositionDetailActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ScreenUtils
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.popupview.OperatePositionPopup

/**
 * 我发布的职位列表适配
 */
class PositionListAdapter(val context: Context, val isCanOperation: Boolean) :
    RecyclerView.Adapter<PositionListAdapter.ViewHolder>() {

    /**
     * Backing list; it is only cleared when setData is called with isRefresh true.
     */
    private var sourceData: ArrayList<PositionItem> = ArrayList()

    /**
     * isRefresh true replaces the list and drops every check state; false appends. For example,
     * with 10 items and 5 appended, the old indices 0..9 keep their states and 10..14 get entries
     * when first bound.
     */
    fun setData(data: ArrayList<PositionItem>, isRefresh: Boolean) {
        if (isRefresh) {
            itemCheckStatusMap.clear()
            sourceData.clear()
        }
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 设置当前是否是"管理职位"状态
     */
    private var managePosition: Boolean = false
    /**
     * Decides whether checkboxes show and whether tapping a row toggles its check or opens the
     * detail screen; rebinds every row.
     */
    fun setManagePosition(managePosition: Boolean) {
        this.managePosition = managePosition
        notifyDataSetChanged()
    }

    /**
     * 保存条目的状态 key是position,value是boolean状态值
     */
    private val itemCheckStatusMap =
        HashMap<Int, Boolean>()

    /**
     * Writes a value for every current index, so afterwards the map has exactly one entry per
     * item.
     */
    fun setAllItemStatus(selectAll: Boolean) {
        for (i in 0 until sourceData.size) {
            itemCheckStatusMap[i] = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Returns checked items in list order, using the map size as the bound; this expects keys 0
     * through size-1 all present, as after setAllItemStatus or binding every row.
     */
    fun getCheckPositionId(): List<PositionItem> {
        val ids = ArrayList<PositionItem>()
        for (i in 0 until itemCheckStatusMap.size) {
            val checked = itemCheckStatusMap[i]!!
            if (checked) {
                ids.add(sourceData[i])
            }
        }
        return ids
    }

    /**
     * 设置监听
     */
    interface OnMoreOperateClick {
        /**
         * operateType is the value OperatePositionPopup reports; type 1 never reaches here while
         * the item's positionStatus is 1.
         */
        fun onClick(itemsBean: PositionItem, operateType: Int)
    }

    /**
     * Dereferenced with !! when an operation is chosen, so it must be set first.
     */
    internal var onMoreOperateClick: OnMoreOperateClick? = null

    fun setOnMoreOperateClick(onMoreOperateClick: OnMoreOperateClick) {
        this.onMoreOperateClick = onMoreOperateClick
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_position_manage_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Row count follows sourceData, not the check map.
     */
    override fun getItemCount() = sourceData.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.tvPositionName.text = item.positionName
        // Takes the first two "-" separated parts of salaryRange, so "5-10-k" shows "5-10"; a
        // value with no dash has no second part.
        holder.tvSalaryRange.text = "${item.salaryRange.split("-")[0]}-${item.salaryRange.split("-")[1]}"
        // Shows the second "-" segment only, e.g. "A-B-C" gives "B".
        holder.tvAddress.text = item.workAddress.split("-")[1]
        holder.tvEducational.text = item.educationClaim
        holder.tvExperience.text = item.experienceClaim
        GlideImageLoadUtils.LoadCircleImage(context, item.companyLogo, holder.ivCompanyLogo)
        holder.tvCompanyName.text = item.companyName
        //控制checkBox
        if (managePosition) {
            holder.cb.visible()
        } else {
            holder.cb.gone()
        }
        //控制显示"自荐"or"更多操作"
        if (isCanOperation) {
            holder.ivMoreOperate.visible()
            holder.tvContact.gone()
        } else {
            holder.ivMoreOperate.gone()
            holder.tvContact.visible()
        }
        //当复用时需要重置状态
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = false
        //有选中状态就恢复 或者 没有记录就记录一个默认值
        if (itemCheckStatusMap.containsKey(position)) {
            holder.cb.isChecked = itemCheckStatusMap[position]!!
        } else {
            itemCheckStatusMap[position] = holder.cb.isChecked
        }

        setCustomCheckDrawable(holder.cb) //自定义checkbox的图标
        // The lambda captures this bind's position, which is why it is replaced on each bind.
        holder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            itemCheckStatusMap[position] = isChecked
        }

        // One handler serves four views; inside it, this is the clicked view and picks the branch.
        setOnClickListener(holder.cb, holder.ivMoreOperate, holder.cl, holder.tvContact) {
            when (this) {
                holder.cb -> {
                    itemCheckStatusMap[position] = holder.cb.isChecked
                }
                holder.ivMoreOperate -> {
                    val operatePositionPop = OperatePositionPopup(this.context)
                    operatePositionPop.setOnItemClickListener(object : OperatePositionPopup.OnItemClickListener {
                        override fun onOperate(operateType: Int) {
                            when (operateType) {
                                1 -> {
                                    // Operation 1 is refused while positionStatus is 1: a toast
                                    // shows, the listener returns early and the popup stays open.
                                    if (item.positionStatus == 1) {
                                        ToastUtil.showToast(this@setOnClickListener.context, "请先下线职位再进行操作！")
                                        return
                                    }
                                }
                            }
                            onMoreOperateClick!!.onClick(item, operateType)
                            operatePositionPop.dismiss()
                        }
                    })
                    // A new popup is built on each click and destroyed on dismiss. Its menu is set
                    // in onCreated: status 1 hides delete and shows the offline entry, status 0
                    // shows the online entry.
                    XPopup.Builder(this.context)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(holder.ivMoreOperate)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onCreated(popupView: BasePopupView) {
                                super.onCreated(popupView)
                                when (item.positionStatus) {
                                    1 -> {
                                        operatePositionPop.setDeleteMenuGone()
                                        operatePositionPop.setOffline()
                                    }
                                    0 -> {
                                        operatePositionPop.setOnline()
                                    }
                                }
                            }
                        })
                        .asCustom(operatePositionPop)
                        .show()
                }
                holder.cl -> {
                    // Toggling isChecked also fires the change listener set above, which stores
                    // the same value as the next line.
                    if (managePosition) {
                        holder.cb.isChecked = !holder.cb.isChecked
                        itemCheckStatusMap[position] = holder.cb.isChecked
                    } else {
                        PositionDetailActivity.start(this.context, item.id)
                    }
                }
                // Copies this item's fields into a RecommendPositionItem, with two fields left as
                // empty strings, and opens the contact screen with it.
                holder.tvContact -> {
                    //自荐联系人
                    val info = RecommendPositionItem(
                        item.accountId,
                        "",
                        item.companyName,
                        item.educationClaim,
                        item.experienceClaim,
                        item.companyLogo,
                        item.accountPhone,
                        "",
                        item.positionName,
                        item.salaryRange,
                        item.workAddress
                    )
                    FindJobContactActivity.start(this.context, info)
                }
            }
        }

    }

    /**
     * 自定义CheckBox的图标样式
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        //先拿到想要的图标对象
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        //设置尺寸
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20F), ScreenUtils.dip2px(context, 20F))
        //应用图标
        cb.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Looks up each row view once per inflated layout, so rebinding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
        val cb: CheckBox = itemView.findViewById(R.id.cb)
        val ivCompanyLogo: ImageView = itemView.findViewById(R.id.ivCompanyLogo)
        val tvPositionName: TextView = itemView.findViewById(R.id.tvPositionName)
        val tvSalaryRange: TextView = itemView.findViewById(R.id.tvSalaryRange)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val tvEducational: TextView = itemView.findViewById(R.id.tvEducational)
        val tvExperience: TextView = itemView.findViewById(R.id.tvExperience)
        val tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        val ivMoreOperate: ImageView = itemView.findViewById(R.id.ivMoreOperate)
        val tvContact: TextView = itemView.findViewById(R.id.tvContact)
    }
}
