/*
 * Shows a timeline strip of video thumbnails in a horizontal scroller at 40 dp per second. Each
 * side is padded by half the screen width, so both time zero and the end can reach the screen
 * center. loadVideoPath sets the duration and content width, then adds thumbnails as
 * VideoCropUtils delivers them from a background thread, posting each one to the UI thread. User
 * drags are converted from scroll x to seconds for iScrollListener. seekTo maps seconds back to x
 * and scrolls through manualScrollTo, so its scrolling is not reported back as a drag.
 */
package com.calvirix.editor.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.editor.R
import com.calvirix.editor.thread.SingleCallback
import com.calvirix.editor.thread.UiThreadExecutor
import com.calvirix.editor.utils.VideoCropUtils

class VideoCropScroll(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    private var scrollView: VideoCropObservableHorizontalScrollView

    private var thumbList: LinearLayout

    private var pixelsPerSecond = SizeUtils.dp2px(40f).toFloat()
    /**
     * This half-screen padding makes scroll x equal the distance of the screen center from the
     * start of the content.
     */
    private var sidePadding = ScreenUtils.getScreenWidth() / 2

    // === 配置 ===
    private var videoPath: String? = null

    /** 视频总时长（秒） */
    private var videoDuration = 0f

    /** 内容宽度 px */
    private var contentWidth = 0f

    /** 用户拖动回调 */
    var iScrollListener: IScrollListener? = null


    interface IScrollListener {
        /** 用户拖动，timeS = 当前文件应该播放到第几秒 */
        fun dragTo(timeS: Float)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.editor_video_crop_scroll_view, this)
        scrollView = findViewById<VideoCropObservableHorizontalScrollView>(R.id.scrollview)
        thumbList = findViewById<LinearLayout>(R.id.thumb_list)
        thumbList.setPadding(sidePadding, 0, sidePadding, 0)
        scrollView.setScrollViewListener(object : VideoCropObservableHorizontalScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: VideoCropObservableHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int, dragScroll: Boolean
            ) {
                // Only drags are converted into dragTo. For example, a 10 s video is 400 dp wide,
                // so x at 200 dp gives 5 s.
                if (dragScroll) {
                    if (contentWidth > 0) {
                        iScrollListener?.dragTo(videoDuration * x / contentWidth)
                    }
                }
            }
        })
    }


    private fun shootThumbs(
        context: Context,
        videoUri: Uri,
        startPosition: Long,
        endPosition: Long,
        totalThumbCount: Int,
        perThumbWidth: Float
    ) {
        thumbList.removeAllViews()
        VideoCropUtils.shootVideoThumbInBackground(context, videoUri, totalThumbCount, startPosition, endPosition, object : SingleCallback<Bitmap?, Int> {
            override fun onSingleCallback(frame: Bitmap?, index: Int) {
                // Null frames are dropped, so the strip can end up with fewer views than
                // requested.
                if (frame != null) {
                    UiThreadExecutor.runTask("", {
                        val imageView = ImageView(context)
                        // 设置布局参数，指定ImageView的宽度为按比例计算出来的宽度，高度为占满父容器
                        val layoutParams = LinearLayout.LayoutParams(perThumbWidth.toInt(), LayoutParams.MATCH_PARENT)
                        imageView.layoutParams = layoutParams
                        imageView.scaleType =
                            ImageView.ScaleType.CENTER_CROP // 设置缩放类型
                        // 将缩略图设置到ImageView
                        imageView.setImageBitmap(frame)
                        // 添加ImageView到父容器中
                        thumbList.addView(imageView)
                    }, 0)
                }
            }
        })
    }

    fun setScrollListener(iScrollListener: IScrollListener) {
        this.iScrollListener = iScrollListener
    }

    fun loadVideoPath(videoPath: String, durationS: Float) {
        this.videoPath = videoPath
        videoDuration = durationS
        contentWidth = pixelsPerSecond * durationS
        // There is one thumbnail per 60 dp, rounded down. A 10 s video (400 dp) gets 6 thumbnails,
        // each about 66.7 dp wide. Below 1.5 s the count is 0, so no thumbnails are read.
        val minCount = (contentWidth / SizeUtils.dp2px(60f)).toInt()
        shootThumbs(context, Uri.parse(this.videoPath), 0L, (durationS * 1000).toLong(), minCount, contentWidth / minCount)
    }

    fun seekTo(timeMills: Long) {
        if (contentWidth <= 0 || videoDuration <= 0) {
            return
        }
        // For example, 2500 ms into a 10 s video at 400 dp width gives x at 100 dp.
        val x = (contentWidth * timeMills / 1000f / videoDuration).toInt()
        scrollView.manualScrollTo(x, 0)
    }
}
