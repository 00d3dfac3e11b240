/*
 * Runs a pick-then-edit flow for images and videos. onCreate asks for storage permission and opens
 * the Matisse picker with request code 1. onActivityResult routes each returning result by its
 * request code. A single pick goes to the image path or the video path, and either may start a
 * picture crop (code 2), a video trim (code 3) or a video crop (code 4), whose results come back
 * to onActivityResult to be repackaged for the caller. The launching intent's extras drive every
 * choice, and each branch ends by setting a result and finishing, or by finishing with none.
 */
package com.calvirix.mediaselector

import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.mediaselector.crop_image.PictureCropActivity
import com.calvirix.videotrim.VideoTrimActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.IOException

/**
 * 外部提供视频 + 图片的选择裁剪功能，最终返回的文件保存在外部缓存中，你应该在使用的地方拷贝该文件
 */
class SelectMediaActivity : AppCompatActivity() {

    /**
     * Keys the caller puts on the launching intent (ARG_), values for the media type extra
     * (MIME_), and keys of the returned intent (RES_); the second part of each key's name gives
     * the extra's type.
     */
    companion object {
        //额外参数常量
        const val ARG_BOOL_ONLY_RESULT_REF = "onlyResultRef" //只返回文件引用
        const val ARG_BOOL_ONLY_RESULT_TRIM_INFO = "onlyResultTrimInfo" //仅返回截取的时间范围
        const val ARG_INT_MIME_TYPE = "mimeType" //媒体类型
        const val ARG_INT_SELECT_MAX = "selectMax" //设置最大选择数目
        /**
         * Forwarded to the video crop screen as maxLimit, but only when the caller set it.
         */
        const val ARG_INT_MAX_FRAME_SIZE = "maxFrameSize"
        const val ARG_LONG_MAX_DURATION_MS = "maxVideoDuration" //最大的时长，毫秒
        /**
         * Forwarded to the trim screen as minTime, but only when the caller set it.
         */
        const val ARG_LONG_MIN_DURATION_MS = "minVideoDuration"
        /**
         * Passed as pictureRatio to the picture crop and as ratio to the video crop, each time
         * only when present.
         */
        const val ARG_STR_CROP_RATIO_MODE = "cropImageRatioMode"
        const val ARG_BOOL_NEED_TRIM_TIME= "needTrim" //是否需要剪切时长
        const val ARG_BOOL_NEED_CROP_FRAME = "needCrop" //是否需要裁剪帧
        const val ARG_BOOL_SHOW_RATIO = "showRatio" //显示比例选择
        /**
         * Makes the crop steps return a Rect under RES_SER_RECT_AREA instead of a file path.
         */
        const val ARG_BOOL_ONLY_RESULT_CROP_BOUND = "onlyResultBound" //只返回裁剪范围


        //类型选择参数常量
        const val MIME_IMAGE = 1 //图片
        const val MIME_IMAGE_ONLY_GIF = 2 //只有GIF
        const val MIME_IMAGE_EXCLUDE_GIF = 3 //非GIF
        const val MIME_VIDEO = 4 //视频
        /**
         * There is no value 5. Values from 1 to 3, and any value below 1, take the image path in
         * onActivityResult, while 5 and values above 7 take the video path; onCreate offers all
         * types for any undefined value.
         */
        const val MIME_IMAGE_AND_VIDEO = 6 //图片和视频
        const val MIME_VIDEO_ONLY_MP4 = 7 //只获取mp4格式的视频

        //返回参数常量
        const val RES_LIST_STR_MEDIA_PATH = "mediaPaths" //返回文件集合
        const val RES_STR_MEDIA_PATH = "mediaPath" //返回文件路径
        const val RES_LONG_TRIM_START = "trimStart" //剪切开始时间
        const val RES_LONG_TRIM_END = "trimEnd" //剪切结束时间
        /**
         * Holds a Rect; after a picture crop it is an empty Rect when no crop area came back.
         */
        const val RES_SER_RECT_AREA = "rectArea" //返回剪切区域

    }
    /**
     * These flags are read on first use and then cached, because an activity's intent is not yet
     * set while its fields are being initialised.
     */
    private val onlyResultBoundLazy = lazy { intent.getBooleanExtra(ARG_BOOL_ONLY_RESULT_CROP_BOUND, false) }
    private val onlyResultTrimInfoLazy = lazy { intent.getBooleanExtra(ARG_BOOL_ONLY_RESULT_TRIM_INFO, false) }
    /**
     * Defaults to MIME_VIDEO when the caller omits it.
     */
    private val mimeTypeLazy = lazy { intent.getIntExtra(ARG_INT_MIME_TYPE, MIME_VIDEO) }



