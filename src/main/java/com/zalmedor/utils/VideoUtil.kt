/*
 * Launches the system camera to record into an MP4 file named after today's date, at the root of
 * external storage. The intent sets high quality, a 15-second cap and a 100 MB limit. The output
 * URI comes from a FileProvider on API 24 and later, and is a plain file URI before that. The
 * result reaches the activity's onActivityResult under TAKE_VIDEO. Any exception on the way shows
 * a toast instead.
 */
package com.zalmedor.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import com.zalmedor.entity.RequestCodeConstants

class VideoUtil {
    companion object {

        /**
         * 唤起相机Activity拍摄视频
         */
        fun takeVideo(activity: Activity) {
            var valUri: Uri? = null
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(System.currentTimeMillis())
                val name = simpleDateFormat.format(date)
                val path: String =  Environment.getExternalStorageDirectory().path
                val mVideoFile = File(path, "$name.mp4")
                // One file per day: a second recording on the same date replaces the first.
                if (mVideoFile.exists())
                    mVideoFile.delete()
                mVideoFile.createNewFile()
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                if (Build.VERSION.SDK_INT >= 24) { //Android 7.0 及以上
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The authority is the package name plus ".fileprovider", and must match a
                    // provider the app declares, or getUriForFile throws.
                    valUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", mVideoFile)
                } else {
                    valUri = Uri.fromFile(mVideoFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, valUri) // 输出路径
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) // 画质, 0 表示画质最低, 适合彩信, 1表示画质高
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15) // 限制时长 15 s
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 100 * 1024 * 1024L) //  限制大小 100 M
                // Request code TAKE_VIDEO must match the check in onActivityResult.
                activity.startActivityForResult(intent, RequestCodeConstants.TAKE_VIDEO)
            } catch (e: Exception) {
                ToastUtil.showToast(activity, "启动相机失败！请重试")
            }
        }
    }
}
