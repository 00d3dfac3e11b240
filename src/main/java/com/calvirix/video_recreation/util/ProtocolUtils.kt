/*
 * Fills a TextView with a consent sentence whose bracketed agreement title opens the agreement
 * page through WebProvider when tapped; the title gets a fixed colour and no underline.
 */
package com.calvirix.video_recreation.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider

object ProtocolUtils {
    fun initAIService(tv: TextView) {
        // As a delegated property, the provider is fetched through ModuleProviderLazy when onClick
        // reads it, not while the text is built.
        val webProvider by ModuleProviderLazy(WebProvider::class.java)

        val ssb = SpannableStringBuilder()
        ssb.append("使用聚影秒剪创作服务表示您已同意")

        ssb.append("《创作服务协议》")
        // The range 16..24 is the 8-character bracketed title, because the lead-in appended above
        // is 16 characters long.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    webProvider.toWebPage(
                        "https://www.studio-host.example/ai_service_protocol.html",
                        "创作服务协议"
                    )
                }
            },
            16,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            NoUnderlineSpan(),
            16,
            24,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            16,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.run {
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            text = ssb
            highlightColor = Color.TRANSPARENT
        }
    }
}