    private val isOnlyResultBound: Boolean
        get() = onlyResultBoundLazy.value
    private val isOnlyResultTrimInfo: Boolean
       get() = onlyResultTrimInfoLazy.value
    private val mimeType: Int
        get() = mimeTypeLazy.value

    /**
     * Single return point for the picker and the three editing screens. A cancel or missing data
     * finishes without setResult, so the caller gets RESULT_CANCELED.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) {
            finish()
            return
        }
        val shouldReturnOriginalFile = intent.getBooleanExtra(ARG_BOOL_ONLY_RESULT_REF, false)

        when (requestCode) {
            1 -> {
                // A null or empty list from the picker is treated the same as a cancel.
                val uris = Matisse.obtainResult(data)

                if (uris.isNullOrEmpty()) {
                    finish()
                    return
                }

                // Multi-select is decided by the configured maximum, not by how many items came
                // back. With selectMax 3 and one pick, the result is still a list of one path, and
                // no crop or trim is offered.
                if (intent.getIntExtra(ARG_INT_SELECT_MAX, 1) > 1) {
                    val resultIntent = Intent()
                    val paths = ArrayList<String>()
                    for (uri in uris) {
                        // Each entry is the raw URI string or the absolute path of a copy in
                        // file_cache, so the list's format depends on ARG_BOOL_ONLY_RESULT_REF.
                        val path =
                            if (shouldReturnOriginalFile) uri.toString() else
                                UriExtUtils.copyUri2Cache(
                                    uri, FileManager.cacheDir
                                ).absolutePath
                        paths.add(path)
                    }

                    resultIntent.putExtra(RES_LIST_STR_MEDIA_PATH, paths)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                    return
                }

                // For a single pick the copy is made before any editing, so the editing screens
                // get a file URI unless the original reference was asked for.
                val uri = if (shouldReturnOriginalFile)  uris[0] else {
                    val file =
                        UriExtUtils.copyUri2Cache(uris[0], FileManager.cacheDir)
                    Uri.fromFile(file)
                }
                // Image-only types are numbered 1 to 3. In mixed image and video mode the picked
                // item's own type decides; every other value takes the video path.
                if (mimeType <= MIME_IMAGE_EXCLUDE_GIF || (mimeType == MIME_IMAGE_AND_VIDEO &&
                            contentResolver.getType(uris[0])?.startsWith("image/") == true)) {
                    handleImageResult(uri)
                } else {
                    handleVideoResult(uri)
                }
            }

            // Picture crop returned. In bound-only mode the crop RectF is rounded outward to whole
            // pixels, so left 10.4 and right 99.2 become 10 and 100; otherwise the cropped file's
            // path is returned.
            2 -> {
                val resultIntent = Intent()
                if (isOnlyResultBound) {
                    // A missing extra, or one that is not a RectF, yields an empty Rect rather
                    // than no extra.
                    val area = data.getParcelableExtra<Parcelable>("cropRect") as? RectF
                    resultIntent.putExtra(RES_SER_RECT_AREA, area?.let {
                        val rect = Rect(); it.roundOut(rect); rect; } ?:  Rect())
                } else {
                    resultIntent.putExtra(RES_STR_MEDIA_PATH, data.getStringExtra("pictureCropPath"))
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            // Trim returned. Either the chosen start and end are sent, each 0 when absent, or the
            // path of the trimmed video.
            3 -> {
                val resultIntent = Intent()
                if (isOnlyResultTrimInfo) {
                    resultIntent.putExtra(RES_LONG_TRIM_START, data.getLongExtra("startTrim", 0L))
                    resultIntent.putExtra(RES_LONG_TRIM_END, data.getLongExtra("endTrim", 0L))

                } else {
                    resultIntent.putExtra(RES_STR_MEDIA_PATH, data.getStringExtra("trimVideoPath")) //存储路径

                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            // Video crop returned. Unlike code 2, the bound is expected as a Rect already and
            // passed through unchanged, so a missing one leaves the extra null.
            4 -> {
                val resultIntent = Intent()
                if (isOnlyResultBound) {
                    val area = data.getParcelableExtra<Parcelable>("cropArea") as? Rect
                    resultIntent.putExtra(RES_SER_RECT_AREA, area)
                } else resultIntent.putExtra(RES_STR_MEDIA_PATH, data.getStringExtra("cropVideoPath"))
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            else -> finish()
        }
    }

    /**
     * Mixed mode joins the video types with the photo types, the same set that
     * MIME_IMAGE_EXCLUDE_GIF uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mimeTypeSet = when (mimeType) {
            MIME_IMAGE -> MimeType.ofImage()
            MIME_IMAGE_ONLY_GIF -> MimeType.ofGif()
            MIME_IMAGE_EXCLUDE_GIF -> MimeType.ofPhoto()
            MIME_VIDEO -> MimeType.ofVideo()
            MIME_IMAGE_AND_VIDEO -> MimeType.ofVideo().apply { addAll(MimeType.ofPhoto()) }
            MIME_VIDEO_ONLY_MP4 ->  MimeType.ofVideo(MimeType.MP4)
            else -> MimeType.ofAll()
        }

        val maxSelectable = intent.getIntExtra(ARG_INT_SELECT_MAX, 1)

        // The picker is opened only on first creation. After a recreation its pending result still
        // arrives in onActivityResult, and opening it again would show a second picker.
        if (savedInstanceState == null) {
            checkPermissionAndPick(mimeTypeSet, maxSelectable)
        }
    }

    /**
     * Any permission state other than denied opens the picker under request code 1. Denial shows a
     * toast and finishes without a result.
     */
    private fun checkPermissionAndPick(
        mimeTypeSet: Set<MimeType>,
        maxSelectable: Int
    ) {
        val activity = this
        PermissionDialog.checkPermission(
            this,
            "我们需要调用您的存储权限，用来访问相册",
            callBack = { state ->
                when (state) {
                    PermissionDialog.PERMISSION_DENIED -> {
                        ToastUtils.showLong("请给予存储权限用来访问相册")
                        activity.finish()
                    }

                    else -> Matisse.from(
                        activity
                    )
                        .choose(mimeTypeSet, false)
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(maxSelectable)
                        .originalEnable(false)
                        .imageEngine(GlideEngine())
                        .thumbnailScale(0.5f)
                        .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                        .forResult(1)
                }
            }
        )
    }

