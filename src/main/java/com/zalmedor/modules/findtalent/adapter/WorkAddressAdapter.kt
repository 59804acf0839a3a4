/*
 * Lists work addresses, each with a city line and a detailed address, and forwards row actions.
 * The edit icon opens the address editor with that item, while delete and row taps are handed to
 * listeners registered by the host. Deleting takes two steps: the delete listener receives the
 * position and item id, and the host then calls deleteData to remove the row locally.
 */
package com.zalmedor.modules.findtalent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.WorkAddressItemBean
import com.zalmedor.modules.findtalent.activity.AddWorkAddressActivity
import com.zalmedor.utils.setOnClickListener

class WorkAddressAdapter(val context: Context) : RecyclerView.Adapter<WorkAddressAdapter.ViewHolder>() {
    private var sourceData = ArrayList<WorkAddressItemBean>()

    /**
     * Receives the bound position and the address id when the delete icon is tapped; the adapter
     * does not remove the row itself.
     */
    interface OnDeleteAddressClickListener {
        fun onDeleteListener(position: Int, id: String)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: WorkAddressItemBean)
    }

    private var onDeleteAddressListener: OnDeleteAddressClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * With isRefresh false, the new items are appended after the current ones; otherwise they
     * replace them.
     */
    fun setData(data: ArrayList<WorkAddressItemBean>, isRefresh: Boolean) {
        if (isRefresh) sourceData.clear()
        sourceData.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Removes one row and animates it out, then rebinds every row from that position to the end so
     * their click lambdas capture the shifted positions. For example, deleting index 1 of 4 leaves
     * 3 rows and rebinds 3 - 1 = 2 rows, indices 1 and 2. The position must lie in 0 until
     * itemCount, or removeAt throws.
     */
    fun deleteData(position: Int) {
        sourceData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_work_address_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.tvCity.text = item.workAddress
        holder.tvDetailAddress.text = item.detailedAddress
        // The lambda captures position and item from this bind, which is why deleteData rebinds
        // the rows that follow a removal.
        setOnClickListener(holder.ivEdit, holder.ivDel, holder.clAddressDetail) {
            when (this) {
                holder.ivEdit -> {
                    AddWorkAddressActivity.start(this.context, item)
                }
                holder.ivDel -> {
                    // With no listener registered, the delete tap has no effect; the same holds
                    // for the row tap below.
                    onDeleteAddressListener?.onDeleteListener(position, item.id)
                }
                holder.clAddressDetail -> {
                    onItemClickListener?.onItemClick(position, item)
                }
            }
        }
    }

    fun setOnDeleteAddressListener(onDeleteAddressListener: OnDeleteAddressClickListener) {
        this.onDeleteAddressListener = onDeleteAddressListener
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCity: TextView = itemView.findViewById(R.id.tvCity)
        val tvDetailAddress: TextView = itemView.findViewById(R.id.tvDetailAddress)
        val ivSelectStatus: ImageView = itemView.findViewById(R.id.ivSelectStatus)
        val ivEdit: ImageView = itemView.findViewById(R.id.iv_edit)
        val ivDel: ImageView = itemView.findViewById(R.id.iv_delete)
        val clAddressDetail: ConstraintLayout = itemView.findViewById(R.id.clAddressDetail)
    }
}
