/*
 * Lists the user's resumes so one can be picked to send, with single selection shown by a
 * checkbox. selectPosition holds the chosen index and starts at 0, so the first resume is selected
 * by default. Binding resets each checkbox, then shows and checks it only on the selected row. A
 * click on the row or its checkbox moves the selection and redraws all rows. getSelectResume
 * returns the item at that index.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.utils.ScreenUtils

class SendResumeListAdapter(val context: Context) : RecyclerView.Adapter<SendResumeListAdapter.ViewHolder>() {
    private var selectPosition = 0
    private val data = ArrayList<ResumeListBeanItem>()

    /**
     * Replaces the whole list. The selection index is left unchanged, so the selection follows
     * position, not a particular resume.
     */
    fun setData(data: ArrayList<ResumeListBeanItem>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_send_resume_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resumeBean = data[position]
        holder.tvResumeName.text = resumeBean.resumeName;

        // Runs before the checked state is set below, which detaches the listener from the
        // holder's earlier binding so these writes don't call it.
        initCheckBox(holder.cb)

        if (position == selectPosition) {
            holder.cb.visibility = View.VISIBLE
            holder.cb.isChecked = true
        } else {
            // INVISIBLE still reserves the checkbox's space, so rows keep the same layout whether
            // or not they are selected.
            holder.cb.visibility = View.INVISIBLE
            holder.cb.isChecked = false
        }
        holder.cb.setOnClickListener {
            setCheckBoxVisibleStatus(holder.cb, position)
        }
        holder.clItem.setOnClickListener {
            setCheckBoxVisibleStatus(holder.cb, position)
        }
        // Attached only after the bound state is set, so it reacts to later user changes, not to
        // the setup above.
        holder.cb.setOnCheckedChangeListener { b, b1 -> setCheckBoxVisibleStatus(holder.cb, position) }
    }

    /**
     * The passed checkbox is checked and shown at once. notifyDataSetChanged then rebinds every
     * row, which clears the previously selected row.
     */
    private fun setCheckBoxVisibleStatus(checkBox: CheckBox, position: Int) {
        selectPosition = position
        checkBox.isChecked = true
        checkBox.visibility = View.VISIBLE
        notifyDataSetChanged()
    }

    // Drops the previous listener so resetting the state while rebinding doesn't trigger it
    private fun initCheckBox(cb: CheckBox) {
        setCustomCheckDrawable(cb)
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = false
    }

    /**
     * Reads by index with ArrayList.get, which throws when the list is empty.
     */
    fun getSelectResume():ResumeListBeanItem{
        return data.get(selectPosition)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem: ConstraintLayout = itemView.findViewById(R.id.clItem)
        val tvResumeName = itemView.findViewById<TextView>(R.id.tvResumeName)
        val cb = itemView.findViewById<CheckBox>(R.id.checkbox)
    }


    /**
     * Bounds are set by hand because setCompoundDrawables draws the drawable at its current
     * bounds. Here that is a 20dp square left of the text.
     */
    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawableSelect: Drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        drawableSelect.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f))
        cb.setCompoundDrawables(drawableSelect, null, null, null)
    }
}
