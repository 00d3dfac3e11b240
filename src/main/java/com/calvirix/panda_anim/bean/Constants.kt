/*
 * Holds fixed draft constants and prepares the two built-in roles, each identified by a static id
 * and a moving id. For each id, a .lic and .animatedsticker pair is copied from the bundled
 * panda-anim assets into FileManager's role directory. installDefaultRoles also registers every
 * pair with MeisheAssetLoader, while saveDefaultRole2Zip only copies the files and returns the
 * directory. getDefaultRole maps a speaker index to one of the two roles.
 */
package com.calvirix.panda_anim.bean

import com.blankj.utilcode.util.ResourceUtils
import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.panda_anim.utils.FileManager
import java.io.File

object Constants {
    /**
     * 图层层级需要明确
     */
    const val LAYER_ROLE = 2f
    const val LAYER_FOREGROUND = 3f
    const val LAYER_BACKGROUND = 1f

    const val DEFAULT_RESOLUTION = 720

    const val DEFAULT_ROLE1_STATIC_ID = "9D8F7828-9CAD-4C66-9190-7F1988034446"
    const val DEFAULT_ROLE1_MOVING_ID = "03CCD7D1-A27C-461F-9442-247A168F314F"
    const val DEFAULT_ROLE2_STATIC_ID = "6186F666-EBA5-4E2A-A470-CB67E9F01AE8"
    const val DEFAULT_ROLE2_MOVING_ID = "451297A5-0B54-4050-8718-7CBB1B91A740"

    //封面图
    const val DEFAULT_ROLE1_COVER: String =
        "http://static.assets.example/anim/role/covers/f78097e8-7636-11ef-8872-acde48001122.png"
    const val DEFAULT_ROLE2_COVER: String =
        "http://static.assets.example/anim/role/covers/aee08bc6-7648-11ef-b699-acde48001122.png"



    private fun installDefaultRole(roleName: String) {
        // Both files share the id as their base name and differ only by extension.
        val licFile = File(FileManager.getRoleDir(), "$roleName.lic")
        val animfile = File(FileManager.getRoleDir(), "$roleName.animatedsticker")

        ResourceUtils.copyFileFromAssets("panda-anim/${roleName}.lic", licFile.absolutePath)
        ResourceUtils.copyFileFromAssets(
            "panda-anim/${roleName}.animatedsticker",
            animfile.absolutePath
        )

        // Installing reads the copied files, so it runs only after both copies.
        MeisheAssetLoader.installAsset(roleName, animfile, licFile, 3, StringBuilder())
    }

    /**
     * Even indexes get the man-1 role and odd indexes get woman-1, so speakers 0,1,2 get man,
     * woman, man.
     */
    fun getDefaultRole(index: Int): DefaultRole = if (index % 2 == 0) {
        DefaultRole(
            staticId = DEFAULT_ROLE1_STATIC_ID,
            movingId = DEFAULT_ROLE1_MOVING_ID,
            cover = DEFAULT_ROLE1_COVER,
            roleType = "man-1",
        )
    } else {
        DefaultRole(
            staticId = Constants.DEFAULT_ROLE2_STATIC_ID,
            movingId = Constants.DEFAULT_ROLE2_MOVING_ID,
            cover = Constants.DEFAULT_ROLE2_COVER,
            roleType = "woman-1"
        )
    }

    /**
     * All four ids, static and moving for both roles, are installed in list order.
     */
    fun installDefaultRoles() {
        val defaultRoles = arrayListOf(
            DEFAULT_ROLE1_STATIC_ID,
            DEFAULT_ROLE1_MOVING_ID,
            DEFAULT_ROLE2_STATIC_ID,
            DEFAULT_ROLE2_MOVING_ID,
        )
        defaultRoles.forEach {
            installDefaultRole(it)
        }
    }


    /**
     * 拷贝默认角色资源到角色目录, 返回该目录.
     */
    fun saveDefaultRole2Zip(): File {

        val defaultRoles = arrayListOf(
            DEFAULT_ROLE1_STATIC_ID,
            DEFAULT_ROLE1_MOVING_ID,
            DEFAULT_ROLE2_STATIC_ID,
            DEFAULT_ROLE2_MOVING_ID,
        )
        val roleDir = FileManager.getRoleDir()
        val localRolePaths = mutableListOf<String>()
        // The copy is the same as in installDefaultRole, but nothing is registered with
        // MeisheAssetLoader here.
        defaultRoles.forEach {
            val licFile = File(roleDir, "$it.lic")
            val animfile = File(FileManager.getRoleDir(), "$it.animatedsticker")
            ResourceUtils.copyFileFromAssets("panda-anim/${it}.lic", licFile.absolutePath)
            ResourceUtils.copyFileFromAssets(
                "panda-anim/${it}.animatedsticker",
                animfile.absolutePath
            )
            localRolePaths.add(licFile.absolutePath)
            localRolePaths.add(animfile.absolutePath)
        }

        // The caller gets the directory rather than a file, and AnimDraft uses its path as the
        // roles' assetDir.
        return roleDir
    }

}
