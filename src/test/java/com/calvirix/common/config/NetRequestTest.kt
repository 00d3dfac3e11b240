/*
 * Runs the app's network stack against a local MockWebServer to check how responses become results
 * or errors. Each test first writes the server's address into the SERVER_HOST manifest meta-data.
 * It then reruns AppLifecycleInject.onCreate so the network config is rebuilt, and gets a Retrofit
 * interface with a single ping call. Each test then queues a canned response, makes the call, and
 * checks the returned data, the exception type, the callbacks that ran and the stored login state.
 */
package com.calvirix.common.config

import com.calvirix.architecture.network.ApiException
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.account.LoginInfoRESP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.POST
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NetRequestTest {

    interface PingApi {
        @POST("ping")
        suspend fun ping(): BaseBean<String>
    }

    /**
     * Binding to loopback on port 0 lets the OS pick a free port, which pingApi reads back through
     * server.port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    // the manifest setting SERVER_HOST points at this server; the config is built the app's way
    private fun pingApi(): PingApi {
        val app = RuntimeEnvironment.getApplication()
        // The meta-data is written before AppLifecycleInject.onCreate runs so that the config
        // built there sees this server's address.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_HOST", "http://127.0.0.1:${server.port}/test/")
        AppLifecycleInject.onCreate(app)
        return NetManager.get(PingApi::class.java, Any::class.java)
    }

    @Test
    fun defaultConfigReturnsDataOnSuccessAndFailsOnOtherCodes() {
        val api = pingApi()

        server.enqueue(MockResponse().setBody("""{"code":"10000","data":"pong","message":"ok"}"""))
        assertEquals("pong", runBlocking { suspendRequestNetApi(false) { api.ping() } }.data)
        // The path keeps the /test/ prefix of the host, so Retrofit resolves ping relative to it.
        assertEquals("/test/ping", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"code":"20001","data":null,"msg":"busy"}"""))
        // Code 20001 is not the success code 10000, so suspendRequestNetApi throws HttpException
        // carrying the parsed body. The body sends msg, and the assertion shows it still lands in
        // message.
        val e = assertThrows(HttpException::class.java) { runBlocking { suspendRequestNetApi(false) { api.ping() } } }
        assertEquals("busy", e.baseBean.message)
    }

    @Test
    fun failedRequestRunsOnErrorAndOnFinallyAndOnlyTheLoginCodeLogsOut() {
        val api = pingApi()
        CommonKVOwner.updateUserLoginInfo(LoginInfoRESP(userId = "u1"))
        CommonKVOwner.userLoginToken = "tok-1"
        val errors = mutableListOf<Throwable>()
        var finallyRuns = 0
        // Each call joins the launched job, so the error and finally callbacks have run before the
        // asserts that follow.
        fun call() = runBlocking {
            doLeakRequest(Dispatchers.IO, false, { errors += this }, { finallyRuns++ }) { api.ping() }.join()
        }

        // a non-2xx answer is an ApiException with the HTTP code; login stays
        server.enqueue(MockResponse().setResponseCode(500))
        call()
        assertEquals(500, (errors.single() as ApiException).code)
        assertTrue(CommonKVOwner.isUserLogin)
        // The stored login token goes out as the token request header.
        assertEquals("tok-1", server.takeRequest().getHeader("token"))

        // the server's login-expired code clears the stored login
        server.enqueue(MockResponse().setBody("""{"code":"10003","data":null,"message":"expired"}"""))
        call()
        // The index is 1 because the first failure stays in the list. A finallyRuns count of 2
        // shows that onFinally ran after both failures.
        assertEquals("10003", (errors[1] as HttpException).baseBean.code)
        assertEquals(2, finallyRuns)
        assertFalse(CommonKVOwner.isUserLogin)
        assertNull(CommonKVOwner.userLoginToken)
    }
}
