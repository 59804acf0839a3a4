package com.zalmedor.utils

import android.view.View

/**
 * One click handler for several views. Inside block the clicked view is both the receiver
 * (`this`) and the argument (`it`), so callers can write `when (this)` or `when (it)`.
 * Null views are skipped.
 */
fun setOnClickListener(vararg v: View?, block: View.(View) -> Unit) {
    val listener = View.OnClickListener { view -> view.block(view) }
    v.forEach { it?.setOnClickListener(listener) }
}

/**
 * The same for views already collected in an array.
 */
@JvmName("setOnClickListenerArray")
fun setOnClickListener(v: Array<out View?>, block: View.(View) -> Unit) {
    val listener = View.OnClickListener { view -> view.block(view) }
    v.forEach { it?.setOnClickListener(listener) }
}
