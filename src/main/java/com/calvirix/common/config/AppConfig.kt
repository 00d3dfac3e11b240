/*
 * Module configuration that leaves the activity and fragment lifecycle lists untouched and adds
 * one app-level hook, which sets up networking and shared view defaults.
 */
package com.calvirix.common.config

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.calvirix.architecture.integration.AppLifeCycles
import com.calvirix.architecture.integration.ModuleConfig

class AppConfig : ModuleConfig {

    override fun injectActivityLifecycle(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
    }

    override fun injectAppLifecycle(context: Context, lifeCycles: MutableList<AppLifeCycles>) {
        // AppLifecycleInject is a singleton object, so every call adds the same instance.
        lifeCycles.add(AppLifecycleInject)
    }

}
