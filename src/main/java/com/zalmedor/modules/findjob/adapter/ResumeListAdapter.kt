/*
 * Lists resumes by name and creation time, with one layout per row. setData replaces the whole
 * list. A tap on a row hands its ResumeListBeanItem to OnItemClickListener. A tap on the delete
 * icon passes the resume id and row position to OnDelItemListener. The host then calls deleteData
 * to remove that row and shift the rows after it.
 */
package com.zalmedor.modules.findjob.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.ResumeListBeanItem

class ResumeListAdapter() : RecyclerView.Adapter<ResumeListAdapter.ViewHolder>() {
    private val sourceData = ArrayList<ResumeListBeanItem>();
    internal var onDelItemListener: ResumeListAdapter.OnDelItemListener? = null
    internal var onItemClickListener: ResumeListAdapter.OnItemClickListener? = null

    /**
     * Always replaces, never appends, and rebinds every row.
     */
    fun setData(data: ArrayList<ResumeListBeanItem>) {
        this.sourceData.clear()
        this.sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Rows below the removed one must be rebound: each bind captures its position into the delete
     * handler. With 5 rows, deleting at 1 leaves itemCount 4, so rows 1 to 3 are refreshed.
     */
    fun deleteData(position: Int) {
        this.sourceData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_resume_item, parent, false)
        return ViewHolder((view))
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData.get(position)
        holder.tvResumeName.text = item.resumeName
        holder.tvTime.text = item.createTime
        holder.ivDel.setOnClickListener {
            if (onDelItemListener != null) {
                // Passes the position captured at bind time, which is why deleteData refreshes the
                // following rows.
                onDelItemListener!!.onDelItem(item.id, position)
            }
        }
        holder.clItem.setOnClickListener {
            // Does nothing when no listener is set.
            onItemClickListener?.onClick(item)
        }
    }

    interface OnItemClickListener {
        fun onClick(item: ResumeListBeanItem)
    }

    public fun setOnDelItemListener(onDelItemListener: OnDelItemListener) {
        this.onDelItemListener = onDelItemListener
    }

    public fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnDelItemListener {
        fun onDelItem(resumeId: String, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clItem)
        val tvResumeName = itemView.findViewById<TextView>(R.id.tvResumeName)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val ivDel = itemView.findViewById<ImageView>(R.id.ivDel)
    }


}
