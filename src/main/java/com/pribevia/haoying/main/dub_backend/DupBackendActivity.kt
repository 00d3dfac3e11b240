/*
 * Drives a screen that turns one imported video into a server-side processing job with three
 * optional groups: dedup effects, text removal and translated subtitles with AI dubbing. A video
 * enters from the gallery or from a link. It is copied to the cache if needed, passed through the
 * trim screen, and then stored in the view model's curOriginalVideoPath. An observer on that path
 * switches the import and success layouts and refreshes the price. commit() checks the phone
 * binding and the coin balance, collects the selections from the adapters, switches and fields,
 * and hands them to viewModel.submitTask.
 */
package com.pribevia.haoying.main.dub_backend

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.DupBackendActMainBinding
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.ui.activity.TeachingVideoActivity
import com.pribevia.haoying.main.ui.dialog.AINovelVoiceRoleDlg
import com.pribevia.haoying.main.utils.ComplianceUtil
import com.pribevia.haoying.main.utils.ProtocolUtils
import com.pribevia.haoying.main.vm.AIRecreateVideoModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.Medias
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.link_download.DownloadByLinkInstance
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.videotrim.VideoTrimActivity
import com.meicam.sdk.NvsStreamingContext
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class DupBackendActivity : BaseActivity<DupBackendActMainBinding>() {

    /**
     * Holds the current video path and the chosen text-removal rectangle, which this screen reads
     * back in commit().
     */
    private val viewModel by viewModels<AIRecreateVideoModel>()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val accountProvider
        get() = accountProviderLazy.value
    // 按分钟收费的价格(不足一分钟按一分钟计算)
    private var pricePerMinute = 500
    /**
     * Defaults to 5 minutes. It is replaced by the server's duration config and sets both the trim
     * screen's upper limit and the import hint.
     */
    private var maxDurationSeconds = 5 * 60
    /**
     * These expand flags start false, and each toggle method flips one of them to show or hide its
     * option panel.
     */
    private var smartDupExpanded = false
    private var transVideoVoiceExpanded = false
    private var smartRemoveSubtitleExpanded = false

    //单项选择器
    private val singleChoiceAdapter = SingleTextSelectorAdapter()

    //多项选择器
    private val multiChoiceAdapter =
        MultiTextSelectorAdapter()

    /**
     * This layout must contain the smartDup, smartRemoveSubtitle and transVideoVoice sub-layouts
     * that the init methods bind.
     */
    override fun getLayoutId() = R.layout.dup_backend_act_main

    /**
     * Two separate aIApi requests fetch the per-minute price and the maximum duration. A missing
     * value falls back to 500 coins and 5 minutes. Each request refreshes its own hint text, so
     * the UI is correct whichever one finishes first.
     */
    override fun initData() {
        attachBaseVMEvent(viewModel)
        aIApi {
            val ghostCutTaskCoinPrice =  getAiTaskPrice().data?.ghostCutTaskCoinPrice
            pricePerMinute = ghostCutTaskCoinPrice ?: 500
            updatePriceHint()
        }
        aIApi {
            val ghostCutDuration = getDurationConfig().data?.ghostCutDuration
            // The server value is in minutes, so a config of 3 becomes 180 seconds here.
            maxDurationSeconds =  (ghostCutDuration ?: 5) * 60
            updateInputDurationHint()
        }
    }

       /**
        * Wires the three option panels first, then the import buttons, then the path observer,
        * which is the single place where the import and success layouts swap.
        */
       override fun initView() {
         initSmartDup()
         initSmartRemoveSubtitle()
         initTransVideoVoice()
         ProtocolUtils.initAIService(binding.tvAiService)
        binding.back.onClick {
            finish()
        }
        binding.tvLocalVideo.onClickNoAnim {
            requestStoragePermission()
        }
        binding.tvLink.onClickNoAnim {
            downloadVideoByLink()
        }
        binding.tvGuide.onClickNoAnim {
            val bundle = Bundle()
            bundle.putInt("videoPath", R.raw.dup_guide)
            toActivity(TeachingVideoActivity::class.java, bundle)
        }
        binding.tvReselectVideo.onClickNoAnim {
            // Clearing the path makes the observer show the import layout again. The price hint
            // then falls back to the text without a price.
            viewModel.curOriginalVideoPath.value = null
        }
        // Runs for every path change, whether from trimming, link download or reselect. The price
        // is recomputed each time because it depends on the video duration.
        viewModel.curOriginalVideoPath.observe(this) { path->
            if(TextUtils.isEmpty(path)){
                binding.llImportVideo.visibility = View.VISIBLE
                binding.llImportVideoSuccess.visibility = View.GONE
            }else{
                binding.llImportVideo.visibility = View.GONE
                binding.llImportVideoSuccess.visibility = View.VISIBLE
                binding.tvVideoName.text = FileUtils.getFileName(viewModel.curOriginalVideoPath.value)
            }
            updatePriceHint()
        }
        binding.ivCreateBg.onClickNoAnim {
           commit()
        }
    }

    /**
     * The dedup panel has one single-choice list of visual templates (ids 1–10) and one
     * multi-choice list of effect keys. Either list marks the panel title as checked.
     */
    private fun initSmartDup() {
        binding.smartDup.titleLayout.onClickNoAnim {
            toggleSmartDupOptions()
        }
        binding.smartDup.singleChoiceList.adapter = singleChoiceAdapter
        binding.smartDup.multiChoiceList.adapter = multiChoiceAdapter
        binding.smartDup.example.onClickNoAnim {
            DupExampleDialog.getInstance(
                "视频去重",
                "通过修改md5、速度调整、时间拉伸、应用特效、帧抽取等，以实现视频去重和内容处理。请注意，为了避免版权纠纷，使用此产品前请确保您拥有相关原始素材的合法权利。"
            ).show(supportFragmentManager, "example")
        }
        singleChoiceAdapter.setList(
            arrayListOf(
                SingleOptionItem(1, "扫光"),
                SingleOptionItem(2, "泛光开幕"),
                SingleOptionItem(3, "下降开幕"),
                SingleOptionItem(4, "书单模式"),
                SingleOptionItem(5, "溶图模式"),
                SingleOptionItem(6, "横板视频三屏"),
                SingleOptionItem(7, "好物"),
                SingleOptionItem(8, "影视"),
                SingleOptionItem(9, "短剧"),
                SingleOptionItem(10, "探店")
            )
        )
        multiChoiceAdapter.setList(
            arrayListOf(
                MultiTextSelectorItem("modify_md5", "修改MD5"),
                MultiTextSelectorItem("extract_frame_on", "智能抽帧"),
                MultiTextSelectorItem("adjust_color_on", "智能调色"),
                MultiTextSelectorItem("adjust_sharpness_on", "画面锐化"),
                MultiTextSelectorItem("crop_trailer_on", "掐头去尾"),
                MultiTextSelectorItem("speedup_on", "随机加速"),
                MultiTextSelectorItem("随机镜像", "随机镜像"),
                MultiTextSelectorItem("随机移动", "随机移动")
            )
        )
        // The title is blue-checked if a single template is selected, or otherwise if any multi
        // option is selected. It shows unchecked only when both lists are empty.
        fun refreshDupCheckStatus() {
            binding.smartDup.titleChecker.setImageResource(
                if (singleChoiceAdapter.selectId == null) {
                    if (multiChoiceAdapter.data.any { it.selected }) {
                        R.drawable.checked_blue
                    } else {
                        R.drawable.main_make_draft_uncheck
                    }
                } else {
                    R.drawable.checked_blue
                }
            )
        }
        // Both adapters report changes through these listeners, so the title icon follows every
        // tap.
        singleChoiceAdapter.optionChangedListener = { refreshDupCheckStatus() }
        multiChoiceAdapter.optionChangedListener = { refreshDupCheckStatus() }
    }

    /**
     * The text-removal panel counts as active only while viewModel.selectedDeSubtitleArea is a
     * non-empty rectangle.
     */
    private fun initSmartRemoveSubtitle() {
        binding.smartRemoveSubtitle.titleLayout.onClickNoAnim {
            toggleSmartRemoveSubtitleOptions()
        }
        fun refreshRemoveSubtitleCheck() {
            binding.smartRemoveSubtitle.titleChecker.setImageResource(
                if(!viewModel.selectedDeSubtitleArea.isEmpty) {
                    R.drawable.checked_blue
                }else{
                    R.drawable.main_make_draft_uncheck
                }
            )
        }
        // The 3000 argument to onClickNoAnim is the value this click handler uses to stop the crop
        // screen from being opened twice in a row. A video must be chosen first, because the area
        // is picked on top of its frames.
        binding.smartRemoveSubtitle.removeSubtitleType.onClickNoAnim(3000) {
            val path = viewModel.curOriginalVideoPath.value
            if(path.isNullOrEmpty() || TextUtils.isEmpty(path)) {
                ToastUtils.showLong("请先选择视频")
                return@onClickNoAnim
            }
            selectSubtitleArea(path) {
                refreshRemoveSubtitleCheck()
            }
        }
        binding.smartRemoveSubtitle.example.onClickNoAnim {
            DupExampleDialog.getInstance(
                "智能去文字",
                "程序会自动识别并擦除视频画面中的文字元素。此外，可使用视频擦除功能自由调整擦除区域，设置保护区域或指定擦除区域。文字处理变得如此简单!"
            ).show(supportFragmentManager, "example")
        }
    }

    /**
     * The translation panel holds two independent switches, for subtitles and for AI dubbing, plus
     * pickers for caption style and voice. The pickers write captionStyleId, aiDubVoiceId and
     * aiDubVoiceName for commit() to read.
     */
    private fun initTransVideoVoice() {
        binding.transVideoVoice.titleLayout.onClickNoAnim {
            toggleTransVideoVoiceOptions()
        }
        binding.transVideoVoice.captionStyle.onClickNoAnim {
            // Passes the current style so the dialog can mark it. On selection, stores the new id
            // and loads the returned preview image into the button.
            CaptionStyleDialog.getInstance(captionStyleId) { styleId, image ->
                captionStyleId = styleId
                Glide.with(this@DupBackendActivity).load(image).into(binding.transVideoVoice.captionStyle)
            }.show(supportFragmentManager, "captionStyle")
        }
        // 配音角色
        binding.transVideoVoice.aiDubActor.onClickNoAnim {
            // The voice dialog receives the current voiceName. Its result is accepted only when
            // voiceName parses as an Int, for example "102" becomes id 102. A non-numeric name
            // leaves the previous id, name and label unchanged.
            AINovelVoiceRoleDlg.getInstance(
                false,
                1,
                aiDubVoiceName,
                1f,
                {
                    val goodsId = it.voiceName.toIntOrNull()
                    if (goodsId != null) {
                        aiDubVoiceId = goodsId
                        aiDubVoiceName = it.voiceName
                        binding.transVideoVoice.aiDubActor.text = it.title
                    }
                }
            ) {}.show(supportFragmentManager, "voiceRole")
        }

        // The panel title is checked when either switch is on, whether or not a style or voice has
        // been chosen.
        fun refreshTransVideoCheck() {
            binding.transVideoVoice.titleChecker.setImageResource(
                if(binding.transVideoVoice.genSubtitle.isChecked || binding.transVideoVoice.aiDubSwitcher.isChecked) {
                    R.drawable.checked_blue
                }else{
                    R.drawable.main_make_draft_uncheck
                }
            )
        }

        binding.transVideoVoice.genSubtitle.setOnCheckedChangeListener { _, _ ->
            refreshTransVideoCheck()
        }

        binding.transVideoVoice.aiDubSwitcher.setOnCheckedChangeListener { _, _ ->
            refreshTransVideoCheck()
        }

        binding.transVideoVoice.example.onClickNoAnim {
            DupExampleDialog.getInstance(
                "翻译视频语音",
                "本功能通过识别原视频中 「语音」并生成翻译字慕，支持对翻译后字幕AI配音，自动完成画面+字幕+语音对产。不同语种的语速不一，可能会增加视频时长。在手机和电脑端均可以调整字幕内容和字幕样式，电脑端可下载SRT字幕文件。"
            ).show(supportFragmentManager, "example")
        }
    }

    /**
     * Stays null until a numeric voice is picked, so commit() can send null even while the dub
     * switch is on.
     */
    private var aiDubVoiceId: Int? = null
    var aiDubVoiceName: String = ""
    /**
     * Starts at "default" and is sent only when the subtitle switch is on.
     */
    var captionStyleId: String = "default"
    
    /**
     * Request code 1001 matches pickVideoFromGallery. Only the first returned URI is used. The
     * loading dialog opens here and closes in onVideoCopied after the copy finishes on an IO
     * thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == 1001 -> {
                val uriList = Matisse.obtainResult(data)
                val uri = uriList.getOrNull(0)
                if (uri != null) {
                    setLoadingDialog(true)
                    Schedulers.io().scheduleDirect {
                        copyVideoToCacheAndLoad(uri)
                    }
                }
            }
        }
    }

    /**
     * Runs on Schedulers.io() because copying a picked video can be slow. It then posts back to
     * the main thread, since onVideoCopied touches views and starts the trim screen.
     */
    private fun copyVideoToCacheAndLoad(uri: Uri) {
        val copyTargetFile = FileManager.get().fileCacheDirectory
        val resultFile =
            UriExtUtils.copyUri2Cache(uri, File(copyTargetFile))
        AndroidSchedulers.mainThread().scheduleDirect {
            onVideoCopied(resultFile)
        }
    }

    /**
     * The duration check decides whether the trim screen opens at all. When it returns false,
     * nothing is stored and the import layout stays visible.
     */
    private fun onVideoCopied(file: File) {
        setLoadingDialog(false)
        val path = file.absolutePath
        //判断长度,剪裁
        val legalDuration = viewModel.checkVideoDurationLimit(path)
        if(legalDuration) trimVideo(path)
    }

    /**
     * Refreshes the hint on return from other screens, such as the coin page, so the remaining
     * balance shown is current.
     */
    override fun onResume() {
        super.onResume()
        updatePriceHint()
    }

    /**
     * With no video, only priceHint is rewritten and tvPrice keeps its previous text. With a
     * video, the cost is whole minutes times the price plus one more minute for any leftover. For
     * example, 150000 ms at 500 per minute gives 2 full minutes plus a 30000 ms remainder, so the
     * cost is 1500.
     */
    private fun updatePriceHint(){
        val videoPath = viewModel.curOriginalVideoPath.value
        val currentMp = if(videoPath.isNullOrBlank()){
            null
        }else{
            Medias.getDurationMp(videoPath)
        }
        val remainingCoins = UserKVOwner.userInfo?.allCoins ?: 0
        if(currentMp == null){
            binding.priceHint.text = String.format(
                Locale.getDefault(),
                "*创作时长按分钟消耗积分，%d积分/分钟，不足一分钟按一分钟计算。当前剩余%d积分",
                pricePerMinute,
                remainingCoins
            )
            return
        }
        val totalPriceMinutes = (currentMp/1000)/60
        // Only a remainder above 1 ms adds the extra charged minute. An exact 120000 ms video
        // costs 2 minutes.
        val remainingDuration = (currentMp % (1000 * 60)) > 1L
        val createVideoConsumePoint =
            pricePerMinute * totalPriceMinutes + if(remainingDuration) pricePerMinute else 0//向上取整的时间
        binding.tvPrice.text = String.format(
            Locale.getDefault(),
            "本次创作需消耗%d积分",
            createVideoConsumePoint
        )
        binding.priceHint.text = String.format(
            Locale.getDefault(),
            "*创作时长按分钟消耗积分，%d积分/分钟，不足一分钟按一分钟计算。当前剩余%d积分",
            pricePerMinute,
            remainingCoins
        )
    }

    /**
     * The 30-second minimum here matches the minTime passed in trimVideo. The maximum is shown in
     * whole minutes through integer division.
     */
    private fun updateInputDurationHint(){
        binding.inputDurationHint.text = String.format(Locale.getDefault(), "请导入%d秒至%d分钟包含人声的视频", 30,  maxDurationSeconds/60)
    }

    /**
     * Any result other than PERMISSION_DENIED opens the gallery picker.
     */
    private fun requestStoragePermission(){
        PermissionDialog.checkPermission(
            this,
            "我们需要调用您的存储权限，用来访问相册"
        ) {
            when (it) {
                PermissionDialog.PERMISSION_DENIED -> {
                    ToastUtils.showLong("请给予存储权限用来访问相册")
                }

                else -> {
                    pickVideoFromGallery()
                }
            }
        }
    }

    /**
     * Limits the picker to a single video with no original-quality toggle. Results arrive in
     * onActivityResult under request code 1001.
     */
    private fun pickVideoFromGallery(){
        Matisse.from(this)
            .choose(MimeType.ofVideo(), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(1001)
    }

    /**
     * Opens the crop screen in area-selection mode and suggests a starting box. The box is 100 px
     * in from each side, ends 200 px above the bottom and is 100 dp tall. For a 1080×1920 video on
     * a screen where dp2px(100f) is 300, the box is (100, 1420, 980, 1720). If the file's AV info
     * can't be read, the method returns before launching anything and the callback never runs.
     */
    private fun selectSubtitleArea(videoPath: String, completeCallback:()->Unit) {
        val bundle = Bundle()
        val newUri = Uri.parse(videoPath)
        bundle.putString("videoUri", newUri.toString())
        bundle.putBoolean("justInfo", true)
        bundle.putInt("selectAreaMinSize", 25)
        bundle.putString("titleName", "选择字幕位置")
        val avFileInfo = NvsStreamingContext.getAVInfoFromFile(videoPath, 0) ?: return
        val videoDimension = avFileInfo.getVideoStreamDimension(0)
        bundle.putParcelable(
            "selectedArea", Rect(
                100,
                videoDimension.height - SizeUtils.dp2px(100f) - 200,
                videoDimension.width - 100,
                videoDimension.height - 200
            )
        )
        lifecycleScope.launch {
            val result = toActivityWaitResult(VideoCropMainActivity::class.java, extras = bundle)
            // A cancelled result keeps any earlier area and still runs the callback. An OK result
            // without "cropArea" returns before the callback, so the title icon is not refreshed
            // in that case.
            if(result.resultCode== Activity.RESULT_OK){
                val cropArea = result.data?.getParcelableExtra<Rect?>("cropArea") ?: return@launch
                viewModel.selectedDeSubtitleArea = cropArea
            }
            completeCallback()
        }
    }

    /**
     * Every imported video goes through here. It allows 30 seconds up to maxDurationSeconds and
     * passes noTrimIfNoChanged to the trim screen. A successful result sets the path, which fires
     * the observer and the price update.
     */
    private fun trimVideo(videoPath: String){
        val bundle = Bundle()
        bundle.putBoolean("noTrimIfNoChanged",true)
        val file = File(videoPath)
        val fileUri = UriUtils.file2Uri(file)
        bundle.putString("videoUri", fileUri.toString())
        bundle.putLong("minTime", 30 * 1000L)//最少30秒
        bundle.putLong("maxTime", maxDurationSeconds * 1000L)
        lifecycleScope.launch {
            val result = toActivityWaitResult(VideoTrimActivity::class.java, extras = bundle)
            if(result.resultCode== Activity.RESULT_OK){
                val trimVideoPath = result.data?.getStringExtra("trimVideoPath") ?: return@launch
                viewModel.curOriginalVideoPath.value = trimVideoPath
            }
        }
    }

    /**
     * The first lambda drives the loading dialog during the download. The downloaded path goes
     * straight to trimVideo, without the duration check used for gallery videos.
     */
    private fun downloadVideoByLink(){
        DownloadByLinkInstance.show(supportFragmentManager, { show,msg->setLoadingDialog(show, msg)}) {
            trimVideo(it)
        }
    }

    /**
     * The arrow points at -90° while the panel is expanded and at 90° while it is collapsed. The
     * other two toggles follow the same rule.
     */
    private fun toggleSmartDupOptions() {
        smartDupExpanded = !smartDupExpanded
        if (smartDupExpanded) {
            binding.smartDup.titleArrow.rotation = -90f
            binding.smartDup.optionDetail.visibility = View.VISIBLE
        } else {
            binding.smartDup.titleArrow.rotation = 90f
            binding.smartDup.optionDetail.visibility = View.GONE
        }
    }

    private fun toggleTransVideoVoiceOptions() {
        transVideoVoiceExpanded = !transVideoVoiceExpanded
        if (transVideoVoiceExpanded) {
            binding.transVideoVoice.titleArrow.rotation = -90f
            binding.transVideoVoice.optionDetail.visibility = View.VISIBLE
        } else {
            binding.transVideoVoice.titleArrow.rotation = 90f
            binding.transVideoVoice.optionDetail.visibility = View.GONE
        }
    }

    private fun toggleSmartRemoveSubtitleOptions() {
        smartRemoveSubtitleExpanded = !smartRemoveSubtitleExpanded
        if (smartRemoveSubtitleExpanded) {
            binding.smartRemoveSubtitle.titleArrow.rotation = -90f
            binding.smartRemoveSubtitle.optionDetail.visibility = View.VISIBLE
        } else {
            binding.smartRemoveSubtitle.titleArrow.rotation = 90f
            binding.smartRemoveSubtitle.optionDetail.visibility = View.GONE
        }
    }

    /**
     * The stats event is sent before any check, so it counts every tap, including taps that fail
     * validation. The cost formula must stay identical to updatePriceHint, so that the price shown
     * is the price that is checked.
     */
    private fun commit() {
        Stats.create(ModuleStats::class.java).commitDupByBackend()
        if(!ComplianceUtil.checkNeedBindPhone()) return
        //校验
        val videoPath = viewModel.curOriginalVideoPath.value
        val currentMp = if(videoPath.isNullOrBlank()){
            null
        }else{
            Medias.getDurationMp(videoPath)
        }
        if(currentMp==null){
            ToastUtils.showLong("请先选择视频")
            return
        }
        val remainingCoins = UserKVOwner.userInfo?.allCoins ?: 0
        val totalPriceMinutes = (currentMp/1000)/60
        val remainingDuration = (currentMp % (1000 * 60)) > 1L
        val createVideoConsumePoint =
            pricePerMinute * totalPriceMinutes + if(remainingDuration) pricePerMinute else 0//向上取整的时间
        // When the balance is short, VIP users go directly to the coin page and other users see
        // the not-enough-coin dialog. Either way, nothing is submitted.
        if(remainingCoins < createVideoConsumePoint){
            ToastUtils.showLong("积分不足")
            if(UserKVOwner.isVip){
                accountProvider.toCoinPage()
            }else{
                NotEnoughCoinDialog().show(supportFragmentManager,"notEnoughCoinDialog")
            }
            return
        }
        // The single-choice id is null when no template is selected, and it is passed on as null.
        val dupId = singleChoiceAdapter.selectId
        //多项选择器选择了的
        var randomMirroring = false
        var randomMove = false
        // Removes the two display-text options from the id list and records their checked state in
        // randomMirroring and randomMove. Every other option is kept only if it is selected.
        val selectedMultiOptions =
            multiChoiceAdapter.data.filter {
                val selected = when(it.id) {
                    "随机镜像" -> {
                        randomMirroring = it.selected
                        false
                    }

                    "随机移动" -> {
                        randomMove = it.selected
                        false
                    }

                    else -> {
                        it.selected
                    }
                }
                selected
            }
        // Copies the selected keys into an ArrayList, for example ["modify_md5", "speedup_on"].
        val ids = arrayListOf(*selectedMultiOptions.map { it.id }.toTypedArray())
        // A caption style is sent only when subtitles are switched on. The voice id is sent only
        // when dubbing is switched on, and it may still be null if no numeric voice was picked.
        val realCaptionStyleId = if(binding.transVideoVoice.genSubtitle.isChecked && captionStyleId.isNotEmpty()) captionStyleId else null
        val selectedVoiceId = if(binding.transVideoVoice.aiDubSwitcher.isChecked) this.aiDubVoiceId else null
        // The subtitle area picked in the remove-subtitle option is sent as the in-paint mask.
        val removeSubtitleArea = !viewModel.selectedDeSubtitleArea.isEmpty
        //调用接口
        viewModel.submitTask(dupId, ids, randomMirroring, randomMove, false, removeSubtitleArea, realCaptionStyleId, selectedVoiceId, this) { code, _ ->
            if(code == "10009"){
                NotEnoughCoinDialog().show(supportFragmentManager,"notEnoughCoinDialog")
            }else if(code == "10007"){
                accountProvider.toCoinPage()
            }
        }
    }
}
