/*
 * Lists education entries, one row each, showing the school name and a summary line, and opens the
 * edit screen for the tapped entry's id. setData replaces the whole list before rebinding, so the
 * adapter never appends.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.EducationExperience
import com.zalmedor.modules.findjob.activity.EditEducationExperienceActivity

class EducationExperienceAdapter(val context: Context) : RecyclerView.Adapter<EducationExperienceAdapter.ViewHolder>() {
    private val sourceData = ArrayList<EducationExperience>()

    fun setData(data: ArrayList<EducationExperience>) {
        sourceData.clear()
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sourceData[position]
        holder.tvSchoolName.text = item.school
        // Uses the part of each date before the first slash followed by 年, e.g. admission
        // "2015/09" and graduation "2019/06" with specialty S and education E give
        // "2015年-2019年/S/E".
        holder.tvOther.text = "${item.admissionTime.split("/")[0]}年-${item.graduationTime.split("/")[0]}年/${item.specialty}/${item.education}"
        // The item is captured on each bind, so a recycled row opens the id of the entry it
        // currently shows.
        holder.item.setOnClickListener {
            EditEducationExperienceActivity.start(context, item.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_education_experience_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSchoolName = itemView.findViewById<TextView>(R.id.tvSchoolName)
        val item = itemView.findViewById<ConstraintLayout>(R.id.item)
        val tvOther = itemView.findViewById<TextView>(R.id.tvOther)
    }
}
