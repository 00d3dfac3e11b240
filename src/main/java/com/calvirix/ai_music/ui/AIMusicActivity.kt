/*
 * Hosts a single lyric-to-song tab and submits an AI music generation task built from the inputs
 * held in LyricMusicViewModel. Tapping commit runs genCommitBody, which validates the prompt and
 * packs gender, duration, genre and mood into a nested JSON string; commit then sends it through
 * aIMusicInterface with a loading dialog around the call. On a non-empty result it opens the task
 * center on the AI music history type and closes. The price line pairs the fixed price with the
 * cached user coin balance.
 */
package com.calvirix.ai_music.ui

import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.ai_music.LyricMusicViewModel
import com.calvirix.ai_music.R
import com.calvirix.ai_music.aIMusicInterface
import com.calvirix.ai_music.databinding.AiMusicActMainBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.ui.CommonPageAdapter
import com.calvirix.ui.bean.TabBean
import java.util.Locale

class AIMusicActivity :
    BaseActivity<AiMusicActMainBinding>() {

    private val mainProvider: MainProvider by ModuleProviderLazy(MainProvider::class.java)

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    private val lyricVm: LyricMusicViewModel by viewModels()

    /**
     * Cost shown in the price text; it is not sent with the request.
     */
    private var price = 200

    override fun getLayoutId(): Int = R.layout.ai_music_act_main

    override fun initView() {
        binding.back.onClickNoAnim {
            finish()
        }

        val tabs = arrayListOf(
            TabBean("灵感作歌", { Lyric2SongFragment() }),
        )
        binding.viewPager.adapter = CommonPageAdapter(
            supportFragmentManager,
            lifecycle,
            tabs
        )
        // Swiping is turned off, so pages change only through code.
        binding.viewPager.isUserInputEnabled = false

        binding.commit.onClickNoAnim {
            commit()
        }
        refreshPriceView()
    }

    private fun commit() {
        val params = genCommitBody()
        // Validation already showed a toast, so a null body just stops the submit.
        params ?: return

        setLoadingDialog(true)
        // Only HttpException codes 10009 and 10007 get a reaction here; any other error just ends
        // with the loading dialog hidden by onFinally.
        aIMusicInterface(onError = {
            if (this is HttpException) {
                when (baseBean.code) {
                    "10009" -> {
                        NotEnoughCoinDialog()
                            .show(supportFragmentManager, "notEnoughCoinDialog")
                    }

                    "10007" -> {
                        accountProvider.toCoinPage()
                    }
                }
            }
        }, onFinally = {
            setLoadingDialog(false)
        }) {
            val body = JsonBody()
            body.setParam(params)
            val bean = commitTask(body)
            // A null or empty data field counts as no task created, so the page stays open without
            // a toast.
            if (bean.data?.isNotEmpty() == true) {
                ToastUtils.showLong("提交成功")
                mainProvider.toTaskCenter(TaskHistoryType.AI_MUSIC.value)
                finish()
            }
        }
    }

    /**
     * 生成提交参数
     */
    private fun genCommitBody(): Map<String, Any>? {
        val title = lyricVm.title.value ?: ""
        val prompt = lyricVm.lyric.value ?: ""
        // Checking blank first means "     " is rejected here even though its length is 5.
        if (prompt.isBlank()) {
            ToastUtils.showLong("灵感描述不能为空")
            return null
        }

        // Trimmed text is not used, so "ab c" has length 4 and is rejected.
        if (prompt.length < 5) {
            ToastUtils.showLong("灵感描述长度不能低于 5")
            return null
        }

        val params = JsonObject()
        params.addProperty("gender", lyricVm.mapGender())
        params.addProperty("duration", lyricVm.mapDuration())
        // Both keys start as JSON null so the server always receives them, even when no style of
        // that type is selected.
        params.addProperty("genre", null as String?)
        params.addProperty("mood", null as String?)

        // If several styles share a type, the last one in the list overwrites the earlier values.
        lyricVm.style.forEach { t ->
            if (t.type == 0) {
                params.addProperty("genre", t.value)
            }
            if (t.type == 1) {
                params.addProperty("mood", t.value)
            }
        }

        return hashMapOf(
            "title" to title,
            "prompt" to prompt,
            "params" to params.toString(),
        )
    }

    private fun refreshPriceView() {
        // A missing user info shows a balance of 0.
        val coin = UserKVOwner.userInfo?.allCoins ?: 0
        val text = String.format(
            Locale.getDefault(),
            "将消耗%d积分，剩余%d积分", price, coin
        )
        binding.price.text = text
    }
}
