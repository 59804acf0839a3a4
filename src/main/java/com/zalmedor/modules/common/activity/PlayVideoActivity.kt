/*
 * Plays one video with GSYVideoPlayer: start() puts a title and URL into the intent, and onCreate
 * sets the layout and status bar, then passes those extras to the player and starts playback.
 * Pause and resume are forwarded to the player, back first leaves window fullscreen, and onDestroy
 * releases all videos and the orientation listener.
 */
package com.zalmedor.modules.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zalmedor.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.activity_play_video.*

class PlayVideoActivity : AppCompatActivity() {
    // Created in initPlayer; the fullscreen button and onDestroy both use it.
    private lateinit var orientationUtils: OrientationUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_play_video)
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).init()
        initPlayer()
    }

    private fun initPlayer() {
        // Either extra is null when start() was given null or the activity was launched without
        // it.
        sgp.setUp(intent.getStringExtra(VIDEO_URL), true, intent.getStringExtra(VIDEO_TITLE))
        sgp!!.titleTextView.visibility = View.VISIBLE
        sgp!!.backButton.visibility = View.VISIBLE
        orientationUtils = OrientationUtils(this, sgp)
        // resolveByClick switches the screen orientation when the fullscreen button is tapped.
        sgp!!.fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }
        sgp!!.setIsTouchWiget(true)
        sgp!!.backButton.setOnClickListener { onBackPressed() }
        sgp!!.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        sgp.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        sgp.onVideoResume()
    }

    override fun onBackPressed() {
        // Returns true when a window fullscreen was exited, so the press is consumed instead of
        // closing the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
        sgp.setVideoAllCallBack(null)
        // When the orientation helper's screen type is 0, the fullscreen button is clicked once
        // more as the activity goes.
        if (orientationUtils.screenType == 0) {
            sgp.fullscreenButton.performClick()
            return
        }
    }

    companion object {
        private const val VIDEO_TITLE = "video_title"
        private const val VIDEO_URL = "video_url"
        fun start(context: Context, videoTitle: String?, videoUrl: String?) {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra(VIDEO_TITLE, videoTitle)
            intent.putExtra(VIDEO_URL, videoUrl)
            context.startActivity(intent)
        }
    }
}
