package com.calvirix.architecture.base

import android.app.Application
import android.content.Context
import com.calvirix.architecture.integration.AppDelegate

/**
 * The running Application, set as soon as it is attached to its base context.
 */
lateinit var application: Application
    private set

/**
 * Hands the Application lifecycle to the module configs that [AppDelegate] reads from the
 * manifest.
 */
open class LibApplication : Application() {

    private var delegate: AppDelegate? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
        delegate = AppDelegate(base).also { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        delegate?.onCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate?.onTerminate(this)
    }
}
