/*
 * Helpers for the editor that place watermark images over a video frame and copy a private media
 * file into shared storage. saveToAlbum checks free space, then asks for storage permission
 * through PermissionDialog, whose callback runs saveAfterPermission. That method works out the
 * name, MIME type and MediaStore collection, then writes the file one of two ways depending on the
 * SDK level. Results reach the caller as an Int through the callback: -1 for no space, 0 for
 * failure and 1 for success.
 */
package com.calvirix.editor

import android.app.Activity
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.Medias
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.editor.bean.PicLayoutInfo
import com.calvirix.editor.dialog.DownLoadDialog
import com.calvirix.editor.utils.FfmpegTools
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object EditorUtils {

    /**
     * 生成水印布局
     *
     */
    private fun buildWaterMarkLayouts(
        marks: List<List<Int>>, videoInfo: FfmpegTools.FfmpegVideoInfo
    ): ArrayList<PicLayoutInfo> {
        // Each mark is a list whose first item picks the layout type and whose second item builds
        // the PicLayoutInfo; types other than 0 and 1 add nothing.
        val dest = arrayListOf<PicLayoutInfo>()
        var picLayoutInfo: PicLayoutInfo
        marks.forEach { mark ->
            picLayoutInfo = PicLayoutInfo(mark[1])
            when (mark[0]/* wmType */) {
                // Type 0 scales the image to the full video width and centres it vertically. For
                // example, with a 1080x1920 video and a 540x270 image, the height is 540, padLeft
                // is 0, padTop is (1920-540)/2=690 and the scale is 2.0.
                0 -> {
                    val tmpSize: Float = videoInfo.width.toFloat()
                    val tmpItemHeight: Float = tmpSize * picLayoutInfo.picRawHeight / picLayoutInfo.picRawWidth
                    val padLeft: Float = videoInfo.width - tmpSize
                    val padTop: Float = (videoInfo.height - tmpItemHeight) / 2
                    picLayoutInfo.scale(tmpSize / picLayoutInfo.picRawWidth)
                    picLayoutInfo.offset(padLeft.toInt(), padTop.toInt())
                    dest.add(picLayoutInfo)
                }

                // Type 1 scales the image to a third of the video width, with integer division
                // before the float conversion, and puts it 30 px in from the bottom-right corner.
                // For the same 1080x1920 video and 540x270 image, tmpSize is 360, the height is
                // 180, the x offset is 720-30=690 and the y offset is 1920-180-30=1710.
                1 -> {
                    val tmpSize: Float = (videoInfo.width / 3).toFloat()
                    val tmpItemHeight: Float = tmpSize * picLayoutInfo.picRawHeight / picLayoutInfo.picRawWidth
                    val padLeft: Float = videoInfo.width - tmpSize
                    val padTop: Float = videoInfo.height - tmpItemHeight - 30f
                    picLayoutInfo.scale(tmpSize / picLayoutInfo.picRawWidth)
                    picLayoutInfo.offset((padLeft - 30f).toInt(), padTop.toInt())
                    dest.add(picLayoutInfo)
                }
            }
        }
        return dest
    }

    /**
     * Takes the top activity, builds a DownLoadDialog on it, reads the video's size through
     * FfmpegTools and computes the watermark layouts from the marks.
     */
    fun addWaterMark(
        marks: List<List<Int>>, url: String, call: (String) -> Unit
    ) {
        val activity = ActivityStack.topActivity
        DownLoadDialog(activity, null)

        val videoInfo = FfmpegTools.getVideoInfo(activity, url)

        buildWaterMarkLayouts(marks, videoInfo)
    }

    /**
     * Audio MIME types go under the Music directory and everything else under DCIM, each with a
     * fixed subfolder. On Android 10 and above this value becomes RELATIVE_PATH.
     */
    private fun getSaveDirectory(mime: String): String {
        val dest: String = if (mime.startsWith("audio")) {
            // 音频目录为 Music
            Environment.DIRECTORY_MUSIC
        } else {
            // 图片和视频目录为 DCIM
            Environment.DIRECTORY_DCIM
        }
        return dest + File.separator + "HaoYing"
    }

    /**
     * 保存到相册, 视频和图片
     */
    fun saveToAlbum(
        orgFilePath: String, rename: Boolean, newName: String?, call: (Int) -> Unit
    ) {
        Log.w("EditorUtils", "saveToAlbum() org: $orgFilePath, rename: $rename, newName: $newName")

        // Compares the file size with the free space on the filesystem that holds the app's
        // internal files directory. It returns -1 before any permission prompt is shown.
        if (File(orgFilePath).length() > FileUtils.getFsAvailableSize(Utils.getApp().filesDir.absolutePath)) { // 没有空间
            call(-1)
            return
        }

        val activity: LibActivity<*> = ActivityStack.topActivity!!
        PermissionDialog.checkPermission(activity,
            "我们需要调用您的存储权限，用来保存到相册") { result: Int? ->
            saveAfterPermission(orgFilePath, rename, newName, call, result)
        }
    }

    private fun saveAfterPermission(
        orgFilePath: String,
        rename: Boolean,
        newName: String?,
        call: (Int) -> Unit,
        result: Int?
    ) {
        // A denial only shows a toast, so the callback is never called on this path.
        if (result != null && result == PermissionDialog.PERMISSION_DENIED) {
            ToastUtils.showLong("请给予存储权限用来访问相册")
            return
        }

        val ext: String = FileUtils.getFileExtension(orgFilePath)
        // A file with no extension cannot be mapped to a MIME type, so the method throws instead
        // of guessing.
        if (TextUtils.isEmpty(ext)) {
            throw IllegalArgumentException("没有后缀的文件请使用完整的copyPrivateToPublic方法")
        }

        val topActivity: Activity = ActivityStack.topActivity ?: return
        val context = topActivity.applicationContext ?: return

        // With rename set and an empty or null newName, the name becomes the app name, an
        // underscore, the current time in milliseconds and the original extension, e.g.
        // AppName_<millis>.mp4. Without rename, the original file name is kept.
        val displayName = if (rename) {
            if (newName == null || newName.isEmpty()) {
                AppUtils.getAppName() + "_" + System.currentTimeMillis() + "." + ext
            } else {
                newName
            }
        } else {
            FileUtils.getFileName(orgFilePath)
        }

        // An extension with no MIME mapping makes the !! assertion throw.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.ROOT))!!
        val collection: Uri = if (mime.startsWith("image")) {
            // 判断是图片
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (mime.startsWith("audio")) {
            // 判断是否是音频
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else if (mime.startsWith("video")) {
            // 判断是否是视频
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        }
        Log.w(
            "EditorUtils",
            "saveToAlbum() ext: $ext, mime: $mime, displayName: $displayName, uri: $collection"
        )

        if (orgFilePath.isEmpty() || displayName.isNullOrEmpty()) return

        val currentTime = System.currentTimeMillis()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATE_TAKEN, 0)
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.TITLE, displayName)
            // MediaStore date columns are in seconds, so the millisecond clock is divided by 1000.
            put(MediaStore.MediaColumns.DATE_ADDED, currentTime / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime / 1000)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, FileUtils.getFileLength(orgFilePath))
            if (mime.startsWith("video") || mime.startsWith("audio")) { // 音频和视频需要多写一个 Duration 信息
                put(MediaStore.MediaColumns.DURATION, Medias.getDurationMp(orgFilePath) / 1000f)
            }
        }

        var saveFile: String? = null
        // On Android 10 and above, the row is inserted through MediaStore with IS_PENDING set to
        // 1, so other apps do not see a half-written file. It is cleared to 0 only after the copy
        // finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getSaveDirectory(mime))
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val resolver = context.contentResolver
            // If insert returns null, nothing has been written yet and the caller gets 0.
            val uri = resolver.insert(collection, values) ?: run {
                call(0)
                return
            }

            try {
                FileInputStream(orgFilePath).use { input ->
                    val outputStream = resolver.openOutputStream(uri)
                        ?: throw IOException("openOutputStream returned null")
                    outputStream.use { output ->
                        val buffer = ByteArray(4 * 1024) // buffer size
                        while (true) {
                            val byteCount = input.read(buffer)
                            if (byteCount == -1) break
                            output.write(buffer, 0, byteCount)
                        }
                    }
                }

                // Now that we're finished, release the "pending" status, and allow other apps
                // to view the file.
                values.clear()
                // Only IS_PENDING is sent in this update; the earlier values were cleared so they
                // are not written a second time.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)

                Log.e("EditorUtils", "saveToAlbum() uri: $uri, sdk >= 29")
                call(1)
            } catch (e: Exception) {
                Log.e("EditorUtils", "saveToAlbum() sdk >= 29 error: ${e.message}")
                // On any copy failure, the pending row is deleted so that no empty entry is left
                // in the media collection.
                resolver.delete(uri, null, null)
                call(0)
            }
        } else { // Android 9.0 以下
            try {
                // Below Android 10, the file is copied directly into DCIM on external storage. The
                // row is then inserted with its absolute path in the DATA column.
                val dst = File(Environment.getExternalStorageDirectory().path + "/DCIM/HaoYing/", displayName)
                FileUtils.createOrExistsDir(dst.parentFile)
                FileInputStream(orgFilePath).use { input ->
                    FileOutputStream(dst).use { output ->
                        val buffer = ByteArray(1024) // or other buffer size
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                }

                values.put(MediaStore.MediaColumns.DATA, dst.absolutePath)
                context.contentResolver.insert(collection, values)

                Log.e("EditorUtils", "saveToAlbum() uri: $collection, sdk < 29, dst: ${dst.absolutePath}")
                // saveFile is set only in this branch, so the media scan below runs only for the
                // older-SDK copy.
                saveFile = dst.absolutePath
                call(1)
            } catch (e: Exception) {
                Log.e("EditorUtils", "saveToAlbum() sdk < 29 error: ${e.message}")
                call(0)
            }
        }

        if (saveFile != null) {
            // Asks the media scanner to index the copied file with its MIME type. The completion
            // callback does nothing.
            MediaScannerConnection.scanFile(context, arrayOf(saveFile), arrayOf(mime))
            { path, uri -> onScanCompleted(path, uri) }
        }
    }

    /**
     * 扫描完成回调，无需处理
     */
    private fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
