package com.calvirix.panda_anim

import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.jvying.tools.AppLauncher
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.ui.InitActivity
import com.calvirix.transfer_file.idleMainUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The panda animation's screen started by class name, as the start command starts it (its make-tab tile is hidden). */
@RunWith(RobolectricTestRunner::class)
class PandaAnimStartTest {

    @After
    fun after() = closeOpenedScreens()

    @Test
    fun initScreenStartedByClassNameGetsPastItsStart() {
        StubServer.startIfNeeded()
        AppLauncher.agreedEarlier() // what the start command does before a screen other than the launcher
        val init = openScreen(InitActivity::class.java) // installs the default roles into the Meishe SDK
        idleMainUntil { (init.binding.sceneList.adapter as OptionAdapter).itemCount > 0 }
    }
}
