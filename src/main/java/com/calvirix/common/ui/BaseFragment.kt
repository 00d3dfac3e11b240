/*
 * Fragment base that derives its layout from its binding type and forwards keyboard, loading,
 * login-gated navigation, VIP state and the VIP page to its host BaseActivity.
 */
package com.calvirix.common.ui

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.base.LibFragment
import com.calvirix.common.tools.ResourceUtils

abstract class BaseFragment<B: ViewDataBinding>: LibFragment<B>() {

    override fun getLayoutId(): Int =
        ResourceUtils.guessLayout(resources, Utils.getApp().packageName, javaClass)

    /**
     * requireActivity throws when the fragment is detached, and the cast throws if the host is not
     * a BaseActivity; the same holds for the other forwarders below.
     */
    fun hideKeyboard() {
        (requireActivity() as BaseActivity<*>).hideKeyboard()
    }

    override fun initData() { }

    /**
     * Unlike the other forwarders, this one silently does nothing when detached or hosted
     * elsewhere.
     */
    override fun setLoadingDialog(show: Boolean, msg: String) {
        (activity as? BaseActivity<*>)?.setLoadingDialog(show, msg)
    }

    protected fun toActivityAuthed(
        cls: Class<*>,
        extras: Bundle? = null,
        options: ActivityOptionsCompat? = null,
        onResult: ((ActivityResult) -> Unit)? = null
    ) {
        (requireActivity() as BaseActivity<*>).toActivityAuthed(cls, extras, options, onResult)
    }

    protected val isVipUser: Boolean
        get() = (requireActivity() as BaseActivity<*>).isVipUser

    fun toVipPage(ext: Bundle? = null) {
        (requireActivity() as BaseActivity<*>).toVipPage(ext)
    }
}
