/*
 * Shows a dialog for adding or editing a role's name, description and sex, prefilled from an
 * optional existing role. Confirm checks that name and description are filled in, then builds an
 * update request from the constructor ids and the stored login id and sends it through the view
 * model. On success it turns the response into a role, hands it to the callback and dismisses. The
 * chosen sex lives only in the selected flags of the two sex views, which initView and selectSex
 * set and confirm reads.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2PromotRole
import com.pribevia.haoying.main.bean.UpdateSegmentRoleBean
import com.pribevia.haoying.main.databinding.MainDlgDescriptionRoleAddBinding
import com.pribevia.haoying.main.vm.AINovelPromoptModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.BaseDialogFragment

/**
 * Every parameter has a default, so the dialog can be built with no arguments; the three ids go
 * unchanged into both the request and the role passed to the callback.
 */
class AINovelDescriptionAddRoleDlg(
    val roleid: Int = 0,
    val workId: Int = 0,
    val segmentId: Int = 0,
    val role: AiNovelV2PromotRole? = null,
    val confirmCallback: (AiNovelV2PromotRole) -> Unit = {}
) : BaseDialogFragment<MainDlgDescriptionRoleAddBinding>() {

    // Scoped to this dialog fragment by viewModels(), so it lives only as long as the dialog.
    private val promptModel: AINovelPromoptModel by viewModels()

    override fun getLayoutId() = R.layout.main_dlg_description_role_add

    override fun initData() {
    }

    fun confirm() {
        if (TextUtils.isEmpty(binding.etName.text)) {
            ToastUtils.showShort("请输入角色名称")
            return
        }
        if (TextUtils.isEmpty(binding.etCharacter.text)) {
            ToastUtils.showShort("请输入角色描述")
            return
        }
        val name = binding.etName.text
        val character = binding.etCharacter.text
        // An empty string is sent when neither sex view is selected.
        val sex = if (binding.tvSexFemale.isSelected) "female" else if (binding.tvSexMale.isSelected) "male" else ""

        val bean = UpdateSegmentRoleBean(roleid, workId, segmentId, CommonKVOwner.userLoginId ?: "" , name.toString(), character.toString(), sex)
        commit(bean)
    }

    override fun initView() {
        // Only non-empty fields overwrite the views; a sex other than "male" or "female" leaves
        // both views unselected.
        role?.let {
            if (!it.name.isNullOrEmpty()) {
                binding.etName.setText(it.name)
            }
            if (!it.sex.isNullOrEmpty()) {
                if (TextUtils.equals("male", it.sex)) {
                    binding.tvSexMale.isSelected = true
                    binding.tvSexFemale.isSelected = false
                } else if (TextUtils.equals("female", it.sex)) {
                    binding.tvSexFemale.isSelected = true
                    binding.tvSexMale.isSelected = false
                }
            }
            if (!it.detail.isNullOrEmpty()) {
                binding.etCharacter.setText(it.detail)
            }
        }
        binding.tvConfirm.onClick { confirm() }
        binding.tvCancel.onClick { dismiss() }
        binding.tvSexMale.onClick { selectSex(true) }
        binding.tvSexFemale.onClick { selectSex(false) }
    }

    override fun resize(size: IntArray) {
        size.let {
            // Width keeps a 42dp margin on each side, so on a 1080px screen at density 3 it is
            // 1080 - 252 = 828px.
            it[0] = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f * 2f)
            it[1] = ViewGroup.LayoutParams.WRAP_CONTENT
            it[2] = Gravity.CENTER
        }
    }

    /**
     * True toggles male (the male view passes true) and false toggles
     * female. Each tap clears the other option, so at most one is selected and both may be clear.
     */
    fun selectSex(maleClick : Boolean) {
        if (maleClick) {
            binding.tvSexMale.isSelected = !binding.tvSexMale.isSelected
            binding.tvSexFemale.isSelected = false
        } else {
            binding.tvSexMale.isSelected = false
            binding.tvSexFemale.isSelected = !binding.tvSexFemale.isSelected
        }
    }

    fun commit(request : UpdateSegmentRoleBean) {
        // The role built on success takes id, name, detail and sex from the response, but workId
        // and segmentId from this dialog; the failure lambda does nothing, so the dialog stays
        // open.
        promptModel.updateSegmentRole(request, {
            val role =
                AiNovelV2PromotRole(it.id, (CommonKVOwner.userLoginId ?: ""), workId, segmentId, it.name, it.detail, it.sex)
            confirmCallback.invoke(role)
            dismiss()
        }) { }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
