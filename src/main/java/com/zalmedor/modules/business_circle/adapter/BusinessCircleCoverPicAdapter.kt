/*
 * Shows a list of image URLs as pictures in a RecyclerView and opens a photo viewer on tap.
 * setData swaps in the caller's list and redraws every row. Each bind loads one URL through
 * GlideImageLoadUtils and wires a click that hands the whole list and the tapped index to
 * MyPhotoViewActivity.
 */
package com.zalmedor.modules.business_circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.modules.common.activity.MyPhotoViewActivity
import com.zalmedor.utils.GlideImageLoadUtils

class BusinessCircleCoverPicAdapter(val context: Context) : RecyclerView.Adapter<BusinessCircleCoverPicAdapter.ViewHolder>() {

    private var data = arrayListOf<String>()

    /**
     * Keeps the caller's list itself rather than a copy, so the adapter and the caller share one
     * list.
     */
    fun setData(data: ArrayList<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_business_circle_pic_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideImageLoadUtils.loadImage(context, data[position], holder.iv)

        holder.iv.setOnClickListener {
            MyPhotoViewActivity.start(context, data, position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv)
    }
}
