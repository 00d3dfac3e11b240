package com.calvirix.transfer_file

import android.os.Looper
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.LoginInfoRESP
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Runs the main looper (the test's own thread) with its clock moving on until [done] holds. */
fun idleMainUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 120_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "the app's call did not end" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** What one of the app's suspend calls returns, called off the main thread as its screens do. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> callSuspend(call: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { call() }
    idleMainUntil { result.isCompleted }
    return runBlocking { result.await() }
}

/** Starts the stand-in server and leaves a new user logged in, as the login screen does. */
fun logInOnStandInServer(phone: String) {
    val server = checkNotNull(StubServer.startIfNeeded()) { "another process serves port ${StubServer.PORT}" }
    val user = server.state.login(phone)
    CommonKVOwner.updateUserLoginInfo(LoginInfoRESP(userId = user.id.toString()))
    CommonKVOwner.userLoginToken = user.token
}
