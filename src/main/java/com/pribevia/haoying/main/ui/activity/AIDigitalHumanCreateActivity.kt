/*
 * Collects a narration script, a voice and a face photo, then submits them through the view model
 * as a talking-photo video task. The photo comes either from a template passed in the intent or
 * from the Matisse picker. The picker path runs through the storage permission check, then
 * onActivityResult, which caches and shrinks the chosen image. Either way the photo's path ends up
 * in picPath, which the create button reads. The view model's LiveData for face detection, voice
 * name and VIP need drive which dialog or image load runs. Submission success opens a wait dialog,
 * and known failure codes route to coin or points screens.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiDigitalHumanSubmitTask
import com.pribevia.haoying.main.bean.AiDigitalHumanTemplate
import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanCreateBinding
import com.pribevia.haoying.main.ui.dialog.AIDigitalHumanWaitDlg
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.AIPicAIWriteDlg
import com.pribevia.haoying.main.ui.dialog.OnDismiss
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.utils.PicUtil
import com.pribevia.haoying.main.utils.ProtocolUtils
import com.pribevia.haoying.main.vm.AIDigitalHumanCreateModel
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.serializableArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.editor.utils.FileManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.io.Serializable
import kotlin.math.ceil

/**
 * 创建数字人视频页面
 */
