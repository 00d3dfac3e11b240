/*
 * Tests the face detection provider on real photos read from fixed system paths, and on copies
 * that are scaled, cropped or placed side by side. call runs a suspend provider method on the IO
 * dispatcher while the test thread pumps the main looper, with a 60 s deadline. One test expects a
 * single clear face to pass and come out as a 512 px picture, and checks whether two pictures show
 * the same person. The other tests map each broken face rule to its message, and check fixFace's
 * refusals of a failed detection and of empty sizes.
 */
package com.calvirix.face_detection

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.util.Size
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.face_detection.FaceDetectionProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Real photos from Debian packages (.ci/run installs them): Grace Hopper (512x600, one face of
 * about 220 px) from python-matplotlib-data; Messi (548x342, one face of about 80 px) and a bowl
 * of fruit (512x480, no face) from opencv-doc.
 */
@RunWith(RobolectricTestRunner::class)
class FaceDetectionProviderTest {

    @Test
    fun oneFacePassesAsA512PictureAndSamePersonIsTold() {
        val grace = photo(GRACE)
        // detectionAndFix does detection and fixing in one call; the GRACE photo is expected to
        // come out 512x512.
        val fixed = call { detectionAndFix(grace) }
        assertTrue(fixed.isSuccess)
        assertEquals(Size(512, 512), fixed.fixImage!!.let { Size(it.width, it.height) })

        val detected = call { detection(grace) }
        assertEquals(1, detected.faceSize)
        // fixFace with its default sizes, given the separate detection result, also yields a 512
        // px high picture.
        assertEquals(512, call { fixFace(detected) }!!.fixImage!!.height)

        // The same photo scaled by 1.2 still counts as the same person, while pairing it with the
        // scaled MESSI photo does not.
        assertTrue(call { isSamePerson(listOf(grace, scaled(grace, 1.2f))) })
        assertFalse(call { isSamePerson(listOf(grace, scaled(photo(MESSI), 1.1f))) })
    }

    @Test
    fun picturesBreakingAFaceRuleGetTheCodesMessage() {
        val grace = photo(GRACE)
        // Twice the width, so the two side-by-side copies give two faces of the same size.
        val twoFaces = Bitmap.createBitmap(grace.width * 2, grace.height, Bitmap.Config.ARGB_8888)
        Canvas(twoFaces).apply {
            drawBitmap(grace, 0f, 0f, null)
            drawBitmap(grace, grace.width.toFloat(), 0f, null)
        }
        // Pairs each picture with its expected exception message; the MESSI photo unscaled
        // (548x342) and scaled by 1.1 (602x376) are refused under different rules.
        val refusals = mapOf(
            photo(MESSI) to "图片太小",
            photo(FRUITS) to "检测失败",
            twoFaces to "多张脸",
            scaled(photo(MESSI), 1.1f) to "人脸过小",
            // the face's top 90 px higher: less than a sixth of its height above it
            Bitmap.createBitmap(grace, 0, 90, grace.width, grace.height - 90) to "人脸不完整",
        )
        for ((picture, message) in refusals) {
            val result = call { detectionAndFix(picture) }
            assertFalse(result.isSuccess)
            // A result with no exception yields a null message here and fails the comparison.
            assertEquals(message, result.exception?.message)
        }
    }

    @Test
    fun fixFaceRefusesAFailedDetectionAndEmptySizes() {
        val noFace = call { detection(photo(FRUITS)) }
        // A detection without a face passed to fixFace gives back a result carrying an error
        // rather than throwing.
        assertEquals("图像检测结果失败", call { fixFace(noFace) }!!.exception?.message)
        val face = call { detection(photo(GRACE)) }
        // Size(0, 300) goes in as the second positional argument, while the crop size is given by
        // name in the next check.
        assertEquals("faceScaleSize 宽或高不能小于 1", call { fixFace(face, Size(0, 300)) }!!.exception?.message)
        assertEquals("cropSize 宽或高不能小于 1", call { fixFace(face, cropSize = Size(512, 0)) }!!.exception?.message)
    }

    private fun photo(path: String): Bitmap {
        // check throws an IllegalStateException with the install hint when a photo file is absent.
        check(File(path).isFile) { "$path is missing: apt-get install opencv-doc python-matplotlib-data" }
        return BitmapFactory.decodeFile(path)
    }

    private fun scaled(bitmap: Bitmap, factor: Float) =
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt(), (bitmap.height * factor).toInt(), true)

    /** The detector's task hands its faces to listeners on the main thread: idle it until done. */
    private fun <T> call(block: suspend FaceDetectionProvider.() -> T): T {
        val provider = ProviderManager.get<FaceDetectionProvider>()
        // Running on IO leaves the test thread free to idle the main looper, where the detector's
        // answers are handed on.
        val result = CoroutineScope(Dispatchers.IO).async { provider.block() }
        val deadline = System.currentTimeMillis() + 60_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        check(result.isCompleted) { "no answer within 60 s" }
        // The call has already completed by here, so runBlocking only unwraps its value or
        // rethrows its exception.
        return runBlocking { result.await() }
    }

    private companion object {
        /**
         * Absolute system paths rather than test resources, so the files must be installed on the
         * machine running the tests.
         */
        const val GRACE = "/usr/share/matplotlib/mpl-data/sample_data/grace_hopper.jpg"
        const val MESSI = "/usr/share/doc/opencv-doc/examples/data/messi5.jpg"
        const val FRUITS = "/usr/share/doc/opencv-doc/examples/data/fruits.jpg"
    }
}
