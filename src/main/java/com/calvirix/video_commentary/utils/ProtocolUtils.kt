/*
 * Shows an agreement notice in a TextView: a fixed lead-in sentence followed by a bracketed
 * agreement title that is coloured, not underlined and clickable. Tapping the title opens a web
 * page through WebProvider. The title's span range is computed from the two strings' lengths, so
 * either text can change without the range drifting.
 */
package com.calvirix.video_commentary.utils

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
import com.calvirix.video_commentary.widget.NoUnderlineSpan

object ProtocolUtils {
    fun initAIService(tv: TextView) {
        // This is a local delegated property that is read only inside onClick, so the provider is
        // fetched through the delegate when the link is tapped, not when the view is set up.
        val webProvider by ModuleProviderLazy(WebProvider::class.java)
        val content = "使用聚影秒剪创作服务表示您已同意"
        val ssBuilder = SpannableStringBuilder()
        ssBuilder.append(content)
        val protocolContent = "《创作服务协议》"
        ssBuilder.append(protocolContent)
        val spanClick : ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.video-app.example/ai_service_protocol.html", "创作服务协议")
            }
        }
        // The range starts right after the lead-in. With a 16-character lead-in and an 8-character
        // title it covers indices 16 to 24, which is only the title.
        ssBuilder.setSpan(spanClick,content.length,content.length+protocolContent.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(NoUnderlineSpan(),content.length,content.length+protocolContent.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#9243FD")),content.length,content.length+protocolContent.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when a LinkMovementMethod is installed. The transparent
        // highlight hides the selection background that would otherwise flash on tap.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = ssBuilder
        tv.highlightColor = Color.TRANSPARENT
    }
}
