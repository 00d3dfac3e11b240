/*
 * Unzips a role package into the shared role folder and returns that folder. Each extracted file
 * whose name starts with the moving id, tested first, or with the static id is renamed to that id
 * plus its extension. For example, abc_walk.lic with movingId abc becomes abc.lic.
 */
package com.calvirix.panda_anim.utils

import com.blankj.utilcode.util.ZipUtils
import java.io.File

object RoleUtil {
    fun unzipRoleZip(zip: String, movingId: String, staticId: String): File {
        val folder = FileManager.getRoleDir()
        ZipUtils.unzipFile(zip, folder.absolutePath).forEach {
            if (it.name.startsWith(movingId)) {
                val parentPath = it.parent
                val newFileName = "$movingId.${it.extension}"
                it.renameTo(File(parentPath, newFileName))
            } else if (it.name.startsWith(staticId)) {
                val parentPath = it.parent
                val newFileName = "$staticId.${it.extension}"
                it.renameTo(File(parentPath, newFileName))
            }
        }
        return folder
    }
}
