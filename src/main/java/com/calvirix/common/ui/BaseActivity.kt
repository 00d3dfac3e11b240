/*
 * Base for data-binding activities. It sets the status-bar light mode before the parent's
 * onCreate, shows or hides a lazily built loading dialog from any thread, and gates navigation and
 * the VIP page on the stored login and the account module.
 */
package com.calvirix.common.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider

abstract class BaseActivity<B: ViewDataBinding>: LibActivity<B>() {

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, useLightMode())
        super.onCreate(savedInstanceState)
    }

    /**
     * The holder is built on first use, so activities that never show loading never create it.
     */
    private val loadDialog: LoadingDialogHolder by lazy { LoadingDialogHolder(this, this) }

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    protected open fun useLightMode(): Boolean = true

    private fun setLoadingInternal(loading: Boolean, msg: String) {
        if (loading) {
            // An empty message selects the holder's overload that takes no text.
            if (msg.isEmpty()) {
                loadDialog.showProgressDialog(false)
            } else {
                loadDialog.showProgressDialog(false, msg)
            }
        } else {
            loadDialog.dismissProgressDialog()
        }
    }

    override fun setLoadingDialog(show: Boolean, msg: String) {
        // Dialog work must run on the main thread. Calls from other threads are handed over
        // through runOnUiThread, so they return before the dialog changes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setLoadingInternal(show, msg)
        } else {
            runOnUiThread {
                setLoadingInternal(show, msg)
            }
        }
    }

    override fun initData() { }

    fun toActivityAuthed(
        cls: Class<*>,
        extras: Bundle? = null,
        options: ActivityOptionsCompat? = null,
        onResult: ((ActivityResult) -> Unit)? = null
    ) {
        // With no stored login info, the login page opens instead, and the target is never started
        // nor its onResult called.
        if (CommonKVOwner.userLoginInfo == null) {
            accountProvider.toLoginPage(null)
            return
        }
        toActivity(cls, extras, options, onResult)
    }

    /**
     * Read from UserKVOwner on every access rather than cached.
     */
    val isVipUser: Boolean
        get() = UserKVOwner.isVip

    fun toVipPage(ext: Bundle? = null) {
        accountProvider.toVipPage(ext)
    }
}
