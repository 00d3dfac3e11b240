/*
 * Connects a page's file input to the system content picker and keeps one pending request at a
 * time. onShowFileChooser stores the page's callback, registers a one-shot result launcher and
 * starts a GET_CONTENT intent. handleActivityResult returns the single picked Uri, or null on
 * cancel or empty data, and then clears the stored callback.
 */
package com.calvirix.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

internal class IWebChromeClient(private val activity: FragmentActivity) : WebChromeClient() {
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private fun handleActivityResult(result: ActivityResult) {
        val callbackUri = if (result.resultCode == Activity.RESULT_OK) {
            val selectedFileUri = result.data?.data
            if (selectedFileUri != null) {
                arrayOf(selectedFileUri)
            } else {
                null
            }
        } else {
            null
        }
        fileCallback?.onReceiveValue(callbackUri)
        // Clearing the field means each callback is answered at most once.
        fileCallback = null
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // A pending earlier request gets null before it is replaced, so that chooser is not left
        // waiting.
        if (fileCallback != null) {
            fileCallback?.onReceiveValue(null)
        }
        fileCallback = filePathCallback
        // Launch an Intent to open the file picker
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // Registered without a lifecycle owner, since the activity is already started here
        var launcher: ActivityResultLauncher<Intent>? = null
        // The launcher is a var declared first because the result lambda refers to it so it can
        // unregister itself after the first result.
        launcher = activity.activityResultRegistry.register("file_chooser", ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
            launcher?.unregister()
        }
        launcher.launch(intent)
        // Returning true tells WebView that the app will invoke the callback.
        return true
    }
}
