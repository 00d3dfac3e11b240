/*
 * Offers two ways into DigitalHumanActivity. One button copies two bundled images into the cache
 * and opens it with type 1. The other asks for storage permission and opens a single-video picker;
 * once a video comes back, it copies the same images and opens it with type 2 plus the video's
 * URI. Both paths pass the images as absolute file paths in the bgPath and humanPath extras.
 */
package com.calvirix.digital_human.ui

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.PermissionDialog
import com.calvirix.digital_human.R
import com.calvirix.digital_human.databinding.DigitalHumanActLauncherBinding
import com.calvirix.digital_human.utils.FileManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

class LauncherActivity : BaseActivity<DigitalHumanActLauncherBinding>() {

    override fun getLayoutId() = R.layout.digital_human_act_launcher

    override fun initView() {
        binding.back.onClickNoAnim {
            finish()
        }
        binding.wordOfMouth.onClickNoAnim {
            // 拷贝背景图到 cache目录
            val filePaths = copyAssetsToCache()
            // 跳转
            val intent = Intent(this, DigitalHumanActivity::class.java)
            // Type 1 carries no foreground extra, so the next screen gets only the two cached
            // image paths.
            intent.putExtra("type", 1)
            intent.putExtra("bgPath", filePaths[0])
            intent.putExtra("humanPath", filePaths[1])
            startActivity(intent)
        }
        binding.sellGoods.onClickNoAnim {
            checkStoragePermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker is the only thing started for a result here, so requestCode is not compared;
        // a cancelled pick or null data does nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val mSelected = Matisse.obtainResult(data)
            // With maxSelectable(1) there is at most one URI, and an empty list leaves the screen
            // as it is.
            if (mSelected.isEmpty()) return
            val uri = mSelected[0]
            // 拷贝默认图片到 cache目录
            val filePaths = copyAssetsToCache()
            // 跳转
            val intent = Intent(this, DigitalHumanActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("bgPath", filePaths[0])
            intent.putExtra("humanPath", filePaths[1])
            // Unlike the two images, the video is passed as a URI string, not as a file path.
            intent.putExtra("fgPath", uri.toString())
            startActivity(intent)
        }
    }

    /**
     * Builds a two-element array of absolute paths, with the background at index 0 and the figure
     * image at index 1, which is how both callers read it.
     */
    private fun copyAssetsToCache() = Array(2) {
        val file = when (it) {
            0 -> File(FileManager.tempCacheDir, "digital_human_bg.png")
            1 -> File(FileManager.tempCacheDir, "digital_human_human2.png")
            // never go here
            else -> File("")
        }
        // Writes the asset of the same name to that path, then returns the path without looking at
        // the copy's result.
        ResourceUtils.copyFileFromAssets(file.name, file.absolutePath)
        return@Array file.absolutePath
    }

    private fun checkStoragePermission() {
        PermissionDialog.checkPermission(this, "我们需要调用您的存储权限，用来访问相册") { errorCode ->
            if (errorCode != PermissionDialog.PERMISSION_DENIED) { // 权限允许则打开相册
                openPhoto()
            } else ToastUtils.showLong("请给予存储权限用来访问相册")
        }
    }

    private fun openPhoto() {
        // Limits the picker to videos and one item, with no original-size option; the pick comes
        // back through onActivityResult with request code 1.
        Matisse.from(this@LauncherActivity)
            .choose(MimeType.ofVideo(), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .originalEnable(false)
            .imageEngine(GlideEngine())
            .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
            .forResult(1)
    }
}
