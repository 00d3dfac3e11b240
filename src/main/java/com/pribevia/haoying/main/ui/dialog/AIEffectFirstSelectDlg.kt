/*
 * Lets the user pick one photo for an AI effect. Tapping the select area asks for storage
 * permission, then opens a single-photo picker. The chosen image is copied to cache, shrunk and
 * handed to AIEffectCreateActivity before the dialog closes. The label shows the points cost from
 * CommonKVOwner.aiTaskPrice. The picker launch and the result check share the requestCode field,
 * so both must keep using 1001.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiEffectFirstSelectBinding
import com.pribevia.haoying.main.ui.activity.AIEffectCreateActivity
import com.pribevia.haoying.main.utils.PicUtil
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.tools.UriExtUtils
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.common.ui.PermissionDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

class AIEffectFirstSelectDlg : BaseDialogFragment<MainDlgAiEffectFirstSelectBinding>() {

    private fun requestStoragePermission() {
        // If the fragment is no longer attached, no permission prompt is shown.
        val activity = activity ?: return

        val tips = "我们需要调用您的存储权限，用来访问相册"

        PermissionDialog.checkPermission(activity, tips) { permissionCode ->
            onPermissionResult(permissionCode)
        }
    }

    private fun onPermissionResult(permissionCode: Int?) {
        // Any code other than PERMISSION_DENIED, including null, is taken as granted and opens the
        // picker.
        if (permissionCode == PermissionDialog.PERMISSION_DENIED) {
            ToastUtils.showLong("请给予存储权限用来访问相册")
        } else {
            pickPhoto()
        }
    }

    private val requestCode = 1001

    private fun pickPhoto() {
        // Matisse.from(this) binds the picker to this fragment, which is why this fragment's
        // onActivityResult receives the selection.
        Matisse.from(this)
            .choose(MimeType.ofPhoto(), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false) // 禁用原图选项
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(requestCode)
    }

    override fun initView() {
        val aiTaskPrice = CommonKVOwner.aiTaskPrice
        binding.tvPonit.text = "消耗" + aiTaskPrice?.niantuTaskCoinPrice + "积分"

        binding.rlSelect.onClick {
            requestStoragePermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results with other request codes fall through, leaving the dialog
        // open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val uris = Matisse.obtainResult(data)
            // maxSelectable(1) means at most one uri is expected, and an OK result with an empty
            // list just closes the dialog.
            if (uris.size > 0) {
                val uri = uris[0]
                val file = UriExtUtils.copyUri2Cache(uri)
                val oriPicPath = file.absolutePath
                val process_picPath =  PicUtil.createSmallPic(oriPicPath,1024)
                // A null or empty path means shrinking failed, and returning early keeps the
                // dialog open so the user can choose another photo.
                if (process_picPath.isNullOrEmpty()) {
                    ToastUtils.showShort("图片处理失败，请重新选择照片")
                    return
                }
                val bundle = Bundle()
                // The processed path, not the cached copy, is passed on under the key
                // "userSelectPic", the name of AIEffectCreateActivity's argument.
                bundle.putString("userSelectPic", process_picPath)
                toActivity(AIEffectCreateActivity::class.java, bundle)
                dismiss()
            } else {
                dismiss()
            }
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_effect_first_select
    }

    /**
     * Full width, wrap-content height and bottom gravity make the dialog a panel along the bottom
     * edge.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

}
