/*
 * Lets the user edit a work's scene prompts, adjust its roles, and then start generation. initData
 * loads the prompts and roles through the view model into the adapter and keeps the loaded
 * segments in newSegment. next checks every prompt, builds a diff against those segments and calls
 * startGenerate; on success it broadcasts a refresh and closes, and on error it marks the flagged
 * segments. setRoles opens the role screen with the joined segment text and the current roles,
 * then applies what comes back. viewModel.roles is shared state: initData and updateViewModelRoles
 * write it, and setRoles reads it.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2PromotBean
import com.pribevia.haoying.main.bean.AiNovelV2RoleBean
import com.pribevia.haoying.main.bean.GenerateNovelV2Errorbean
import com.pribevia.haoying.main.bean.Role
import com.pribevia.haoying.main.bean.UpdateNovelRolesResponse
import com.pribevia.haoying.main.databinding.MainActivityAiNovelCreateDescriptionBinding
import com.pribevia.haoying.main.ui.adapter.AINovelDescriptionAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AINovelPromoptModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.ui.BaseActivity

class AINovelGenerateDescriptionActivity : BaseActivity<MainActivityAiNovelCreateDescriptionBinding>(){
    private lateinit var mAdapter: AINovelDescriptionAdapter
    /**
     * Falls back to -1 when the launching intent has no workId extra.
     */
    private val workId: Int by lazy {intent.getIntExtra("workId",-1)}
    private val viewModel by viewModels<AINovelPromoptModel>()
    /**
     * Stays null until initData's load callback runs, so next passes a null diff before then.
     */
    var newSegment : ArrayList<AiNovelV2PromotBean>? = null
    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_novel_create_description
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("生成描述","角色设置"))
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.titlebar.headerButtonRight.onClick { setRoles() }
        binding.rvDescription.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mAdapter = AINovelDescriptionAdapter()
        binding.rvDescription.adapter = mAdapter
        binding.tvNext.onClick { next() }
        attachBaseVMEvent(viewModel)
    }

    fun next() {
        // Runs before the checks below read each segment's prompt.
        mAdapter.resetDesc()
        if (mAdapter.data.isNullOrEmpty()){
            return
        }
        // Each prompt must contain at least one CJK character, digit or letter
        val regex = Regex("[\\u4e00-\\u9fa50-9a-zA-Z]")
        // Checking stops at the first failing segment, and the toast uses a 1-based index, so
        // index 2 reports as the third scene.
        for (i in mAdapter.data.indices) {
            val prompt = mAdapter.data[i].prompt
            if (prompt.isNullOrEmpty()){
                ToastUtils.showShort("第${i+1}个场景描述不能为空")
                return
            }
            if (!regex.containsMatchIn(prompt)) {
                ToastUtils.showShort("第${i+1}个场景必须包含至少一个中文、数字、字母\n")
                return
            }
            // The length is counted in UTF-16 chars, so exactly 200 chars still passes this check.
            if (prompt.length > 200){
                ToastUtils.showShort("第${i+1}个场景描述字数必须小于200\n")
                return
            }
        }
        val diff = newSegment?.let {
            viewModel.getDiff(
                it
            )
        }

        // The second callback is empty; the third receives the list of segments the server
        // rejected.
        viewModel.startGenerate(workId,diff,{
            sendBroadcast(Intent("android.intent.action.haoying_refresh"))
            finish()
        },{},{
            warnSensitiveWords(it)
        })
    }

    fun setRoles(){
        // Joins the segment contents with newlines and adds none at the end, so contents a, b, c
        // become "a\nb\nc".
        val builder = StringBuilder()
        for (i in mAdapter.data.indices){
            val description = mAdapter.data[i]
            builder.append(description.content)
            if (i < mAdapter.data.size - 1){
                builder.append("\n")
            }
        }
        // The coroutine suspends on toActivityWaitResult until the role screen returns.
        lifecycleScope.launchWhenCreated {
            val bundle = Bundle()
            bundle.putString("content",builder.toString())
            bundle.putInt("workId",workId)
            bundle.putInt("type", AINovelRoleSettingActivity.TYPE_UPDATE)
            // Roles are added to the bundle only when the view model holds a non-empty list,
            // copied into AiNovelV2RoleBean.
            viewModel.roles?.takeIf { it.isNotEmpty() }?.apply {
                val list = ArrayList<AiNovelV2RoleBean>()
                forEach { role ->
                    list.add(
                        AiNovelV2RoleBean(
                            role.name,
                            role.aliasname1,
                            role.aliasname2,
                            role.detail,
                            role.sex
                        )
                    )
                }
                bundle.putSerializable("roles",list)
            }
            this@AINovelGenerateDescriptionActivity.toActivityWaitResult(AINovelRoleSettingActivity::class.java,null,bundle).also {
                // Only result code 1002 applies the returned roles; any other result leaves the
                // segments and view-model roles unchanged.
                if (it.resultCode == 1002){
                    val roles = it.data?.getSerializableExtra("roles") as ArrayList<UpdateNovelRolesResponse>
                    val editRoles = it.data?.getSerializableExtra("editRoles") as ArrayList<AiNovelV2RoleBean>
                    updateDescription(roles)
                    updateViewModelRoles(editRoles)
                }
            }
        }
    }

    /**
     * With an empty result, every segment's roles are cleared; otherwise segments are matched to
     * results by id, and segments with no matching result keep their current roles.
     */
    fun updateDescription(result: ArrayList<UpdateNovelRolesResponse>){
        val descriptions = mAdapter.data
        val attachDescription = HashMap<Int, AiNovelV2PromotBean>()
        if (descriptions.isNullOrEmpty()) return
        if (result.isEmpty()){
            descriptions.forEach { description -> description.roles = null }
            mAdapter.notifyDataSetChanged()
            return
        }
        descriptions.forEach {
            // If two segments share an id, the later one replaces the earlier in the map and only
            // it gets the roles.
            attachDescription[it.id] = it
        }
        result.forEach {
            if (attachDescription.containsKey(it.segmentId)){
                val segment = attachDescription[it.segmentId]
                segment?.roles = it.roles
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list clears the view-model roles; otherwise each role is rebuilt with id 0, this
     * workId, and "" for any null name, alias or detail.
     */
    fun updateViewModelRoles(list: ArrayList<AiNovelV2RoleBean>){
        if (list.isEmpty()){
            viewModel.roles = null
            return
        }
        val roles = ArrayList<Role>()
        list.forEach { role ->
            roles.add(Role(0, workId, role.name?:"", role.aliasName1?:"", role.aliasName2?:"", role.detail?:"", role.sex))
        }
        viewModel.roles = roles
    }

    /**
     * Only the first error's id picks the scroll target; the loop does not break, so if several
     * rows share that id the last one wins.
     */
    fun warnSensitiveWords(errorList: ArrayList<GenerateNovelV2Errorbean>){
        mAdapter.showRisk(errorList)
        if (errorList.isEmpty().not() && !mAdapter.data.isNullOrEmpty()){
            val warningSegId = errorList[0].id
            for (i in mAdapter.data.indices) {
                if (mAdapter.data[i]?.id == warningSegId){
                    binding.rvDescription.scrollToPosition(i)
                }
            }
        }
    }

    override fun initData() {
        viewModel.getNovelPromptList(workId,{ bean ->
            newSegment = bean.segments
            // Roles already held by the view model are replaced only when the loaded list is
            // non-empty.
            bean.roles?.takeIf { role -> role.isNotEmpty() }?.apply {
                viewModel.roles = bean.roles
            }
            mAdapter.setData(bean.segments)
        },{
        })
    }

}
