package com.calvirix.tts

import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.bean.HttpException
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.InetAddress
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource

/**
 * The app reaches its server at SERVER_HOST (port 8899); the stored setting CommonKVOwner.baseUrl
 * replaces its scheme and host, so these tests point it at a server of their own on 127.0.0.2:8899.
 */
@RunWith(RobolectricTestRunner::class)
class TtsRulesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val requests = mutableListOf<RecordedRequest>()
    private var grayPercent = 50
    private var generate: () -> String = { ok(characters = """[{"char":"你","start":0.0,"end":0.4},{"char":"好","start":0.4,"end":0.9}]""") }
    private var download: () -> MockResponse = { MockResponse().setBody("ID3-audio-bytes") }

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                return when (request.path) {
                    "/test/tts/config" -> MockResponse().setBody("""{"code":"10000","data":{"grayPercent":$grayPercent}}""")
                    "/test/tts/generate" -> MockResponse().setBody(generate())
                    else -> download()
                }
            }
        }
        start(InetAddress.getByName("127.0.0.2"), 8899)
    }

    @After
    fun stop() = server.shutdown()

    private fun ok(characters: String = "null", duration: String = "null") =
        """{"code":"10000","data":{"ok":true,"oss_url":"${server.url("/audio.mp3")}","characters":$characters,"audio_duration":$duration}}"""

    private fun paths() = synchronized(requests) { requests.map { it.path } }

    private fun speak(provider: TTSProviderImpl, content: String = "你好", subtitles: Boolean = false): Pair<File, Any?> {
        val out = File(tmp.root, "out/voice.mp3")
        return out to runBlocking {
            provider.textToSpeech(100, 1.2f, "zh-CN", "zh-CN-YunxiNeural", content, out.path, true, subtitles)
        }
    }

    private fun login(id: String) {
        CommonKVOwner.updateUserLoginInfo(LoginInfoRESP(userId = id))
        UserKVOwner.userInfo = UserInfo(id = id, userCoin = null, vip = null)
    }

    @Test
    fun devEnvironmentAlwaysTakesVoxCpmAndOtherUsersGoByTheirShare() {
        // a base URL holding "test" is the dev environment: VoxCPM, no share fetched
        CommonKVOwner.baseUrl = "http://127.0.0.2/test/"
        val (out, audio) = speak(TTSProviderImpl(), "你好<&>", subtitles = true)
        assertEquals(listOf("/test/tts/generate", "/audio.mp3"), paths())
        val sent = JsonParser.parseString(requests[0].body.readUtf8()).asJsonObject
        assertEquals("你好", sent["text"].asString)
        assertEquals("zh-CN-YunxiNeural", sent["reference_voice_id"].asString)
        assertEquals(1.2f, sent["speed_factor"].asFloat)
        assertTrue(sent["with_subtitles"].asBoolean)
        audio as com.calvirix.common.provider.tts.AudioData
        assertEquals(out.absolutePath, audio.audio)
        assertEquals("ID3-audio-bytes", out.readText())
        assertEquals(listOf("你", "好"), audio.frontend!!.map { it.word })
        // no audio_duration: the last character's end
        assertEquals(900L, audio.duration)

        // elsewhere the user's hash bucket (id "1" -> 49, "2" -> 50) is held against the server's share
        CommonKVOwner.baseUrl = "http://127.0.0.2/"
        requests.clear()
        val provider = TTSProviderImpl()
        login("1")
        assertNotNull(speak(provider).second)
        assertEquals(listOf("/test/tts/config", "/test/tts/generate", "/audio.mp3"), paths())
        requests.clear()
        login("2")
        // Microsoft's engine, whose native library doesn't load on the JVM; the share stays cached
        val (msOut, msAudio) = speak(provider)
        assertNull(msAudio)
        assertEquals(emptyList<String>(), paths())
        assertFalse(msOut.exists())
    }

    @Test
    fun failuresAreRetriedOnlyWhenTheyMayPass() {
        CommonKVOwner.baseUrl = "http://127.0.0.2/test/"
        fun attempts(subtitles: Boolean = false): Int {
            requests.clear()
            val (out, audio) = speak(TTSProviderImpl(), subtitles = subtitles)
            assertNull(audio)
            assertFalse(out.exists())
            assertEquals(emptyList<String>(), out.parentFile!!.list()!!.toList())
            return paths().count { it == "/test/tts/generate" }
        }
        // the download: server errors are retried (three attempts in all), a missing file is not
        download = { MockResponse().setResponseCode(503) }
        assertEquals(3, attempts())
        download = { MockResponse().setResponseCode(404) }
        assertEquals(1, attempts())
        // the service refuses (another code than 10000) or answers without audio: no retry
        download = { MockResponse().setBody("ID3-audio-bytes") }
        generate = { """{"code":"20001","message":"busy","data":null}""" }
        assertEquals(1, attempts())
        generate = { """{"code":"10000","data":{"ok":false,"oss_url":""}}""" }
        assertEquals(1, attempts())
        // subtitles asked for but no timeline came back: retried, then given up
        generate = { ok() }
        assertEquals(3, attempts(subtitles = true))
    }

    @Test
    fun microsoftSsmlKeepsTheTextAsWritten() {
        // clearSymbol off: the text's &, < and > stay in what is read and the markup still parses
        val build = MicrosoftEngine::class.java.getDeclaredMethod("buildSsml", Int::class.java, Float::class.java,
            String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
        val ssml = build.invoke(MicrosoftEngine(), 100, 1f, "zh-CN", "zh-CN-YunxiNeural", "A&B <说> \"x\"") as String
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(ssml)))
        assertEquals("A&B <说> \"x\"", doc.getElementsByTagName("prosody").item(0).textContent)
    }

    @Test
    fun failureClassification() {
        // HTTP refusals never retry, I/O failures always do, other errors unless their text marks them permanent
        val refused = HttpException(BaseBean<Any>(null, "20001", "busy"))
        assertFalse(RuntimeException("wrapped", refused).toSpeechEngineFailure().retryable)
        assertTrue(IOException("HTTP 401 Unauthorized").toSpeechEngineFailure().retryable)
        assertFalse(IllegalStateException("Invalid SSML in request").toSpeechEngineFailure().retryable)
        assertFalse(IllegalStateException("鉴权失败").toSpeechEngineFailure().retryable)
        assertTrue(IllegalStateException("connection reset").toSpeechEngineFailure().retryable)
        assertFalse(IllegalStateException("timeout").toSpeechEngineFailure(defaultRetryable = false).retryable)
        // a failure without text is named by its class
        assertEquals("IllegalStateException", IllegalStateException().toSpeechEngineFailure().reason)
        assertFalse(null.isPermanentTtsFailure())
    }
}
