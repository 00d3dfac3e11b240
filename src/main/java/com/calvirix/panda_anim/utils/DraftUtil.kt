/*
 * Saves an animation draft as a named entry in a JSON index of DraftItem records. exportDraft
 * loads the existing index, then opens a name dialog whose callback grabs a timeline frame as a
 * JPEG cover, packs the draft into a zip and prepends the new entry. packDraftZip copies the
 * audio, scene images and the role and subtitle sticker files into one flat asset folder in the
 * temp cache. In a copy of the draft it rewrites each of those paths to a bare file name or to
 * asset. It then zips data.json together with that folder. Every pack reuses the same asset folder
 * and data.json in the temp cache.
 */
package com.calvirix.panda_anim.utils

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirix.panda_anim.bean.AnimDraft
import com.calvirix.panda_anim.bean.DraftItem
import com.calvirix.panda_anim.bean.MaterialDraft
import com.calvirix.panda_anim.ui.ChangeTextDialog
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import java.io.File
import java.io.FileOutputStream

object DraftUtil {

    /**
     * Grabs the frame at timeline position 500000 and writes it at JPEG quality 100 to a
     * millisecond-stamped file in the temp cache; exportDraft stores this file's path as the
     * draft's cover.
     */
    internal fun saveTimelineScreenshot(timeline: NvsTimeline): File {
        val imageBitmap = NvsStreamingContext.getInstance()
            .grabImageFromTimeline(timeline, 500000, NvsRational(1, 1))
        val file = File(FileManager.getTempCacheDir(), "${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }

    /**
     * Copies the file pair for one sticker id under the same names, e.g. id abc copies
     * abc.animatedsticker and abc.lic from assetDir into targetFolder.
     */
    private fun copyStickerFiles(id: String, assetDir: String, targetFolder: String) {
        val movingFile = File(assetDir, "$id.animatedsticker")
        FileUtils.copy(movingFile, File(targetFolder, movingFile.name))
        val licenseFile = File(assetDir, "$id.lic")
        FileUtils.copy(licenseFile, File(targetFolder, licenseFile.name))
    }

    /**
     * Returns a new zip in the draft folder whose data.json holds only file names or the folder
     * name asset in place of device paths.
     */
    internal fun packDraftZip(draft: AnimDraft): File {
        // A deep copy: the paths rewritten below for the zip must not reach the draft being edited.
        val copyDraft = Gson().fromJson(Gson().toJson(draft), AnimDraft::class.java)

        val assetFolder = File(FileManager.getTempCacheDir(), "asset")
        // Deleting and recreating the folder first keeps files left over from an earlier pack out
        // of this zip.
        FileUtils.delete(assetFolder)
        FileUtils.createOrExistsDir(assetFolder)

        // 处理音频
        val audio = copyDraft.audio
        if (audio != null) {
            val spriteName = FileUtils.getFileName(audio)
            val spriteFile = File(assetFolder, spriteName)
            FileUtils.copy(audio, spriteFile.absolutePath)
            // Example: audio /x/y/bgm.mp3 is copied to asset/bgm.mp3 and stored in the copy as
            // just bgm.mp3.
            copyDraft.audio = spriteName
        }

        val sceneList = copyDraft.storyboardList
        for (storyboard in sceneList) {
            val materialList = ArrayList<MaterialDraft>()
            // The background is copied and renamed exactly like the other materials, so its path
            // is rewritten too.
            materialList.add(storyboard.scene.background)
            materialList.addAll(storyboard.scene.materialList)
            for (material in materialList) {
                val spriteName = FileUtils.getFileName(material.filePath)
                val spriteFile = File(assetFolder, spriteName)
                FileUtils.copy(material.filePath, spriteFile.absolutePath)
                material.filePath = spriteName
            }

            val roleList = storyboard.roleList
            for (role in roleList) {
                // 复制动态人物
                copyStickerFiles(role.movingId, role.assetDir, assetFolder.absolutePath)
                // 复制对应的静态人物
                copyStickerFiles(role.staticId, role.assetDir, assetFolder.absolutePath)
                // Both sticker files of the role now sit in the asset folder, so the role's
                // directory becomes the relative name asset.
                role.assetDir = "asset"
            }

            val subtitleList = storyboard.motionSubtitle
            for (subtitle in subtitleList) {
                // 复制动态字幕
                copyStickerFiles(subtitle.movingId, subtitle.assetDir, assetFolder.absolutePath)
                // 复制对应的静态字幕
                copyStickerFiles(subtitle.staticId, subtitle.assetDir, assetFolder.absolutePath)
                subtitle.assetDir = "asset"
            }
        }


        // data.json is written beside the asset folder in the temp cache, and both go into the zip
        // as siblings.
        val jsonFile = File(FileManager.getTempCacheDir(), "data.json")
        val draftJson = Gson().toJson(copyDraft)
        jsonFile.writeText(draftJson)

        val zipFile = File(FileManager.getDraftDir(), "${System.currentTimeMillis()}.zip")
        ZipUtils.zipFiles(arrayListOf(jsonFile, assetFolder), zipFile)

        return zipFile
    }

    /**
     * A null draft only shows a toast. Otherwise the index is read now, while the screenshot, the
     * zip and the index write all run inside the callback given to ChangeTextDialog.
     */
    fun exportDraft(draft: AnimDraft?, timeline: NvsTimeline, fm: FragmentManager) {
        if (draft == null) {
            ToastUtils.showLong("草稿异常，无法保存")
            return
        }
        val draftFile = FileManager.getDraftDataFile()
        val draftList = ArrayList<DraftItem>()
        // A missing or empty index file has length 0, so the list starts empty instead of parsing
        // the file.
        if (draftFile.length() > 0) {
            draftList.addAll(
                Gson().fromJson(
                    draftFile.readText(), object : TypeToken<List<DraftItem>>() {}.type
                )
            )
        }
        ChangeTextDialog.getInstance("草稿名称", "", 50){ content ->
            val screenShotFile = saveTimelineScreenshot(timeline)
            val zipFile = packDraftZip(draft)
            val draftItem = DraftItem(
                content,
                screenShotFile.absolutePath,
                System.currentTimeMillis(),
                zipFile.absolutePath
            )
            // Inserting at index 0 keeps the newest draft first; the whole list is then written
            // back over the index file.
            draftList.add(0, draftItem)
            val listJson = Gson().toJson(draftList)
            draftFile.writeText(listJson)
            ToastUtils.showLong("保存成功")
        }.show(fm, "inputText")
    }


}
