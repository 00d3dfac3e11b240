/*
 * Dialog fragment base that derives its layout id from its binding type through ResourceUtils,
 * leaves initData empty and uses the module's dialog style.
 */
package com.calvirix.common.ui

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.LibDialogFragment
import com.calvirix.common.R
import com.calvirix.common.tools.ResourceUtils

abstract class BaseDialogFragment<B: ViewDataBinding>: LibDialogFragment<B>() {
    override fun getLayoutId(): Int =
        ResourceUtils.guessLayout(resources, Utils.getApp().packageName, javaClass)

    override fun initData() { }

    override fun getStyle(): Int = R.style.MSDialogStyle
}
