/*
 * Screen that turns a source image into an AI-generated picture using a model picked from a list,
 * then previews and saves the result. It starts in one of two ways. With no task id, it uses the
 * image path passed in and reads its size locally. With a task id, it fetches that task and polls
 * every 3 seconds until the task reports status 2. The shared fields matUrl, picUrl, picWidth,
 * picHeight and curTaskId carry state between loading, submitting, previewing and saving.
 * Submitting a task opens a wait dialog, and leaving that dialog either way closes this screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.PicModelTypeAdapter
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.bean.NewAiSubmitTask
import com.pribevia.haoying.main.databinding.MainActivityAiEffectCreateBinding
import com.pribevia.haoying.main.ui.dialog.AIWaitDlg
import com.pribevia.haoying.main.ui.dialog.OnDismiss
import com.pribevia.haoying.main.ui.widget.SpaceItemDecoration
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AIEffectModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.intArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * AI效果图创建页
 */
class AIEffectCreateActivity: BaseActivity<MainActivityAiEffectCreateBinding>() {

    private val viewModel: AIEffectModel by viewModels()
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId(): Int
        = R.layout.main_activity_ai_effect_create

    val userSelectPic by stringArg()

    val taskId by intArg()

    private val modelTypeAdapter by lazy { PicModelTypeAdapter() }


    /**
     * Model id to reselect after the list loads; -1 means the first item gets selected instead.
     */
    private var selectedModelId = -1

    /**
     * Id of the task this screen shows; 0 means no task exists yet and the screen starts from the
     * passed-in image.
     */
    var curTaskId: Int = 0

    /**
     * Source image: the local path from userSelectPic for a new task, or the task's matUrl once a
     * finished task detail arrives.
     */
    private var matUrl: String? = null

    /**
     * Generated image address; stays null until a task detail with status 2 is handled, and saving
     * refuses to run while it is null or empty.
     */
    private var picUrl: String? = null

    /**
     * Fallback size of 1024 x 1024, replaced by the decoded file size for a new task or by the
     * task's own width and height.
     */
    private var picWidth = 1024
    private var picHeight = 1024

    override fun initData() {
        requestModels()
        // A missing taskId argument keeps the current value, so an absent argument behaves like 0.
        curTaskId = taskId ?: curTaskId
        if(curTaskId == 0){
            matUrl = userSelectPic
            readImageSize()
            loadPreview(true)
            binding.llLookOriginal.visibility = View.GONE
            binding.tvRecreate.text = "立即生成"
        }else{
            viewModel.getTaskDetail(curTaskId, false){
                // The callback can arrive after the screen closed, and a null detail stops here,
                // so no polling starts in that case.
                if(isFinishing || isDestroyed || it == null)
                    return@getTaskDetail

                viewModel.matUrl = it.matUrl
                viewModel.matKey = it.matKey
                handleTaskDetail(it)
            }
        }
    }

