package com.calvirix.common.tools

/**
 * Stand-in: the key and algorithm of the production server's response encryption are not part
 * of this source tree, so nothing is decrypted here. Servers whose URL contains "test" (the
 * stand-in server's base path does) are exempt from decryption by CommonNetRequestHandler's own
 * rule; for any other server this returns "", which the handler reports as a data error.
 */
object SecurityUtil {
    @Suppress("UNUSED_PARAMETER")
    fun decryptAES(data: String): String = ""
}
