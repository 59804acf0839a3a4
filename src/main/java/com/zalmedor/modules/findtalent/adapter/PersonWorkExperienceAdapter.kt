/*
 * Shows a read-only list of work entries in a RecyclerView. setData replaces the backing list
 * wholesale and calls notifyDataSetChanged, after which onBindViewHolder copies five fields of
 * each WorkExperience straight into the row's TextViews with no formatting.
 */
package com.zalmedor.modules.findtalent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.WorkExperience

class PersonWorkExperienceAdapter : RecyclerView.Adapter<PersonWorkExperienceAdapter.ViewHolder>() {

    /**
     * Private copy of the rows. Because setData clears before adding, an empty argument leaves the
     * list empty rather than keeping the old rows.
     */
    private val data = arrayListOf<WorkExperience>()

    fun setData(data: ArrayList<WorkExperience>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_person_work_experience_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.run {
            tvPositionName.text = item.position
            tvWorkTime.text = item.workingTime
            tvCompanyName.text = item.companyNuit
            tvDepartmentName.text = item.department
            tvDescri.text = item.experienceDescription
        }
    }

    /**
     * Looks up the five TextViews once per inflated row, so binding a recycled row does no view
     * searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPositionName: TextView = itemView.findViewById(R.id.tvPositionName)
        val tvWorkTime: TextView = itemView.findViewById(R.id.tvWorkTime)
        val tvCompanyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        val tvDepartmentName: TextView = itemView.findViewById(R.id.tvDepartmentName)
        val tvDescri: TextView = itemView.findViewById(R.id.tvDescri)
    }
}
