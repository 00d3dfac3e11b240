/*
 * Shows a video in a crop view configured from intent extras, then either returns the chosen crop
 * rectangle or renders a cropped video. onCreate reads the extras and finishes at once when the
 * video URI is empty. Otherwise it applies the optional frame, scale, minimum size and ratio to
 * the view, loads the video and wires both action buttons to startCrop. startCrop branches on the
 * just-info flag: it sends the first crop rectangle to a named activity or back to the caller, or
 * it asks the view to compose the video while a progress dialog runs. The view is released in
 * onDestroy.
 */
package com.calvirix.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.CommonTipDialog
import com.calvirix.common.ui.LoadingDialogHolder
import com.calvirix.editor.utils.VideoCuttingComposeHelper
import com.calvirix.editor.view.VideoCropView

/**
 * 视频裁剪页面
 */
class VideoCropMainActivity : AppCompatActivity() {

    /**
     * Every use is null-safe, so a missing view turns setup and cropping into silent no-ops.
     */
    private var cropView: VideoCropView? = null

    private var composeButton: ImageView? = null

    private var closeButton: ImageView? = null

    /**
     * Shown instead of composeButton when ARG_SHOW_NEXT is true; both buttons call the same
     * startCrop.
     */
    private var nextButton: View? = null

    /**
     * Shared by the compose callbacks, which show, update and dismiss the progress dialog.
     */
    private var loadingDialog: LoadingDialogHolder? = null