    private fun requestModels() {
        // Resetting to -1 before the request means the callback below picks index 0 unless
        // selectedModelId is set again while the request is pending.
        selectedModelId = -1
        viewModel.getAllConfig {
            modelTypeAdapter.setNewInstance(it)
            if(it?.isNotEmpty() == true){
                if(selectedModelId!=-1){
                    // Finds the item whose id matches selectedModelId and marks its position as
                    // selected, redrawing only that row.
                    modelTypeAdapter.data.forEachIndexed { index, aiModelDetail ->
                        if(selectedModelId == aiModelDetail.id) {
                            modelTypeAdapter.mSelIndex = index
                            modelTypeAdapter.notifyItemChanged(index)
                        }
                    }
                }else{
                    modelTypeAdapter.mSelIndex = 0
                    modelTypeAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        val info = TitleBarInfo("黏土滤镜")
        binding.titlebar.setInfo(info)
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.rvModel.adapter = modelTypeAdapter
        val spaceLeft = SizeUtils.dp2px(0f)
        val spaceRight = SizeUtils.dp2px(0f)
        val spaceDp = SizeUtils.dp2px(16f)
        binding.rvModel.addItemDecoration(SpaceItemDecoration(spaceLeft, spaceRight,spaceDp ))

        // save
        binding.tvSave.onClick {
            if (picUrl.isNullOrEmpty()) {
                ToastUtils.showShort("请先生成效果图")
                return@onClick
            }

            picUrl?.let {  picUrl->
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    val permissionList = java.util.ArrayList<String>()
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // When either permission is missing, an explanation dialog appears first, and
                    // the system request runs only after the user confirms it.
                    if(!checkPermissionAllGranted(permissionList)){
                        CommonAlertDialog.show(supportFragmentManager){
                            setMsg("您在保存图片的时候需要存储权限")
                            setConfirm("确定") {
                                RxPermissions(this@AIEffectCreateActivity)
                                    .request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                    .subscribe { granted ->
                                        if(granted){
                                            viewModel.savePic(picUrl, this@AIEffectCreateActivity)
                                        }else{
                                            ToastUtils.showShort("未获得存储权限")
                                        }
                                    }
                            }
                            setCancelBtn("取消")
                        }
                    }else{
                        viewModel.savePic(picUrl, this)
                    }
                }else{
                    viewModel.savePic(picUrl, this)
                }
            }

        }

        // recreate
        binding.llRecreateBtn.onClick {
            // Indexes the adapter by mSelIndex, so this assumes the model list has loaded and is
            // not empty. Otherwise the tap does nothing.
            val detail = modelTypeAdapter.data.getOrNull(modelTypeAdapter.mSelIndex) ?: return@onClick
            // Width and height come from picWidth and picHeight, so a new task sends the decoded
            // file size, for example 3000 x 4000 for such a photo. The login id is force-unwrapped
            // and throws if it is null.
            val submitTask = NewAiSubmitTask(
                picWidth, picHeight, "", "", detail.id, CommonKVOwner.userLoginId!!, false, null,
                "","","","", 1
            )

            // The loading dialog appears before the matUrl check, and each callback below hides it
            // again.
            setLoadingDialog(true,"生成中...")
            matUrl?.let {
                viewModel.submitTask(it, submitTask, false, {
                    // On success the callback receives the new task id, which becomes the current
                    // task before the wait dialog opens.
                    curTaskId = it
                    setLoadingDialog(false)
                    showWaitDlg(curTaskId)
                },{code,msg->
                    setLoadingDialog(false)
                    if(code == "10009" || "10007" == code){ //积分不足
                        if("10009" == code){//弹窗积分不足
                            var dialog = NotEnoughCoinDialog()
                            dialog.show(supportFragmentManager, "notEnoughCoinDialog")
                        }else{
                            accountProvider.toCoinPage()
                        }
                    }
                })
            }

        }


        // Pressing shows the source image and lifting or cancelling shows the result, so the user
        // compares them only while holding. Returning true consumes the gesture so that the UP and
        // CANCEL events keep arriving.
        binding.llLookOriginal.setOnTouchListener { v, event ->

            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ) {
                loadPreview(false)
            }

            if (action == MotionEvent.ACTION_DOWN) {
                loadPreview(true)
            }
            return@setOnTouchListener  true
        }

        // 提示
        binding.tvPrice.text = "消耗${CommonKVOwner.aiTaskPrice?.niantuTaskCoinPrice}积分"
        setupAgreementText()
    }

    private fun setupAgreementText() {
        val spannableString = SpannableStringBuilder()

        spannableString.append("使用蓝鲸工坊创作服务表示您已同意")

        // 超链接：创作服务协议
        val userAgreementText = "《创作服务协议》"
        // The start and end offsets come from the builder length before and after the append, so
        // all three spans cover exactly the bracketed agreement title.
        val userAgreementStart = spannableString.length
        spannableString.append(userAgreementText)
        val userAgreementEnd = spannableString.length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.app.example/ai_service_protocol.html"
                webProvider.toWebPage(url, "创作服务协议")
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(),userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#9243FD")),userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only reacts to taps when the TextView uses LinkMovementMethod, and the
        // transparent highlight hides the tint shown while a link is pressed.
        binding.tvAiService.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiService.text = spannableString
        binding.tvAiService.highlightColor = resources.getColor(android.R.color.transparent, null)
    }


    /**
     * Handles task details for both the first load and polling. Status 2 fills the result fields,
     * shows the compare button and displays the result. Any other status schedules pollTaskDetail
     * 3000 ms later, and a null detail ends the cycle.
     */
    private fun handleTaskDetail(detail: AiTaskDetail?) {
        detail?.let {
            if(it.status == 2){
                setLoadingDialog(false)
                matUrl = it.matUrl
                picUrl = it.picUrl
                // A missing width or height falls back to 1024, so a later resubmit still sends a
                // size.
                picWidth = it.width?.toInt() ?: 1024
                picHeight = it.height?.toInt() ?: 1024
                binding.llLookOriginal.visibility = View.VISIBLE
                binding.tvRecreate.text = "再次生成"
                loadPreview(false)
            }else{
                // The delayed runnable is posted through the image view, and pollTaskDetail checks
                // the activity state again when it runs.
                binding.ivPic.postDelayed( {pollTaskDetail()} , 3000)
            }

        }
    }

    /**
     * One polling round, which re-shows the loading dialog and fetches curTaskId. The
     * handleTaskDetail call re-arms the 3 s delay until status 2 arrives or the activity is
     * finishing or destroyed.
     */
    private fun pollTaskDetail() {
        if(isFinishing || isDestroyed)
            return

        setLoadingDialog(true,"生成中...")
        viewModel.getTaskDetail(curTaskId, false){
            if(isFinishing || isDestroyed)
                return@getTaskDetail


            handleTaskDetail(it)
        }
    }

    private fun readImageSize() {
        val options = BitmapFactory.Options()
        // Only the image header is decoded, so no bitmap memory is allocated, and BitmapFactory
        // sets outWidth and outHeight to -1 if the file cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(matUrl, options)
        picWidth = options.outWidth
        picHeight = options.outHeight
    }

    /**
     * Passing true shows the source (matUrl) and false shows the generated result (picUrl).
     */
    private fun loadPreview(isOriginal: Boolean) {
        if (isOriginal) {
            Glide.with(this)
                .load(matUrl)
                .into(binding.ivPic)
        } else {
            Glide.with(this)
                .load(picUrl)
                .into(binding.ivPic)
        }

    }

    private fun showWaitDlg(id: Int) {
        // The second callback opens the task list filtered to the wallpaper history type and then
        // closes this screen.
        val waitDlg = AIWaitDlg.getInstance(id, false, true, false, {}, {
            // to check out
            val bundle = Bundle()
            bundle.putInt("selectedTypeId", TaskHistoryType.WALLPAPER.value)
            toActivity(AIMyTaskListActivity::class.java, bundle)
            finish()
        })
        // Dismissing the wait dialog also finishes the activity, so after a submit this screen
        // never returns to the editing state.
        waitDlg.setDismissCallback(object : OnDismiss {
            override fun onDismiss() {
                finish()
            }
        })
        waitDlg.show(supportFragmentManager, "wait")
    }

    /**
     * Returns false at the first permission not yet granted, and returns true for an empty list.
     */
    fun checkPermissionAllGranted(permissions: ArrayList<String>):Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false
            }
        }
        return true
    }
    
}
