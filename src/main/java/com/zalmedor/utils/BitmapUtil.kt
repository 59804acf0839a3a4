/*
 * Writes a bitmap as a full-quality JPEG to cover.JPEG in the app's external files directory,
 * replacing any earlier cover. Returns that path, or null when an IOException occurs.
 */
package com.zalmedor.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * bitmap 保存到本地，并返回文件路径
 * @param context
 * @param bitmap
 */
fun saveBitmap2File(context: Context, bitmap: Bitmap): String? {
    var savePath: String? = "${context.getExternalFilesDir(null)}/cover.JPEG"
    val picFile = File(savePath)
    try {
        if (!picFile.exists()) {
            picFile.getParentFile().mkdirs()
            picFile.createNewFile()
        }
        FileOutputStream(picFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }

        Log.e(" saveBitmap", "保存图片成功！图片路径："+savePath)
    } catch (e: IOException) {
        Log.e(" saveBitmap", "保存图片失败")
        // Null tells the caller the write failed.
        savePath = null
    }

    return savePath
}
