/*
 * Player callback overriding the blank-area tap and auto-completion events; each override only
 * calls through to GSYSampleCallBack's default handling.
 */
package com.zalmedor.modules.business_circle.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

internal class VideoCompleteCallback : GSYSampleCallBack() {
    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
    }
}
