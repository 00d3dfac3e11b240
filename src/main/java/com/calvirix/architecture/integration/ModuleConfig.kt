/*
 * Lets each module contribute app, activity and fragment lifecycle hooks by adding them to the
 * mutable lists AppDelegate passes in, with a Context available for setup.
 */
package com.calvirix.architecture.integration

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

interface ModuleConfig {

    fun injectAppLifecycle(
        context: Context,
        lifeCycles: MutableList<AppLifeCycles>
    )

    fun injectActivityLifecycle(
        context: Context,
        lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>
    )

    fun injectFragmentLifecycle(
        context: Context,
        lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    )


}
