/*
 * Shows a read-only list of education entries in a RecyclerView. setData swaps the whole backing
 * list and triggers a full rebind, and onBindViewHolder fills each row's three TextViews from one
 * EducationExperience.
 */
package com.zalmedor.modules.findtalent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.entity.EducationExperience

class PersonEduExperienceAdapter : RecyclerView.Adapter<PersonEduExperienceAdapter.ViewHolder>() {

    /**
     * Private copy of the rows. setData copies into it, so later changes to the caller's list are
     * not seen until setData is called again.
     */
    private val data = arrayListOf<EducationExperience>()

    fun setData(data: ArrayList<EducationExperience>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_person_edu_exprience_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.run {
            tvSchool.text = item.school
            // Keeps only the text before the first "/" of each date, e.g. admission "2015/09" and
            // graduation "2019/06" give "2015年-2019年/" followed by specialty and education.
            tvStudyTime.text = "${item.admissionTime.split("/")[0]}年-${item.graduationTime.split("/")[0]}年/${item.specialty}/${item.education}"
            tvEduExprience.text = item.experienceDescription
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSchool: TextView = itemView.findViewById(R.id.tvSchool)
        val tvStudyTime: TextView = itemView.findViewById(R.id.tvStudyTime)
        val tvEduExprience: TextView = itemView.findViewById(R.id.tvEduExprience)
    }
}
