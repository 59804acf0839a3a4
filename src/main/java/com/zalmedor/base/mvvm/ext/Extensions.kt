/*
 * Extension helpers: one adds an RxJava Disposable to a CompositeDisposable, the other installs a
 * debounced click listener on a View.
 */
package com.zalmedor.base.mvvm.ext

import android.view.View

import com.blankj.utilcode.util.ClickUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(c: CompositeDisposable) {
    c.add(this)
}

//消抖的点击事件
fun View.setOnClickDebounceListener(clickable: View.OnClickListener) {
    // ClickUtils debounces the click, then the caller's listener gets the receiver view.
    ClickUtils.applySingleDebouncing(this, View.OnClickListener {
        clickable.onClick(this@setOnClickDebounceListener)
    })
}
