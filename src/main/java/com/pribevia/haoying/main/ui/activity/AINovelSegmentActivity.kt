/*
 * Shows the segments of a novel-tweet job in an editable list, collects optional roles, checks
 * each segment and submits a creation task. The serialized segment detail from the intent is
 * wrapped item by item into the adapter by initData. create() reads the edited items back from the
 * adapter, matches width and height to an AiSize, and sends everything through the view model. The
 * roles field is shared: setRole fills it from the role-setting screen, and create sends it.
 * initData uses the adapter built in initView, so initView must run first.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelSegmentDetail
import com.pribevia.haoying.main.bean.AiNovelV2ItemBean
import com.pribevia.haoying.main.bean.AiNovelV2RoleBean
import com.pribevia.haoying.main.bean.CreateNovelTaskRequest
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSegmentBinding
import com.pribevia.haoying.main.ui.adapter.AINovelSegmentAdapter
import com.pribevia.haoying.main.ui.dialog.AINovelSegmentWaitDlg
import com.pribevia.haoying.main.ui.dialog.OnDialogDismiss
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.utils.AiSize
import com.pribevia.haoying.main.vm.AiNovelV2SegmentModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity

/**
 * 小说推文分段页面
 */
class AINovelSegmentActivity : BaseActivity<MainActivityAiNovelSegmentBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_ai_novel_segment

    /**
     * Read on first access; if the extra is missing, the non-null cast throws instead of giving
     * null.
     */
    private val segmentDetail: AiNovelSegmentDetail by lazy {
        intent.getSerializableExtra("segmentbundle") as AiNovelSegmentDetail
    }
    private val viewModel: AiNovelV2SegmentModel by viewModels()
    private lateinit var adapter: AINovelSegmentAdapter

    /**
     * Null or empty roles are sent as an empty list by create().
     */
    var roles: ArrayList<AiNovelV2RoleBean>? = null

    /**
     * Joins the current segments with newlines and no trailing one, so ["a","b"] becomes "a\nb".
     * It then waits for the role-setting screen and keeps the previous roles unless that screen
     * returns 1001.
     */
    fun setRole() {
        val sb = StringBuilder()
        for (index in 0 until adapter.data.size) {
            sb.append(adapter.data[index].segment)
            if (index < adapter.data.size - 1) {
                sb.append("\n")
            }
        }
        lifecycleScope.launchWhenCreated {
            val bundle = Bundle()

            bundle.putString("content", sb.toString())
            // Roles are only passed when there is at least one, so the role screen starts empty
            // otherwise.
            roles?.run {
                if (this.isNotEmpty()) {
                    bundle.putSerializable("roles", this)
                }
            }
            val result = this@AINovelSegmentActivity.toActivityWaitResult(
                AINovelRoleSettingActivity::class.java,
                null,
                bundle
            )
            if (result.resultCode == 1001) {
                roles = result.data?.getSerializableExtra("roles") as ArrayList<AiNovelV2RoleBean>
            }
        }
    }

    /**
     * A null or empty segment list from the detail leaves the adapter with an empty list.
     */
    override fun initData() {
        val segments = arrayListOf<AiNovelV2ItemBean>()
        val scripts = segmentDetail.segments
        if (!scripts.isNullOrEmpty()) {
            scripts.forEach {
                segments.add(
                    AiNovelV2ItemBean(segment = it)
                )
            }
        }
        adapter.setData(segments)
    }

    override fun initView() {
        this.binding.titlebar.setInfo(TitleBarInfo("智能分段"))
        this.binding.titlebar.headerButtonLeft.onClick {
            finish()
        }

        this.binding.rvSegment.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = AINovelSegmentAdapter()
        this.binding.rvSegment.adapter = adapter

        this.binding.tvSetRole.onClick { this.setRole() }
        this.binding.tvCreate.onClick { this.create() }

        this.attachBaseVMEvent(viewModel)
    }

    fun create() {
        // An empty list stops here, before any request is built.
        if (adapter.data.isNullOrEmpty()) {
            ToastUtils.showShort("推文场景不能为空")
            return
        }
        adapter.resetDesc()

        val scripts = arrayListOf<String>()

        // Validation stops at the first bad segment and reports its 1-based position, so a failing
        // third item reads "第3个".
        for (index in adapter.data.indices) {
            val item = adapter.data[index]
            val segment = item.segment
            if (segment.isNullOrEmpty()) {
                ToastUtils.showShort("第${index + 1}个场景不能为空")
                return
            }
            if (!item.segment.contains("[\\u4e00-\\u9fa50-9a-zA-Z]".toRegex())) {
                ToastUtils.showShort("第${index + 1}个场景必须包含至少一个中文、数字、字母\n")
                return
            }
            // A length of 200 passes; 201 is rejected.
            if (item.segment.length > 200) {
                ToastUtils.showShort("第${index + 1}个场景字数必须小于200\n")
                return
            }
            scripts.add(item.segment)

        }

        // Takes the first size with equal width and height, skipping the "自适应" entry; with no
        // match, screenScale is sent as "未知".
        var aiSize: AiSize? = null
        for (value in AiSize.values()) {
            if (value.desc == "自适应") {
                continue
            }
            if (value.width == segmentDetail.width && value.height == segmentDetail.height) {
                aiSize = value
                break
            }
        }
        // Adding the current millis makes the task name differ on every submit.
        val type = "小说推文" + System.currentTimeMillis()
        // A null width or height in the detail throws here through !!.
        this.viewModel.createNovelTask(
            request = CreateNovelTaskRequest(
                name = type,
                modelId = segmentDetail.modelId,
                screenScale = aiSize?.desc ?: "未知",
                width = segmentDetail.width!!,
                height = segmentDetail.height!!,
                showCaption = segmentDetail.showCaption,
                voice = segmentDetail.voice,
                voiceName = segmentDetail.voiceName,
                speed = segmentDetail.speed,
                segments = scripts,
                roles = if (roles.isNullOrEmpty()) arrayListOf() else roles!!,
                isMidjourney = segmentDetail.isMidjourney
            ),
            success = {
                this.showWaitDlg(it)
                lifecycleScope.launchWhenCreated {
                    // Look up the registered account provider, creating and initialising it on first use
                    val provider = synchronized(ProviderManager) {
                        var accountProvider =
                            ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                        if (accountProvider == null) {
                            // If nothing is cached yet, the registered class is built by
                            // reflection, initialised with the application context and cached. Any
                            // exception leaves the result null, and the elvis below then throws.
                            val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                            if (providerClass != null) {
                                accountProvider = try {
                                    val instance = providerClass.newInstance() as AccountProvider
                                    instance.init(ProviderManager.getSafeApplication().applicationContext)
                                    ProviderManager.providers[AccountProvider::class.java] = instance
                                    instance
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
                        accountProvider
                    } ?: throw NullPointerException(
                        "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                    )
                    // join() keeps the coroutine suspended until the refresh finishes, when the
                    // refresh returns a job.
                    provider.refreshUserInfoAndVipInfo()?.join()
                }
            },
            fail = {},
            sensitiveWords = {
                if (it.isNotEmpty()) {
                    // Marks the flagged segments and scrolls to the first flagged index so it is
                    // on screen.
                    adapter.showRisk(it)
                    this.binding.rvSegment.scrollToPosition(it[0].segmentIndex)
                }
            }
        )
    }

    /**
     * Opens the wait dialog for the new task. "My work" opens the task list filtered to novel
     * tweets and finishes this screen. Dismissing the dialog also finishes it, so this screen does
     * not stay open after the dialog goes.
     */
    private fun showWaitDlg(taskId: Int) {

        val dialog = AINovelSegmentWaitDlg(taskId,
            false,
            createCallback = {

            },
            myWorkCallback = {
                val bundle = Bundle()
                bundle.putInt("selectedTypeId", TaskHistoryType.NOVEL_TWEET.value)
                this.toActivity(AIMyTaskListActivityV2::class.java, bundle)
                this.finish()
            }
        )
        dialog.setDismissCallback(object : OnDialogDismiss {
            override fun onDismiss() {
                this@AINovelSegmentActivity.finish()
            }
        })
        dialog.show(
            this.supportFragmentManager,
            "wait"
        )
    }
}
