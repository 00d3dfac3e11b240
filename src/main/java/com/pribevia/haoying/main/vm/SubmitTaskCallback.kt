/*
 * Callback run after a video upload that submits a backend recreate task and moves to the loading
 * screen. A null upload URL ends at once with the loading state cleared and a toast. Otherwise it
 * reads the local video's frame size, scales the model's selected subtitle rectangle to fractions
 * of that frame, and packs the URL, flags, mask, dub and caption settings into a
 * `BackendDeWeightSubmitBean`. The bean goes to the server as a JSON string along with the
 * duration in seconds. The loading state is cleared in `onFinally` on every request outcome, and a
 * response with data opens `LoadingActivity` with its id and finishes the current activity.
 */
package com.pribevia.haoying.main.vm

import android.content.Intent
import android.graphics.RectF
import com.pribevia.haoying.main.bean.BackendDeWeightSubmitBean
import com.pribevia.haoying.main.dub_backend.LoadingActivity
import com.pribevia.haoying.main.net.aIApi
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.meicam.sdk.NvsStreamingContext

class SubmitTaskCallback(
    private val model: AIRecreateVideoModel,
    private val failed: (String, String) -> Unit,
    private val dupMultiOptions: List<String>,
    private val video: String,
    private val captionStyle: String?,
    private val needMask: Int?,
    private val mirrorDup: Boolean,
    private val randomTransDup: Boolean,
    private val protectSubtitle: Boolean,
    private val inPaintTrimArea:Boolean,
    private val dubId: Int?,
    private val activity: LibActivity<*>
) : (String?) -> Unit {
    override fun invoke(uploadUrl: String?) {
        if (uploadUrl == null) {
            model.loadingEvent.setValue(event(false))
            ToastUtils.showLong("文件上传失败")
            return
        }

        // Request errors go to `SubmitTaskFailedHandler`, which is built with `failed`; `showToast
        // = false` leaves the user-facing message to that handler.
        aIApi(showToast = false, onError = { SubmitTaskFailedHandler(failed)(this) }, onFinally = {
            model.loadingEvent.setValue(event(false))
        }) {
            // Each selected option becomes a key set to "true"; repeated options collapse into one
            // key.
            val duplicateAlgentThirdInfo = mutableMapOf<String, String>()
            dupMultiOptions.forEach {
                duplicateAlgentThirdInfo[it] = "true"
            }

            val mediaTargetInfo= NvsStreamingContext.getAVInfoFromFile(video, 0)

            val videoDimension = mediaTargetInfo.getVideoStreamDimension(0)
            // Pixel edges divided by frame size give fractions, e.g. left 108 on a 1080 wide frame
            // gives 0.1; a zero-size selection stays an empty rectangle.
            val normalizedArea = RectF(
                model.selectedDeSubtitleArea.left / 1.0f / videoDimension.width,
                model.selectedDeSubtitleArea.top / 1.0f / videoDimension.height,
                model.selectedDeSubtitleArea.right / 1.0f / videoDimension.width,
                model.selectedDeSubtitleArea.bottom / 1.0f / videoDimension.height
            )

            val params = BackendDeWeightSubmitBean(
                arrayListOf(
                    uploadUrl
                ),
                1,
                needMask ?: 0,
                if (mirrorDup) 1 else 0,
                if (randomTransDup) 1 else 0,
                if (!normalizedArea.isEmpty || protectSubtitle || inPaintTrimArea) 2 else 0,
                "all",
                arrayListOf(
                    model.buildInPaintMask(normalizedArea, protectSubtitle)
                ),
                if(inPaintTrimArea) 1 else 0,
                "zh",
                "zh",
                if (dubId == null && captionStyle == null) 0 else 1,
                if (dubId != null && captionStyle != null) "FULL" else "NO_TTS",
                if (captionStyle != null) 1 else 0,
                BackendDeWeightSubmitBean.VoiceSubtitleConfig(
                    dubId,
                    captionStyle?.let { BackendDeWeightSubmitBean.SubtitleConfig(it) },
                ),
                BackendDeWeightSubmitBean.ExtraOptions(duplicateAlgentThirdInfo)
            )

            val body = JsonBody()

            // The params are sent as one JSON string field, not as a nested object.
            val json = Gson().toJson(params)
            LogUtils.d(json)
            body.putParam("params", json)
            // Integer division by 1000 then float division by 1000, e.g. 12,345,678 becomes 12345
            // and then 12.345.
            body.putParam("duration", mediaTargetInfo.duration / 1000 / 1000.0f )

            val result = submitBackendDeWeight(body)
            val data = result.data
            // With no data it stops without navigating; `onFinally` still clears the loading
            // state.
            if (data == null) {
                ToastUtils.showLong("数据异常")
                return@aIApi
            }
            activity.startActivity(
                Intent(activity, LoadingActivity::class.java).putExtra(
                    "id",
                    data.id
                )
            )
            // Finishing after the start takes this screen off the back stack.
            activity.finish()
        }

    }
}
