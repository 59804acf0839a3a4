/*
 * Uses MediaMetadataRetriever to read a video's early frame or its duration in milliseconds. The
 * retriever is released in finally either way.
 */
package com.zalmedor.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log

/**
 * 获取视频第一帧图片bitmap
 * @param videoPath
 */
fun getBitmapFromVideo(videoPath: String):Bitmap {
    val mr = MediaMetadataRetriever()
    try {
        mr.setDataSource(videoPath)
        // Frame closest to 1000 microseconds; !! throws if none is returned.
        return mr.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST)!!
    } finally {
        mr.release()
    }
}

/**
 * 获取视频时长
 * @param videoPath
 * @return
 */
fun getVideoDuration(videoPath: String): Long {
    val mr = MediaMetadataRetriever()
    try {
        mr.setDataSource(videoPath)
        val duration = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        Log.d("AAA","视频长度（毫秒）：{$duration}")
        // Throws when the duration metadata is absent.
        return duration?.toLong()!!
    } finally {
        mr.release()
    }
}
