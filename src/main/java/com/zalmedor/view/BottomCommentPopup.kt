/*
 * Shows a bottom popup built on XPopup, with a comment field, a send button and a forward
 * checkbox. The views are found lazily on first access, so the layout from getImplLayoutId must be
 * inflated by then. Callers pass a click listener for sending and read comment and isTransfer
 * inside it.
 */
package com.zalmedor.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.zalmedor.R
import com.zalmedor.utils.ScreenUtils

class BottomCommentPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_comment
    }

    private val etComment: EditText by lazy { findViewById(R.id.etComment) }

    //发送评论
    private val tvSend: TextView by lazy { findViewById(R.id.tvSend) }

    //是否转发/深挖
    val checkbox: CheckBox by lazy { findViewById(R.id.checkbox) }

    override fun onCreate() {
        super.onCreate()
    }

    //checkbox的样式
    fun setCheckboxStatus() {
        val drawable = context.resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to 20dp
        // square first.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context,20F), ScreenUtils.dip2px(context,20F))
        checkbox.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Java callers see getIsTransfer() instead of isTransfer().
     */
    @get:JvmName("getIsTransfer")
    val isTransfer
        get() = checkbox.isChecked

    val comment
        get() = etComment.text.toString()

    //发送评论
    fun setSendCommentListener(onClickListener: View.OnClickListener) {
        tvSend.setOnClickListener(onClickListener)
    }
}
