/*
 * Builds an AI drawing task from a text description, a role, pose and style template, an output
 * size, an optional reference picture and a similarity percentage, and submits it through
 * AICreateRoleModel. initView first sends users who are not logged in to the login page. It then
 * sets up the tabs, the three template lists and the submit button, and loads the remote config
 * that fills the lists and the daily limits. initData wires the size buttons, the usage-count
 * labels and the image picker. onResume refreshes the used-task count each time the screen
 * returns, and the remaining count shown in the dialogs is derived from it.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiSubmitTask
import com.pribevia.haoying.main.bean.SubmitStyle
import com.pribevia.haoying.main.databinding.MainActivityAiRoleCreateBinding
import com.pribevia.haoying.main.ui.dialog.AiNumDlg
import com.pribevia.haoying.main.ui.dialog.AiTipDlg
import com.pribevia.haoying.main.ui.widget.SpaceItemDecoration
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AiSize
import com.pribevia.haoying.main.utils.getSubmitSize
import com.pribevia.haoying.main.utils.PicUtil
import com.pribevia.haoying.main.vm.AICreateRoleModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

class AIMakeRoleActivity : BaseActivity<MainActivityAiRoleCreateBinding>() {

    private val viewModel: AICreateRoleModel by viewModels()
    internal val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * Null until a picture is picked. It then holds the path of a downscaled cached copy, which
     * getSubmitSize, submitImgToTex and submitTask read.
     */
    private var picPath: String? = null

    private val roleTemplateAdapter: RoleTemplateAdapter by lazy {
        RoleTemplateAdapter()
    }

    private val postTemplateAdapter: PostTemplateAdapter by lazy {
        PostTemplateAdapter()
    }

    private val styleTemplateAdapter: StyleTemplateAdapter by lazy {
        StyleTemplateAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_role_create
    }

    /**
     * Matches the Matisse picker result in onActivityResult to this request.
     */
    private val requestCodePic = 1001

    /**
     * The used count from getTaskCount. The remaining count is the day limit minus this value.
     */
    private var taskCount: Int = 0
    /**
     * These defaults apply until the config callback in initView replaces them. They are kept as
     * strings and parsed with toInt only when the remaining count is computed.
     */
    private var vipLimitNum = "50"
    private var normalLimitNum = "5"


    private var aiSize = AiSize.Size_1_1

    /**
     * On API 33 and above the granular media permissions are requested, and below that the storage
     * permissions. RxPermissions emits a single true only when every permission is granted, and
     * only then does the single-image picker open.
     */
    private fun requestImagePermission() {
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        RxPermissions(this).request(*requestPermission).subscribe { permission ->
            if (permission) {
                Matisse.from(this@AIMakeRoleActivity).choose(MimeType.ofImage(), false)
                    .showSingleMediaType(true).countable(true).maxSelectable(1)
                    .thumbnailScale(0.5f).originalEnable(false)
                    .imageEngine(GlideEngine())
                    .theme(com.zhihu.matisse.R.style.Matisse_Dracula).forResult(requestCodePic)
            } else {
                ToastUtils.showShort("未获得存储权限")
            }
        }
    }

    override fun initData() {
        Stats.create(EditStats::class.java).clickAiMakeNE("AI绘画")
        binding.tvSizeAuto.onClick {
            selectSize(AiSize.Size_Auto)
        }
        binding.tvSize43.onClick {
            selectSize(AiSize.Size_4_3)
        }
        binding.tvSize34.onClick {
            selectSize(AiSize.Size_3_4)
        }
        binding.tvSize916.onClick {
            selectSize(AiSize.Size_9_16)
        }
        binding.tvSize169.onClick {
            selectSize(AiSize.Size_16_9)
        }
        binding.tvSize11.onClick {
            selectSize(AiSize.Size_1_1)

        }
        // Highlights the button that matches the current aiSize, which is 1:1 on first launch.
        selectSize(aiSize)
        // Hides the progress overlay that a successful submit shows and reloads the used count so
        // the user can start another task.
        binding.tvToRecreate.onClick {
            binding.layoutProgress.visibility = View.GONE
            getCreateRoleModel().getTaskCount {
                taskCount = it
                binding.tvUsedCount.text = "${taskCount}次"
            }
        }
        binding.tvUsedCount.onClick {
            showCountTipDialog()
        }
        binding.tvUsedTip.onClick {
            showCountTipDialog()
        }
        binding.ivDescClear.onClick {
            binding.etDesc.setText("")
        }
        binding.ivUserPic.onClick {
            requestImagePermission()
        }
        binding.tvImgTxt.onClick {
            // Does nothing when no picture has been chosen. The first callback fires when no uses
            // remain, and the second puts the returned text into the description box.
            picPath?.let {
                viewModel.submitImgToTex(it, {
                    showNoNumDialog()
                }, {
                    binding.etDesc.setText(it)
                })
            }
        }
    }

    /**
     * Exactly one size button ends up selected, and the chosen size is stored for the next submit.
     */
    private fun selectSize(size: AiSize) {
        binding.tvSizeAuto.isSelected = size == AiSize.Size_Auto
        binding.tvSize11.isSelected = size == AiSize.Size_1_1
        binding.tvSize169.isSelected = size == AiSize.Size_16_9
        binding.tvSize916.isSelected = size == AiSize.Size_9_16
        binding.tvSize43.isSelected = size == AiSize.Size_4_3
        binding.tvSize34.isSelected = size == AiSize.Size_3_4

        aiSize = size
    }

    private fun showCountTipDialog() {
        //是否vip
        val isVip = UserKVOwner.userInfo?.vipLevel ?: 0 > 0

        binding.tvUsedTip.text = "剩余："
        // While the dialog is open, the label shows the remaining count instead of the used one.
        // For example, a non-VIP with limit "5" and taskCount 3 sees "2次".
        binding.tvUsedCount.text =
            "${(if (isVip) vipLimitNum else normalLimitNum).toInt() - taskCount}次"
        val confirmText = if (isVip) "知道了" else "开通会员"
        val tip = if (isVip) {
            getString(R.string.main_ai_count_limit_vip, vipLimitNum)
        } else {
            // The non-VIP text is also formatted with the VIP limit.
            getString(R.string.main_ai_count_limit, vipLimitNum)
        }
        val tipText = getString(R.string.main_ai_count_tip)
        AiTipDlg("AI绘画功能说明", tipText, tip, confirmText, {
            countTipConfirmCallback(isVip, this)
        }, {
            // The second dialog callback switches the labels back to the used count.
            binding.tvUsedTip.text = "已使用："
            binding.tvUsedCount.text = "${taskCount}次"
        }).show(supportFragmentManager, "tipDlg")
    }

    /**
     * Called by view model callbacks when a request is refused because no uses remain today. The
     * message and the button depend on VIP status.
     */
    internal fun showNoNumDialog() {
        //是否vip
        val isVip = UserKVOwner.userInfo?.vipLevel ?: 0 > 0

        val title = "会员每天赠送${vipLimitNum}次体验机会"
        val content = if (isVip) {
            "本日次数已用完，请明天再试"
        } else {
            "本日次数已用完，请开通会员后再试"
        }
        val confirmText = if (isVip) "知道了" else "开通会员"
        AiNumDlg(title, content, confirmText, {
            noNumConfirmCallback(isVip, this)
        }).show(supportFragmentManager, "aiDlg")
    }

    override fun initView() {
        // The activity closes when no login info exists, and the return keeps the rest of the
        // setup from running on a finishing activity.
        if (CommonKVOwner.userLoginInfo == null) {
            accountProvider.toLoginPage()
            finish()
            return
        }
        attachBaseVMEvent(getCreateRoleModel())
        val titleInfo = TitleBarInfo("AI生成")
        //binding 为 Activity/Fragment 中绑定的 view
        binding.model = getCreateRoleModel()
        binding.titlebar.setInfo(titleInfo)
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        titleInfo.rightButtonText.value = "我的任务"
        titleInfo.showRightTextButton.value = true
        binding.titlebar.headerButtonRight.onClick {
            toActivity(AIMyTaskListActivity::class.java)
        }

        // The role-template tab starts selected. Each tab click selects its own layout, clears the
        // other and posts tab index 0 or 1 to the model.
        binding.layoutRoleTemplate.isSelected = true

        binding.layoutRoleTemplate.onClick {
            binding.layoutRoleTemplate.isSelected = true
            binding.layoutUploadPic.isSelected = false
            getCreateRoleModel().tabIndex.postValue(0)
        }
        binding.layoutUploadPic.onClick {
            binding.layoutUploadPic.isSelected = true
            binding.layoutRoleTemplate.isSelected = false
            getCreateRoleModel().tabIndex.postValue(1)
        }


        binding.rvRole.layoutManager =
            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvRole.adapter = roleTemplateAdapter
        val roleItemDecoration =
            SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
        binding.rvRole.addItemDecoration(roleItemDecoration)

        binding.rvPose.layoutManager =
            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvPose.adapter = postTemplateAdapter
        val poseItemDecoration =
            SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(9f), SizeUtils.dp2px(16f))
        binding.rvPose.addItemDecoration(poseItemDecoration)
        // mSelIndex is updated before the refresh so both the old and the new row redraw. Only
        // those two rows are notified, and the stat is sent only when the selection really
        // changes. The description is overwritten with the template value even when the same item
        // is tapped again.
        roleTemplateAdapter.setOnItemClickListener { adapter, view, position ->
            val lastSel = roleTemplateAdapter.mSelIndex
            roleTemplateAdapter.mSelIndex = position
            if (lastSel != roleTemplateAdapter.mSelIndex) {
                adapter.notifyItemChanged(lastSel)
                adapter.notifyItemChanged(roleTemplateAdapter.mSelIndex)
                Stats.create(EditStats::class.java)
                    .clickAiRoleNE(roleTemplateAdapter.getItem(position).title)
            }
            binding.etDesc.setText(roleTemplateAdapter.getItem(position).value)
        }

        binding.rvStyle.layoutManager =
            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvStyle.adapter = styleTemplateAdapter
        val styleItemDecoration =
            SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
        binding.rvStyle.addItemDecoration(styleItemDecoration)

        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button shows only when text exists, and the counter shows the
                // character length.
                binding.ivDescClear.isVisible = s.toString().isNotEmpty()
                binding.tvDescNum.text = s.toString().length.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.sbSimilarity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Mirrors the slider value as a percentage. The same progress value is sent as
                // referSimilarity on submit.
                binding.tvSimilarityValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Checks run in order: a non-blank description, then a selected pose, then a selected
        // style, where an mSelIndex of -1 means nothing is selected. The first failure shows a
        // toast and stops the submit.
        binding.layoutCreate.onClick {
            val desc = binding.etDesc.text.toString()
            if (desc.isNotEmpty() && desc.isNotBlank()) {
                if (postTemplateAdapter.mSelIndex == -1) {
                    ToastUtils.showShort("请选择姿态")
                    return@onClick
                }
                if (styleTemplateAdapter.mSelIndex == -1) {
                    ToastUtils.showShort("请选择风格")
                    return@onClick
                }

                val child = styleTemplateAdapter.getItem(styleTemplateAdapter.mSelIndex)
                val styleBean = SubmitStyle(child.value, child.title)
                val styleBeans = arrayListOf(styleBean)
                // Derives the submit size from the chosen size together with the optional picture
                // path.
                val submitSize = getSubmitSize(picPath, aiSize)
                val similar = binding.sbSimilarity.progress
                val submitTask = AiSubmitTask(
                    submitSize,
                    styleBeans,
                    desc,
                    "AI_SHADIAO",
                    referSimilarity = similar,
                    poseType = postTemplateAdapter.getItem(postTemplateAdapter.mSelIndex).value
                )
                Stats.create(EditStats::class.java).clickAiCreateNE("AI绘画")
                // The first callback shows the progress overlay, and the trailing one shows the
                // no-uses dialog.
                getCreateRoleModel().submitTask(submitTask, picPath, {
                    binding.layoutProgress.visibility = View.VISIBLE
                }) {
                    showNoNumDialog()
                }
            } else {
                ToastUtils.showShort("请输入描述词")
            }
        }
        // getAllConfig takes four callbacks, for role templates, pose templates, style templates
        // and daily limits. Each template list auto-selects its first item when it is non-empty,
        // and a null list counts as size 0. Only the role callback also fills the description.
        getCreateRoleModel().getAllConfig({
            roleTemplateAdapter.setNewInstance(it.children)
            if (it.children?.size ?: 0 > 0) {
                roleTemplateAdapter.mSelIndex = 0
                roleTemplateAdapter.notifyItemChanged(0)
                binding.etDesc.setText(roleTemplateAdapter.getItem(0).value)
            }
        }, {
            postTemplateAdapter.setNewInstance(it.children)
            if (it.children?.size ?: 0 > 0) {
                postTemplateAdapter.mSelIndex = 0
                postTemplateAdapter.notifyItemChanged(0)
            }
        }, {
            styleTemplateAdapter.setNewInstance(it.children)
            if (it.children?.size ?: 0 > 0) {
                styleTemplateAdapter.mSelIndex = 0
                styleTemplateAdapter.notifyItemChanged(0)
            }
        }, {
            // Only entries titled vip_day_limit or normal_day_limit change the limits, and all
            // other entries are ignored.
            it.children?.forEach { config ->
                if ("vip_day_limit" == config.title) {
                    vipLimitNum = config.value
                } else if ("normal_day_limit" == config.title) {
                    normalLimitNum = config.value
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick for requestCodePic is handled, and only the first URI is used.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodePic) {
            val list = Matisse.obtainResult(data)
            if (list.size > 0) {
                // The picked URI is copied into the app's cache directory, and
                // PicUtil.createSmallPic is then given that copy and 1080. The path it returns
                // becomes picPath.
                val res = UriExtUtils.copyUri2Cache(
                    list[0], File(
                        FileManager.get().getFileCacheDirectory()
                    )
                ).absolutePath
                picPath = PicUtil.createSmallPic(res, 1080)
                Glide.with(this).load(picPath).into(binding.ivUserPic)
                // The image-to-text button appears only after a picture has been set.
                binding.tvImgTxt.visibility = View.VISIBLE
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A TaskDesc extra in a new intent replaces the current description. The activity's other
        // fields and selections stay as they are.
        if (intent?.hasExtra("TaskDesc") == true) {
            val value = intent.getStringExtra("TaskDesc")
            binding.etDesc.setText(value)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the used count is refreshed on first show and again after
        // coming back from other screens such as the task list.
        getCreateRoleModel().getTaskCount {
            taskCount = it
            binding.tvUsedCount.text = "${taskCount}次"
        }
    }

    /**
     * Returns the same viewModel instance used everywhere else in this activity.
     */
    internal fun getCreateRoleModel(): AICreateRoleModel {
        return viewModel
    }
}
