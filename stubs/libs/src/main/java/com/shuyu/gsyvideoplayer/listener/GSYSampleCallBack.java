// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (library not
// served here): player events with empty default handling. objects are the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video played to its end (not called while looping). */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** The player area outside its buttons was tapped. */
    public void onClickBlank(String url, Object... objects) {
    }
}
