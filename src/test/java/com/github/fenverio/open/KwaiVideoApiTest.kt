/*
 * Exercises KwaiVideoApi against StubServer: a drawn cover picture and a short video made from it
 * are uploaded with a caption, then the video's info is queried. Before each test, media() starts
 * the server and writes fresh temp files, and request() attaches them to a CreateVideoRequest for
 * whatever token the test passes. Tokens come from KwaiOpenApi.grantAccessToken for an app id. The
 * assertions show that a video starts pending, turns live on a later query, and is hidden from
 * other tokens.
 */
package com.github.fenverio.open

import com.github.fenverio.open.api.KwaiVideoApi
import com.github.fenverio.open.request.CreateVideoRequest
import com.github.fenverio.open.request.VideoInfoRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import server.ai.Pictures
import server.ai.Video
import server.api.KwaiOpenApi
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class KwaiVideoApiTest {
    private lateinit var videoFile: File
    private lateinit var coverFile: File

    @Before
    fun media() {
        // A null from startIfNeeded fails the setup here, with the port named in the message,
        // rather than as a network error later.
        checkNotNull(StubServer.startIfNeeded()) { "another process serves port ${StubServer.PORT}" }
        coverFile = Pictures.draw("封面", 360, 640, Files.createTempFile("cover", ".jpg")).toFile()
        videoFile = Video.make(listOf(coverFile.toPath()), null, 2.0, 360, 640, Files.createTempFile("video", ".mp4")).toFile()
    }

    private fun request(token: String) = CreateVideoRequest(token).apply {
        setCaption("我的第一条视频")
        setCover(coverFile)
        setVideoFileData(videoFile)
    }

    @Test
    fun createsAVideoThroughUploadAndPublishThenFindsItLiveAfterItsReview() = runBlocking {
        val api = KwaiVideoApi.create("app-1")
        val token = KwaiOpenApi.grantAccessToken("app-1")
        val progress = mutableListOf<Double>()
        val created = api.createVideo(request(token)) { progress += it }
        // The callback receives each upload fraction. The last must be exactly 1.0, and sorting
        // must leave the list unchanged, so the values never go down.
        assertEquals(1.0, progress.last(), 0.0)
        assertEquals(progress.sorted(), progress)
        val info = created.videoInfo
        assertEquals("我的第一条视频", info.caption)
        assertTrue(info.pending)
        assertArrayEquals(videoFile.readBytes(), URL(info.playUrl).readBytes())
        assertArrayEquals(coverFile.readBytes(), URL(info.cover).readBytes())

        val query = VideoInfoRequest(token, info.photoId)
        // Two queries in a row: the first still reports the video pending, the second reports it
        // live with zero views.
        assertTrue(api.queryVideoInfo(query).videoInfo.pending)
        val live = api.queryVideoInfo(query).videoInfo
        assertFalse(live.pending)
        assertEquals(0L, live.viewCount)
    }

    @Test
    fun onlyATokenGrantedToThisAppPublishesAndOnlyItsOwnVideosAreFound() = runBlocking {
        val other = KwaiOpenApi.grantAccessToken("app-2")
        // An unknown token and a token granted to app-2 must both be refused with the same message
        // when publishing through app-1.
        for (token in listOf("unknown", other)) {
            try {
                KwaiVideoApi.create("app-1").createVideo(request(token)) { }
                fail("published with $token")
            } catch (e: IOException) {
                assertEquals("kwai open api: access_token 无效", e.message)
            }
        }
        val mine = KwaiVideoApi.create("app-2").createVideo(request(other)) { }.videoInfo.photoId
        // A second token for the same app counts as another account: it cannot find the video the
        // first token published.
        val stranger = KwaiOpenApi.grantAccessToken("app-2")
        try {
            KwaiVideoApi.create("app-2").queryVideoInfo(VideoInfoRequest(stranger, mine))
            fail("found another account's video")
        } catch (e: IOException) {
            assertEquals("kwai open api: 视频不存在", e.message)
        }
    }
}
