package com.calvirix.transfer_file

import com.blankj.utilcode.util.EncryptUtils
import com.calvirix.common.CommonKVOwner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import java.io.File
import java.net.URL
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class TransferFileTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun uploadPutsTheFileWhereItsUrlServesTheSameBytes() {
        logInOnStandInServer("13800000401")
        // Seed 4 yields the same 300,000 bytes on each run.
        val file = File(app.cacheDir, "picture.jpg").apply { writeBytes(Random(4).nextBytes(300_000)) }

        val result = callSuspend { UploadUtils.upload(file.path) }!!
        // The key is the last part of the served URL.
        assertTrue(result.url.endsWith(result.key))
        assertArrayEquals(file.readBytes(), URL(result.url).readBytes())
    }

    @Test
    fun downloadStoresUnderTheMd5NameAndThenUsesTheCache() {
        val files = StubServer.startIfNeeded()!!.files
        // A new path on the file server, filled with 200,000 seeded bytes before its URL is taken.
        val served = files.newPath(".mp4").also { it.toFile().writeBytes(Random(5).nextBytes(200_000)) }
        val url = files.url(served)
        val dir = File(app.cacheDir, "downloads").path

        val file = callSuspend { DownloadUtil.downloadFile(url, dir) }
        // The file name is the MD5 hex of the whole URL followed by ".mp4".
        assertEquals(EncryptUtils.encryptMD5ToString(url) + ".mp4", file.name)
        assertArrayEquals(served.toFile().readBytes(), file.readBytes())
        // the server no longer has it: the second call is answered from the cache
        served.toFile().delete()
        // The same File comes back although the server copy is gone, which shows that no second
        // fetch happened.
        assertEquals(file, callSuspend { DownloadUtil.downloadFile(url, dir) })
    }

    @Test
    fun refusedTokenOrMissingFileEndWithoutResult() {
        StubServer.startIfNeeded()
        // nobody logged in: the token is refused and the upload answers null instead of waiting
        CommonKVOwner.clearLoginInfo()
        val file = File(app.cacheDir, "a.txt").apply { writeText("a") }
        assertNull(callSuspend { UploadUtils.upload(file.path) })

        val files = StubServer.get()!!.files
        // newPath is never written, so the URL points to a missing file and the download throws.
        val url = files.url(files.newPath(".mp4"))
        val dir = File(app.cacheDir, "downloads").path
        val failure = runCatching { callSuspend { DownloadUtil.downloadFile(url, dir) } }.exceptionOrNull()
        assertTrue(failure.toString(), failure != null)
        // No file is left under the MD5 name after the failed download.
        assertFalse(File(dir, EncryptUtils.encryptMD5ToString(url) + ".mp4").exists())
    }
}
