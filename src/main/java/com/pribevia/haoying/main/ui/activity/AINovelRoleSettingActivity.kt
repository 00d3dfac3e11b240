/*
 * Lets the user edit up to four roles for a piece of content, one ViewPager2 page per role, and
 * returns the result to the caller. Tab headers and pages stay in step: tapping a header moves the
 * pager, and swiping repaints the headers. The adapter reports each page's completeness so the
 * matching tab shows or hides its ok marker. On submit, roles with both a name and a detail go
 * through viewModel.roleRiskCheck first. If they pass, the type extra decides between returning
 * them directly with result 1001 and saving them via updateNovelRoles before returning with result
 * 1002.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2RoleBean
import com.pribevia.haoying.main.bean.RoleRiskCheckBean
import com.pribevia.haoying.main.bean.UpdateNovelRolesRequest
import com.pribevia.haoying.main.databinding.MainActivityAiNovelRoleSettingBinding
import com.pribevia.haoying.main.ui.adapter.RoleViewPagerAdapter
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.AiNovelV2SegmentModel
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog

import java.util.ArrayList

class AINovelRoleSettingActivity : BaseActivity<MainActivityAiNovelRoleSettingBinding>() {

    /**
     * The content extra is required: if it is absent, the non-null assertion throws the first time
     * this is read, in initData.
     */
    private val content by lazy {intent.getStringExtra("content")!!}
    /**
     * A missing roles extra yields an empty list, so every page starts blank.
     */
    private val roles by lazy {(intent.getSerializableExtra("roles") as ArrayList<AiNovelV2RoleBean>?) ?: arrayListOf()}
    private val workId by lazy {intent.getIntExtra("workId",-1)}
    /**
     * Without a type extra the activity behaves as TYPE_SET and returns roles without any server
     * update.
     */
    private val type by lazy {intent.getIntExtra("type",TYPE_SET)}
    private val viewModel by viewModels<AiNovelV2SegmentModel>()
    private var roleAdapter: RoleViewPagerAdapter? = null

    companion object {
        val TYPE_SET = 1
        val TYPE_UPDATE = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_novel_role_setting
    }

    override fun initData() {
        binding.tvContent.setText(content)
        if (roles.isNotEmpty()){
            for (i in 0 until roles.size){
                val item = roles[i]
                if (!item.name.isNullOrEmpty() && !item.detail.isNullOrEmpty()){
                    setTabOkState(i,true)
                }
            }
        }
    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("设置角色关系"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        // The adapter calls back with a page index and whether that page is complete, which drives
        // the tab's ok marker.
        roleAdapter = RoleViewPagerAdapter { index, isOk ->
            setTabOkState(index, isOk)
        }
        // Only the first four roles get pages; with six incoming roles, pages 0 to 3 hold roles[0]
        // to roles[3].
        val data = arrayListOf<AiNovelV2RoleBean>()
        if (roles.isNotEmpty()){
            if (roles.size <= 4){
                data.addAll(roles)
            }else{
                (0 until 4).forEach {
                    data.add(roles[it])
                }
            }
        }

        // Always show four role pages, padding with empty roles
        if (data.size < 4){
            (0..<4-data.size).forEach {
                data.add(AiNovelV2RoleBean("","","",""))
            }

        }
        roleAdapter!!.setData(data)
        binding.viewpager.adapter = roleAdapter

        binding.rlRoleTab1.onClick {
            selectedTab(0)
        }

        binding.rlRoleTab2.onClick {
            selectedTab(1)
        }

        binding.rlRoleTab3.onClick {
            selectedTab(2)
        }

        binding.rlRoleTab4.onClick {
            selectedTab(3)
        }

        // Swiping repaints the headers so the highlighted tab follows the visible page.
        binding.viewpager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTabState(position)

            }
        })

        binding.tvNext.onClick {
            validateAndSubmit()
        }

        attachBaseVMEvent(viewModel)
    }

    /** tab点击 */
    fun selectedTab(index:Int){
        setTabState(index)
        binding.viewpager.currentItem = index
    }


    /**
     * Highlights the tab at index, shows its indicator, and dims and hides the other three. It
     * also moves the pager, so it can be called on its own. An index outside 0 to 3 leaves every
     * tab unselected.
     */
    fun setTabState(index: Int){
        binding.tvRole1.setTextColor(if(index==0)Color.parseColor("#007BFF")else Color.parseColor("#78000000"))
        binding.tvRoleIndi1.visibility = if (index==0) View.VISIBLE else View.INVISIBLE
        binding.tvRole2.setTextColor(if(index==1)Color.parseColor("#007BFF")else Color.parseColor("#78000000"))
        binding.tvRoleIndi2.visibility = if (index==1) View.VISIBLE else View.INVISIBLE
        binding.tvRole3.setTextColor(if(index==2)Color.parseColor("#007BFF")else Color.parseColor("#78000000"))
        binding.tvRoleIndi3.visibility = if (index==2) View.VISIBLE else View.INVISIBLE
        binding.tvRole4.setTextColor(if(index==3)Color.parseColor("#007BFF")else Color.parseColor("#78000000"))
        binding.tvRoleIndi4.visibility = if (index==3) View.VISIBLE else View.INVISIBLE
        binding.viewpager.currentItem = index
    }

    /**
     * Any position other than 1, 2 or 3 falls to the first tab's marker.
     */
    fun setTabOkState(position:Int,isOk:Boolean){
        val view = when(position){
            1->binding.tvRoleOk2
            2->binding.tvRoleOk3
            3->binding.tvRoleOk4
            else ->binding.tvRoleOk1
        }
        view.visibility = if (isOk) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only pages with both a name and a detail are checked and kept. Each risk-check label uses
     * the page position, not the count of filled roles: if pages 0 and 2 are filled, the labels
     * end in 1 and 3.
     */
    private fun validateAndSubmit(){
        val generalList = arrayListOf<AiNovelV2RoleBean>()
        val riskChecks = arrayListOf<RoleRiskCheckBean>()
        for (i in 0 until (roleAdapter?.data?.size!!)){
            val tabBean = roleAdapter?.data!![i]
            if (tabBean.name.isNullOrEmpty() || tabBean.detail.isNullOrEmpty()){
                continue
            }
            riskChecks.add(RoleRiskCheckBean("角色"+(i+1),tabBean.name!!,tabBean.detail!!))
            generalList.add(tabBean)
        }
        // When no page is filled, a toast is shown and no request is sent.
        if (riskChecks.isEmpty()){
            ToastUtils.showShort("请输入角色名称、外貌等相关信息后再提交")
            return
        }

        // The first callback continues to submission once the check passes, and the second does
        // nothing. The last one receives the reported issues, each with a title and a message, and
        // lists them one per line under a header in an alert dialog.
        viewModel.roleRiskCheck(riskChecks,{
            checkVaildSuccess(generalList)
        },{

        }){
            if (it.isNotEmpty()){
                val stringBuilder = StringBuilder()
                stringBuilder.append("提交信息存在如下问题，请修改：\n")
                for (item in it){
                    stringBuilder.append(item.title + " "+item.msg)
                    stringBuilder.append("\n")
                }
                if (stringBuilder.toString().isNullOrEmpty()){
                    return@roleRiskCheck
                }
                CommonAlertDialog.show(supportFragmentManager) {
                    setMsg(stringBuilder.toString())
                    setConfirm("确定") { }
                }
            }
        }
    }

    /**
     * A type other than TYPE_SET or TYPE_UPDATE does nothing, so the activity stays open.
     */
    fun checkVaildSuccess(generalList: ArrayList<AiNovelV2RoleBean>){
        if (type == TYPE_SET){
            setCallbackData(generalList)
        }else if (type == TYPE_UPDATE){
            commitRoles(generalList)
        }
    }

    /** 提交设置 */
    fun commitRoles(generalList:ArrayList<AiNovelV2RoleBean>) {
        // If no login id is stored, an empty string is sent as the user id.
        val userId = CommonKVOwner.userLoginId?:""
        val request = UpdateNovelRolesRequest(
            workId,
            userId,
            generalList
        )

        // On success, the caller gets the roles returned by the server under "roles" and the
        // submitted list under "editRoles". The failure callback is empty, so the activity stays
        // open.
        viewModel.updateNovelRoles(request, {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("roles",it)
            bundle.putSerializable("editRoles",generalList)
            intent.putExtras(bundle)
            setResult(1002, intent)
            finish()
        }, {

        })
    }

    /**
     * This path sends no network request; the filled roles go back under "roles" with result code
     * 1001.
     */
    fun setCallbackData(generalList:ArrayList<AiNovelV2RoleBean>){
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("roles",generalList)
        intent.putExtras(bundle)
        setResult(1001, intent)
        finish()
    }


}
