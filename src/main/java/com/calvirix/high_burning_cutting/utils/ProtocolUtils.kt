/*
 * Turns a TextView into a consent sentence whose bracketed agreement title is a purple, tappable
 * link that opens the agreement web page through WebProvider. The spans and the TextView settings
 * work only together: without the movement method set below, the ClickableSpan never receives
 * taps.
 */
package com.calvirix.high_burning_cutting.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider

object ProtocolUtils {

    fun initAIService(tv: TextView) {
        val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)
        val spanText = SpannableStringBuilder().apply {
            append("使用聚影秒剪创作服务表示您已同意")
            append("《创作服务协议》")
            // Range 16 to 24 covers exactly the eight characters of the bracketed title, because
            // the sentence before it is sixteen characters long; changing either text means
            // recomputing these indices for all three spans.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    webProvider.toWebPage("https://www.protocol.example/ai_service_protocol.html", "创作服务协议")
                }

            }, 16, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                NoUnderlineSpan(),
                16,
                24,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#9243FD")),
                16,
                24,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = spanText
        tv.highlightColor = Color.TRANSPARENT;
    }
}
