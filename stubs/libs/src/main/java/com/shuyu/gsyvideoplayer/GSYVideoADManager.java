// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoADManager (library not served here):
// the manager of advertisement players, which play apart from GSYVideoManager's. The app has no
// advertisement player, so nothing registers here and releaseAllVideos finds nothing to stop.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoADManager {

    private static GSYVideoPlayer current;

    public static void releaseAllVideos() {
        GSYVideoPlayer p = current;
        current = null;
        if (p != null) p.release();
    }
}
