/*
 * Player callback whose blank-area tap handler just defers to GSYSampleCallBack's default.
 */
package com.zalmedor.modules.business_circle.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

internal class VideoBlankCallback : GSYSampleCallBack() {
    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
    }
}
