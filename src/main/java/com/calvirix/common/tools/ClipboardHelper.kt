/*
 * Wraps the system ClipboardManager: it reads the first item of the primary clip as text, sets
 * plain text, and shows a short toast after copying.
 */
package com.calvirix.common.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context?) {
    private val clipboardManager: ClipboardManager =
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Returns an empty string when there is no clip, no item, or the first item carries no text.
     */
    fun copiedText(): String {
        if (clipboardManager.hasPrimaryClip()) {
            val data: ClipData? = clipboardManager.primaryClip
            if (data != null && data.itemCount > 0) {
                val item: ClipData.Item = data.getItemAt(0)
                val text =  item.text
                if (text != null) {
                    return text.toString()
                }
            }
        }
        return ""
    }
    /**
     * An empty hint skips the toast.
     */
    fun copyText(text: CharSequence?, hint: String="复制成功",label:String="clip${System.currentTimeMillis()}") {
        val clipData = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clipData)
        if(hint.isNotEmpty())
            MyToast.showShort(hint)
    }
}
