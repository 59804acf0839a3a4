package com.zalmedor.extension

import android.view.View

/**
 * 隐藏View（不占位）
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 显示View
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