    /**
     * 开始裁剪
     *
     */
    private fun startCrop() {
        // The just-info path returns only the selected area and never renders any video.
        val justInfo = intent.getBooleanExtra(ARG_BOOL_JUST_INFO, false)
        if (justInfo) {
            val videoUri = intent.getStringExtra(ARG_STR_VIDEO_URI)?: ""
            // Only the first rectangle is used; if the list is empty or the view is null, nothing
            // is sent, no result is set, and the activity still finishes.
            cropView?.cropRectList?.getOrNull(0)?.let { rect->
                val nextPageName = intent.getStringExtra(ARG_NEXT_PAGE)?: ""
                // The next page is a fully qualified class name loaded by reflection, and it
                // receives both the rectangle and the original video URI.
                if (nextPageName.isNotEmpty()) {
                    try {
                        val clazz = Class.forName(nextPageName)
                        val intent = Intent(this, clazz)
                        intent.putExtra(RES_RECT_CROP_AREA, rect)
                        intent.putExtra(ARG_STR_VIDEO_URI, videoUri)
                        startActivity(intent)
                    } catch (e: ClassNotFoundException) {
                        // An unknown class only shows a toast; the activity still finishes
                        // afterwards without setting a result.
                        ToastUtils.showShort("页面打开失败")
                    }
                } else {
                    // With no next page, the rectangle goes back to the caller under
                    // RES_RECT_CROP_AREA.
                    val resultIntent = Intent()
                    resultIntent.putExtra(RES_RECT_CROP_AREA,rect)
                    setResult(Activity.RESULT_OK,resultIntent)
                }
            }

            // Runs on every just-info path, whether or not a rectangle was found or the next page
            // opened.
            finish()
        } else {
            // Defaults to -1 when the caller omits the extra, and that value is passed to compose
            // unchanged.
            val maxLimit = intent.getIntExtra(ARG_INT_MAX_LIMIT,-1)
            // Compose reports back through callbacks; only onSuccess finishes the activity, while
            // onFailed dismisses the dialog and leaves the page open so the user can try again.
            cropView?.compose(this, maxLimit, object : VideoCuttingComposeHelper.CallBack {
                override fun onFailed() {
                    loadingDialog?.dismissProgressDialog()
                    ToastUtils.showLong("裁剪失败")
                    Log.e("failed", "onFailed: ")
                }

                override fun onSuccess(path: String) {
                    loadingDialog?.dismissProgressDialog()
                    val result = Intent()
                    result.putExtra(RES_STR_VIDEO_PATH, path)
                    setResult(RESULT_OK, result)
                    finish()
                    Log.e("success", "onSuccess: $path")
                }

                override fun onProgress(progress: Float) {
                    // Progress is treated as a fraction and truncated, so 0.456 becomes 45.6, then
                    // 45, which is shown as 45%.
                    val per = (progress * 100).toInt()
                    loadingDialog?.showProgressDialog(false,"视频裁剪中-$per%")
                }

                // Shows the dialog without a percentage before the first progress report.
                override fun onStart() {
                    loadingDialog?.showProgressDialog(false,"视频裁剪中")
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_video_crop_activity_main)
        cropView = findViewById(R.id.cropView)
        composeButton = findViewById(R.id.compose)
        closeButton = findViewById(R.id.close)
        nextButton = findViewById(R.id.tv_next)
        val tvTitle:TextView = findViewById(R.id.tv_title)
        loadingDialog = LoadingDialogHolder(this, this)
        // A missing URI becomes an empty string, which makes onCreate finish below.
        val videoUri = intent.getStringExtra(ARG_STR_VIDEO_URI)?:""
        val titleName = intent.getStringExtra(ARG_TITLE)?:"视频编辑"
        val initialRatio = intent.getStringExtra(ARG_STR_VIDEO_CROP_RATIO)?:STR_RATIO_FREE
        // 1F means unset, so a caller passing exactly 1 gets the same result as omitting it: no
        // scale is applied.
        val scaleRect = intent.getFloatExtra(ARG_RECT_SELECTED_SCALE,1F)
        // -1 means unset, so no minimum frame size is applied.
        val minSize = intent.getIntExtra(ARG_RECT_MIN_SIZE,-1)
        val dlgTip = intent.getStringExtra(ARG_DIALOG_TIP)
        val showNext = intent.getBooleanExtra(ARG_SHOW_NEXT,false)

        // Exactly one of the next and compose buttons is visible.
        nextButton?.visibility = if (showNext) View.VISIBLE else View.GONE
        composeButton?.visibility = if (!showNext) View.VISIBLE else View.GONE

        val selectArea = intent.getParcelableExtra<Rect>(ARG_RECT_SELECTED_AREA)

        // The check runs before any view configuration, so nothing is loaded for an empty URI.
        if (TextUtils.isEmpty(videoUri)) {
            ToastUtils.showShort("文件打开失败")
            finish()
            return
        }

        if (selectArea != null) {
            // The view takes a RectF, so the integer Rect from the intent is converted.
            cropView?.setInitialFrameRect(RectF(selectArea))
        }

        if (scaleRect != 1F) {
            cropView?.setInitialFrameScale(scaleRect)
        }

        if (minSize != -1) {
            cropView?.setMinFrameSizeInDp(minSize)
        }
        // A ratio is always set, FREE by default, and every frame setting is applied before the
        // video is loaded.
        cropView?.setCropRatio(initialRatio)
        cropView?.initVideoByURI(videoUri)
        tvTitle.text = titleName
        composeButton?.onClick { startCrop() }
        nextButton?.onClick{ startCrop() }
        closeButton?.setOnClickListener {
            // Closing returns RESULT_CANCELED with an empty intent.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
        // The tip dialog appears only when the extra is non-empty.
        if (!dlgTip.isNullOrEmpty()) {
            CommonTipDialog().setContent(dlgTip)
                .setTitle("温馨提示")
                .setButtonText("知道了")
                .show(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        // Releases the crop view before the superclass teardown.
        cropView?.release()
        super.onDestroy()
    }

    /**
     * Holds the intent extra keys callers pass in, the result keys they read back, and the ratio
     * strings accepted by ARG_STR_VIDEO_CROP_RATIO.
     */
    companion object {

        /**
         * 裁剪输入的视频路径|uri，必填
         */
        const val ARG_STR_VIDEO_URI = "videoUri"

        /**
         * 输入的裁剪比例，(长宽比)，选填，默认自由 FREE 1:1 4:3 3:4 16:9 9:16
         */
        const val ARG_STR_VIDEO_CROP_RATIO = "ratio"

        /**
         * **裁剪最大时长   必填!
         */
        const val ARG_INT_MAX_LIMIT = "maxLimit"

        /**
         * 初始化默认的裁剪范围，选填
         */
        const val ARG_RECT_SELECTED_AREA = "selectedArea"

        /**
         * 裁剪完成跳转到结果页
         */
        const val ARG_NEXT_PAGE = "nextPage"

        /**
         * 只返回裁剪区域，不裁剪视频
         */
        const val ARG_BOOL_JUST_INFO = "justInfo"

        /**
         * **返回的裁剪后的视频资源路径,父页面通过param 取此标志位
         */
        const val RES_STR_VIDEO_PATH = "cropVideoPath"

        /**
         * 默认裁剪取景框的缩放比例 (比如设置为 0.7f 意味着长宽要比视频本身小)
         */
        const val ARG_RECT_SELECTED_SCALE = "scaleSelectedArea"

        /**
         * 裁剪取景框的最小DP尺寸（比如设置为200，则上下文200，左右必须大于200）
         */
        const val ARG_RECT_MIN_SIZE = "selectAreaMinSize"

        /**
         * 默认弹窗提示
         */
        const val ARG_DIALOG_TIP = "dlgDesc"

        /**
         * 裁剪页面的title
         */
        const val ARG_TITLE = "titleName"

        /**
         * 是否显示下一步按钮
         */
        const val ARG_SHOW_NEXT = "showNext"

        /**
         * 取值，裁剪后的区域矩形
         */
        const val RES_RECT_CROP_AREA = "cropArea"

        /**
         * **ratio比例 自由
         */
        const val STR_RATIO_FREE = "FREE"

        /**
         * **ratio比例 1:1
         */
        const val STR_RATIO_1_1 = "1:1"

        /**
         * **ratio比例 4:3
         */
        const val STR_RATIO_4_3 = "4:3"

        /**
         * **ratio比例 3:4
         */
        const val STR_RATIO_3_4 = "3:4"

        /**
         * **ratio比例 16:9
         */
        const val STR_RATIO_16_9 = "16:9"

        /**
         * **ratio比例 9:16
         */
        const val STR_RATIO_9_16 = "9:16"
    }
}
