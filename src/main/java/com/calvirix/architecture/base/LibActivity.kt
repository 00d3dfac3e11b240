package com.calvirix.architecture.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calvirix.architecture.tools.ActivityStack

/**
 * Base page: inflates [getLayoutId] into [binding], then runs [initView] and [initData]. The
 * launchers below serve the permission and activity-result helpers of extens/ComponentsExt.kt;
 * each callback is cleared before it runs, so it fires once per request.
 */
abstract class LibActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B
        private set

    var multiplePermissionLauncherCallback: ((Map<String, Boolean>) -> Unit)? = null
    var singlePermissionLauncherCallback: ((Boolean) -> Unit)? = null
    var atyLauncherCallback: ((ActivityResult) -> Unit)? = null

    // Registered while the activity is constructed, i.e. before it is STARTED, as the API requires.
    val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val callback = multiplePermissionLauncherCallback
            multiplePermissionLauncherCallback = null
            callback?.invoke(it)
        }
    val singlePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            val callback = singlePermissionLauncherCallback
            singlePermissionLauncherCallback = null
            callback?.invoke(it)
        }
    val atyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val callback = atyLauncherCallback
            atyLauncherCallback = null
            callback?.invoke(it)
        }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    /** Shows or hides the page's loading dialog; the base page has none. */
    open fun setLoadingDialog(show: Boolean, msg: String = "") {}

    /** Return true to consume the back press (the page then stays open). */
    open fun onPageBackPressed(): Boolean = false

    fun attachBaseVMEvent(vm: LibViewModel) {
        observeBaseVMEvent(vm, ::setLoadingDialog) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.addActivity(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initView()
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!onPageBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        ActivityStack.removeActivity(this)
        super.onDestroy()
    }
}
