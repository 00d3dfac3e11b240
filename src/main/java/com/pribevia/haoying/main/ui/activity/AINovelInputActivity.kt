/*
 * Collects a novel text, a model and video and voice settings, then sends the text to be split
 * into segments and opens AINovelSegmentActivity with the result. Model lists come from
 * AINovelModel per model type, and the chosen model type sets the coin price shown beside the
 * create button. A task passed in as an argument, a random sample or a picked template can prefill
 * the text. The shared field modelId starts at -1 and is set by the task, the launch argument, the
 * first loaded model or a tap on a model. createNovel reads it and refuses any value of 0 or less.
 */
package com.pribevia.haoying.main.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.AINovelModelTypeAdapter
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.bean.AiNovelRole
import com.pribevia.haoying.main.bean.AiNovelSegmentDetail
import com.pribevia.haoying.main.bean.AiNovelTemplateItem
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.AisplitNovelText
import com.pribevia.haoying.main.databinding.MainActivityAiNovelInputBinding
import com.pribevia.haoying.main.databinding.MainItemAiNovelTemplateBinding
import com.pribevia.haoying.main.ui.dialog.AINovelVideoSizeDlg
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.ui.dialog.AINovelWordCountDlg
import com.pribevia.haoying.main.ui.widget.SpaceItemDecoration
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.vm.AINovelModel
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.bindList
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.serializableArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats
import com.calvirix.stats.stats_inter.ModuleStats
import java.io.Serializable
import java.util.Locale

class AINovelInputActivity: BaseActivity<MainActivityAiNovelInputBinding>() {

    /**
     * When present, this is cast to AiTaskDetail in initView, and it also stops the first template
     * from overwriting the text.
     */
    val taskInfo: Serializable? by serializableArg()

    /**
     * A value of null or 0 is ignored; any other value replaces modelId after the first model list
     * request is made.
     */
    val initModelId: Int? by intArg()

    /**
     * -1 means no model is chosen; the list callback then selects the first model it receives.
     */
    private var modelId = -1

    private val viewModel by viewModels<AINovelModel>()

