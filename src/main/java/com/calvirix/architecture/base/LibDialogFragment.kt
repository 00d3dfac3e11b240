package com.calvirix.architecture.base

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base dialog: inflates [getLayoutId] into [binding], runs [initView] and [initData], and sizes its
 * window from [resize] each time it starts.
 */
abstract class LibDialogFragment<B : ViewDataBinding> : DialogFragment() {

    lateinit var binding: B
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    /** Theme of the dialog window; 0 keeps the default dialog theme. */
    @StyleRes
    open fun getStyle(): Int = 0

    /**
     * Fills [size] with the window width, height and gravity (size[0], size[1], size[2]). It comes
     * in as wrap-content, wrap-content, centre; the default width is 80% of the screen.
     */
    open fun resize(size: IntArray) {
        size[0] = (resources.displayMetrics.widthPixels * 0.8f).toInt()
    }

    /** Return true to consume the back press (the dialog then stays open). */
    open fun onPageBackPressed(): Boolean = false

    /** By default the host page shows the loading dialog. */
    open fun setLoadingDialog(show: Boolean, msg: String = "") {
        (activity as? LibActivity<*>)?.setLoadingDialog(show, msg)
    }

    fun attachBaseVMEvent(vm: LibViewModel) {
        val owner = if (view != null) viewLifecycleOwner else this
        owner.observeBaseVMEvent(vm, ::setLoadingDialog) { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key-up of BACK is what closes a dialog; consuming it keeps the dialog open.
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onPageBackPressed()
        }
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val size = intArrayOf(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            resize(size)
            window.setLayout(size[0], size[1])
            window.setGravity(size[2])
        }
    }
}
