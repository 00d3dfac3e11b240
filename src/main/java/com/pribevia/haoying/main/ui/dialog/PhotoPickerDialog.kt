/*
 * Shows a bottom sheet with a take-photo option, a gallery option and a cancel option, and hands
 * the choice back through two lambdas. show() builds the fragment, stores the lambdas in its
 * fields and adds it with bottom slide animations. initView() then labels the shared list layout
 * and wires each option tap to dismiss first and then run the matching lambda, while cancel only
 * dismisses.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.calvirix.architecture.base.LibDialogFragment
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.databinding.CommonDialogListBinding

/**
 * 照片选择对话框
 * 提供"拍照"和"从相册选择"两个选项
 */
class PhotoPickerDialog : LibDialogFragment<CommonDialogListBinding>() {

    /**
     * Only show() sets these. An instance the system recreates has them as null, so the ?.invoke
     * calls then do nothing.
     */
    private var takePhotoCallback: (() -> Unit)? = null
    private var pickFromGalleryCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = com.calvirix.common.R.layout.common_dialog_list

    override fun initData() {

    }

    override fun initView() {
        binding.tvOption1.text = "拍照"
        binding.tvOption2.text = "从相册选择"
        binding.tvCancel.text = "取消"

        binding.tvOption1.onClick {
            dismissAllowingStateLoss()
            takePhotoCallback?.invoke()
        }
        binding.tvOption2.onClick {
            dismissAllowingStateLoss()
            pickFromGalleryCallback?.invoke()
        }
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * super.resize runs first, so size[1] keeps the base value. Then the width becomes 300 dp and
     * the gravity pins the dialog to the bottom edge.
     */
    override fun resize(size: IntArray) {
        super.resize(size)
        size[0] = 300.dp
        size[2] = Gravity.BOTTOM
    }

    companion object {
        fun show(
            fm: FragmentManager,
            onTakePhoto: () -> Unit,
            onPickFromGallery: () -> Unit
        ) {
            val dialog = PhotoPickerDialog()
            dialog.takePhotoCallback = onTakePhoto
            dialog.pickFromGalleryCallback = onPickFromGallery
            // The animations are set before add so they apply to this dialog.
            // commitAllowingStateLoss lets the add go through without an exception even after the
            // host has saved its state.
            fm.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, dialog.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
