/*
 * Each read writes a fresh 16x16 RGB_565 bitmap as a quality-100 JPEG to black.jpg in the external
 * cache, overwriting it, and returns that path.
 */
package com.calvirix.digital_human.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

object ResourceUtils {
    val blackImagePath: String
        get() {
            // 背景黑色
            val file = File(Utils.getApp().externalCacheDir, "black.jpg")
            val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.RGB_565)
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            return file.absolutePath
        }
}
