/*
 * Lets the user supply a source video, either picked from local storage or downloaded by link, and
 * set the voice, volume, subtitle and clip options held in AIRecreateVideoModel. initView first
 * calls initConfig on the model. It then wires click and switch listeners that write into the
 * model's live values, and observes showSubtitle, voice and curOriginalVideoPath so the views
 * follow those values. A local pick runs as a chain: permission check, Matisse picker,
 * onActivityResult, a copy into the cache on an IO thread, then setting the path back on the main
 * thread, with the loading dialog shown while the copy runs. A link download reports its progress
 * through the same loading dialog and ends in setOriginalVideoPath.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityAiVideoRecreateBinding
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.AIVideoRecreateConfigDlg
import com.pribevia.haoying.main.ui.dialog.AIVoiceVolumeDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AIRecreateVideoModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.editor.utils.FileManager
import com.calvirix.link_download.DownloadByLinkInstance
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class AIVideoRecreateActivity: BaseActivity<MainActivityAiVideoRecreateBinding>() {

    private val recreateModelLazy: Lazy<AIRecreateVideoModel> = viewModels<AIRecreateVideoModel>()
    /**
     * The viewModels delegate creates the model on first read, so the initConfig call at the start
     * of initView is what creates it.
     */
    private val recreateModel: AIRecreateVideoModel get() = recreateModelLazy.value
    private val accountProviderLazy: Lazy<AccountProvider> = ModuleProviderLazy(AccountProvider::class.java)
    private val webProviderLazy: Lazy<WebProvider> = ModuleProviderLazy(WebProvider::class.java)
    private val webProvider: WebProvider get() = webProviderLazy.value
    /**
     * onActivityResult uses this value to tell the picker's result apart from other results.
     */
    private val pickVideoRequestCode = 1001

    override fun initView() {
        // This runs before the observers below are registered, so each observer gets the values
        // initConfig set once the activity is started.
        recreateModel.initConfig()
        binding.run {
            titlebar.info = TitleBarInfo("")
            titlebar.headerButtonLeft.onClick {
                finish()
            }
            tvGetMaterial.onClick {
            }
            tvGuide.onClick {
            }
            tvLocalVideo.onClick {
                requestStoragePermission()
            }
            tvReselectVideo.onClick {
                // Setting an empty path makes the path observer show the import entry again and
                // hide the imported video's name.
                recreateModel.curOriginalVideoPath.value = ""
            }
            tvLink.onClick {
                downloadVideoByLink()
            }
            llDubRole.onClick {
                showVoiceRoleDialog()
            }
            llDubSetting.onClick {
                showVoiceVolumeDialog()
            }
            // The switch writes showSubtitle, and the observer writes the same value back with
            // isChecked; a CompoundButton only fires its listener when the state actually changes,
            // so the two do not loop.
            switchAutoSubtitle.setOnCheckedChangeListener {
                    btn, isChecked -> onAutoSubtitleChanged(btn, isChecked)
            }
            switchRemoveInvalidClip.setOnCheckedChangeListener {
                    btn, isChecked -> onRemoveInvalidClipChanged(btn, isChecked)
            }
            llSettingSubtitle.onClick {
                // Each settings row writes its own tab id (0, 1 or 2) into the model before it
                // opens the same config dialog under the same tag.
                recreateModel.configTabId.value = 0
                AIVideoRecreateConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
            }
            llSettingDeduplication.onClick {
                recreateModel.configTabId.value = 1
                AIVideoRecreateConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
            }
            llSettingSize.onClick {
                recreateModel.configTabId.value = 2
                AIVideoRecreateConfigDlg().show(supportFragmentManager, "AIVideoRecreateConfigDlg")
            }
        }
        recreateModel.showSubtitle.observe(this) {
            onShowSubtitleChanged(it)
        }
        recreateModel.voice.observe(this) {
            showRoleName(it)
        }
        recreateModel.curOriginalVideoPath.observe(this) {
            updateVideoPathViews(it)
        }
        initAiServiceAgreement()
    }

    // Shows the import entry when no video is set, otherwise the imported video's name
    private fun updateVideoPathViews(path: String?) {
        if (TextUtils.isEmpty(path)) {
            binding.llImportVideo.visibility = View.VISIBLE
            binding.llImportVideoSuccess.visibility = View.GONE
        } else {
            binding.llImportVideo.visibility = View.GONE
            binding.llImportVideoSuccess.visibility = View.VISIBLE
            binding.tvVideoName.text = FileUtils.getFileName(path)
        }
    }

    override fun initData() {

    }

    private fun requestStoragePermission() {
        // The callback receives a result code; only PERMISSION_DENIED blocks the picker, and any
        // other value opens it.
        PermissionDialog.checkPermission(this,
            "我们需要调用您的存储权限，用来访问相册") { permission ->
            onStoragePermissionResult(permission)
        }
    }

    private fun onStoragePermissionResult(result: Int?) {
        if (result == PermissionDialog.PERMISSION_DENIED) {
            ToastUtils.showLong("请给予存储权限用来访问相册")
        } else {
            openVideoPicker()
        }
    }

    private fun openVideoPicker() {
        // The picker is limited to one video, with images hidden and the original-file option
        // turned off.
        Matisse.from(this@AIVideoRecreateActivity)
            .choose(
                MimeType.ofVideo(),
                false
            )
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(pickVideoRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying this activity's picker request code is handled; any
        // other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == pickVideoRequestCode) {
            setLoadingDialog(true)
            val selectedUris = Matisse.obtainResult(data)
            if (selectedUris.isNotEmpty()) {
                // The copy blocks on file I/O, so it runs on the IO scheduler instead of the main
                // thread.
                Schedulers.io().scheduleDirect {
                    copyVideoToCache(selectedUris)
                }
            }
        }
    }

    private fun copyVideoToCache(list: MutableList<Uri>) {
        // Only the first selected Uri is copied, into the editor's file cache directory, so later
        // steps work with a plain file path.
        val file = UriExtUtils.copyUri2Cache(
            list[0],
            File(FileManager.get().fileCacheDirectory))
        val path = file.absolutePath
        // The path is handed back on the main thread because LiveData's value setter must be
        // called there.
        AndroidSchedulers.mainThread().scheduleDirect {
            onVideoCopied(path)
        }
    }

    private fun onVideoCopied(path: String) {
        setOriginalVideoPath(path)
        setLoadingDialog(false)
    }

    private fun onOriginalVideoPathChanged() {}

    private fun downloadVideoByLink() {
        // The first callback drives the loading dialog with a message, and the second receives the
        // downloaded file's path.
        DownloadByLinkInstance.show(supportFragmentManager,
            { loading, msg ->
                setLoadingDialog(loading, msg)
            },
            { videoPath ->
                setOriginalVideoPath(videoPath)
            }
        )
    }

    private fun showVoiceRoleDialog() {
        val name = recreateModel.voiceName.value
        // When no voice name is set yet, the role dialog is not opened.
        if (name == null) {
            return
        }
        var speed = 1.0f
        // A speed that is null or below 0.5 falls back to 1.0; for example 0.3 becomes 1.0, while
        // 1.5 is kept.
        if (recreateModel.voiceSpeed.value == null || ((recreateModel.voiceSpeed.value ?: 1.0f) < 0.5f)) {
            speed = 1.0f
        } else {
            speed = recreateModel.voiceSpeed.value ?: 1.0f
        }
        AINovelVoiceRoleDlg.getInstance(
            name,
            speed,
            { roleBean ->
                recreateModel.run {
                    voice.value = roleBean.title
                    voiceName.value = roleBean.voiceName
                    voiceSpeed.value = speed
                }
            },
            { speedChange ->
                speed = speedChange
                recreateModel.voiceSpeed.value = speedChange
            })
            .show(supportFragmentManager, "AINovelVoiceRoleDlg")
    }

    private fun showVoiceVolumeDialog() {
        val volume = recreateModel.voiceVolume.value
        // When no volume is set, the dialog is not opened.
        if (volume == null) {
            return
        }
        // The callback's volume parameter shadows the outer value and writes the user's choice
        // back into the model.
        AIVoiceVolumeDlg(volume, { volume ->
            recreateModel.voiceVolume.value = volume
        }).show(supportFragmentManager, "AIVoiceVolumeDlg")
    }

    /**
     * Only isChecked is used; the button argument is there to match the listener signature.
     */
    private fun onAutoSubtitleChanged(button: CompoundButton?, isChecked: Boolean) {
        recreateModel.showSubtitle.value = isChecked
    }

    private fun onRemoveInvalidClipChanged(button: CompoundButton?, isChecked: Boolean) {
        recreateModel.removeInvalidClip.value = isChecked
    }

    private fun showRoleName(name: String?) {
        binding.tvRole.text = name
    }

    private fun onShowSubtitleChanged(show: Boolean) {
        binding.switchAutoSubtitle.isChecked = show
    }

    /**
     * Every source of a new video, local copy or link download, goes through here so the path
     * observer updates the views.
     */
    private fun setOriginalVideoPath(path: String) {
        recreateModel.curOriginalVideoPath.value = path
        onOriginalVideoPathChanged()
    }


    private fun initAiServiceAgreement() {
        // The agreement sentence is built as one span: the leading text is plain, and the
        // bracketed title after it gets the click, no-underline and color spans.
        val span = SpannableStringBuilder()
        val text1 = "使用示例剪辑创作服务表示您已同意"
        span.append(text1)
        val text2 = "《创作服务协议》"
        span.append(text2)
        // The spans cover from text1.length to text1.length + text2.length; with 16 characters in
        // text1 and 8 in text2, that range is 16 to 24.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "https://www.studio.example/ai_service_protocol.html",
                    "创作服务协议"
                )
            }
        }, text1.length, text1.length + text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            NoUnderlineSpan(),
            text1.length,
            text1.length + text2.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            text1.length,
            text1.length + text2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The movement method lets the ClickableSpan receive taps, and the transparent highlight
        // stops the tapped link from showing a colored background.
        binding.tvAiService.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiService.text = span
        binding.tvAiService.highlightColor = (resources.getColor(android.R.color.transparent, null))
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_video_recreate
    }
}
