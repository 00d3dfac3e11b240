/*
 * Shows a bottom sheet for picking a voice actor and a role. initView shows the current voice
 * actor, opens VoiceActorDialog to change it, and fills the pager with one RoleFragment per role
 * group from cDNApi. The role pages and this dialog share the activity-scoped
 * RoleMaterialViewModel, so confirm reads whichever role is currently selected. Confirming
 * downloads that role's zip into the role directory, then passes roleChangeListener a copy
 * pointing at the local file.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.cDNApi
import com.calvirix.panda_anim.bean.RoleItem
import com.calvirix.panda_anim.databinding.PandaAnimDlgRoleSettingsBinding
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.vm.RoleMaterialViewModel
import com.calvirix.transfer_file.DownloadUtil
import com.calvirix.ui.CommonPageAdapter
import com.calvirix.ui.bean.TabBean
import com.calvirix.voice_actor_selector.VoiceActorBean
import com.calvirix.voice_actor_selector.VoiceActorDialog
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 角色设置
 *
 */
class RoleSettingsDialog : BaseDialogFragment<PandaAnimDlgRoleSettingsBinding>() {
    //当前配音员
    var voiceActor: VoiceActorBean? = null

    /**
     * Called with each voice actor picked in the nested dialog, before the label is refreshed.
     */
    var voiceActorChangeListener: ((VoiceActorBean) -> Unit)? = null

    //角色变更监听
    var roleChangeListener: ((RoleItem) -> Unit)? = null

    /**
     * Activity-scoped, so the role pages and this dialog see the same curSelectedRole.
     */
    private val roleViewModel: RoleMaterialViewModel by activityViewModels()

    /**
     * With no selected role it just closes; otherwise it shows loading around the download,
     * reports the result and always dismisses.
     */
    private fun onConfirmClicked() {
        val role = roleViewModel.curSelectedRole.value
        lifecycleScope.launch {
            if (role == null) {
                dismissAllowingStateLoss()
                return@launch
            }
            setLoadingDialog(true)
            // Any exception from the download becomes null, so every failure ends in the same
            // toast.
            val file = runCatching {
                DownloadUtil.downloadFile(
                    role.resourceZip,
                    FileManager.getRoleDir().absolutePath,
                    "zip"
                )
            }.getOrNull()
            setLoadingDialog(false)
            file?.apply {
                // The copy keeps every other role field but replaces the remote resourceZip with
                // the downloaded file's absolute path.
                roleChangeListener?.invoke(role.copy(resourceZip = absolutePath))
            } ?: run {
                ToastUtils.showLong("下载失败，请检查您的网络连接")
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        // The field wins over the argument, which wins over the default; it is a var so reopening
        // the picker preselects the latest choice.
        var safeVoiceActor = voiceActor ?: (arguments?.getSerializable("voiceActor") as? VoiceActorBean)
            ?: VoiceActorBean.defaultBean
        binding.dubLayout.onClickNoAnim {
            VoiceActorDialog.getInstance(safeVoiceActor) {
                voiceActorChangeListener?.invoke(it)
                voiceActor = it
                safeVoiceActor = it
                binding.voiceActor.text = String.format(
                    Locale.getDefault(),
                    "%s-%s",
                    it.name, it.subtitle
                )
            }.show(childFragmentManager, "voiceActor")
        }
        cDNApi {
            val list = getRoleList()
            val mList = arrayListOf<TabBean>()
            list.forEach {
                // Each tab is labelled with the group's type, and its fragment is created from a
                // lambda rather than built here.
                mList.add(TabBean(it.type, {
                    RoleFragment.getInstance(it.list)
                }))
            }
            binding.viewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle, mList)
        }
        binding.confirm.onClickNoAnim {
            onConfirmClicked()
        }
        binding.voiceActor.text = String.format(
            Locale.getDefault(), "%s-%s",
            safeVoiceActor.name, safeVoiceActor.subtitle
        )
    }

    /**
     * Index 0 is width, 1 is height and 2 is gravity, giving a full-width sheet at the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    companion object {
        fun getInstance(
            voiceActor: VoiceActorBean,
            changeVoiceActor: (VoiceActorBean) -> Unit,
            changeRole: (RoleItem) -> Unit
        ): RoleSettingsDialog {
            // Only the voice actor goes into the arguments; both callbacks are set as plain
            // fields.
            val bundle = Bundle().apply {
                putSerializable("voiceActor", voiceActor)
            }
            val fragment = RoleSettingsDialog()
            fragment.arguments = bundle
            fragment.voiceActorChangeListener = changeVoiceActor
            fragment.roleChangeListener = changeRole
            return fragment
        }
    }
}
