/*
 * Shows a grid of images from a list of strings passed to Glide, and a tap on any image opens the
 * photo viewer at that index. setData swaps in the caller's list and redraws every row.
 */
package com.zalmedor.modules.findjob.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.modules.common.activity.MyPhotoViewActivity
import com.zalmedor.utils.GlideImageLoadUtils

class NormalPicAdapter(val context: Context) : RecyclerView.Adapter<NormalPicAdapter.ViewHolder>() {

    private var data = arrayListOf<String>()

    fun setData(data: ArrayList<String>) {
        // The field stores the caller's list reference, so later changes the caller makes to that
        // list reach the adapter, and its views refresh only on the next notify.
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rv_business_circle_pic_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideImageLoadUtils.loadImage(context, data[position], holder.iv)
        holder.iv.setOnClickListener {
            // Passes the whole list and the tapped index so the viewer can page through all the
            // images.
            MyPhotoViewActivity.start(context, data, position)
        }
    }
}
