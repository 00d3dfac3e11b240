/*
 * Plays a video from a file path or content URI and overlays a crop frame sized to match the
 * video, so the user can pick a crop rectangle. initVideoByURI resolves the path; loadVideo then
 * reads the cover frame and duration, sizes the player and crop views identically, prepares
 * ExoPlayer and wires the player and scroller listeners. While the video plays, seekRunnable
 * reposts itself on the main handler every 30 ms to move the thumbnail scroller and time label to
 * the player position; pausing, reaching the end and dragging remove it. compose pauses playback,
 * snapshots the crop rect into rectList and hands the path, crop width and rects to
 * VideoCuttingComposeHelper. release stops the loop and frees the player.
 */
package com.calvirix.editor.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.isseiaoki.simplecropview.CropImageView
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.editor.R
import com.calvirix.editor.utils.VideoCropBitmapUtils
import com.calvirix.editor.utils.VideoCropFfmpegTools
import com.calvirix.editor.utils.VideoCropFileManager
import com.calvirix.editor.utils.VideoCropTimeUtils
import com.calvirix.editor.utils.VideoCuttingComposeHelper

import java.io.File

class VideoCropView : FrameLayout {

	constructor(context: Context) : this(context, null, 0)

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int
	) : super(context, attrs, defStyle) {
		// Inflation must come before the findViewById calls, and the lateinit views must be
		// assigned before initClick reads playButton.
		LayoutInflater.from(context).inflate(R.layout.editor_video_crop_view, this, true)
		playerView = findViewById(R.id.vv)
		cropView = findViewById(R.id.iv_cover)
		timeText = findViewById(R.id.tv_time)
		thumbnailScroll = findViewById(R.id.thumbnail_scroll_view)
		playButton = findViewById(R.id.iv_play)

		cropView.cropMode = CropImageView.CropMode.FREE
		// Reading exoPlayer here triggers the lazy builder, so the player exists and is attached
		// from construction on, before any media is set.
		playerView?.player = exoPlayer

		initClick()
		// Initialized in the constructor because it is a val. Example: position 65400 ms gives
		// convertSecondsToTime(65), since integer division drops the fraction.
		seekRunnable = object : Runnable {
			override fun run() {
				if (playerView != null) {
					val current = exoPlayer.currentPosition
					thumbnailScroll.seekTo(current)
					timeText.text =
						VideoCropTimeUtils.convertSecondsToTime(current / 1000)
					mainHandler.postDelayed(this, 30L)
				}
			}
		}
	}

	/**
	 * videoCoverAlpha is built from this cover by getAlphaBitmap(cover, 0) and is what the crop
	 * view shows over the player.
	 */
	var videoCover: Bitmap? = null
	var videoCoverAlpha: Bitmap? = null
	private var videoDuration = 0f
	/**
	 * Pixel size of the cover frame; updateViewSize uses only their ratio.
	 */
	var picWidth: Float = 0f
	var picHeight: Float = 0f
	/**
	 * Set on STATE_ENDED so that the next startPlayback restarts from 0 instead of resuming at the
	 * end.
	 */
	private var playbackEnded = false
	/**
	 * Laid-out size in px chosen by updateViewSize; compose passes cropWidth to the helper with
	 * the path.
	 */
	private var cropWidth = 0
	private var cropHeight = 0
	private var sourceUri = ""
	private var videoPath = ""
	private val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * Holds at most one rect; updateCropRect rebuilds it and initCrop clears it.
	 */
	var rectList: ArrayList<Rect> = ArrayList()
	private val exoPlayerLazy = lazy { ExoPlayer.Builder(context).build() }
	private val exoPlayer: ExoPlayer
		get() = exoPlayerLazy.value
	private var playerListener: Player.Listener? = null

	private var playerView: PlayerView? = null
	private lateinit var cropView: CropImageView
	private lateinit var timeText: TextView
	private lateinit var thumbnailScroll: VideoCropScroll
	private lateinit var playButton: ImageView
	private val seekRunnable: Runnable

	/**
	 * Each read refreshes and returns the same mutable list, so an earlier result changes on a
	 * later read.
	 */
	val cropRectList: List<Rect>
		get() {
			updateCropRect()
			return rectList
		}

	private fun updateCropRect() {
		rectList.clear()
		val cropRect = cropView.cropRect
		rectList.add(cropRect)
	}

	// Copies the content URI into the module cache; falls back to the file behind the _data column.
	private fun resolveVideoPath(uri: Uri): String{
		val copied = UriExtUtils.copyUri2Cache(uri, VideoCropFileManager.getExternalCacheModuleDir())

		if (copied != null) return copied.absolutePath

		val projection = arrayOf(MediaStore.MediaColumns.DATA)
		val rawPath = context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
			if (cursor.moveToFirst()) {
				val idx = cursor.getColumnIndex(projection[0])
				if (idx >= 0) cursor.getString(idx) else null
			} else null
		}

		// An empty string signals failure; initVideoByURI treats it as an unsupported video.
		if (rawPath.isNullOrBlank()) return ""

		val inputFie = File(rawPath)
		if (!inputFie.exists() || !inputFie.canRead()) return ""

		val outputFile = File(VideoCropFileManager.getExternalCacheModuleDir(), FileUtils.getFileName(rawPath))
		if (!FileUtils.copy(inputFie, outputFile)) return ""

		return outputFile.absolutePath
	}

	/**
	 * The selected state of playButton stands for playing: startPlayback sets it, while pausing,
	 * the end of playback and dragging clear it.
	 */
	private fun onPlayButtonClick(view: VideoCropView, v: View) {
		if (view.playButton.isSelected) {
			view.pausePlayback()
		} else {
			view.startPlayback()
		}
	}

	private fun pausePlayback() {
		if (exoPlayer.isPlaying) {
			exoPlayer.pause()
		}
		playButton.isSelected = false
		// Stops the position loop, so the scroller and label stay where playback paused.
		mainHandler.removeCallbacks(seekRunnable)
	}

	private fun startPlayback() {
		if (playbackEnded) {
			exoPlayer.seekTo(0)
			exoPlayer.play()
			playbackEnded = false
		} else {
			exoPlayer.play()
		}
		playButton.isSelected = true
		// The first tick waits 50 ms, and each later tick is 30 ms apart.
		mainHandler.postDelayed(seekRunnable, 50L)
	}

	private fun loadVideo(): Boolean {
		videoCover = VideoCropBitmapUtils.getVideoThumb(videoPath)
		videoDuration = VideoCropFfmpegTools.getVideoInfo(null, videoPath).durationS

		thumbnailScroll.loadVideoPath(videoPath, videoDuration)
		// The scroller is loaded even if no cover could be read; in that case the method fails
		// here.
		val cover = videoCover ?: return false

		picWidth = cover.width.toFloat()
		picHeight = cover.height.toFloat()
		videoCoverAlpha = VideoCropBitmapUtils.getAlphaBitmap(cover, 0)
		updateViewSize()

		cropView.setImageBitmap(videoCoverAlpha)
		// Deferred to a later main-thread message, so media preparation runs after the rest of
		// this setup.
		playerView?.post {
			exoPlayer.setMediaItem(MediaItem.fromUri(videoPath))
			exoPlayer.prepare()
			exoPlayer.seekTo(0)
		}

		thumbnailScroll.seekTo(0L)
		timeText.text = VideoCropTimeUtils.convertSecondsToTime(0)
		// Drops the listener from an earlier load so that repeated loads do not stack duplicate
		// callbacks.
		playerListener?.let { exoPlayer.removeListener(it) }
		val listener = object : Player.Listener {
			override fun onPlaybackStateChanged(playbackState: Int) {
				super.onPlaybackStateChanged(playbackState)
				if (playbackState == Player.STATE_ENDED) {
					playButton.isSelected = false
					mainHandler.removeCallbacks(seekRunnable)
					playbackEnded = true
				}
			}

			override fun onPlayerError(error: PlaybackException) {
				super.onPlayerError(error)
				// On a playback error, the cover bitmap is set again so the crop view still shows
				// the frame.
				cropView.setImageBitmap(videoCoverAlpha)
			}
		}
		exoPlayer.addListener(listener)
		playerListener = listener

		thumbnailScroll.iScrollListener = object : VideoCropScroll.IScrollListener {
			// timeS is in seconds: 12.75 seeks to 12750 ms and labels convertSecondsToTime(12).
			override fun dragTo(timeS: Float) {
				if (exoPlayer.isPlaying) {
					pausePlayback()
				} else {
					mainHandler.removeCallbacks(seekRunnable)
				}
				playButton.isSelected = false
				exoPlayer.seekTo((1000 * timeS).toLong())
				timeText.text = VideoCropTimeUtils.convertSecondsToTime(timeS.toLong())
			}
		}
		initCrop()
		return true
	}

	/**
	 * Shrinks the width in 5% steps until the height fits. Example: maxWidth 1020, maxHeight 1635
	 * and a 1080x1920 video (ratio 1.777): i=0 gives height 1813, i=1 gives 969x1722, i=2 gives
	 * 918x1632, which fits. After i=9 the last size is kept even if too tall.
	 */
	private fun updateViewSize() {
		val maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
		val maxHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(235f)
		val aspectRatio = picHeight / picWidth

		var width = 0
		var height = 0
		for (i in 0..9) {
			val scale = 0.05
			width = (maxWidth * (1 - i * scale)).toInt()
			height = (width * aspectRatio).toInt()
			if (height < maxHeight) break
		}

		val params = cropView.layoutParams
		params.width = width
		params.height = height
		// One params object is shared by both views, so the player and the crop frame overlap
		// exactly.
		playerView?.layoutParams = params
		cropView.layoutParams = params
		cropWidth = width
		cropHeight = height
	}

	fun compose(activity: Activity, callback: VideoCuttingComposeHelper.CallBack) {
		// Passes -1 as limitSize.
		compose(activity, -1, callback)
	}

	fun initVideoByURI(videoURI: String) {
		sourceUri = videoURI
		videoPath =
			if (sourceUri.startsWith("content:")) resolveVideoPath(Uri.parse(sourceUri))
			else sourceUri

		exoPlayer.pause()
		// An empty path or a failed load shows a long toast and finishes the host when the context
		// is an Activity.
		if (TextUtils.isEmpty(videoPath) || !loadVideo()) {
			ToastUtils.showLong("视频不支持，请更换视频")
			if (context is Activity) {
				(context as Activity).finish()
			}
		}
	}

	/**
	 * Unrecognized ratio strings fall back to FREE; the mode is applied in a posted message.
	 */
	fun setCropRatio(ratio: String) {
		var cropMode: CropImageView.CropMode = CropImageView.CropMode.FREE
		when (ratio) {
			"1:1" -> cropMode = CropImageView.CropMode.SQUARE
			"4:3" -> cropMode = CropImageView.CropMode.RATIO_4_3
			"3:4" -> cropMode = CropImageView.CropMode.RATIO_3_4
			"16:9" -> cropMode = CropImageView.CropMode.RATIO_16_9
			"9:16" -> cropMode = CropImageView.CropMode.RATIO_9_16
			"FREE" -> cropMode = CropImageView.CropMode.FREE
		}
		val finalCropMode = cropMode
		cropView.post { applyCropMode(this, finalCropMode) }
	}

	fun compose(activity: Activity, limitSize: Int, callback: VideoCuttingComposeHelper.CallBack) {
		pausePlayback()
		// The rect is snapshotted after pausing and before the helper receives rectList.
		updateCropRect()
		val helper = VideoCuttingComposeHelper(activity)
		helper.limitSize = limitSize
		helper.setVideoPath(videoPath, cropWidth)
		helper.setRectList(rectList)
		helper.setCallBack(callback)
		helper.execute()
	}

	private fun applyCropMode(view: VideoCropView, type: CropImageView.CropMode) {
		view.cropView.cropMode = type
	}

	fun initClick() {
		playButton.setOnClickListener { v: View -> onPlayButtonClick(this, v) }
	}

	fun initCrop() {
		rectList.clear()
	}

	/**
	 * The lazy player is not rebuilt after release, so this should be the view's last call.
	 */
	fun release() {
		mainHandler.removeCallbacks(seekRunnable)
		exoPlayer.release()
	}

	/**
	 * These setters forward straight to the crop view.
	 */
	fun setInitialFrameRect(rect: RectF) {
		cropView.setInitialFrameRect(rect)
	}

	fun setInitialFrameScale(scale: Float) {
		cropView.setInitialFrameScale(scale)
	}

	fun setMinFrameSizeInDp(size: Int) {
		cropView.setMinFrameSizeInDp(size)
	}
}
