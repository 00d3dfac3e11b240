/*
 * Hooks the provider system into the app lifecycle through ModuleConfig; it adds no activity or
 * fragment callbacks.
 */
package com.calvirix.architecture.provider

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calvirix.architecture.integration.AppLifeCycles
import com.calvirix.architecture.integration.ModuleConfig

class ProviderConfig:ModuleConfig {
    override fun injectActivityLifecycle(
        context: Context,
        lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {

    }

    override fun injectAppLifecycle(
        context: Context,
        lifeCycles: MutableList<AppLifeCycles>
    ) {
        // Registering ProviderManager lets it load class mappings in attachBaseContext and capture
        // the Application in onCreate.
        lifeCycles.add(ProviderManager)
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }
}