    private val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)

    private val modelTypeAdapter = AINovelModelTypeAdapter()

    /**
     * Upper bound for the text length, changed only through the word count dialog and kept within
     * 1..4500 there.
     */
    private var wordLimit = 4500

    private var roles: ArrayList<AiNovelRole>? = null

    /**
     * Turned off when a task is passed in, so the firstTemplateItem observer leaves the task's
     * text in place.
     */
    private var templateAutoFill = true

    private var style: String? = ""

    /**
     * An empty or null originContent clears the field instead of keeping the old text; the text
     * watcher then updates the counter and the create button state.
     */
    fun fillFromTask(item: AiTaskDetail) {
        if (item.originContent.isNullOrEmpty()) binding.etDesc.setText(null)
        else binding.etDesc.setText(item.originContent)

        modelId = item.modelId
        roles = item.roleList
        style = item.style
    }

    private fun showVideoSizeDialog() {
        // If videoSize or showSubtitle has no value yet, the dialog is not shown at all.
        AINovelVideoSizeDlg.getInstance(viewModel.videoSize.value ?: return,
            viewModel.showSubtitle.value ?: return
        ) { size, show ->
            viewModel.showSubtitle.value = show
            viewModel.videoSize.value = size
        }.show(supportFragmentManager, "AINovelVideoSizeDlg")
    }

    private fun showVoiceRoleDialog() {
        // 语速低于0.5时按默认1.0处理
        var speed = 1f
        val currentSpeed = viewModel.voiceSpeed.value
        if (currentSpeed != null && currentSpeed >= 0.5f) {
            speed = currentSpeed
        }
        AINovelVoiceRoleDlg.getInstance(viewModel.voiceName.value ?: return,
            speed,
            {
                // Choosing a role also stores the current dialog speed, so an untouched null or
                // sub-0.5 speed is saved as 1.0.
                viewModel.voice.value = it.title
                viewModel.voiceName.value = it.voiceName
                viewModel.voiceSpeed.value = speed
            },
            {
                speed = it
                viewModel.voiceSpeed.value = it
            }
            ).show(supportFragmentManager, "AINovelVoiceRoleDlg")
    }

    /**
     * A null model type counts as type 2. Type 2 uses novelTaskPrice (200 if unset), and any other
     * type uses mjNovelTaskCoinPrice (1000 if unset).
     */
    private fun getTaskPrice() = if ((viewModel.getCurrentModelType(modelId) ?: 2) == 2)
        CommonKVOwner.aiTaskPrice?.novelTaskPrice ?: 200
    else
        CommonKVOwner.aiTaskPrice?.mjNovelTaskCoinPrice ?: 1000

    /**
     * Called after each model change and in onResume, so both the price and the balance are read
     * again each time.
     */
    private fun updatePriceText() {
        val selPrice = getTaskPrice()
        val allCoins = UserKVOwner.userInfo?.allCoins ?: 0
        binding.tvPrice.text = String.format(Locale.getDefault(), "(%d积分/次,剩余%d积分)", selPrice, allCoins)
    }

    /**
     * Checks run in order: a model must be chosen, the phone-binding check must pass, and the
     * balance must cover getTaskPrice(). Only then is the text sent for splitting.
     */
    fun createNovel() {
        if (modelId <= 0) {
            ToastUtils.showLong("请选择模型")
            return
        }

        // When checkNeedBindPhone returns false, creation stops here with no further message from
        // this method.
        if (!ComplianceUtil.checkNeedBindPhone()) return

        if ((UserKVOwner.userInfo?.allCoins ?: 0) < getTaskPrice()) {
            ToastUtils.showLong("积分不足")
            // 查找已注册的账户模块实现，未创建时实例化并初始化
            val accountProvider: AccountProvider? = synchronized(ProviderManager) {
                var instance = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                if (instance == null) {
                    val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                    if (providerClass != null) {
                        instance = try {
                            (providerClass.newInstance() as AccountProvider).also {
                                it.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[AccountProvider::class.java] = it
                            }
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                instance
            }
            // If no implementation can be found or built, this throws, and the user is not sent to
            // the coin page.
            if (accountProvider == null) {
                throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
            }
            accountProvider.toCoinPage()
            return
        }

        val key = binding.etDesc.text.toString()
        // Success with an empty segment list shows a retry toast. Otherwise the current dialog
        // settings travel with the segments, using empty strings for a missing voice and 1.0 for a
        // missing speed.
        viewModel.splitNovelText(AisplitNovelText(key), {
            if (it.isEmpty()) ToastUtils.showShort("生成失败请重试")
            else {
                val bundle = Bundle()
                bundle.putSerializable("segmentbundle", AiNovelSegmentDetail(
                    viewModel.videoSize.value?.width,
                    viewModel.videoSize.value?.height,
                    modelId,
                    viewModel.showSubtitle.value == true,
                    viewModel.voice.value?:"",
                    viewModel.voiceName.value?:"",
                    it,
                    viewModel.voiceSpeed.value?:1f,
                    viewModel.getCurrentModelType(modelId) == 1
                ))
                toActivity(AINovelSegmentActivity::class.java,bundle)
            }
        }, {}, {})
    }

    private fun initAgreementText() {
        val builder = SpannableStringBuilder()
        builder.append("使用星河工坊创作服务表示您已同意")
        builder.append("《创作服务协议》")
        // The prefix appended above is 16 characters and the bracketed title is 8, so spans 16..24
        // cover exactly the title. Clicking it opens the agreement web page.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    webProvider.toWebPage("https://www.service-portal.example/ai_service_protocol.html", "创作服务协议")
                }
            },
            16,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(NoUnderlineSpan(), 16, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            16,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would draw but not react to taps.
        binding.tvAiService.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiService.text = builder
        binding.tvAiService.highlightColor =
            resources.getColor(android.R.color.transparent, null) // 清除选中时背景高亮
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initTemplateList(){
        // The adapter starts with viewModel.templateList as its data, and bindList ties later
        // changes of that list to it.
        val adapter = object :
           BaseQuickAdapter<AiNovelTemplateItem, BaseDataBindingHolder<MainItemAiNovelTemplateBinding>>(
               R.layout.main_item_ai_novel_template,viewModel.templateList) {

           init {
               bindList(this,viewModel.templateList)
           }

           // Starts at 0, so the first template is shown as selected before any tap.
           var selectedIndex = 0

           @SuppressLint("SetTextI18n")
           override fun convert(holder: BaseDataBindingHolder<MainItemAiNovelTemplateBinding>, item: AiNovelTemplateItem) {
               holder.dataBinding?.run {
                   lifecycleOwner = this@AINovelInputActivity
                   tvName.text = item.tag
                   tvName.isSelected = selectedIndex == holder.bindingAdapterPosition
               }
           }
       }.apply {
           // A tap moves the selection, redraws every row so the old highlight clears, and
           // replaces the input text. This happens even when templateAutoFill is false.
           setOnItemClickListener { adapter, _, position ->
               selectedIndex = position
               notifyDataSetChanged()
               (adapter.data[position] as AiNovelTemplateItem?)?.let {
                   binding.etDesc.setText(it.originText ?: "")
               }
           }
           binding.rvTemplate.adapter = this
       }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.titlebar.setInfo(TitleBarInfo("动漫推文"))

        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        binding.etDesc.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon, the character counter and the enabled state of the create controls
            // all follow whether the text is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivDescClear.visibility = if ("$s".isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvDescNum.text = "${"$s".length}"
                "$s".isNotEmpty().let {
                    binding.tvCreate.isEnabled = it
                    binding.tvPrice.isEnabled = it
                    binding.llCreate.isSelected = it
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.ivDescClear.onClick {
            binding.etDesc.setText(null)
        }

        binding.tvCreateRandomNovel.onClick {
            setLoadingDialog(true)
            // The loading dialog closes before the result is checked. A null result shows a toast;
            // otherwise the sample fills the form like a passed-in task, including its modelId.
            viewModel.getRandomNovel {
                setLoadingDialog(false)
                if(it == null){
                    ToastUtils.showShort("暂无参考文案")
                }
                it?.let(::fillFromTask)
            }
        }

        binding.rvNovelModelType.adapter = modelTypeAdapter
        binding.rvNovelModelType.addItemDecoration(
            SpaceItemDecoration(
                SizeUtils.dp2px(0F),
                SizeUtils.dp2px(0F),
                SizeUtils.dp2px(16F)
            )
        )
        // A tap sets modelId to the tapped model's id and reprices; the list callback also updates
        // modelTypeAdapter.selectedId.
        modelTypeAdapter.onItemClickListener = { position ->
            val item = modelTypeAdapter.getItem(position) as AiModelDetail
            modelId = item.id
            updatePriceText()
            Stats.create(EditStats::class.java).clickAiStyleNE(item.modelNick)
        }
        binding.llCreate.onClick {
            Stats.create(ModuleStats::class.java).commitNovel()
            // Checked again here even though the text watcher already disables the create views
            // when the text is empty.
            if (binding.etDesc.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入小说内容")
                return@onClick
            }
            createNovel()
        }
        binding.llVideoSize.onClick {
            showVideoSizeDialog()
        }
        binding.llVoiceRole.onClick {
            showVoiceRoleDialog()
        }

        binding.tvPaste.onClick {
            pastData()
        }

        binding.typeTabLayout.addTab(binding.typeTabLayout.newTab().setText("Stable"))
        // An empty or null list replaces the adapter data but keeps modelId and the price text.
        // Otherwise an existing modelId stays selected, and with none yet the first model is
        // chosen, so a first item with id 7 sets modelId to 7.
        val listCallback = { list: ArrayList<AiModelDetail>? ->
            modelTypeAdapter.setList(list)
            if (!list.isNullOrEmpty()) {
                if (modelId != -1) {
                    modelTypeAdapter.selectedId = modelId
                } else {
                    modelTypeAdapter.selectedId = list[0].id
                    modelTypeAdapter.notifyItemChanged(0)
                    modelId = list[0].id
                }
                updatePriceText()
            }
        }
        binding.typeTabLayout.setOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Tabs are told apart by their label: "Midjourney" loads model type 1 and any
                // other label loads type 2.
                if (tab.text == "Midjourney") {
                    viewModel.getConfigList(1, listCallback)
                } else {
                    viewModel.getConfigList(2, listCallback)
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
        // The type 2 list is requested before the task and initModelId are applied below. If the
        // callback runs only after those lines, it marks their model as selected instead of the
        // first one.
        viewModel.getConfigList(2,listCallback)

        if(taskInfo != null){
            templateAutoFill = false
            fillFromTask(taskInfo as AiTaskDetail)
        }

        if(initModelId!= null && initModelId != 0){
            modelId = initModelId!!
        }

        viewModel.videoSize.observe(this) {
            binding.tvVideoSize.text = "${it.desc}(${it.width}x${it.height})"
        }
        viewModel.showSubtitle.observe(this) {
            binding.tvShowSubtilte.text = if (it) ",显示字幕" else ",隐藏字幕"
        }
        viewModel.voice.observe(this) {
            binding.tvVoiceRole.text = it
        }

        initAgreementText()

        // Fills the text with the first template only while no task was passed in.
        viewModel.firstTemplateItem.observe(this){
            if(templateAutoFill){
                binding.etDesc.setText(it.originText)
            }
        }
        viewModel.getNovelTemplateList()
        initTemplateList()
        binding.tvNumberPicker.onClick {
            showWordCountDialog()
        }
    }

    private fun showWordCountDialog() {
        AINovelWordCountDlg
            .getInstance(wordLimit) { newLimit ->
                // 更新上限（最小1，最大4500）
                wordLimit = (newLimit ?: wordLimit).coerceIn(1, 4500)
                // 若现有输入超过上限，立即截断
                val currentText = binding.etDesc.text?.toString().orEmpty()
                // setText with shortened text moves the cursor, so it is put back at the end.
                if (currentText.length > wordLimit) {
                    binding.etDesc.setText(currentText.take(wordLimit))
                    binding.etDesc.setSelection(binding.etDesc.text?.length ?: 0)
                }
                // 应用输入过滤，限制后续输入长度
                binding.etDesc.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(wordLimit))
                binding.tv1.text = "/$wordLimit"
            }
            .show(supportFragmentManager, "AINovelWordCountDlg")
    }


    /**
     * Empty clipboard text leaves the field unchanged. Otherwise the pasted text replaces the
     * whole content, and the cursor goes to the end with focus on the field.
     */
    fun pastData(): Unit = ClipboardHelper(this).copiedText().run {
        if (isNullOrEmpty()) {
            return@run
        }
        binding.etDesc.setText(this)
        binding.etDesc.setSelection(binding.etDesc.text.length)
        binding.etDesc.requestFocus()
    }

    override fun initData() {

    }

    /**
     * Repricing here shows the balance from UserKVOwner again each time the screen comes back, for
     * example after the coin page.
     */
    override fun onResume() {
        super.onResume()
        updatePriceText()
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ai_novel_input
}
