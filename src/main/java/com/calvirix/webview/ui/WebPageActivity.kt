/*
 * Shows a web page in a WebView, taking its address and optional title from the launching intent's
 * "url" and "title" extras. initData stores the address in WebPageViewModel, and initView later
 * passes that stored value to IWebViewClient, so initData must have run first. File inputs on the
 * page are handled by the chrome client, which keeps the WebView's callback in filePathCallback
 * and opens a system picker. onActivityResult then delivers the picked Uri, or null, and clears
 * the field. The back key steps back through WebView history before it leaves the activity.
 */
package com.calvirix.webview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity
import com.calvirix.webview.IWebViewClient
import com.calvirix.webview.R
import com.calvirix.webview.databinding.WebviewActWebviewBinding
import com.calvirix.webview.vm.WebPageViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 功能：应用内WebView页面
 */
@Suppress("DEPRECATION")
class WebPageActivity : BaseActivity<WebviewActWebviewBinding>() {

    /****************************************相关控件定义*********************************************/

    private val viewModelDelegate by viewModels<WebPageViewModel>()
    private val viewModel: WebPageViewModel
        get() = viewModelDelegate

    /**
     * Set in onShowFileChooser and reset to null once onActivityResult has answered it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that routes the picker result to its branch in onActivityResult.
     */
    private val fileChooserRequestCode = 10000

    /**
     * 数据初始化
     */
    override fun initData() {
        // Null when the extra is missing; the null is stored as is.
        val url = intent.getStringExtra("url")
        viewModel.webPageUrl.value = url
    }

    /**
     * 视图初始化
     */
    override fun initView() {
        // BaseActivity中公共的VM事件绑定
        attachBaseVMEvent(viewModel)

        // 绑定页面中自定义的VM事件
        binding.model = viewModel

        with(binding.webview) {
            setWebViewClient(IWebViewClient(this, context, viewModel.webPageUrl.value))
            // The webChromeClient property is initialized when the activity is constructed, so it
            // is already set here even though it is declared below.
            setWebChromeClient(this@WebPageActivity.webChromeClient)
        }

        intent.getStringExtra("title")?.also {
            binding.title.text = it
        }

        binding.back.onClick {
            finish()
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            // Sets the activity title, not binding.title, which shows the intent's title.
            setTitle(title)
        }

        @SuppressLint("NewApi", "CheckResult")
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Double check that we don't have any existing callbacks
            this@WebPageActivity.filePathCallback?.onReceiveValue(null)
            // Kept so that onActivityResult can answer the WebView once the picker returns.
            this@WebPageActivity.filePathCallback = filePathCallback
            var intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty() && "" != fileChooserParams.acceptTypes[0]) {
                val acceptType = fileChooserParams.acceptTypes[0]
                intent.type = if (acceptType.startsWith(".")) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(acceptType.substring(1)) ?: "*/*"
                } else {
                    acceptType
                }
            } else {
                intent.type = "*/*"
            }
            // From API 33 (TIRAMISU) the picker opens directly, with no storage permission
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    fileChooserRequestCode
                )
            } else {
                // Below API 33, storage permissions are requested first; a refusal shows a toast
                // and closes the whole page.
                val rxPermission = RxPermissions(this@WebPageActivity)
                rxPermission.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    if (it) {
                        startActivityForResult(
                            Intent.createChooser(intent, "File Chooser"),
                            fileChooserRequestCode
                        )
                    } else {
                        ToastUtils.showShort("未获得存储权限")
                        finish()
                    }
                }
            }

            // Returning true tells the WebView that this activity will answer filePathCallback.
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            fileChooserRequestCode -> {
                // A result that arrives with no pending callback is ignored.
                if (filePathCallback == null) return
                // A cancelled pick, or a result without data, yields null, which the WebView takes
                // as no file chosen.
                val data = if (intent != null && resultCode == Activity.RESULT_OK) {
                    intent.data
                } else {
                    null
                }
                if (data == null) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                    return
                }
                // The single Uri from intent.data is passed as a one-element array.
                filePathCallback?.onReceiveValue(arrayOf(data))
                filePathCallback = null
            }

            else -> {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history; only when there is none does the default handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.webview_act_webview
    }
}
