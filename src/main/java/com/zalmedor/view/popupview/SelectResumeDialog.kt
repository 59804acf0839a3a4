/*
 * Shows a centered popup listing resumes and hands the chosen resume's name and URL to a listener
 * when the send button is tapped. Callers fill the list through setData, which passes the data
 * straight to the adapter, and the adapter keeps track of the selection. The views are looked up
 * lazily, so they resolve only after the layout from getImplLayoutId has been inflated.
 */
package com.zalmedor.view.popupview

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.CenterPopupView
import com.zalmedor.R
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.modules.findjob.adapter.SendResumeListAdapter

class SelectResumeDialog(context: Context) : CenterPopupView(context) {

    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val tvSendResume by lazy { findViewById<TextView>(R.id.tvSendResume) }
    private val adapter by lazy { SendResumeListAdapter(context) }

    override fun getImplLayoutId(): Int {
        return R.layout.select_resume_dialog
    }

    override fun onCreate() {
        super.onCreate()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)

        tvSendResume.setOnClickListener {
            // Reads the name and URL from the adapter's current selection; if no listener has been
            // registered, the tap does nothing.
            onSendResumeClickListener?.sendResume(
                adapter.getSelectResume().resumeName,
                adapter.getSelectResume().resumeUrl
            )
        }
    }

    fun setData(data: ArrayList<ResumeListBeanItem>) {
        adapter.setData(data)
    }

    private var onSendResumeClickListener: OnSendResumeClickListener? = null

    fun setOnSendResumeClickListener(onSendResumeClickListener: OnSendResumeClickListener) {
        this.onSendResumeClickListener = onSendResumeClickListener
    }

    interface OnSendResumeClickListener {
        fun sendResume(resumeName: String, resumeUrl: String)
    }
}
