/*
 * Shows facility entries as rows, each an image with a title, where both come from one string per
 * row. setData replaces the list with a copy and redraws every row. onBindViewHolder splits each
 * string at its first underscore.
 */
package com.zalmedor.modules.physicalstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.utils.GlideImageLoadUtils

class SupportingFacilitiesAdapter(private val context: Context) : RecyclerView.Adapter<SupportingFacilitiesAdapter.ViewHolder>() {

    private var data = arrayListOf<String>()

    fun setData(data: List<String>) {
        this.data = arrayListOf()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_supporting_facilities, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each entry is "title_imageUrl"
        val dataBean = data[position]
        // Everything before the first '_' becomes the title and everything after it becomes the
        // image URL, so "Wifi_img/a_b.png" gives the title "Wifi" and the URL "img/a_b.png"; later
        // underscores stay in the URL.
        holder.tvTitle.text = dataBean.substring(0, dataBean.indexOfFirst { it == '_' })
        GlideImageLoadUtils.loadImage(
            context, dataBean.substring(
                dataBean.indexOfFirst { it == '_' } + 1), holder.ivLogo
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

}
