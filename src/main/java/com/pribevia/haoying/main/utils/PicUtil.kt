/*
 * Makes downscaled, orientation-corrected copies of local images. createSmallPic reads only the
 * image bounds, returns the source path when both sides already fit within maxWH, and otherwise
 * returns a file in the picCache folder named from the source's path, size and modified time,
 * decoding and saving it only when absent. createSmallBitmap returns the bitmap in memory instead.
 * Both decode through loadScaledBitmap, which scales with scale and then rotates by the degree
 * ImageUtils reports for the file.
 */
package com.pribevia.haoying.main.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import kotlin.math.max

/**
 * 图片文件路径相关的工具类。
 * 主要用于：
 * - 构建缩略图路径（小图缓存）
 * - 获取图片缓存目录
 */
object PicUtil {

    /** 缓存图片目录 */
    fun getPicCachDirPath(): String {
        // Ends in a slash so callers can append a file name directly; uses internal cacheDir when
        // there is no external cache folder.
        return "${Utils.getApp().externalCacheDir?.absolutePath ?: Utils.getApp().cacheDir.absolutePath}/picCache/"
    }

    private fun loadScaledBitmap(picPath: String?, maxWH: Int, srcWidth: Int, srcHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        // Decodes at full resolution before any scaling; the result is null when the file cannot
        // be decoded.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(picPath, options)
        if (srcWidth > maxWH || srcHeight > maxWH) {
            // The larger side is brought to maxWH: 4000x3000 with maxWH 1080 gives ratio 3.7037
            // and 1080x810, while 3000x2001 with maxWH 1000 gives ratio 3, and 667 rounds down to
            // even 666.
            val ratio = max(
                srcWidth * 1f / maxWH,
                srcHeight * 1f / maxWH
            )
            // 宽高向下取偶数
            val scaledWidth = Math.round(srcWidth / ratio) / 2 * 2
            val scaledHeight = Math.round(srcHeight / ratio) / 2 * 2
            bitmap = scale(bitmap, scaledWidth, scaledHeight, true)
        }
        val degree = ImageUtils.getRotateDegree(picPath)
        // Matches 90 and 270; scaling happens before rotation, so the swapped sides still fit
        // within maxWH.
        if (degree % 180 == 90) {
            bitmap = ImageUtils.rotate(
                bitmap!!,
                if (degree == 270) -90 else 90,
                bitmap.width / 2f,
                bitmap.height / 2f,
                true
            )
        } else if (degree == 180) {
            bitmap = ImageUtils.rotate(bitmap!!, 180, bitmap.width / 2f, bitmap.height / 2f, true)
        }
        return bitmap
    }

    /**
     * 在指定（原图）路径创建一个新的不大于 maxWH 像素的bitmap，如果原图本来就比 maxWH 小则返回原图
     */
    fun createSmallBitmap(picPath: String?, maxWH: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // With bounds-only decoding, outWidth and outHeight are filled without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, options)
        // No early return here: a small image is still decoded and rotated, just not scaled.
        return loadScaledBitmap(picPath, maxWH, options.outWidth, options.outHeight)
    }

    /**
     * 在指定（原图）路径创建一个新的不大于 maxWH 像素的图片，如果原图本来就比 maxWH 小返回原图
     *
     * @param picPath 图片的本地路径
     * @param maxWH   图片允许的最大长度或者宽度
     * @return 尺寸不大于 maxWH 像素的新路径
     */
    fun createSmallPic(picPath: String?, maxWH: Int): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, options)
        val srcWidth = options.outWidth
        val srcHeight = options.outHeight
        // The original path comes back unchanged, without any rotation applied.
        if (srcWidth <= maxWH && srcHeight <= maxWH) {
            return picPath
        }
        // Example: photo.jpg with maxWH 1080 maps to picCache/photo_<md5>_max_1080.jpg, the md5
        // taken over the source's full path, size and modified time.
        val cachePath = getPicCachDirPath() +
            FileUtils.getFileNameNoExtension(picPath) + "_" +
            EncryptUtils.encryptMD5ToString("$picPath|${FileUtils.getFileLength(picPath)}|${FileUtils.getFileLastModified(picPath)}") +
            "_max_" + maxWH +
            "." + FileUtils.getFileExtension(picPath)
        // An existing entry was made from this same source file, so it is returned as it is.
        if (FileUtils.isFileExists(cachePath)) {
            return cachePath
        }
        val bitmap = loadScaledBitmap(picPath, maxWH, srcWidth, srcHeight)
        // Only a png extension, in any letter case, keeps PNG; every other extension is saved as
        // JPEG.
        val format = if (FileUtils.getFileExtension(picPath).equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // The true flag lets ImageUtils recycle the bitmap after saving; a failed save removes any
        // partial file and falls back to the source path.
        if (!ImageUtils.save(bitmap, cachePath, format, true)) {
            FileUtils.delete(cachePath)
            return picPath
        }
        return cachePath
    }

    /**
     * 销毁bitmap
     */
    fun recycleBitmap(bmp: Bitmap?): Bitmap? {
        // Returns null so callers can write bmp = recycleBitmap(bmp) and drop the reference in one
        // step.
        if (bmp != null && !bmp.isRecycled) {
            bmp.recycle()
        }
        return null
    }

    /**
     * 创建缩放后的bitmap，recycle 为 true 时销毁原bitmap
     */
    fun scale(
        src: Bitmap?,
        newWidth: Int,
        newHeight: Int,
        recycle: Boolean
    ): Bitmap? {
        if (src == null) return null
        val out = Bitmap.createScaledBitmap(src, newWidth, newHeight, true)
        // createScaledBitmap can return the same instance when the size is unchanged, so the
        // source is recycled only when a new bitmap was made.
        if (recycle && out != src && !src.isRecycled) {
            src.recycle()
        }
        return out
    }
}
