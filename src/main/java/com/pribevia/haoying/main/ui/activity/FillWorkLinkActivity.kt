/*
 * Shows one promoted keyword's grant details and lets the user pick a media account and submit a
 * work link for it. initData loads the media account types and then, in that call's callback, the
 * account list. Each new account list rebuilds the platform names, the nickname map and the labels
 * together, and resets selectedIndex. The picker changes selectedIndex. On submit, the trimmed
 * link and the account whose label is selected go to backFill, whose callback sets RESULT_OK and
 * closes the screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.BackFillRecord
import com.pribevia.haoying.main.bean.GrantBackFillRequest
import com.pribevia.haoying.main.bean.GrantInfo
import com.pribevia.haoying.main.bean.KeywordInfo
import com.pribevia.haoying.main.bean.MediaAccountInfo
import com.pribevia.haoying.main.databinding.MainActivityFillWorkLinkBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MediaAccountViewModel
import com.pribevia.haoying.main.vm.MyGrantViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class FillWorkLinkActivity : BaseActivity<MainActivityFillWorkLinkBinding>() {


    companion object {
        const val TAG = "FillWorkLinkActivity"
    }


    override fun getLayoutId(): Int = R.layout.main_activity_fill_work_link
    /**
     * Position in accountLabels for the picker and for submitLink; reset to 0 on every account
     * reload, so the first label is the default choice.
     */
    private var selectedIndex = 0


    /**
    推广 View Model
     */
    private val grantViewModel: MyGrantViewModel by viewModels()

    /**
     * 媒体账号 View Model
     */
    private val mediaAccountViewModel: MediaAccountViewModel by viewModels()

    private val grantInfo by parcelableArg<GrantInfo>()
    private val keywordInfo by parcelableArg<KeywordInfo>()


    /**
     * 媒体类型映射
     */
    private val platformNames = HashMap<String, String>()

    /**
     * Keyed by nickname, so when two accounts share a nickname only the later one is kept and only
     * that one can be matched on submit.
     */
    private val accountsByNickname: HashMap<String, MediaAccountInfo> = HashMap()

    // 媒体账号列表
    private val accountLabels = mutableListOf<String>(
        "抖音",
        "快手",
        "小红书",
        "视频号",
        "Bilibili"
    )


    /**
     * 推广状态映射
     */
    private val statusLabels = mapOf(
        "" to "全部",
        "APPLYING" to "待审核",
        "APPLY_SUCCESS" to "待发布",
        "PUBLISHING" to "发布中",
        "PUBLISHED" to "发布成功",
        "REJECTED" to "审核失败"
    )


    /**
     * Rebuilds all account state from scratch. Platform names are read from the already-loaded
     * types, so labels are right only if the types arrived first, which the nested loading in
     * initData arranges. For example, code mapped to "抖音" and nickname "abc" give the label "抖音
     * abc". An unmapped code puts "null" before the nickname. A null or empty list leaves no
     * labels, and the selected-account text becomes null.
     */
    private fun onMediaAccountsChanged(accounts: List<MediaAccountInfo>?) {
        platformNames.clear()
        accountsByNickname.clear()
        accountLabels.clear()
        selectedIndex = 0
        mediaAccountViewModel.mediaAccountTypes.value?.mediaAccount?.forEach { platform ->
            platformNames[platform.code] = platform.name
        }
        accounts?.forEach { info ->
            accountsByNickname[info.nickname] = info
            val platformName = platformNames[info.platform]
            accountLabels.add("$platformName ${info.nickname}")
        }
        binding.tvSelectedAccount.text = accountLabels.firstOrNull()
    }

    /**
     * Opens with the current selectedIndex checked; cancelling keeps the previous selection.
     */
    private fun showAccountPicker() {
        AlertDialog.Builder(this)
            .setTitle("请选择推广账号")
            .setSingleChoiceItems(accountLabels.toTypedArray(), selectedIndex,
                ::onAccountPicked)
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * The index refers to the label array built when the dialog opened, and picking closes the
     * dialog at once.
     */
    private fun onAccountPicked(di: DialogInterface, index: Int) {
        selectedIndex = index
        binding.tvSelectedAccount.text = accountLabels[index]
        di.dismiss()
    }

    /**
     * Sends exactly one BackFillRecord for the chosen account.
     */
    private fun submitLink(link: String, keywordId: Long) {
        val label = accountLabels.getOrNull(selectedIndex)
        // The account is the one whose label, built as in onMediaAccountsChanged, equals the
        // selected label; with no label selected there is none.
        // Requires that accounts have loaded; the five default platform labels match no account.
        val account = accountsByNickname.values.firstOrNull {
            "${platformNames[it.platform]} ${it.nickname}" == label
        }
        if (account == null) {
            MyToast.showShort("请选择推广账号")
            return
        }
        // The trailing lambda passed to backFill reports RESULT_OK to the caller and closes this
        // screen.
        grantViewModel.backFill(
            GrantBackFillRequest(
                keywordId,
                listOf(BackFillRecord(link, account.id, account.account, account.platform))
            )
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Returns (false, "") and marks the field with an error when the trimmed text is empty; for
     * example, "  " trims to "" and is rejected. Otherwise it returns (true, trimmed link).
     */
    private fun readWorkLink(): Pair<Boolean, String> {
        val link = binding.etWorkLink.text.toString().trim()
        if (TextUtils.isEmpty(link)) {
            binding.etWorkLink.error = "请输入作品链接"
            return false to ""
        }
        return true to link
    }

    /**
     * Fills the header from the grant. For the "heiyanStory" platform the keywords are labelled as
     * 推广码, and for any other platform as 关键词; they are joined with commas, or shown as 暂无 when
     * there are none.
     */
    fun bindGrantInfo(item: GrantInfo, keywordInfo: KeywordInfo) {
        // 设置小说信息
        binding.tvNovelName.text = "名称： ${item.novelTitle} · ${item.novelPlatformName}"
        binding.tvPromotionTime.text = "推广时间： ${item.createTime}"

        // 关键词信息
        when (item.novelPlatform) {
            "heiyanStory" -> {
                if (item.keywords.isEmpty()) {
                    binding.tvKeyword.text = "推广码：暂无"
                } else {
                    binding.tvKeyword.text = "推广码：${item.keywords.joinToString(",")}"
                }
            }

            else -> {
                if (item.keywords.isEmpty()) {
                    binding.tvKeyword.text = "关键词：暂无"
                } else {
                    binding.tvKeyword.text = "关键词：${item.keywords.joinToString(",")}"
                }
            }
        }

        // Worked cases: "APPLY_SUCCESS" with an empty fillBackList shows "待发布（待回填）"; "PUBLISHED"
        // with one record shows "发布成功（已回填）"; "APPLYING" gets no suffix.
        val hadFillBack = keywordInfo.fillBackList!!.isNotEmpty()
        val waitFillBack = keywordInfo.status == "APPLY_SUCCESS"
        val publishing = keywordInfo.status == "PUBLISHING" || keywordInfo.status == "PUBLISHED"

        // Text and suffix both come from keywordInfo.status. A status missing from statusLabels
        // displays as "null", and an empty status shows "全部".
        binding.tvStatus.text = statusLabels[keywordInfo.status].toString()
        if (waitFillBack || publishing) {
            binding.tvStatus.append(if (hadFillBack) "（已回填）" else "（待回填）")
        }

        // 设置封面
        Glide.with(binding.root)
            .load(item.novelCover)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .into(binding.ivBookCover)

        // Before any account list arrives, accountLabels still holds the five default platform
        // names, so this shows "抖音" until onMediaAccountsChanged replaces it.
        binding.tvSelectedAccount.text = accountLabels[selectedIndex]

    }

    /**
     * Without grantInfo the screen shows a toast and closes. The account list is requested only
     * after the types have loaded, so that labels can resolve platform names.
     */
    override fun initData() {
        if (grantInfo == null) {
            MyToast.showShort("缺少 grantInfo 参数")
            finish()
            return
        }

        mediaAccountViewModel.getMediaAccountTypes {
            mediaAccountViewModel.getMediaAccount()
        }
    }

    override fun initView() {

        // Registers the grant view model for the base activity's events and exposes it to data
        // binding.
        attachBaseVMEvent(grantViewModel)
        binding.model = grantViewModel

        binding.titlebar.setInfo(TitleBarInfo("填写作品链接"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        Log.w(TAG, "initView grantInfo: $grantInfo, keywordInfo: $keywordInfo")
        bindGrantInfo(grantInfo!!, keywordInfo!!)

        // 添加监听器
        mediaAccountViewModel.mediaAccounts.observe(this, ::onMediaAccountsChanged)

        binding.layoutAccountSelector.onClick {
            showAccountPicker()
        }

        // The link is validated first, and the request uses the keyword's id, not the grant's.
        binding.btnSubmit.onClick {
            val (ok, link) = readWorkLink()
            if (ok) {
                submitLink(link, keywordInfo!!.id)
            }
        }
        binding.etWorkLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Any edit clears the error that readWorkLink set.
            override fun afterTextChanged(s: Editable?) {
                binding.etWorkLink.error = null
            }
        })
    }

}
