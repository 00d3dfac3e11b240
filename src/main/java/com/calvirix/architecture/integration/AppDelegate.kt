/*
 * Collects lifecycle hooks from the module configs that ManifestConfigParser reads from the
 * context, and acts as an AppLifeCycles that passes the application's calls on to them. The init
 * block asks every module to fill three lists: app hooks, activity callbacks and fragment
 * callbacks. onCreate registers the activity callbacks with the Application, along with an inner
 * registrar that attaches every fragment callback to each FragmentActivity as it is created. It
 * then forwards onCreate to the app hooks.
 */
package com.calvirix.architecture.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calvirix.architecture.tools.ManifestConfigParser

class AppDelegate(context: Context) : AppLifeCycles {

    private val appLifeCycles: MutableList<AppLifeCycles> = ArrayList()

    private val activityLifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks> =
        ArrayList()

    private val fragmentLifecycleCallbacks: MutableList<FragmentManager.FragmentLifecycleCallbacks> =
        ArrayList()

    /**
     * Read once at construction. A null result skips the init loop and leaves all three lists
     * empty, so every forwarding method does nothing.
     */
    private val moduleConfigs = ManifestConfigParser.parseConfigModules(
        context
    )

    /**
     * Fragment callbacks are registered on a FragmentManager, not on the Application, so they are
     * attached per activity here; activities that are not a FragmentActivity get none.
     */
    private inner class FragmentCallbackRegistrar : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                for (callbacks in fragmentLifecycleCallbacks) {
                    // Passing true also delivers the callbacks for child fragments nested inside
                    // the activity's fragments.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        callbacks,
                        true
                    )
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    init {
        moduleConfigs?.let {
            for (module in it) {
                module.injectAppLifecycle(context, appLifeCycles)
                module.injectActivityLifecycle(context, activityLifecycleCallbacks)
                module.injectFragmentLifecycle(context, fragmentLifecycleCallbacks)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        for (lifeCycle in appLifeCycles) {
            lifeCycle.attachBaseContext(base)
        }
    }

    override fun onCreate(application: Application) {
        // The Application dispatches callbacks in registration order, so registering this first
        // attaches fragment callbacks before the module activity callbacks see onActivityCreated.
        application.registerActivityLifecycleCallbacks(FragmentCallbackRegistrar())
        for (callbacks in activityLifecycleCallbacks) {
            application.registerActivityLifecycleCallbacks(callbacks)
        }
        for (lifeCycle in appLifeCycles) {
            lifeCycle.onCreate(application)
        }
    }

    override fun onTerminate(application: Application) {
        for (callbacks in activityLifecycleCallbacks) {
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
        for (lifeCycle in appLifeCycles) {
            lifeCycle.onTerminate(application)
        }
    }

}
