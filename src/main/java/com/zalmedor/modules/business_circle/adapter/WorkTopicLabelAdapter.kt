/*
 * Shows the fixed label list from FixData as scrolling rows of an icon and a name, and opens
 * WorkTopicLabelDataActivity for the tapped label. Each row binds by list position, so the rows
 * appear in the order FixData builds them.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.WorkTopicLabelBean
import com.zalmedor.modules.business_circle.activity.WorkTopicLabelDataActivity
import com.zalmedor.modules.business_circle.data.FixData

class WorkTopicLabelAdapter(val context: Context):RecyclerView.Adapter<WorkTopicLabelAdapter.ViewHolder>() {

    /**
     * Built once per adapter instance and never changed afterwards, so no notify calls are needed
     * and getItemCount always returns the same six entries.
     */
    private val labels = FixData.getlabels()

    class ViewHolder(item:View):RecyclerView.ViewHolder(item){
        val iv:ImageView = item.findViewById(R.id.iv)
        val tvLabel:TextView = item.findViewById(R.id.tvLabel)
        val llItem:LinearLayout = item.findViewById(R.id.llItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_work_topic_label,parent,false))
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = labels[position]
        holder.iv.setImageResource(item.iconResId)
        holder.tvLabel.text = item.labelName
        // The listener captures this row's item, so a recycled holder gets a listener for its new
        // label on each bind.
        holder.llItem.setOnClickListener {
            WorkTopicLabelDataActivity.start(context, item)
        }
    }
}
