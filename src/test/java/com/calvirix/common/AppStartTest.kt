/*
 * Boots the app under Robolectric and checks what its start-up left behind: the Application class,
 * the implementations ProviderManager resolves for three provider interfaces, and the stats
 * plugins added during pre-init. Where this test does not import an implementing class, it
 * compares the class name as a string.
 */
package com.calvirix.common

import com.calvirix.ani_stats.umeng.UmengStatsPlugin
import com.calvirix.ani_stats.jiguang.JiGuangStatsPlugin
import com.calvirix.architecture.kv.NewKVProviderImpl
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.architecture.provider.center.kv.KVProvider
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.stats.Stats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartRegistersProvidersAndRunsPreInit() {
        // Robolectric creates the manifest's Application before the test body runs, so App's
        // start-up has already happened by this point.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals("com.calvirix.jvying.AppProviderImpl", ProviderManager.get<AppProvider>().javaClass.name)
        // register classes name impls left out of the build; every impl that is built still resolves
        assertTrue(ProviderManager.get<KVProvider>() is NewKVProviderImpl)
        assertEquals("com.calvirix.webview.WebProviderImpl", ProviderManager.get<WebProvider>().javaClass.name)
        // AppProviderImpl.preInit added both stats plugins
        val plugins = Stats::class.java.getDeclaredField("plugins").apply { isAccessible = true }
            .get(Stats.getInstance()) as List<*>
        assertTrue(plugins.any { it is UmengStatsPlugin } && plugins.any { it is JiGuangStatsPlugin })
    }
}
