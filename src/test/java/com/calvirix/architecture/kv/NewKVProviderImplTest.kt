/*
 * Writes a string under a key and group through one NewKVProviderImpl and reads it back through a
 * second, freshly initialised instance, so the value must be kept outside the first instance.
 */
package com.calvirix.architecture.kv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewKVProviderImplTest {

    @Test
    fun valueSurvivesANewProviderInstance() {
        val app = RuntimeEnvironment.getApplication()
        NewKVProviderImpl().apply { init(app) }.setStringValue("baseUrl", "token-1", "SsVideoSys")
        assertEquals("token-1", NewKVProviderImpl().apply { init(app) }.getStringValue("baseUrl", null, "SsVideoSys"))
    }
}
