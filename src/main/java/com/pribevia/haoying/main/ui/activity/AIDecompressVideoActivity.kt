/*
 * Collects a description, a video material, a setting and a voice choice for a video task, then
 * passes them to AiDeCompressVideoModel.submit. initView wires clicks to the material and setting
 * dialogs, clipboard paste, the voice dialog and checkSubmit, and binds the model's voiceConfig
 * LiveData to the voice label. The material and setting fields are state that the dialog callbacks
 * replace and that checkSubmit reads later. On API 33 and above submission goes straight through;
 * below that, storage permissions are requested first. A result code of "10009" or "10007" from
 * submit opens the coin dialog or the coin page.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiVoiceConfig
import com.pribevia.haoying.main.bean.DeCompressVideoMaterial
import com.pribevia.haoying.main.bean.DeCompressVideoSetting
import com.pribevia.haoying.main.databinding.MainActivityAiDecompressVideoBinding
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.decompress.AIDeCompressVideoSelectMaterialDlg
import com.pribevia.haoying.main.ui.dialog.decompress.AIDeCompressVideoSettingDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AiSize
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.vm.AiDeCompressVideoModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class AIDecompressVideoActivity : BaseActivity<MainActivityAiDecompressVideoBinding>() {

    /**
     * Null until a material is picked in the dialog; checkSubmit refuses to submit while it is
     * null, which is why the later material!! calls do not throw.
     */
    var material: DeCompressVideoMaterial? = null

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    private val clipboardHelper by lazy {
        ClipboardHelper(this)
    }
    /**
     * Starts as 4:3 with the flag false and is replaced whole by the settings dialog callback;
     * checkSubmit rebuilds the same default value.
     */
    var setting = DeCompressVideoSetting(AiSize.Size_4_3, false)

    private val viewModel: AiDeCompressVideoModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_decompress_video
    }

    override fun initData() {
    }


    override fun initView() {
        val info = TitleBarInfo("解压视频")
        binding.titlebar.setInfo(info)
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // Price and balance are read and written into the label only here in this class, so the
        // text reflects the values held when the view was set up.
        val coinBalance = UserKVOwner.userInfo?.allCoins
        binding.tvPrice.text =
            "(消耗${CommonKVOwner.aiTaskPrice?.decompressVideoTaskCoinPrice}积分/次,剩余${coinBalance}积分)"
        binding.rlMaterial.onClick { showMaterialDlg() }
        binding.rlSetting.onClick { openSetting() }
        binding.tvPaste.onClick { pastData() }

        binding.etDesc.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the character count of the whole current text, so pasting "abc" into an
                // empty field displays 3.
                binding.tvDescNum.text = "${s.toString().length}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.llCreate.onClick { checkSubmit() }
        binding.llVoiceRole.onClick { showVoiceRoleDlg() }
        attachBaseVMEvent(viewModel)
        // The voice dialog callbacks write voiceConfig, and this observer is what moves the chosen
        // voice name into the label.
        viewModel.voiceConfig.observe(this) { config ->
            binding.tvVoiceRole.text = config.voiceName
        }

    }


    /**
     * 打开设置
     */
    fun openSetting() {
        // The dialog receives the current setting, and its callback swaps the field; nothing is
        // submitted until checkSubmit runs.
        AIDeCompressVideoSettingDlg(setting) {
            this.setting = it
        }.show(supportFragmentManager, "ai")

    }

    fun pastData() {
        // Pastes only when the clipboard text is non-empty, and it replaces the whole description
        // rather than inserting at the cursor.
        if (clipboardHelper.copiedText().isNotEmpty()) {
            val copied = clipboardHelper.copiedText()
            binding.etDesc.setText(copied)
            // Placing the selection at the text length puts the cursor after the pasted text, so
            // further typing appends to it.
            binding.etDesc.setSelection(binding.etDesc.text.length)
            binding.etDesc.requestFocus()
        }
    }

    /**
     * 选择视频素材
     */
    fun showMaterialDlg() {
        // Passing the current material lets the dialog start from the previous pick; the callback
        // replaces the field.
        AIDeCompressVideoSelectMaterialDlg(material) {
            this.material = it
        }.show(supportFragmentManager, "ai")
    }

    private fun checkSubmit() {
        // Returns before any other check when checkNeedBindPhone reports false, so no toast or
        // permission prompt appears in that case.
        if (!ComplianceUtil.checkNeedBindPhone()) {
            return
        }
        val descTxt = binding.etDesc.text.toString()
        // A description of only whitespace, such as "   ", is rejected with a toast just like an
        // empty one.
        if (descTxt.isEmpty() || descTxt.isBlank()) {
            ToastUtils.showShort("请输入描述词")
            return
        }
        if (setting == null) {
            setting = DeCompressVideoSetting(AiSize.Size_4_3, false)
        }
        if (null == material) {
            ToastUtils.showShort("请选择视频素材")
            return
        }

        // From API 33 on, the storage permission request is skipped and the task is submitted
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            //33及以上，不申请存储权限，直接提交
            viewModel.submit(descTxt, material!!, setting, this) { code, msg ->
                if ("10009" == code) {
                    NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                } else if ("10007" == code) {
                    accountProvider.toCoinPage()
                }
            }
        } else {
            //小于33，用老版的权限处理
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)


            // When either storage permission is missing, an explanatory dialog is shown first, and
            // the system request only happens after the user confirms.
            if (!checkPermissionAllGranted(permissions)) {
                CommonAlertDialog.show(this.supportFragmentManager) {
                    setMsg("您在保存制作的视频的时候需要存储权限")
                    setConfirm("确定") {
                        RxPermissions(this@AIDecompressVideoActivity)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe { granted ->
                                if (granted) {
                                    viewModel.submit(
                                        descTxt,
                                        material!!,
                                        setting,
                                        this@AIDecompressVideoActivity
                                    ) { code, msg ->
                                        if ("10009" == code) {
                                            NotEnoughCoinDialog().show(
                                                supportFragmentManager,
                                                "notEnoughCoinDialog"
                                            )
                                        } else if ("10007" == code) {
                                            accountProvider.toCoinPage()
                                        }
                                    }
                                } else {
                                    // Oups permission denied
                                    ToastUtils.showShort("未获得存储权限")
                                }
                            }
                    }
                    // Cancelling closes the whole activity, which discards the entered
                    // description, material and setting.
                    setCancelBtn("取消") {
                        finish()
                    }
                }
            } else {
                // Even when both permissions are already held, the request still goes through
                // RxPermissions, and submission waits for its granted result.
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted) {
                            viewModel.submit(
                                descTxt,
                                material!!,
                                setting,
                                this
                            ) { code, msg ->
                                if ("10009" == code) {
                                    NotEnoughCoinDialog().show(
                                        supportFragmentManager,
                                        "notEnoughCoinDialog"
                                    )
                                } else if ("10007" == code) {
                                    accountProvider.toCoinPage()
                                }
                            }
                        } else {
                            // Oups permission denied
                            ToastUtils.showShort("未获得存储权限")
                        }
                    }
            }
        }


    }

    //检查多权限必须全部授权
    fun checkPermissionAllGranted(permissions: ArrayList<String>): Boolean {
        // Returns false at the first permission that is not granted; an empty list returns true.
        for (index in 0 until permissions.size) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[index]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun showVoiceRoleDlg() {
        // Falls back to a default AiVoiceConfig when the LiveData has no value yet, so the dialog
        // opens with that config's voiceCode and speed.
        val config = viewModel.voiceConfig.value ?: AiVoiceConfig()
        AINovelVoiceRoleDlg.getInstance(config.voiceCode, config.speed,
            {
                // This copy is positional and starts from the current value, like the speed callback.
                viewModel.voiceConfig.value = (viewModel.voiceConfig.value ?: AiVoiceConfig()).copy(
                    it.title,
                    it.voiceName
                )
            },
            {
                // The named copy changes only speed and keeps the voice fields set by the other
                // callback.
                viewModel.voiceConfig.value = (viewModel.voiceConfig.value ?: AiVoiceConfig()).copy(
                    speed = it
                )
            }).show(supportFragmentManager, "AINovelVoiceRoleDlg")
    }
}
