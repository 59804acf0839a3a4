/*
 * A centred popup that shows a nickname and a praise amount, with part of the amount text coloured
 * red; tapping tv dismisses it. The setters use lazily found views, so call them only after the
 * popup layout has been inflated.
 */
package com.zalmedor.view.popupview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.zalmedor.R

class PraisePopupView(context: Context) : CenterPopupView(context) {
    private val tvName by lazy { findViewById<TextView>(R.id.tvName) }
    private val tvPraiseAmount by lazy { findViewById<TextView>(R.id.tvPraiseAmount) }
    private val tv by lazy { findViewById<TextView>(R.id.tv) }

    override fun getImplLayoutId(): Int {
        return R.layout.praise_popup_view
    }

    override fun onCreate() {
        super.onCreate()
        tv.setOnClickListener { dismiss() }
    }

    fun setName(nickName: String) {
        tvName.text = nickName
    }

    fun setPraiseAmount(praiseAmount: String) {
        val s = context.getString(R.string.get_praise_amount, praiseAmount)
        val ss = SpannableStringBuilder(s)
        // The red span runs from index 3 up to two characters before the end. For a formatted
        // string of length 10, that colours characters 3 to 7.
        ss.setSpan(ForegroundColorSpan(Color.RED), 3, s.length - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvPraiseAmount.text = ss
    }


}
