/*
 * Shows the user's work-experience entries, one row each with position, company and a combined
 * department/nature line. setData replaces the whole list. Tapping a row opens
 * EditWorkExperienceActivity for that entry's id.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.WorkExperience
import com.zalmedor.modules.findjob.activity.EditWorkExperienceActivity

class WorkExperienceAdapter(val context: Context) : RecyclerView.Adapter<WorkExperienceAdapter.ViewHolder>() {


    private val sourceData = ArrayList<WorkExperience>()

    /**
     * Clears before adding, so each call replaces the list and never appends.
     */
    fun setData(data: ArrayList<WorkExperience>) {
        this.sourceData.clear()
        this.sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val sourceBean = sourceData.get(position)

        holder.tvPositionName.text = sourceBean.position
        holder.tvCompanyName.text = sourceBean.companyNuit
        // Joins two fields with a slash. For example, department "Sales" and jobsNature
        // "Full-time" show as "Sales/Full-time".
        holder.tvOther.text = sourceBean.department + "/" + sourceBean.jobsNature

        // Captures the id of the entry bound to this row, so the editor opens the record shown
        // when the listener was set.
        holder.item.setOnClickListener {
            EditWorkExperienceActivity.start(context, sourceBean.id)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_work_experience_item, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item = itemView.findViewById<LinearLayout>(R.id.item)
        val tvPositionName = itemView.findViewById<TextView>(R.id.tvPositionName)
        val tvCompanyName = itemView.findViewById<TextView>(R.id.tvCompanyName)
        val tvOther = itemView.findViewById<TextView>(R.id.tvOther)
    }
}