class AIDigitalHumanCreateActivity : BaseActivity<MainActivityAiDigitalHumanCreateBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_ai_digital_human_create

    private val viewModel: AIDigitalHumanCreateModel by viewModels()

    /**
     * Resolved lazily through the module provider and used only for navigation to the coin page
     * and the VIP page.
     */
    private val accountProvider: AccountProvider
            by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * 选中的照片的路径
     */
    private var picPath: String? = null

    /**
     * 选择图片的请求码
     */
    private val pickImageRequestCode = 1001

    override fun initView() {
        attachBaseVMEvent(viewModel)
        val titleBarInfo =
            TitleBarInfo("数字口播")
        binding.titlebar.setInfo(titleBarInfo)
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // Only onTextChanged does work: it shows the current character count and enables the price
        // and create controls while the script is non-empty.
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                binding.tvDescNum.text = "$length"
                // One character is enough, so clearing the field to length 0 disables creation
                // again.
                val enable = length >= 1
                binding.tvCreate.isEnabled = enable
                binding.tvPrice.isEnabled = enable
                binding.llCreate.isSelected = enable
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvDescClear.onClick {
            // Setting empty text goes through the watcher, so the counter drops to 0 and the
            // create controls are disabled.
            binding.etDesc.setText("")
        }

        binding.tvAIWrite.onClick {
            showAiWriteDlg()
        }

        binding.tvRandomTxt.onClick {
            // The returned text is written into the field and passes through the watcher like
            // typed input.
            viewModel.getRandom {
                binding.etDesc.setText(it)
            }
        }

        binding.llVoiceRole.onClick {
            showVoiceRoleDlg()
        }

        binding.llCreate.onClick {
            // A false result stops the submission before any input is read.
            if (!ComplianceUtil.checkNeedBindPhone()) {
                return@onClick
            }

            val text = binding.etDesc.text.toString()
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入配音内容")
                return@onClick
            }
            val showSubtitle = binding.switchShowSubtitle.isChecked
            // The current millisecond timestamp is appended, so repeated submissions get different
            // names.
            val title = "虚拟数字人${System.currentTimeMillis()}"
            // driveType is fixed at 0, and speed falls back to 1.0f when the voice dialog never
            // set one.
            viewModel.submitTask(AiDigitalHumanSubmitTask(
                content = text,
                driveType = 0,
                imageUrl = picPath!!,
                name = title,
                showCaption = showSubtitle,
                speed = viewModel.voiceSpeed.value ?: 1.0f,
                voice = viewModel.voice.value!!,
                voiceName = viewModel.voiceName.value!!
            ), {
                showWaitDlg(it)
                ToastUtils.showShort("提交成功")
            }) { code, msg ->
                if (code == "10009") {
                    val notEnoughCoinDialog = NotEnoughCoinDialog()
                    notEnoughCoinDialog.show(supportFragmentManager, "notEnoughCoinDialog")
                } else if (code == "10007") {
                    accountProvider.toCoinPage()
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        }
        // The callback's text adds the remaining free seconds; the text assigned right after this
        // call shows only the per-second price.
        viewModel.getFreeSecond {
            binding.tvPrice.text = "(限时优惠,${CommonKVOwner.aiTaskPrice?.digitalVideoPricePerSecond}积分/秒,剩余免费时长$it" + "秒)"
        }
        binding.tvPrice.text = "(限时优惠,${CommonKVOwner.aiTaskPrice?.digitalVideoPricePerSecond}积分/秒)"
        binding.tvDesc.text =
            "每个用户终身可免费制作${CommonKVOwner.aiTaskPrice?.digitalFreeSecondPerUser}秒视频，超出按${CommonKVOwner.aiTaskPrice?.digitalVideoPricePerSecond}积分/秒计费(限时优惠价)，不足1秒按1秒计算。"

        // A template supplies the photo URL and voice directly, and setting detectionFace to true
        // makes the observer load that photo instead of asking for storage access.
        val aiDigitalHumanTemplate = aiDigitalHumanTemplate as AiDigitalHumanTemplate?
        if (aiDigitalHumanTemplate != null) {
            viewModel.detectionFace.value = true
            picPath = aiDigitalHumanTemplate.imageUrl
            viewModel.voice.value = aiDigitalHumanTemplate.voice
            viewModel.voiceName.value = aiDigitalHumanTemplate.voiceName
        }


        // False leads to the permission request and then the picker; true only displays whatever
        // picPath holds.
        viewModel.detectionFace.observe(this) {
            if (!it) {
                requestStoragePermission()
            } else {
                loadPic()
            }
        }


        viewModel.voiceName.observe(this) {
            binding.tvVoiceRole.text = it
        }

        // Only a true value reacts; false is ignored.
        viewModel.needOpenVip.observe(this) {
            if (it) {
                showOpenVipDlg()
            }
        }

        ProtocolUtils.initAIService(binding.tvAiService)
    }

    private fun showOpenVipDlg() {
        // Cost is the rounded-up duration minus free seconds, times the per-second price, which
        // defaults to 5. For example, 12.3 seconds rounds to 13; with 3 free seconds that is 10 ×
        // 5 = 50 points.
        val money = ceil(viewModel.audiosAllDuration).minus(viewModel.freeSecond)
            .times((CommonKVOwner.aiTaskPrice?.digitalVideoPricePerSecond ?: 5))
        CommonAlertDialog.show(supportFragmentManager) {
            setMsg("当前任务时长${ceil(viewModel.audiosAllDuration)}秒(其中${viewModel.freeSecond}秒免费)，需要消耗${money}积分，您剩余积分不足，请先开通会员获得更多积分")
            setConfirm("立即开通") {
                accountProvider.toVipPage()
            }
            setCancelBtn("知道了") {
            }
        }
    }

    private fun showAiWriteDlg() {
        val aiPicAIWriteDlg = AIPicAIWriteDlg({
            viewModel.getAIWrite(it) {
                binding.etDesc.setText(it)
            }
        })
        aiPicAIWriteDlg.show(supportFragmentManager, "wait")
    }

    private fun showVoiceRoleDlg() {
        // Without a current voice, no dialog is shown.
        val value = viewModel.voice.value ?: return
        // The chosen bean's voiceName becomes the voice identifier and its name becomes the label;
        // the voiceName observer then updates the on-screen text.
        AINovelVoiceRoleDlg.getInstance(value, confirmCallback = { novelVoiceRoleBean: NovelVoiceRoleBean ->
            viewModel.voice.value = novelVoiceRoleBean.voiceName
            viewModel.voiceName.value = novelVoiceRoleBean.name
        }, speedCallback = {
            viewModel.voiceSpeed.value = it
        }).show(supportFragmentManager, "AINovelVoiceRoleDlg")
    }

    /**
     * 展示等待弹窗
     */
    internal fun showWaitDlg(id: Long) {
        // The first callback does nothing; the second opens the task list preselected on the
        // talking-man type and closes this screen.
        val digitalHumanWaitDlg =
            AIDigitalHumanWaitDlg(id, false, {
            }, {
                val bundle = Bundle()
                bundle.putInt(
                    "selectedTypeId",
                    TaskHistoryType.TALK_MAN.value
                )
                toActivity(
                    AIMyTaskListActivityV2::class.java,
                    bundle
                )
                finish()
            })
        // Dismissing the wait dialog in any way also closes this screen.
        digitalHumanWaitDlg.setDismissCallback(object : OnDismiss {
            override fun onDismiss() {
                finish()
            }
        })
        digitalHumanWaitDlg.show(supportFragmentManager, "wait")
    }

    /**
     * Read from the launch arguments; null when the screen is opened without a template.
     */
    val aiDigitalHumanTemplate: Serializable? by serializableArg()
    private fun openImagePicker() {
        // Allows one image only, without the original-size option; the result comes back through
        // onActivityResult with pickImageRequestCode.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(pickImageRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK closes the screen, so cancelling the picker leaves the
        // page.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                val result = Matisse.obtainResult(data)
                if (result.size > 0) {
                    // The first selected Uri is copied into the file cache directory, then
                    // downscaled with 1024 as the size argument.
                    val cachedFile = UriExtUtils.copyUri2Cache(
                        result[0],
                        File(FileManager.get().fileCacheDirectory)
                    )
                    picPath = PicUtil.createSmallPic(cachedFile.absolutePath, 1024)
                    // A null or empty path reopens the picker after a toast, so the loop ends only
                    // with a usable image or a cancel.
                    if (picPath == null || picPath!!.isEmpty()) {
                        ToastUtils.showShort("图片处理失败，请重新选择照片")
                        openImagePicker()
                    } else {
                        loadPic()
                    }
                } else {
                    // An OK result with no selected items also closes the screen.
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun loadPic() {
        // picPath may be a template URL or a local cached file path; Glide loads either.
        Glide.with(this).load(picPath).into(binding.ivPic)
    }

    /**
     * All setup happens in initView, so nothing runs here.
     */
    override fun initData() {

    }

    private fun requestStoragePermission() {
        PermissionDialog.checkPermission(
            this,
            "我们需要调用您的存储权限，用来访问相册"
        ) {
            onStoragePermissionResult(it)
        }
    }

    private fun onStoragePermissionResult(result: Int?) {
        // Only an explicit denial closes the screen; every other value, including null, opens the
        // picker.
        if (result == PermissionDialog.PERMISSION_DENIED) {
            ToastUtils.showLong("请给予存储权限用来访问相册")
            finish()
        } else {
            openImagePicker()
        }
    }
}
