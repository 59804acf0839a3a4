/*
 * Video player callback whose auto-complete and blank-click overrides only call the
 * GSYSampleCallBack base methods, passing the arguments on unchanged.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayerAutoCompleteCallback : GSYSampleCallBack() {
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
    }
}
