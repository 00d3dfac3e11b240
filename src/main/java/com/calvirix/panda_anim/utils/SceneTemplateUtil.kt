/*
 * Downloads a scene template JSON from a URL, parses it with Gson into a SceneTemplate, downloads
 * every node image, then rescales the layout to fractions of the document size.
 * convertUrl2Template runs these steps in that order and returns null if any step throws. Image
 * downloading recurses into child nodes, but normalization touches only the background and the
 * top-level materials.
 */
package com.calvirix.panda_anim.utils

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.calvirix.panda_anim.bean.PSDInfo
import com.calvirix.panda_anim.bean.SceneTemplate
import com.calvirix.transfer_file.DownloadUtil
import kotlin.io.readText

object SceneTemplateUtil {
    // 下载节点图片，并递归下载子节点图片
    private suspend fun downloadNodeImage(node: PSDInfo.Node) {
        node.image?.also {
            node.localPath =
                DownloadUtil.downloadFile(it, FileManager.getSceneDir().absolutePath, "png").absolutePath
        }
        // Recurses depth-first, so every descendant's localPath is set before this call returns.
        node.children?.forEach { downloadNodeImage(it) }
    }

    private fun normalizeNode(node: PSDInfo.Node, baseWidth: Int, baseHeight: Int) {
        //计算以中心点为测量点，标准比例为1*1的尺寸信息
        val _w = node.right - node.left
        val _h = node.bottom - node.top
        // Worked example: left 100, right 300 gives _w 200 and centerX 200; with a document width
        // of 1000, node.centerX becomes 0.2.
        val centerX = node.left + (_w / 2f)
        val centerY = node.top + (_h / 2f)
        node.centerX = centerX / baseWidth
        node.centerY = centerY / baseHeight
        // Width and height are scaled from their own fields, not from the edges; the left, top,
        // right and bottom values stay in pixels.
        node.width /= baseWidth
        node.height /= baseHeight
    }

    // 通过文档创建场景模板
    suspend fun convertUrl2Template(url: String): SceneTemplate? {
        // 服务器上的template json地址
        return try {
            val jsonFile =
                DownloadUtil.downloadFile(
                    url,
                    FileManager.getSceneDir().absolutePath,
                    "json"
                )
            val sceneTemplate = Gson().fromJson(jsonFile.readText(), SceneTemplate::class.java)
            downloadSceneAsset(sceneTemplate)
            uniformScene(sceneTemplate)
            sceneTemplate
        } catch (e: Throwable) {
            if (AppUtils.isAppDebug()) {
                e.printStackTrace()
            }
            null
        }
    }


    // 下载场景模板资源
    suspend fun downloadSceneAsset(sceneTemplate: SceneTemplate) {
        downloadNodeImage(sceneTemplate.background)
        sceneTemplate.materials.forEach {
            downloadNodeImage(it)
        }
    }

    // 场景模板尺寸归一化，不再要求像素尺寸，而是按画布的比例布局
    fun uniformScene(sceneTemplate: SceneTemplate) {
        normalizeNode(sceneTemplate.background, sceneTemplate.document.width, sceneTemplate.document.height)

        sceneTemplate.materials.forEach {
            normalizeNode(it, sceneTemplate.document.width, sceneTemplate.document.height)
        }
    }

}
