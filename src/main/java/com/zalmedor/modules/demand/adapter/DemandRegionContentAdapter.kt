/*
 * Displays a flat list of City rows as either section titles or tappable content cells, and
 * records the picked adapter positions in the public selectPosition list. Tapping a content cell
 * toggles it. It then uses substring matching on areaId strings to pull related rows into or out
 * of the selection, and repaints every row so the highlights stay consistent. setData supplies the
 * rows but does not clear selectPosition, so selections are tied to positions, not to items.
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
import com.zalmedor.entity.City

class DemandRegionContentAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val ViewTypeTitle = 1
    private val ViewTypeContent = 2

    private var data: List<City> = arrayListOf()

    /**
     * Selected adapter positions. The same value can appear more than once, because a tap adds the
     * clicked position and then adds matches that include it again, so counts go through
     * distinct().
     */
    val selectPosition = arrayListOf<Int>()
    /**
     * Scratch list reused by each tap to collect related positions. It is cleared before every
     * use.
     */
    val tmpPosition = arrayListOf<Int>()

    fun setData(data: List<City>) {
        this.data = data
        notifyDataSetChanged()
    }


    /**
     * A row whose provinceId is null or "" becomes a content cell. Any non-empty provinceId makes
     * it a title row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].provinceId) {
            null, "" -> ViewTypeContent
            else -> ViewTypeTitle
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewTypeTitle)
            return ViewHolderTitle(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.rv_demand_region_title_detail_item, parent, false
                    )
            )

        return ViewHolderContent(
            LayoutInflater.from(context)
                .inflate(R.layout.rv_demand_region_content_detail_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            ViewTypeTitle -> with(holder as ViewHolderTitle) {
                tvTitle.text = data[position].areaName

            }
            ViewTypeContent -> with(holder as ViewHolderContent) {
                tvContent.text = data[position].areaName

                val tvC = tvContent

                // Colour and background are set on every bind because recycled holders keep the
                // previous row's styling.
                if (selectPosition.contains(position)) {

                    tvC.setTextColor(Color.parseColor("#ffaa00"))
                    tvC.background =
                        context.resources.getDrawable(R.drawable.rectangle_orangelite_radio_4)
                } else {

                    tvC.setTextColor(Color.parseColor("#999999"))
                    tvC.background =
                        context.resources.getDrawable(R.drawable.rectangle_gray_radio_4)
                }

                // The listener captures the position from this bind. The notifyDataSetChanged
                // after each tap rebinds all rows, so the captured positions are refreshed.
                tvC.setOnClickListener {

                    if (selectPosition.size > 1) {
                        selectPosition.sortBy { it }
                    }
                    if (selectPosition.contains(position)) {

                        tvC.setTextColor(Color.parseColor("#999999"))
                        tvC.background =
                            context.resources.getDrawable(R.drawable.rectangle_gray_radio_4)


                        // This removes only one occurrence of the value. removeAll below clears
                        // any duplicates, since the clicked row's areaId contains itself and so
                        // lands in tmpPosition.
                        selectPosition.remove(position)

                        //如果父/子已经加入 则移除
                        tmpPosition.clear()
                        // Collects rows whose areaId is contained in the clicked areaId or
                        // contains it. For example, a clicked "12" matches both "1" and "123".
                        data.forEachIndexed { i, city ->

                            //当点击的是父 子也应该一起移除
                            if (data[position].areaId.contains(city.areaId)) {

                                tmpPosition.add(i)
                            } else {
                                if (city.areaId.contains(data[position].areaId)) {

                                    tmpPosition.add(i)
                                }

                            }
                        }
                        selectPosition.removeAll(tmpPosition)
                        notifyDataSetChanged()
                    } else {

                        tvC.setTextColor(Color.parseColor("#ffaa00"))
                        tvC.background =
                            context.resources.getDrawable(R.drawable.rectangle_orangelite_radio_4)


                        selectPosition.add(position)


                        tmpPosition.clear()
                        // Collects rows whose areaId is a substring of the clicked one, plus rows
                        // that select() finds in the joined areaIds of everything now selected.
                        data.forEachIndexed { i, city ->


                            if (data[position].areaId.contains(city.areaId) || select(
                                    city,
                                    position
                                )
                            ) {


                                tmpPosition.add(i)
                            }
                        }
                        selectPosition.addAll(tmpPosition)

                        //如果地情包含所有市 则额外加入全国
                        if (selectPosition.distinct().size == 378) {
                            selectPosition.add(1)
                        }

                        notifyDataSetChanged()

                    }

                }

            }

        }
    }


    /**
     * Joins the areaIds of the selected positions plus the given one with "_", in ascending
     * position order, and reports whether cCity.areaId occurs anywhere in that text. For example,
     * "12" and "345" give "12_345", which contains "34". The text is rebuilt on each call, that
     * is, once per row per tap.
     */
    private fun select(cCity: City, position: Int):Boolean{

        val posList = ArrayList<Int>()
        posList.addAll(selectPosition)
        posList.add(position)
        posList.sortBy { it }

        val str = StringBuilder()

        posList.distinct().forEach {

            str.append("${data[it].areaId}_")
        }

        return str.toString().trimEnd('_').contains(cCity.areaId)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /*标题*/
    inner class ViewHolderTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById<TextView>(com.lxj.xpopupext.R.id.tv_title)
    }

    /*内容*/
    inner class ViewHolderContent(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById<TextView>(R.id.tv_content)
    }

}
