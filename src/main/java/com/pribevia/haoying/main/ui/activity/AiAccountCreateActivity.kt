/*
 * Collects a category from the launching intent plus a user group, content type and style, submits
 * them as an AI account task, and polls until the task ends or the wait runs out. Tapping a tag
 * stores the label, highlights it within its own row and copies it into the matching text field.
 * Submit reads each text field first and falls back to the stored label. A finished task opens the
 * result screen; a task still running after the last poll is saved for background tracking. Both
 * paths finish this activity.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiAccountDisplay
import com.pribevia.haoying.main.bean.ResponseAiAccountDetail
import com.pribevia.haoying.main.bean.mergeAiAccountDisplay
import com.pribevia.haoying.main.databinding.MainActivityAiAccountCreateBinding
import com.pribevia.haoying.main.net.aiAccountApi
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiAccountCreateActivity : BaseActivity<MainActivityAiAccountCreateBinding>() {
    companion object{
        /**
         * Extra key for the category; if it is missing or blank, submit shows a toast and stops.
         */
        const val ARG_CATEGORY = "category"

        /**
         * Each option list becomes one row of tags. Selection is matched by label text, so
         * duplicate labels would highlight together.
         */
        private val userGroupOptions = listOf(
            "学生","家庭主妇","上班族","老人","中产","小孩哥","老师"
        )
        private val contentTypeOptions = listOf(
            "古风","修仙传奇","穿越剧","甜蜜","虐恋","校园恋","霸总"
        )
        private val styleOptions = listOf(
            "清新","酷炫","可爱","传统","科幻","自然","田园"
        )
    }

    /**
     * Last tapped label per row, used only when the matching text field is blank at submit.
     */
    private var selectedUserGroup: String? = null
    private var selectedContentType: String? = null
    private var selectedStyle: String? = null
    override fun getLayoutId() = R.layout.main_activity_ai_account_create

    /**
     * Tag views per row, refilled by inflateTags and restyled by updateTagStyles.
     */
    private val userGroupViews = mutableListOf<TextView>()
    private val contentTypeViews = mutableListOf<TextView>()
    private val styleViews = mutableListOf<TextView>()

    /**
     * Clears both the container and the pool first, so calling it again rebuilds the row instead
     * of appending duplicates.
     */
    private fun inflateTags(container: LinearLayout, labels: List<String>, pool: MutableList<TextView>, onPick: (String) -> Unit) {
        container.removeAllViews()
        pool.clear()
        val pd = SizeUtils.dp2px(6f)
        val py = SizeUtils.dp2px(8f)
        val px = SizeUtils.dp2px(12f)
        for (label in labels) {
            val tv = TextView(this).apply {
                text = label
                textSize = 13f
                gravity = Gravity.CENTER
                setPadding(px, py, px, py)
                // The click only reports the label; the caller decides what to store and restyle.
                onClick {
                    onPick(label)
                }
            }
            pool.add(tv)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.marginEnd = pd
            container.addView(tv, lp)
        }
        // Null matches no label, so a new row starts with every tag unselected.
        updateTagStyles(pool, null)
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("AI账号搭建"))
        binding.titlebar.headerButtonLeft.onClick { finish() }

        // Writing the label into the field lets the user edit it afterwards; the edited text then
        // wins over the tapped label.
        inflateTags(binding.llTagsUser, userGroupOptions, userGroupViews) { label ->
            selectedUserGroup = label
            updateTagStyles(userGroupViews, label)
            binding.etUserGroup.setText(selectedUserGroup)
        }
        inflateTags(binding.llTagsContent, contentTypeOptions, contentTypeViews) { label ->
            selectedContentType = label
            updateTagStyles(contentTypeViews, label)
            binding.etContentType.setText(selectedContentType)
        }
        inflateTags(binding.llTagsStyle, styleOptions, styleViews) { label ->
            selectedStyle = label
            updateTagStyles(styleViews, label)
            binding.etStyle.setText(selectedStyle)
        }

        binding.btnSubmit.onClick {
            submit()
        }
    }

    override fun initData() {}

    private fun getCategory(): String {
        // orEmpty turns a missing extra into "", which submit's emptiness check rejects.
        return intent.getStringExtra(ARG_CATEGORY).orEmpty()
    }

    /**
     * Compares each tag's text with the selection and gives every tag a fresh rounded background,
     * with one color set for selected and one for unselected.
     */
    private fun updateTagStyles(pool: List<TextView>, selected: String?) {
        for (tv in pool) {
            val isSel = tv.text.toString() == selected
            tv.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(8f).toFloat()
                setColor(if (isSel) Color.parseColor("#E8F1FF") else Color.WHITE)
                setStroke(SizeUtils.dp2px(1f), Color.parseColor(if (isSel) "#1E6BFF" else "#E5E9F2"))
            }
            tv.setTextColor(Color.parseColor(if (isSel) "#1E6BFF" else "#333333"))
        }
    }

    private fun submit() {
        val category = getCategory().trim()
        if (category.isEmpty()) {
            ToastUtils.showShort("缺少分类，请返回重选")
            return
        }

        // The field wins after trimming. For example, a field holding only spaces trims to "",
        // falls back to selectedUserGroup, and if that is null the result is "" and the next check
        // shows a toast.
        val userGroup = binding.etUserGroup.text?.toString()?.trim().orEmpty().ifEmpty { selectedUserGroup.orEmpty() }
        val contentType = binding.etContentType.text?.toString()?.trim().orEmpty().ifEmpty { selectedContentType.orEmpty() }
        val style = binding.etStyle.text?.toString()?.trim().orEmpty().ifEmpty { selectedStyle.orEmpty() }

        if (userGroup.isEmpty()) {
            ToastUtils.showShort("请填写或选择用户画像")
            return
        }
        if (contentType.isEmpty()) {
            ToastUtils.showShort("请填写或选择内容类型")
            return
        }
        if (style.isEmpty()) {
            ToastUtils.showShort("请选择风格")
            return
        }

        // The dialog is shown before the coroutine starts, and each exit path below hides it
        // again.
        setLoadingDialog(true)
        // Called from the IO coroutine and from the API error callback, so it posts to the UI
        // thread before touching the dialog or toast.
        val fail: (String) -> Unit = { msg ->
            runOnUiThread {
                setLoadingDialog(false)
                ToastUtils.showLong(msg)
            }
        }

        // Runs in lifecycleScope, so destroying the activity cancels the polling loop.
        lifecycleScope.launch(Dispatchers.IO) {
            aiAccountApi(onError = { fail("提交任务失败") }) {
                val body = JsonBody().apply {
                    putParam("category", category)
                    putParam("contentType", contentType)
                    putParam("userGroup", userGroup)
                    putParam("style", style)
                }
                val submitRes = submitTask(body)

                // return@aiAccountApi leaves only the API block, which also ends the coroutine's
                // work.
                if (!submitRes.isSuccess() || submitRes.data == null) {
                    fail("提交任务失败")
                    return@aiAccountApi
                }

                val taskId = submitRes.data?.id
                var detail: ResponseAiAccountDetail? = null
                // Poll the task status up to 10 times, 3 seconds apart
                for (attempt in 0 until 10) {
                    // The wait comes before each request, so the first check happens after 3
                    // seconds and ten attempts take at least 30 seconds.
                    delay(3000)
                    val res = getTaskDetail(taskId.toString())
                    if (res.isSuccess() && res.data != null) {
                        val d = res.data!!
                        // Status 2 or 4 ends polling with a result, 3 or anything above 10 fails,
                        // and any other value polls again. Unsuccessful responses are skipped
                        // without counting as failures.
                        when (d.status) {
                            2, 4 -> {
                                detail = d
                                // This break exits the for loop, not just the when.
                                break
                            }
                            3 -> {
                                fail("任务处理失败")
                                return@aiAccountApi
                            }
                            else -> if (d.status > 10) {
                                fail("任务处理失败，请重试")
                                return@aiAccountApi
                            }
                        }
                    }
                }

                // Copying detail into a val lets the null check smart-cast it.
                val d = detail
                if (d != null) {
                    val display = mergeAiAccountDisplay(d)
                    withContext(Dispatchers.Main) {
                        setLoadingDialog(false)
                        openResult(display)
                        finish()
                    }
                } else {
                    // No terminal status within ten polls: the inputs and task id are saved under
                    // the key "AIAcct-" plus the task id, so the task can be followed elsewhere.
                    val pendingData = JsonObject().apply {
                        addProperty("taskId", taskId)
                        addProperty("category", category)
                        addProperty("contentType", contentType)
                        addProperty("userGroup", userGroup)
                        addProperty("style", style)
                    }
                    CommonKVOwner.pushTaskConfig("AIAcct-$taskId", pendingData)

                    withContext(Dispatchers.Main) {
                        setLoadingDialog(false)
                        ToastUtils.showLong("已转为后台处理，请到【我的作品】-【AI账号搭建】中查看进度")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Passes the merged display fields as extras under these four keys, which the result screen
     * must read by the same names.
     */
    private fun openResult(display: AiAccountDisplay) {
        toActivity(AiAccountResultActivity::class.java, bundleOf(
            "avatarUrl" to display.avatarUrl,
            "backgroundUrl" to display.backgroundUrl,
            "nickname" to display.nickname,
            "bio" to display.bio
        ))
    }
}
