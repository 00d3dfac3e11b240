package com.calvirix.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base fragment: inflates [getLayoutId] into [binding] (bound to the view lifecycle), then runs
 * [initView] each time the view is created and [initData] the first time only ([isDataInitiated]).
 */
abstract class LibFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
        private set

    /** True once [initData] has run; a view created again (back stack) then runs [initView] only. */
    var isDataInitiated = false
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    /** By default the host page shows the loading dialog. */
    open fun setLoadingDialog(show: Boolean, msg: String = "") {
        (activity as? LibActivity<*>)?.setLoadingDialog(show, msg)
    }

    fun attachBaseVMEvent(vm: LibViewModel) {
        val owner = if (view != null) viewLifecycleOwner else this
        owner.observeBaseVMEvent(vm, ::setLoadingDialog) { activity?.finish() }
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
        initView()
        if (!isDataInitiated) {
            initData()
            isDataInitiated = true
        }
    }
}
