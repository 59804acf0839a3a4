/*
 * Shows a row of topic labels with one label highlighted, and exposes the highlighted text through
 * selectLabel. It starts with six built-in labels. setData swaps in a new list and keeps the
 * highlight index only while it still fits that list. Tapping a label stores its position as the
 * selection and redraws every row. onBindViewHolder styles each row by comparing its position with
 * currentSelectPos.
 */
package com.zalmedor.modules.business_circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R

class PublishWorkTopicLabelAdapter(val context: Context) :
    RecyclerView.Adapter<PublishWorkTopicLabelAdapter.ViewHolder>() {
    /**
     * Default labels, shown until setData is called.
     */
    private var labelList = listOf(
        "\u804c\u573a\u7206\u6599", "\u6280\u672f\u8ba8\u8bba", "\u804c\u573a\u6c42\u52a9", "\u804c\u4e1a\u65b9\u5411", "\u672a\u6765\u53d1\u5c55",
        "\u5bfb\u6c42\u7ef4\u6743"
    )

    /**
     * Index of the highlighted label, starting at the first one. setData moves it back to the
     * first label when the new list is not longer than this index.
     */
    private var currentSelectPos = 0


    @SuppressLint("NotifyDataSetChanged")
    fun setData(labelList: ArrayList<String>) {
        // Keeps the caller's list object itself rather than a copy.
        this.labelList = labelList
        // For example, with index 5 and a new list of three labels, 5 >= 3, so the highlight
        // returns to index 0. With an empty list the index also becomes 0, but no rows are drawn.
        if (currentSelectPos >= labelList.size) currentSelectPos = 0
        notifyDataSetChanged()
    }

    /**
     * Throws if the list is empty.
     */
    val selectLabel: String
        get() {
            return labelList[currentSelectPos]
        }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_public_work_topic_label_item, viewGroup, false)
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvLabel.text = labelList[position]
        // Both branches set the text color and the background, because holders are reused. Styling
        // only the selected row would leave old highlights on recycled rows.
        if (position == currentSelectPos) {
            viewHolder.tvLabel.setTextColor(context.resources.getColor(R.color.theme_color))
            viewHolder.tvLabel.background =
                context.resources.getDrawable(R.drawable.work_topic_label_select_bg)
        } else {
            viewHolder.tvLabel.setTextColor(context.resources.getColor(R.color.text_gray))
            viewHolder.tvLabel.background =
                context.resources.getDrawable(R.drawable.work_topic_label_unselect_bg)

        }
        viewHolder.tvLabel.setOnClickListener {
            // The full refresh is needed so that the previously highlighted row is rebound with
            // the unselected style.
            currentSelectPos = position
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return labelList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLabel = view.findViewById<TextView>(R.id.tvLabel)!!
    }
}
