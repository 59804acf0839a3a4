/*
 * Shows demand categories as tappable tags and keeps at most one selected. The chosen category's
 * name and id are stored in selectData, where other code can read them. Rows are styled by
 * comparing their name with selectData, so rebinding keeps the style right. Tapping the selected
 * row clears the choice, and tapping another row moves it there.
 */
package com.zalmedor.modules.demand.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.entity.DemandCategoryBean

class DemandCategoryCommitAdapter(private val context: Context) : RecyclerView.Adapter<DemandCategoryCommitAdapter.ViewHolder>() {

    private var data: List<DemandCategoryBean.CategoryListBean> = ArrayList()
    /**
     * Holds the position of the last selected row, or -1 before any selection. It is used to
     * redraw that row when another one is chosen.
     */
    var selectItem = -1  //选择项、默认没有选择项
    /**
     * This is the current choice. Rows match it by categoryName, not by position or id, so rows
     * with the same name share the highlight.
     */
    val selectData= DemandCategoryBean.CategoryListBean()

    /**
     * Starts with an empty name and id 0, so no row begins highlighted.
     */
    init {
        selectData.categoryName=""
        selectData.id=0
    }
    fun setData(data: List<DemandCategoryBean.CategoryListBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_demand_category_commit_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        holder.tvDescri.text = dataBean.categoryName
        // The style is taken from selectData, so recycled views show the right state.
        if(selectData.categoryName == dataBean.categoryName){
            holder.tvDescri.setTextColor(Color.parseColor("#ffaa00"))
            holder.tvDescri.background = context.resources.getDrawable(R.drawable.rectangle_orangelite_radio_4)
        }else{
            holder.tvDescri.setTextColor(Color.parseColor("#999999"))
            holder.tvDescri.background = context.resources.getDrawable(R.drawable.rectangle_gray_radio_4)
        }

        holder.tvDescri.setOnClickListener {
            // Tapping the chosen row clears only the name; id and selectItem keep their old
            // values.
            if(selectData.categoryName == dataBean.categoryName){
                selectData.categoryName = ""
                holder.tvDescri.setTextColor(Color.parseColor("#999999"))
                holder.tvDescri.background = context.resources.getDrawable(R.drawable.rectangle_gray_radio_4)
            }else{
                if(selectItem != -1){ //当不是第一次选择时
                    // The old row is rebound after selectData is updated below, so it goes back to
                    // the plain style.
                    notifyItemChanged(selectItem)
                }
                holder.tvDescri.setTextColor(Color.parseColor("#ffaa00"))
                holder.tvDescri.background = context.resources.getDrawable(R.drawable.rectangle_orangelite_radio_4)
                selectData.categoryName = dataBean.categoryName
                selectData.id = dataBean.id
                selectItem = position
            }

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDescri: TextView = itemView.findViewById(R.id.tv_content)
    }
}
