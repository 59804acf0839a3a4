package com.zalmedor.modules.demand.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.utils.GlideImageLoadUtils

/**
 * 描　述　: 需求描述图片adapter
 */
class DemandDepictAdapter(private val context: Context) :
    RecyclerView.Adapter<DemandDepictAdapter.ViewHolder>() {
    /**
     * Held as given rather than copied; it starts empty, so getItemCount is 0 until setData.
     */
    private var data: List<String> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.rv_demand_depict, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = data[position]
        // Each string goes straight to the loader, which decides what an empty or unloadable
        // string shows.
        GlideImageLoadUtils.loadImage(context, dataBean, holder.ivDepict)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDepict: ImageView = itemView.findViewById(R.id.iv_depict)
    }
}
