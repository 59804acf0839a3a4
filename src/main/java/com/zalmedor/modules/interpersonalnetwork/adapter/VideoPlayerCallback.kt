/*
 * Video player callback whose blank-click override only calls the GSYSampleCallBack base method
 * with unchanged arguments.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayerCallback : GSYSampleCallBack() {
    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
    }
}