    /**
     * The crop screen opens when cropping is asked for or only the bound is wanted, and its result
     * returns as code 2. Otherwise the image is returned at once, as its URI string or as a path
     * in file_cache.
     */
    private fun handleImageResult(uri: Uri) {
        val cropImageEnabled = intent.getBooleanExtra(ARG_BOOL_NEED_CROP_FRAME, false)
        val onlyBound = isOnlyResultBound

        if (cropImageEnabled || onlyBound) {
            val cropIntent = Intent(this, PictureCropActivity::class.java)
            cropIntent.putExtra("resourceUri", uri.toString())
            if (intent.hasExtra(ARG_STR_CROP_RATIO_MODE)) {
                cropIntent.putExtra("pictureRatio", intent.getStringExtra(ARG_STR_CROP_RATIO_MODE))
            }
            // The ratio chooser is shown by default when the caller omits ARG_BOOL_SHOW_RATIO.
            cropIntent.putExtra("pictureCROPMODEL", intent.getBooleanExtra(ARG_BOOL_SHOW_RATIO, true))
            cropIntent.putExtra("justOnlyBound", onlyBound)
            startActivityForResult(cropIntent, 2)
        } else {
            val shouldReturnOriginalFile = intent.getBooleanExtra(ARG_BOOL_ONLY_RESULT_REF, false)
            val resultIntent = Intent()
            if (shouldReturnOriginalFile) {
                resultIntent.putExtra(RES_STR_MEDIA_PATH, uri.toString())
            } else {
                val file = uri.let { UriExtUtils.copyUri2Cache(it, FileManager.cacheDir) }
                resultIntent.putExtra(RES_STR_MEDIA_PATH, file.absolutePath)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * The first step that applies is taken: trim, then crop, then a direct return. Trim and crop
     * never chain, since the code 3 result finishes the activity.
     */
    private fun handleVideoResult(uri: Uri) {
        val trimEnabled = intent.getBooleanExtra(ARG_BOOL_NEED_TRIM_TIME, false)
        val cropEnabled = intent.getBooleanExtra(ARG_BOOL_NEED_CROP_FRAME, false)
        // -1 means no maximum is set.
        val maxDuration = intent.getLongExtra(ARG_LONG_MAX_DURATION_MS, -1L)

        // The duration is measured by fully preparing a MediaPlayer, which is released on both the
        // success and the failure path.
        var duration = 0L
        //获取视频的duration
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(this, uri)
            mediaPlayer.prepare()
             duration = mediaPlayer.duration.toLong()
        } catch (e : IOException) {
            ToastUtils.showLong("不支持的视频格式，请重新选择")
            finish()
            Log.e("SelectMediaActivity", "handleVideoResult: ${uri}" )
            return
        } finally {
            mediaPlayer.release()
        }
        // A negative left means the video is longer than the maximum. With a maximum of 30_000 and
        // a 45_000 ms video, left is -15_000, and trimming is forced even though it was not
        // requested.
        val left = maxDuration - duration

        // With no maximum (-1), length alone never opens the trim screen; a trim request or a
        // bound-only trim request still does.
        if (trimEnabled || (maxDuration != -1L && left < 0) || isOnlyResultTrimInfo) {
            val trimIntent = Intent(this, VideoTrimActivity::class.java)
            trimIntent.putExtra("videoUri", uri.toString())

            if (maxDuration != -1L) {
                trimIntent.putExtra("maxTime", maxDuration)
            }
            if (intent.hasExtra(ARG_LONG_MIN_DURATION_MS)) {
                trimIntent.putExtra("minTime", intent.getLongExtra(ARG_LONG_MIN_DURATION_MS, 60_000L))
            }
            if (isOnlyResultTrimInfo) {
                trimIntent.putExtra("onlyInfoResult", true)
            }
            trimIntent.putExtra("noTrimIfNoChanged", true)
            startActivityForResult(trimIntent, 3)
            return
        }

        // Crop runs only when trim did not. The bound-only flag forces it even without
        // ARG_BOOL_NEED_CROP_FRAME.
        if (cropEnabled || isOnlyResultBound) {
            val cropIntent = Intent(this, VideoCropMainActivity::class.java)
            cropIntent.putExtra("videoUri", uri.toString())
            if (intent.hasExtra(ARG_INT_MAX_FRAME_SIZE)) {
                cropIntent.putExtra("maxLimit", intent.getIntExtra(ARG_INT_MAX_FRAME_SIZE, -1))
            }
            if (intent.hasExtra(ARG_STR_CROP_RATIO_MODE)) {
                cropIntent.putExtra("ratio", intent.getStringExtra(ARG_STR_CROP_RATIO_MODE))
            }

            // In bound-only mode the crop screen is asked for the area alone, which
            // onActivityResult reads from cropArea under code 4.
            if (isOnlyResultBound) {
                cropIntent.putExtra("justInfo", true)
            }
            startActivityForResult(cropIntent, 4)
            return
        }

        // With no editing step, the video comes back as its URI string or as the path of a fresh
        // copy in file_cache.
        val shouldReturnOriginalFile = intent.getBooleanExtra(ARG_BOOL_ONLY_RESULT_REF, false)
        val resultIntent = Intent()
        if (shouldReturnOriginalFile) {
            resultIntent.putExtra(RES_STR_MEDIA_PATH, uri.toString())
        } else {
            resultIntent.putExtra(RES_STR_MEDIA_PATH,UriExtUtils.copyUri2Cache(uri, FileManager.cacheDir).absolutePath)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

}
