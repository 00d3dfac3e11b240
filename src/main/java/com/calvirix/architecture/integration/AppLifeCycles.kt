/*
 * Application-level hooks that AppDelegate receives and forwards to each module's hooks.
 */
package com.calvirix.architecture.integration

import android.app.Application
import android.content.Context

interface AppLifeCycles {

    fun attachBaseContext(base: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)
}
