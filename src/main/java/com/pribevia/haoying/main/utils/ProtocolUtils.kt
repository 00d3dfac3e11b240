/*
 * Builds a consent sentence for a TextView in which the bracketed agreement title is a purple,
 * tappable link that opens the agreement page through WebProvider. The text spans, the movement
 * method and the highlight color are all set on the same TextView in one call.
 */
package com.pribevia.haoying.main.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.pribevia.haoying.main.ui.activity.NoUnderlineSpan
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider

object ProtocolUtils {
    fun initAIService(tv: TextView) {
        val webProvider by ModuleProviderLazy(WebProvider::class.java)
        val builder = SpannableStringBuilder()
        // The span offsets below are hard-coded to this sentence's length of 18 characters, so
        // changing this text means recomputing them.
        builder.append("使用 聚影秒剪 创作服务表示您已同意")
        builder.append("《创作服务协议》")
        // 18..26 covers the "《创作服务协议》" link text
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "https://www.service.example/ai_service_protocol.html",
                    "创作服务协议"
                )
            }
        }, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), 18, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            18,
            26,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // the link would not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = builder
        // Hides the default background that otherwise appears on the link while it is pressed.
        tv.highlightColor = Color.TRANSPARENT
    }
}
