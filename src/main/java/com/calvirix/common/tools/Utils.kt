/*
 * Builds a device-derived pseudo ID hashed with MD5, and writes a list of files into one zip
 * archive, optionally deleting each source after it is stored.
 */
package com.calvirix.common.tools

import android.os.Build
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Utils {
    @JvmStatic
    fun getUniquePsuedoID(): String {
        // Each Build field adds only its length mod 10 as one digit after the fixed prefix.
        var buildDigits = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10
        var serial = "serial"
        try {
            // Build.SERIAL is read reflectively; on any failure the literal "serial" remains, so
            // an ID still forms.
            serial = Build::class.java.getField("SERIAL").get(null).toString()
        } catch (e: Exception) {

        }
        // The two String hashes become the UUID's high and low bits, so equal inputs always give
        // the same ID.
        val id: String = UUID(buildDigits.hashCode().toLong(), serial.hashCode().toLong()).toString()

        return MD5.getMD5(id)
    }

    /**
     * 压缩文件
     * @param files 需要的文件
     * @param zipFile 对外的压缩文件
     */
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(
        files: List<File>,
        zipFile: File,
        delete: Boolean = false
    ) {
        var zipout: ZipOutputStream? = null
        try {
            zipout = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
            val buf = ByteArray(1024)
            // Missing files are skipped silently. Entries use only the file name, so same-named
            // files from different folders make putNextEntry throw.
            for (resFile in files) if (resFile.exists()) {
                val input = FileInputStream(resFile)
                try {
                    val entry = ZipEntry(resFile.name)
                    zipout.putNextEntry(entry)
                    var readlen: Int
                    while (-1 != input.read(buf).also { readlen = it }) {
                        zipout.write(buf, 0, readlen)
                    }
                } finally {
                    input.close()
                }
                // A source is deleted only after it was copied without error, and the delete
                // result is ignored.
                if (delete) {
                    resFile.delete()
                }
            }
        } finally {
            if (zipout != null) {
                zipout.close()
            }
        }
    }

    const val waterPrintScale = 3
}
