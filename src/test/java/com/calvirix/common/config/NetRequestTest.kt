package com.calvirix.common.config

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.suspendRequestNetApi
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.HttpException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun defaultConfigReturnsDataOnSuccessAndFailsOnOtherCodes() {
        // the manifest setting SERVER_HOST points at this server; the config is built the app's way
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_HOST", "http://127.0.0.1:${server.port}/test/")
        AppLifecycleInject.onCreate(app)
        val api = NetManager.get(PingApi::class.java, Any::class.java)

        server.enqueue(MockResponse().setBody("""{"code":"10000","data":"pong","message":"ok"}"""))
        assertEquals("pong", runBlocking { suspendRequestNetApi(false) { api.ping() } }.data)
        assertEquals("/test/ping", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"code":"20001","data":null,"msg":"busy"}"""))
        val e = assertThrows(HttpException::class.java) { runBlocking { suspendRequestNetApi(false) { api.ping() } } }
        assertEquals("busy", e.baseBean.message)
    }
}
