/*
 * Shows a loading screen while it composes a video into a new file, then returns the output path
 * to the caller. It reads the file path, an optional type id and an optional RectF blur area from
 * the intent. From these it builds a RenderModel that covers the whole clip and passes it to
 * VideoDeduplicateProvider to render at 1080x1920, showing percentage progress as it goes.
 * initView starts composition at once, so no user action is needed. On success the path goes back
 * with RESULT_OK under the "path" extra. A missing path, an unreadable file or a failed compose
 * just finishes the activity without setting a result.
 */
package com.calvirix.video_commentary.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.deduplicate_nvs.DuplicatesPart
import com.calvirix.common.provider.deduplicate_nvs.RenderModel
import com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryWaitBinding
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.launch
import java.util.Locale

class LoadingActivity : BaseActivity<VideoCommentaryWaitBinding>() {

    companion object {
        const val ARG_STR_FILE_PATH = "filePath"
        const val ARG_STR_DUPLICATE_TYPE_ID = "duplicateTypeId"
        const val ARG_SER_BLUR_AREA = "blurArea"
    }

    /**
     * Resolved on first access, which happens inside the coroutine in startCompose.
     */
    private val provider: Lazy<VideoDeduplicateProvider> =
        ModuleProviderLazy(VideoDeduplicateProvider::class.java)

    override fun getLayoutId(): Int {
        return R.layout.video_commentary_wait
    }

    override fun onPageBackPressed(): Boolean {
        return true
    }

    override fun initView() {
        Glide.with(this).load(com.calvirix.common.R.drawable.wait_loading).into(binding.ivLoading)
        val hintText = SpannableStringBuilder()
            .append("智能", ForegroundColorSpan(Color.parseColor("#4964F4")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("生成内容中")
        binding.hint.text = hintText

        startCompose()
    }

    private fun startCompose() {
        val filePath = intent.getStringExtra(ARG_STR_FILE_PATH)
        val duplicateTypeId = intent.getStringExtra(ARG_STR_DUPLICATE_TYPE_ID) ?: ""
        // Anything stored under this key that is not a RectF casts to null, so no blur region is
        // applied.
        val blurArea = intent.getParcelableExtra<Parcelable>(ARG_SER_BLUR_AREA) as? RectF
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            this.finish()
            return
        }
        val avFileInfo =
            NvsStreamingContext.getAVInfoFromFile(filePath, 0)
        if (avFileInfo == null) {
            ToastUtils.showLong("视频异常，无法合成")
            this.finish()
            return
        }
        // Divides the reported duration by 1000, so 15,000,000 becomes 15,000, the unit the
        // variable name calls milliseconds.
        val durationMill = avFileInfo.duration / 1000
        // A single part runs from 0 to the full duration in both of its time pairs, so the whole
        // clip is used. The blur list is empty when no area was passed.
        val renderModel = RenderModel(
            arrayListOf(
                DuplicatesPart(
                    filePath,
                    0L,
                    durationMill,
                    0L,
                    durationMill
                )
            ),
            if (blurArea != null) arrayListOf(blurArea) else listOf()
        )
        // Runs in lifecycleScope, so the compose is cancelled if the activity is destroyed before
        // it ends.
        lifecycleScope.launch {
            val sourcePath = provider.value.composeByVideoPartTimeline(
                null,
                renderModel,
                "",
                duplicateTypeId,
                1080,
                1920
            ) {
                // The callback value is scaled by 100 and truncated, so 0.456 shows as "45%".
                binding.progress.text = String.format(Locale.getDefault(), "%d%%", (it * 100).toInt())
            }
            // Failures are sent to Stats in every build but print a stack trace only in debug
            // builds.
            sourcePath.onFailure {
                Stats.getInstance().postException(it)
                if (AppUtils.isAppDebug()) {
                    it.printStackTrace()
                }
            }
            val targetPath = sourcePath.getOrNull()
            // A result is set only when the compose succeeded and gave a non-null path. Otherwise
            // the caller gets the activity's default result.
            if (sourcePath.isSuccess) {
                targetPath?.run {
                    val data = Intent()
                    data.putExtra("path", targetPath)
                    setResult(RESULT_OK, data)
                }
            }
            // Reached on every outcome, so the screen always closes once composition ends.
            finish()
        }
    }

}
