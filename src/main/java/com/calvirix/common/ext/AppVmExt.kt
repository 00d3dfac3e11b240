package com.calvirix.common.ext

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazily creates a [ViewModel] that is scoped to the [Application] via an
 * [AndroidViewModelFactory].
 *
 * The Application must implement [ViewModelStoreOwner].
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.appViewModels() =
        ViewModelLazy(VM::class, { (application as ViewModelStoreOwner).viewModelStore }, { ViewModelProvider.AndroidViewModelFactory.getInstance(application) })

/**
 * Accessing Application-scoped ViewModel from Fragment
 */

@MainThread
inline fun <reified VM : ViewModel> Fragment.appViewModels() = ViewModelLazy(VM::class, { (app() as ViewModelStoreOwner).viewModelStore }, { ViewModelProvider.AndroidViewModelFactory.getInstance(app()) })
/**
 * requireActivity throws when the fragment is not attached. appViewModels calls this only on first
 * access of the lazy value, so read that value after the fragment is attached.
 */
fun Fragment.app(): Application = requireActivity().application
