/*
 * Shows a ranked list of hot items in a RecyclerView. setData copies the given list into the
 * adapter's own list and redraws every row. onBindViewHolder picks a rank badge from the row
 * position, then shows that item's title. Tapping a title opens DynamicDetailActivity for the
 * item's id, using the context given to the constructor.
 */
package com.zalmedor.modules.business_circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.HotListBeanItem
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity

class HotListAdapter(val context: Context) : RecyclerView.Adapter<HotListAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: setData copies entries into it, so changes to the caller's list after
     * that call do not reach this list.
     */
    private var data: ArrayList<HotListBeanItem> = arrayListOf()


    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<HotListBeanItem>) {
        // Clearing before addAll replaces the rows instead of appending; an empty list leaves the
        // ranking empty.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_hot_list_item, viewGroup, false)
        )
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The first three ranks use medal images, the rest show the number
        when (position) {
            0 -> {
                viewHolder.tvRank.text = ""
                viewHolder.ivRank.setImageResource(R.mipmap.rank_1)
            }
            1 -> {
                viewHolder.tvRank.text = ""
                viewHolder.ivRank.setImageResource(R.mipmap.rank_2)
            }
            2 -> {
                viewHolder.tvRank.text = ""
                viewHolder.ivRank.setImageResource(R.mipmap.rank_3)
            }
            else -> {
                // Holders are recycled, so each branch also resets the other view. Without the
                // null here, a numbered row could keep a medal image from an earlier bind.
                viewHolder.ivRank.setImageDrawable(null)
                // Ranks are one-based, so position 3 shows "4".
                viewHolder.tvRank.text = (position + 1).toString()
            }
        }
        val item = data[position]
        viewHolder.tvTitle.text = item.title
        viewHolder.tvTitle.setOnClickListener {
            // The listener captures this bind's item, so a recycled row opens the item it
            // currently shows.
            DynamicDetailActivity.start(context, -1, item.id, false, false)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivRank = view.findViewById<ImageView>(R.id.ivRank)!!
        val tvRank = view.findViewById<TextView>(R.id.tvRank)!!
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!

    }
}
