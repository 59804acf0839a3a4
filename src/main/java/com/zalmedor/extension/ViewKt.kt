/*
 * Sets view visibility, either as extensions on one view or through vararg helpers that skip null
 * entries; GONE frees the view's layout space, while INVISIBLE keeps it.
 */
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

/**
 * 隐藏多个View（不占位）
 */
fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

/**
 * 显示多个View
 */
fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

/**
 * 隐藏多个View（占位）
 */
fun invisible(vararg views: View?) {
    views.forEach { it?.visibility = View.INVISIBLE }
}
