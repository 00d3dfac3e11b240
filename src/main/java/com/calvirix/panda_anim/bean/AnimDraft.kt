/*
 * Builds and restores the serializable animation draft. fromInitConfig turns an InitConfig into a
 * fresh draft with one storyboard, giving each distinct speaker one of the two built-in roles and
 * pointing every role at the role directory that Constants.saveDefaultRole2Zip fills. loadDraftZip
 * unpacks a draft zip into a temp cache folder and parses its data.json with Gson. It then
 * rewrites the asset references to absolute paths under the unpacked asset folder through
 * resolveAssetPath. A parse error or a rejected asset path makes the whole load return null
 * instead of a partly resolved draft.
 */
package com.calvirix.panda_anim.bean

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.voice_actor_selector.VoiceActorBean
import java.io.File

/**
 * @Description 动画草稿,可序列化为json存储到文件中.
 */
data class AnimDraft(
    val version: Int,//版本号
    val width: Int,
    val height: Int,
    var audio: String?,
    val showSubtitle: Boolean,
    val storyboardList: List<StoryboardDraft>
) {
    companion object {

        /**
         * 使用系统默认的分镜, 角色以及前景,生成草稿
         */
        fun fromInitConfig(
            config: InitConfig
        ): AnimDraft {
            // Copies the bundled role files into the role directory and returns that directory.
            // Its path becomes the assetDir of every generated role, so the copy must happen
            // before any role is built.
            val defaultLicFile = Constants.saveDefaultRole2Zip()

            //从初始数据中, 夹选出去重的视频主角
            val roles = config.subtitleList.distinctBy { it.role }

            //基础数据:视频主角以及入场动画
            val roleList = roles.mapIndexed { index, ttsRole ->
                val role = Constants.getDefaultRole(index)

                // Example: index 0 gives x -50 facing right, index 1 gives x 100 facing left, and
                // index 2 gives x -150 facing right. Even speakers enter from the left and odd
                // speakers from the right, each one 50 further out.
                val entryAnimStartPositionX = (index + 1) * 50f
                //Pair--> first为入场起始x坐标, second 为是否朝右
                val pairXAndFacingRight = if (index % 2 == 0) {
                    Pair(first = entryAnimStartPositionX * -1, second = true)
                } else {
                    Pair(first = entryAnimStartPositionX, second = false)
                }
                RoleDraft(
                    ttsRole.role,
                    "角色${ttsRole.role}",
                    role.cover,
                    role.roleType,
                    role.movingId,
                    role.staticId,
                    defaultLicFile.absolutePath,
                    pairXAndFacingRight.first, 0f, 0f,
                    1f, pairXAndFacingRight.second,
                    VoiceActorBean.defaultBean
                )
            }
            // roleList was built from the distinct roles of this same subtitleList, so every
            // subtitle finds its role and the !! cannot fail here.
            val movingSubtitleList = config.subtitleList.map { subtitle ->
                val role = roleList.firstOrNull { it.id == subtitle.role }!!
                MotionSubtitleDraft(
                    begin = subtitle.bg,
                    end = subtitle.ed,
                    text = subtitle.rt,
                    roleId = subtitle.role,
                    movingId = role.movingId,
                    staticId = role.staticId,
                    assetDir = role.assetDir,
                )
            }

            // The scene is sized to the configured canvas, so the background and materials match
            // the draft's width and height.
            val sceneDraft = SceneDraft.fromSceneTemplate(
                config.width, config.height, config.sceneTemplate
            )
            //成品仅包含一个镜头, 为了对齐数据结构,这里也就用了列表
            val storyboardDraft = StoryboardDraft(
                scene = sceneDraft,
                roleList = roleList.toMutableList(),
                motionSubtitle = movingSubtitleList.toMutableList()
            )
            return AnimDraft(
                version = 1,
                width = config.width,
                height = config.height,
                audio = config.audio,
                showSubtitle = config.showSubtitle,
                storyboardList = arrayListOf(storyboardDraft)
            )
        }

        /**
         * 从原始草稿zip包中读取草稿,用于编辑
         */
        fun loadDraftZip(draftZipPath:String):AnimDraft?{
            val zipFile = File(draftZipPath)
            // A missing zip returns null before anything is unpacked.
            if(!zipFile.exists()){
                return null
            }
            // The folder is named after the zip name without its extension, so reopening the same
            // draft unzips into the same existing folder.
            val deCompressDirFile = File(
                FileManager.getTempCacheDir(),zipFile.nameWithoutExtension,
            )
            FileUtils.createOrExistsDir(deCompressDirFile)
            //解压
            ZipUtils.unzipFile(draftZipPath,deCompressDirFile.absolutePath)
            val draftJsonFile = File(deCompressDirFile,"data.json")
            // A missing or zero-length data.json means there is no draft to parse, so the method
            // returns null.
            if(!draftJsonFile.exists()|| draftJsonFile.length() ==0L){
                return null
            }
            val draftJson = draftJsonFile.readText()
            // The Gson parse and the path checks inside resolveAssetPath run in here, so a
            // malformed JSON or a path outside asset becomes null.
            return kotlin.runCatching {
                 //解析数据
                 Gson().fromJson(draftJson,AnimDraft::class.java)
                    .apply {
                        //把localPath转换为绝对地址
                        val assetDirFile = File(deCompressDirFile,"asset")
                        audio?.let {
                            // Only a non-null audio is resolved; a draft without audio keeps null.
                            audio = resolveAssetPath(assetDirFile, it)
                        }
                        storyboardList.forEach { storyboard->
                            storyboard.scene.apply {
                                background.apply {
                                    filePath = resolveAssetPath(assetDirFile, this.filePath)
                                }
                                materialList.forEach { sticker->
                                    sticker.filePath = resolveAssetPath(assetDirFile, sticker.filePath)
                                }
                            }
                            // Roles and motion subtitles get the asset folder itself rather than a
                            // resolved file, with no containment check.
                            storyboard.roleList.forEach{ role->
                                role.assetDir = File(deCompressDirFile,"asset").absolutePath
                            }
                            storyboard.motionSubtitle.forEach{ role->
                                role.assetDir = File(deCompressDirFile,"asset").absolutePath
                            }
                        }
                }
            }.getOrNull()

        }

        /**
         * 把草稿中的相对路径解析为asset目录下的绝对地址, 路径必须位于asset目录内
         */
        private fun resolveAssetPath(assetDir: File, relativePath: String?): String {
            val base = assetDir.canonicalFile
            // canonicalFile removes ".." segments and links, so a path such as "../x" ends up
            // outside base.
            val target = File(base, "$relativePath").canonicalFile
            // The separator suffix rejects the asset folder itself and sibling folders whose names
            // only start with the same text. A failure throws IllegalArgumentException.
            require(target.path.startsWith(base.path + File.separator)) {
                "invalid asset path: $relativePath"
            }
            return target.absolutePath
        }
    }
}
