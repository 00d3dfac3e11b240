/*
 * Shows one promotion task for a drama passed in as a parcelable argument, and lets the user save
 * the drama's QR code into the device's Pictures collection. initData closes the screen when the
 * argument is absent, and initView fills the data binding, title bar, text fields and the two
 * Glide images. The save button goes through a permission check, which on Android 10 and above is
 * skipped; below that it may first go through the permission launcher. The QR code is then copied
 * from whatever the image view is currently drawing and written as a PNG, through MediaStore on
 * Android 10 and above or as a plain file plus a MediaStore row on older versions.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.NovelDetailBean
import com.pribevia.haoying.main.databinding.MainActivityPromoteTaskDetailBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.PromoteTaskDetailViewModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PromoteTaskDetailActivity : BaseActivity<MainActivityPromoteTaskDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_promote_task_detail

    private val viewModel: PromoteTaskDetailViewModel by viewModels()

    /**
     * Nullable because the argument may be absent; the later `!!` uses depend on initData having
     * closed the screen in that case.
     */
    private val dramaDetail: NovelDetailBean? by parcelableArg()

    /**
     * Registered as a field so that it exists before the activity starts; its callback only
     * forwards the result to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    override fun initData() {
        if (dramaDetail == null) {
            MyToast.showShort("缺少 promote_info 参数")
            finish()
            return
        }
        Log.w("PromoteTaskDetailActivity", "initData dramaDetail: $dramaDetail")
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        // Throws if dramaDetail is null, so this relies on the null check in initData.
        binding.bean = dramaDetail!!

        binding.titleBar.setInfo(TitleBarInfo("任务详情"))
        binding.titleBar.headerButtonLeft.onClick {
            finish()
        }
        binding.executePendingBindings()

        // Bind data
        binding.tvDramaName.text = dramaDetail!!.title
        binding.tvTag.text = "标签： ${dramaDetail!!.attributes}"
        binding.tvCommission.text = "70%分成结算"

        val errorRes = com.calvirix.common.R.mipmap.common_logo
        Glide.with(this).load(dramaDetail!!.cover).error(errorRes).into(binding.ivCover)

        // Both images fall back to the common logo on failure, so saving after a failed load
        // stores the logo instead of a QR code.
        Glide.with(this)
            .load(dramaDetail!!.qrcodeUrl())
            .error(errorRes)
            .into(binding.ivQrCode)
        binding.btnSaveQrCode.onClick {
            checkPermissionAndSave()
        }
    }

    /**
     * On older versions, a granted permission saves at once and any other state goes through the
     * system request, which returns to onPermissionResult.
     */
    private fun checkPermissionAndSave() {
        // Android 10 (API 29) and above don't need WRITE_EXTERNAL_STORAGE permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            captureQrCode()
        } else {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    captureQrCode()
                }

                else -> {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            captureQrCode()
        } else {
            Toast.makeText(this, "需要存储权限才能保存二维码", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies what the view currently shows, at view size, not the source image; createBitmap makes
     * an independent bitmap, so the drawing cache can be turned off right after.
     */
    private fun captureQrCode() {
        binding.ivQrCode.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.ivQrCode.drawingCache)
        binding.ivQrCode.isDrawingCacheEnabled = false

        saveBitmapToGallery(bitmap)
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // Timestamp in milliseconds keeps repeated saves from reusing a name, e.g.
        // QRCode_1700000000000.png.
        val fileName = "QRCode_${System.currentTimeMillis()}.png"

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用MediaStore API
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val resolver = contentResolver
                val uri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns no URI or the stream cannot be opened, nothing is written and
                // no message is shown.
                uri?.let {
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        Toast.makeText(this, "二维码已保存到相册", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // 旧版本使用传统方式
                val picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val imageFile = File(picturesDir, fileName)

                // use closes the stream even when compress throws, and the IOException then
                // reaches the catch below.
                FileOutputStream(imageFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }

                // 通知媒体扫描器
                val contentValues = ContentValues().apply {
                    // Records the file's absolute path in the DATA column, so the gallery lists
                    // the file written above.
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                Toast.makeText(this, "二维码已保存到相册", Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    companion object

}
