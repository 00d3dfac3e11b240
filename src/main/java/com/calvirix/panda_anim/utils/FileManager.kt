/*
 * Resolves the app's working paths under the external cache directory: a panda-anim module folder
 * with role, draft and scene-material subfolders, plus a separate file_cache temp folder. Each
 * folder getter creates its directory if missing, so callers can write into the returned folder at
 * once. The getters for storyboard.json and draft.json only build the path and never create the
 * file.
 */
package com.calvirix.panda_anim.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

object FileManager {

    fun getModuleCacheDir(): File {
        val file = File(Utils.getApp().externalCacheDir, "panda-anim")
        FileUtils.createOrExistsDir(file)
        return file
    }

    fun getRoleDir(): File {
        val folder = File(getModuleCacheDir(), "role")
        FileUtils.createOrExistsDir(folder)
        return folder
    }

    fun getStoryboardDraftFile(): File {
        return File(getTempCacheDir(), "storyboard.json")
    }

    fun getTempCacheDir(): File {
        val file = File(Utils.getApp().externalCacheDir, "file_cache")
        FileUtils.createOrExistsDir(file)
        return file
    }

    /**
     * 草稿目录
     */
    fun getDraftDir(): File {
        val folder = File(getModuleCacheDir(), "draft")
        FileUtils.createOrExistsDir(folder)
        return folder
    }

    fun getDraftDataFile(): File {
        return File(getDraftDir(), "draft.json")
    }

    /**
     * 场景材料目录
     */
    fun getSceneDir(): File {
        val folder = File(getModuleCacheDir(), "scene-material")
        FileUtils.createOrExistsDir(folder)
        return folder
    }

    /**
     * Writes a 16x16 RGB_565 bitmap as a JPEG on the first call and returns the existing file on
     * later calls.
     */
    fun getBlackImageFile(): File {
        val imageFile = File(getModuleCacheDir(), "black.jpg")
        if (imageFile.exists()) {
            return imageFile
        }

        val blackBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.RGB_565)

        FileOutputStream(imageFile).use {
            blackBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return imageFile
    }
}
