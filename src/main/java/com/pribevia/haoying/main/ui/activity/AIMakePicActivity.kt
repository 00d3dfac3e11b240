/*
 * Runs a form screen that turns a text description, a chosen model, optional styles, a picture
 * size and a picture count into an AI picture task submitted through AIPicModel. Choices live
 * partly in adapter state (model index, style flags, magic tags) and partly in fields
 * (currentSize, picNum, selectedModelId, selectedStyleList), and commitTask reads all of them at
 * submit time. A task filled in from an intent or a template is applied by fillTaskDetail, and
 * requestModelAndStyle later re-applies the remembered model id and style list once the lists
 * arrive. The scene value in picModel.curScene (1 or 3) picks which model list, price and isMj
 * flag are used.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.PicModelTypeAdapter
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.bean.AiPicTag
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.NewAiSubmitTask
import com.pribevia.haoying.main.databinding.MainActivityAiPicCreateBinding
import com.pribevia.haoying.main.ui.dialog.AIPicAIWriteDlg
import com.pribevia.haoying.main.ui.dialog.AIWaitDlg
import com.pribevia.haoying.main.ui.dialog.AiPicTemplateDlg
import com.pribevia.haoying.main.ui.dialog.magic_tag.AIPicMagicTagsDlg
import com.pribevia.haoying.main.ui.dialog.magic_tag.ISelectMagicTag
import com.pribevia.haoying.main.ui.widget.SpaceItemDecoration
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AiSize
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.utils.getAISize
import com.pribevia.haoying.main.vm.AIPicModel
import com.pribevia.haoying.main.vm.AIPicTagsModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.serializableArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.layoutmanager.FlowLayoutManager
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats
import com.calvirix.stats.stats_inter.ModuleStats
import java.io.Serializable

class AIMakePicActivity : BaseActivity<MainActivityAiPicCreateBinding>() {
    private val picModel by viewModels<AIPicModel>()
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)

    private val tagsModel by viewModels<AIPicTagsModel>()

    /**
     * Model id still to be selected once the model list loads; -1 means none is pending, so the
     * list's first item gets selected.
     */
    private var selectedModelId = -1
    /**
     * English style names from a filled task, kept so that a style list loaded later can mark them
     * selected.
     */
    private var selectedStyleList: List<String>? = null

    private val modelTypeAdapter: PicModelTypeAdapter by lazy {
        PicModelTypeAdapter()
    }

    private val magicTagAdapter: PicMagicTagAdapter by lazy {
        PicMagicTagAdapter()
    }

    private val picStyleAdapter: PicStyleAdapter by lazy {
        PicStyleAdapter()
    }

    // the property name is the intent extra key
    val TaskInfo: Serializable? by serializableArg()


    /**
     * A null value counts as false wherever it is read, since each check compares with true.
     */
    val typeGif: Boolean? by boolArg()
    /**
     * Defaults shown and submitted when nothing else is picked: a 3:4 size and one picture.
     */
    private var currentSize = AiSize.Size_3_4
    private var picNum = 1

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_pic_create
    }


    /**
     * The template dialog passes back a task detail; its midjourney flag is overwritten from the
     * current scene, so filling it keeps the scene as it is and, in scene 3, takes the size from
     * sizeScale.
     */
    private fun showTemplateDialog() {
        val dlg = AiPicTemplateDlg {
            it.midjourney = picModel.curScene.value == 3
            fillTaskDetail(it)
        }
        dlg.show(supportFragmentManager, "ai")
    }

    /**
     * The id comes from a successful submit; the second callback opens the task list on the
     * wallpaper history type, as the title bar's right button does.
     */
    private fun showWaitDialog(id: Int) {
        val isMj = picModel.curScene.value == 3
        AIWaitDlg.getInstance(id, isMj, true, true, {}, {
            toActivity(
                AIMyTaskListActivityV2::class.java,
                Bundle().apply { putInt("selectedTypeId", TaskHistoryType.WALLPAPER.value) })
        }).show(supportFragmentManager, "wait")
    }

    /**
     * Checks run in this order and each one stops the submit: login, phone binding, a non-blank
     * description, then a selected model that still exists in the adapter.
     */
    private fun commitTask() {
        val loginId = CommonKVOwner.userLoginId
        if (loginId == null) {
            accountProvider.toLoginPage()
            return
        }
        if (!ComplianceUtil.checkNeedBindPhone()) return
        val desc = binding.etDesc.text.toString()
        if (desc.isNullOrEmpty() || desc.isBlank()) {
            ToastUtils.showShort("请输入描述词")
            return
        }
        if (modelTypeAdapter.mSelIndex == -1) {
            ToastUtils.showShort("请选择模型")
            return
        }
        val modelDetail = modelTypeAdapter.getItemOrNull(modelTypeAdapter.mSelIndex)
        if (modelDetail == null) {
            ToastUtils.showShort("请选择模型")
            return
        }
        // Joins the English names of the selected styles with commas, e.g. "anime" and "oil" give
        // "anime,oil," and then "anime,oil" once the trailing comma is trimmed; with no style
        // selected the string stays empty.
        var style = ""
        for (styleDetail in picStyleAdapter.data) {
            if (styleDetail.isSelected) {
                style += "${styleDetail.englishStyle},"
            }
        }
        if (style.endsWith(",")) {
            style = style.substring(0, style.length - 1)
        }

        // Magic tags come from the tag adapter, which the magic tag dialog's callbacks fill.
        val tags = ArrayList<AiPicTag>()
        magicTagAdapter.getCurMagicTagList()?.forEach {
            tags.add(AiPicTag(it.chinesePrompt, it.englishPrompt))
        }
        // The description is passed in two argument positions, and typeGif == true turns a null
        // flag into false.
        val submitTask = NewAiSubmitTask(
            currentSize.width, currentSize.height, style, desc, modelDetail.id, loginId, typeGif == true, tags,
            currentSize.desc, desc, picNum = picNum
        )
        Stats.create(EditStats::class.java).clickAiCreateNE("AI绘画")
        val isMj = picModel.curScene.value == 3
        Stats.create(ModuleStats::class.java).commitWallpaper(if (isMj) "是" else "否", "表单页提交按钮")
        // On failure only the codes "10009" and "10007" lead anywhere (the VIP page and the coin
        // page); every other code is ignored here.
        picModel.submitTask(submitTask, isMj, {
            showWaitDialog(it)
        }, { code, _ ->
            if (code == "10009") {
                accountProvider.toVipPage()
            } else if (code == "10007") {
                accountProvider.toCoinPage()
            }
        })
    }

    private fun showServiceAgreement() {
        val spanStr = SpannableStringBuilder()
        // The prefix is 16 characters and the bracketed title is 8, so the span range 16..24
        // covers exactly the title, bracket marks included; changing either text means changing
        // the indices.
        spanStr.append("使用示例应用创作服务表示您已同意")
        spanStr.append("《创作服务协议》")
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.service.example/ai_service_protocol.html", "创作服务协议")
            }
        }, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(NoUnderlineSpan(), 16, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")), 16, 24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to get taps, and the transparent
        // highlight hides the press color.
        binding.tvAiService.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiService.text = spanStr
        binding.tvAiService.highlightColor = resources.getColor(android.R.color.transparent, null)
    }

    /**
     * Only invoked from the radio group listener, so setting curScene directly (as fillTaskDetail
     * does) does not reload models.
     */
    private fun onFunTypeChanged(radioGroup: RadioGroup?, id: Int) {
        if (id == binding.rbTypeSimple.id) {
            picModel.curScene.value = 1
        } else if (id == binding.rbTypeMj.id) {
            picModel.curScene.value = 3
        }
        // The other scene has its own models, so the new list falls back to its first item.
        selectedModelId = -1
        requestModelAndStyle()
        updatePriceText()
    }

    /**
     * The model callback and the style callback each handle their own list; an empty or null list
     * leaves nothing selected.
     */
    private fun requestModelAndStyle() {
        // The callback below restores the model of a task filled in by fillTaskDetail, even one
        // filled before this request; otherwise it falls back to the first item.
        picModel.getAllConfig({ list ->
            modelTypeAdapter.setNewInstance(list)
            if (list != null && list.size > 0) {
                // If the pending id matches no item, mSelIndex is not changed here.
                if (selectedModelId != -1) {
                    modelTypeAdapter.data.forEachIndexed { index, aiModelDetail ->
                        if (selectedModelId == aiModelDetail.id) {
                            modelTypeAdapter.mSelIndex = index
                            modelTypeAdapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    modelTypeAdapter.mSelIndex = 0
                    modelTypeAdapter.notifyItemChanged(0)
                }
            }
        }, { styleList ->
            picStyleAdapter.setNewInstance(styleList)
            if (styleList != null && styleList.size > 0) {
                // Every style is cleared first, then marked again only if its English name appears
                // in selectedStyleList, so styles from an earlier list do not stay selected.
                picStyleAdapter.data.forEach {
                    it.isSelected = false
                    selectedStyleList?.forEach { englishStyle ->
                        if (englishStyle == it.englishStyle) {
                            it.isSelected = true
                        }
                    }
                }
                picStyleAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Only 1, 3 and 5 have views; any other value is stored but leaves all three unselected.
     */
    private fun selectPicNum(picNum: Int) {
        this.picNum = picNum
        binding.tvPicNum1.isSelected = 1 == picNum
        binding.tvPicNum3.isSelected = 3 == picNum
        binding.tvPicNum5.isSelected = 5 == picNum
    }

    /**
     * The clicked views are the tvSize views, while the selected state goes on the matching llSize
     * containers; exactly one of the five is selected for any AiSize shown here.
     */
    private fun selectSize(aiSize: AiSize) {
        binding.llSize11.isSelected = aiSize == AiSize.Size_1_1
        binding.llSize169.isSelected = aiSize == AiSize.Size_16_9
        binding.llSize916.isSelected = aiSize == AiSize.Size_9_16
        binding.llSize43.isSelected = aiSize == AiSize.Size_4_3
        binding.llSize34.isSelected = aiSize == AiSize.Size_3_4
        currentSize = aiSize
    }

    /**
     * Adapters may still be empty when this runs (it is called from initView before the lists
     * load), so the model id and style list are also kept in fields for requestModelAndStyle to
     * apply.
     */
    private fun fillTaskDetail(taskDetail: AiTaskDetail) {
        binding.etDesc.setText(taskDetail.description)
        val aiSize = if (taskDetail.midjourney) {
            getAISize(taskDetail.sizeScale)
        } else {
            // Missing width or height falls back to 512, so a task with neither becomes
            // getAISize(512, 512); note that height is passed before width.
            val height = if (taskDetail.height.isNullOrEmpty()) 512 else taskDetail.height.toInt()
            val width = if (taskDetail.width.isNullOrEmpty()) 512 else taskDetail.width.toInt()
            getAISize(height, width)
        }
        selectSize(aiSize)
        picModel.curScene.value = if (taskDetail.midjourney) 3 else 1
        selectedModelId = taskDetail.modelId
        // Selects the matching model and refreshes both the old and the new row only when the
        // index really changes.
        modelTypeAdapter.data.forEachIndexed { index, aiModelDetail ->
            if (aiModelDetail.id == taskDetail.modelId) {
                val selIndex = modelTypeAdapter.mSelIndex
                modelTypeAdapter.mSelIndex = index
                if (selIndex != modelTypeAdapter.mSelIndex) {
                    modelTypeAdapter.notifyItemChanged(selIndex)
                    modelTypeAdapter.notifyItemChanged(modelTypeAdapter.mSelIndex)
                }
                modelTypeAdapter.mSelIndex = index
            }
        }
        // Styles are split on commas, e.g. "anime,oil" gives ["anime", "oil"]; an empty or null
        // style leaves the current selection and selectedStyleList as they are.
        if (!taskDetail.style.isNullOrEmpty()) {
            selectedStyleList = taskDetail.style.split(",")
            picStyleAdapter.data.forEachIndexed { index, styleDetail ->
                styleDetail.isSelected = false
                picStyleAdapter.notifyItemChanged(index)
                selectedStyleList?.forEach {
                    if (it == styleDetail.englishStyle) {
                        styleDetail.isSelected = true
                        picStyleAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * A GIF task takes precedence over the scene; otherwise any scene other than 3 uses the
     * wallpaper price.
     */
    private fun updatePriceText() {
        val price = if (typeGif == true) {
            CommonKVOwner.aiTaskPrice?.txt2AniPrice
        } else if (picModel.curScene.value != 3) {
            CommonKVOwner.aiTaskPrice?.bizhiTaskPrice
        } else {
            CommonKVOwner.aiTaskPrice?.midjourneyPrice
        }
        val allCoins = UserKVOwner.userInfo?.allCoins
        binding.tvPrice.text = "(${price}积分/次,剩余${allCoins}积分)"
    }

    /**
     * The dialog is seeded with the tags already chosen; its select and unselect callbacks edit
     * the same adapter list that commitTask reads.
     */
    private fun showMagicTagDialog() {
        val magicTagDialog = AIPicMagicTagsDlg()
        magicTagAdapter.getCurMagicTagList()?.let {
            magicTagDialog.setTagList(it)
        }
        magicTagDialog.show(supportFragmentManager, "AIMagicTag")
        magicTagDialog.setISelectedMagicTag(object : ISelectMagicTag {
            override fun selectTag(item: AiPicMagicTag) {
                magicTagAdapter.addItem(item)
            }

            override fun unSelectedTag(item: AiPicMagicTag) {
                magicTagAdapter.deleteItem(item)
            }
        })
    }

    /**
     * The text from the dialog is sent to getAIWrite, and the result replaces the whole
     * description.
     */
    private fun showAiWriteDialog() {
        AIPicAIWriteDlg {
            picModel.getAIWrite(it) { aiResult ->
                binding.etDesc.setText(aiResult)
            }
        }.show(supportFragmentManager, "wait")
    }

    fun getSelectedTagLists(): ArrayList<AiPicMagicTag>? {
        return magicTagAdapter.getCurMagicTagList()
    }

    /**
     * Sets up the size buttons and description helpers; selectSize(currentSize) shows the 3:4
     * default as selected. The AI write and magic tag entries get click handlers but are hidden.
     */
    override fun initData() {
        Stats.create(EditStats::class.java).clickAiMakeNE("AI绘画")
        binding.apply {
            tvSize43.onClick {
                selectSize(AiSize.Size_4_3)
            }
            tvSize34.onClick {
                selectSize(AiSize.Size_3_4)
            }
            tvSize916.onClick {
                selectSize(AiSize.Size_9_16)
            }
            tvSize169.onClick {
                selectSize(AiSize.Size_16_9)
            }
            tvSize11.onClick {
                selectSize(AiSize.Size_1_1)
            }
            selectSize(currentSize)
            tvDescClear.onClick {
                etDesc.setText("")
            }
            tvAIWrite.onClick {
                showAiWriteDialog()
            }
            tvAIWrite.visibility = View.GONE
            tvRandomTxt.onClick {
                picModel.getRandom({
                    etDesc.setText(it)
                })
            }
            tvIncantation.onClick {
                showMagicTagDialog()
            }
            tvIncantation.visibility = View.GONE
        }

    }

    /**
     * Leaves at once when no login info is stored. curScene is set to 1 before the task is filled
     * so that a filled task can switch it to 3.
     */
    override fun initView() {
        if (CommonKVOwner.userLoginInfo == null) {
            accountProvider.toLoginPage()
            finish()
            return
        }
        picModel.curScene.value = 1
        TaskInfo?.let {
            fillTaskDetail(it as AiTaskDetail)
        }
        attachBaseVMEvent(picModel)
        val titleBarInfo = TitleBarInfo("")
        binding.apply {
            rbTypeMj.visibility = View.GONE
            model = picModel
            titlebar.setInfo(titleBarInfo)
            titlebar.headerButtonLeft.onClick {
                finish()
            }
            titleBarInfo.rightButtonText.value = "我的作品"
            titleBarInfo.showRightTextButton.value = true
            titlebar.headerButtonRight.onClick {
                toActivity(
                    AIMyTaskListActivityV2::class.java,
                    Bundle().apply { putInt("selectedTypeId", TaskHistoryType.WALLPAPER.value) })
            }

            // The radio button is checked before the listener is attached, so this first check
            // does not trigger onFunTypeChanged and its model reload.
            rgFunType.check(binding.rbTypeSimple.id)
            rgFunType.setOnCheckedChangeListener { radioGroup, checkedId ->
                onFunTypeChanged(
                    radioGroup,
                    checkedId
                )
            }
            tvImgTxt.onClick {
                showTemplateDialog()
            }
            ivTemplateBanner.onClick { showTemplateDialog() }
            rvStyle.adapter = picStyleAdapter
            rvStyle.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(14f),
                    SizeUtils.dp2px(16f)
                )
            )
            rvModel.adapter = modelTypeAdapter
            rvModel.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(16f)
                )
            )
            rvTag.adapter = magicTagAdapter
            rvTag.layoutManager = FlowLayoutManager()
            rvTag.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(8f),
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(8f),
                    0
                )
            )
            etDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Shows the current character count of the description after each edit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tvDescNum.text = s.toString().length.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            tvPicNum1.onClick {
                selectPicNum(1)
            }
            tvPicNum3.onClick {
                selectPicNum(3)
            }
            tvPicNum5.onClick {
                selectPicNum(5)
            }
            // Applies the default picture count and the price for the starting scene; after this
            // the price changes only on a scene switch.
            selectPicNum(picNum)
            updatePriceText()
            layoutCreate.onClick {
                commitTask()
            }

        }

        // Loads models and styles for the scene in effect now, after a possible fillTaskDetail, so
        // the remembered model id and styles are applied to the new lists.
        requestModelAndStyle()

        showServiceAgreement()

        binding.flNormalTemplateBar.visibility = View.GONE
        binding.ivTemplateBanner.visibility = View.VISIBLE
        binding.ivEditMjTopBg.visibility = View.VISIBLE
        binding.tvRandomTxt.visibility = View.GONE

        // Scene changes, including the ones from fillTaskDetail, reach onSceneChanged through this
        // observer.
        picModel.curScene.observe(this) {
            onSceneChanged(it)
        }
    }

    /**
     * Reads the same "TaskInfo" extra as the TaskInfo property, then fills the form against the
     * models already loaded without reloading them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("TaskInfo")) {
            val taskInfo = intent.getSerializableExtra("TaskInfo")
            fillTaskDetail(taskInfo as AiTaskDetail)
        }
    }


    private fun onSceneChanged(scene: Int?) {
        when (scene) {
            1 -> {
            }
            3 -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


}
