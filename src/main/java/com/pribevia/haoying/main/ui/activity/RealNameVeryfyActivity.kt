/*
 * Collects the two sides of an identity card photo plus withdrawal bank details, checks them, and
 * submits them through a SpreadViewModel kept in the application's ViewModelStore. A photo arrives
 * either from the camera, as a MediaStore or FileProvider URI, or from a media-selector activity,
 * as a file path; both routes end in uploadIdCardPhoto with a file path and a side flag. frontSide
 * is set by showPhotoPicker before a source is opened and read when the result comes back, so it
 * and pendingCameraUri are kept in saved instance state. Existing card data fills and locks the
 * form until the submit button, relabelled "编辑信息", unlocks it. Per-side upload status LiveData
 * drives each side's label text, colour and visibility.
 */
package com.pribevia.haoying.main.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.BankCardBean
import com.pribevia.haoying.main.databinding.MainActivityRealNameVerifyBinding
import com.pribevia.haoying.main.ui.dialog.PhotoPickerDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.SpreadViewModel
import com.pribevia.haoying.main.vm.SpreadViewModel.UploadStatus
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.common.ui.BaseActivity
import com.calvirix.mediaselector.SelectMediaActivity
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

class RealNameVeryfyActivity : BaseActivity<MainActivityRealNameVerifyBinding>() {

    override fun getLayoutId(): Int = R.layout.main_activity_real_name_verify
    /**
     * URI of the photo currently previewed for each side. It is set when an image is shown and
     * cleared on an upload error or when leaving through the title-bar back button.
     */
    private var frontImageUri: Uri? = null
    private var backImageUri: Uri? = null

    /**
     * Target URI of the camera capture in progress. It must be known when TakePicture reports
     * back, which may happen in a recreated instance.
     */
    private var pendingCameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate runs, so a camera result delivered to a recreated
        // activity still finds its target URI and side.
        savedInstanceState?.let {
            @Suppress("DEPRECATION")
            pendingCameraUri = it.getParcelable(KEY_PENDING_CAMERA_URI)
            // A missing key defaults to false, which routes the photo to the back side.
            frontSide = it.getBoolean(KEY_FRONT_SIDE, false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are written so that a camera launch that outlives this instance resumes with
        // the same target and side.
        outState.putParcelable(KEY_PENDING_CAMERA_URI, pendingCameraUri)
        outState.putBoolean(KEY_FRONT_SIDE, frontSide)
    }

    private companion object {
        private const val KEY_PENDING_CAMERA_URI = "pending_camera_uri"
        private const val KEY_FRONT_SIDE = "front_side"
    }

    /**
     * True means the next picked or captured photo belongs to the front side. Only showPhotoPicker
     * sets it; onImageUriPicked and showImageFromPath read it.
     */
    private var frontSide = false

    /**
     * TakePicture reports only success, so the target URI comes from pendingCameraUri, which was
     * saved before launch. A cancelled or failed capture removes the gallery entry inserted on Q
     * and later.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                pendingCameraUri?.let { uri -> onImageUriPicked(uri) }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pendingCameraUri?.let { uri ->
                    try {
                        contentResolver.delete(uri, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * The camera opens only after the CAMERA permission is granted. A denial just shows a toast
     * and leaves the current state unchanged.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) launchCamera()
        else showToast("需要相机权限才能拍照")
    }

    /**
     * Suspends in lifecycleScope until SelectMediaActivity returns. The extras ask for image type
     * 1 with at most one item, and the chosen file path comes back in the "mediaPath" extra. A
     * cancelled pick or a missing path does nothing.
     */
    private fun selectImageFromGallery() {
        lifecycleScope.launch {
            val bundle = Bundle().apply {
                putInt("mimeType", 1)  // 图片类型
                putInt("selectMax", 1)     // 最大选择数
            }
            val result =
                this@RealNameVeryfyActivity.toActivityWaitResult(SelectMediaActivity::class.java,extras = bundle)
            val data: Intent? = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val selectedPath = data.getStringExtra("mediaPath")
                if (selectedPath != null) {
                    // The gallery returns a plain path, so it skips getPathFromUri and goes
                    // straight to preview and upload.
                    showImageFromPath(selectedPath)
                }
            }
        }
    }

    // 使用应用级 ViewModelStore 共享的 ViewModel
    private val spreadViewModel: SpreadViewModel by ViewModelLazy(
        SpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )
    /**
     * Accepts 18 characters: a non-zero digit, five digits, a year 18xx–20xx, month 01–12, day
     * 01–31, three digits, then a digit or X/x. For example, 11010119900307123X matches and
     * 010101199003071234 fails on its first digit. Days are not checked against the month, and the
     * last character is not verified by calculation.
     */
    private val idCardPattern = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")
    /**
     * Eleven digits, with 1 first and 3–9 second. For example, 13812345678 matches but 12812345678
     * does not.
     */
    private val phonePattern = Pattern.compile("^1[3-9]\\d{9}$")

    override fun initView() {
        attachBaseVMEvent(spreadViewModel)
        binding.model = spreadViewModel
        binding.titlebar.setInfo(TitleBarInfo("个人提现实名信息"))
        // The view model lives in the application store, so photo state would carry over into the
        // next visit. Local URIs and the view model's photos are cleared before finishing.
        binding.titlebar.headerButtonLeft.onClick {
            frontImageUri =null
            backImageUri =null
            pendingCameraUri =null
            spreadViewModel.resetPhotos()
            finish()
        }
        observeUploadStatus()
        // A non-null card fills the fields and locks the form; a null card leaves it untouched.
        spreadViewModel.bankCard.observe(this){
            fillBankCardInfo(it)
        }
        binding.cardFrontContainer.onClick {
            // 正面上传逻辑
            showPhotoPicker(isFront = true)
        }

        binding.cardBackContainer.onClick {
            // 反面上传逻辑
            showPhotoPicker(isFront = false)
        }
        binding.btnSubmit.onClick {

            // The button label doubles as the mode. "编辑信息" is only set by fillBankCardInfo, and
            // this literal must match it exactly. Pressing the button in that mode unlocks every
            // field and both photo containers and relabels the button "更新". Any other label
            // validates and then submits.
            if (binding.btnSubmit.text == "编辑信息"){
                binding.cardFrontContainer.isClickable = true
                binding.cardBackContainer.isClickable =true
                binding.etName.isEnabled = true
                binding.etIdNumber.isEnabled = true
                binding.etBankAccount.isEnabled = true
                binding.etBankName.isEnabled = true
                binding.etPhone.isEnabled = true
                binding.btnSubmit.text = "更新"

            }else{
                if (validateForm()){
                    submitForm()
                }
            }

        }

        val inputs = listOf(
            binding.etIdNumber,binding.etName,binding.etPhone,binding.etBankAccount,binding.etBankName
        )
        // Any edit clears that field's error mark left by validateForm.
        inputs.forEach { edt ->
            edt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    edt.error = null
                }
            })
        }
    }

    override fun initData() {
        // The result reaches the screen through the bankCard observer set up in initView.
        spreadViewModel.getBankCard()
    }

    /**
     * Runs every check without stopping early, so every invalid field is marked in one pass.
     * Photos count as present only through the view model's frontPhotoUrl and backPhotoUrl values,
     * not the local URIs. If both are missing, two toasts are queued.
     */
    private fun validateForm(): Boolean {
        var valid = true
        if (spreadViewModel.frontPhotoUrl.value==null){
            showToast("请上传身份证正面照")
            valid = false
        }
        if (spreadViewModel.backPhotoUrl.value==null){
            showToast("请上传身份证反面照")
            valid = false
        }
        val id = binding.etIdNumber.text.toString().trim()
        if (id.isEmpty()) { binding.etIdNumber.error = "请填写身份证号码"; valid = false }
        else if (!idCardPattern.matcher(id).matches()) { binding.etIdNumber.error = "身份证号码格式不正确"; valid = false }

        if (binding.etName.text.toString().trim().isEmpty()) { binding.etName.error = "请填写姓名"; valid = false }

        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) { binding.etPhone.error = "请填写手机号"; valid = false }
        else if (!phonePattern.matcher(phone).matches()) { binding.etPhone.error = "手机号格式不正确"; valid = false }

        val account = binding.etBankAccount.text.toString().trim()
        if (account.isEmpty()) { binding.etBankAccount.error = "请填写银行账户"; valid = false }
        else if (account.length < 12) { binding.etBankAccount.error = "银行账户长度异常"; valid = false }

        if (binding.etBankName.text.toString().trim().isEmpty()) { binding.etBankName.error = "请填写开户行名称"; valid = false }

        return valid
    }

    /**
     * Re-reads the trimmed fields and sends a fixed card type. The activity finishes only in
     * onSuccess, so a failed bind keeps the form open.
     */
    private fun submitForm() {
        val idNumber = binding.etIdNumber.text.toString().trim()
        val name = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val bankAccount = binding.etBankAccount.text.toString().trim()
        val bankName = binding.etBankName.text.toString().trim()

        spreadViewModel.bindBankCard(
            name = name,
            idCode = idNumber,
            cardType ="储蓄卡" ,
            bankCardCode = bankAccount,
            bankName = bankName,
            mobile = phone,
            idCardFront = spreadViewModel.frontPhotoUrl.value?:"",
            idCardBack = spreadViewModel.backPhotoUrl.value?:"",
            onSuccess = {
                finish()
            }
        )

    }



    /**
     * Streams the content into a timestamped file in cacheDir and returns its absolute path. A
     * null stream or any exception yields null, which uploadSelectedPhoto treats as failure.
     * Nothing here deletes the copy.
     */
    private fun copyUriToTempFile(uri: Uri): String? {
        return try {
            val input = contentResolver.openInputStream(uri) ?: return null
            val tempFile = File(cacheDir, "temp_idcard_${System.currentTimeMillis()}.jpg")
            input.use { i -> FileOutputStream(tempFile).use { o -> i.copyTo(o) } }
            tempFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * On Q and later, this is the app-specific external Pictures/IDCard folder; earlier versions
     * use the public Pictures/IDCard folder. On Q and later, launchCamera only takes this file's
     * name.
     */
    private fun createPhotoFile(): File {
        val fileName = "IDCARD_${System.currentTimeMillis()}.jpg"
        val imagesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IDCard")
        } else {
            @Suppress("DEPRECATION")
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IDCard")
        }
        if (!imagesDir.exists()) imagesDir.mkdirs()
        return File(imagesDir, fileName)
    }

    /**
     * For a content URI, the MediaStore DATA column gives a direct path. A missing column, no row,
     * a null cursor or an exception falls back to copying into the cache. A file URI yields its
     * path directly, and a missing or other scheme is always copied.
     */
    private fun getPathFromUri(uri: Uri): String? {
        val scheme = uri.scheme ?: return copyUriToTempFile(uri)
        return when (scheme) {
            "content" -> {
                try {
                    contentResolver.query(uri, null, null, null, null)?.use { c ->
                        if (c.moveToFirst()) {
                            val idx = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                            if (idx >= 0) c.getString(idx) else copyUriToTempFile(uri)
                        } else copyUriToTempFile(uri)
                    } ?: copyUriToTempFile(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    copyUriToTempFile(uri)
                }
            }
            "file" -> uri.path
            else -> copyUriToTempFile(uri)
        }
    }

    /**
     * Camera route: the side is read from frontSide when the result arrives. The URI is previewed,
     * then turned into a path for upload.
     */
    private fun onImageUriPicked(uri: Uri) {
        if (frontSide) {
            frontImageUri = uri
            binding.ivCardFront.setImageURI(uri)
        } else {
            backImageUri = uri
            binding.ivCardBack.setImageURI(uri)
        }
        uploadSelectedPhoto(uri, frontSide)
    }

    private fun showImageFromPath(filePath: String) {
        // Builds a file URI only for preview; the upload receives the raw path.
        val uri = Uri.parse("file://$filePath")
        if (frontSide) {
            frontImageUri = uri
            binding.ivCardFront.setImageURI(uri)
        } else {
            backImageUri = uri
            binding.ivCardBack.setImageURI(uri)
        }
        spreadViewModel.uploadIdCardPhoto(filePath, frontSide)
    }
    /**
     * A null bean does nothing. Otherwise the form is filled and locked. Each side with a
     * non-empty stored URL loads it with Glide and hides the prompt label and button, while an
     * empty URL shows the prompt instead. The final relabel puts the submit button into edit mode.
     */
    private fun fillBankCardInfo(bankCardBean: BankCardBean?) {
        bankCardBean?.let {
            // 填充文本字段
            binding.etName.setText(it.name)
            binding.etIdNumber.setText(it.identificationCode)
            binding.etBankAccount.setText(it.bankCardCode)
            binding.etBankName.setText(it.bankName)
            binding.etPhone.setText(it.mobile)
            binding.cardFrontContainer.isClickable = false
            binding.cardBackContainer.isClickable = false
            binding.etName.isEnabled = false
            binding.etIdNumber.isEnabled = false
            binding.etBankAccount.isEnabled = false
            binding.etBankName.isEnabled = false
            binding.etPhone.isEnabled = false

            // 处理身份证正面图片
            if (it.idCardFront.isNotEmpty()) {
                binding.ivCardFront.visibility = View.VISIBLE
                binding.tvCardFront.visibility = View.GONE
                binding.ibCardFront.visibility = View.GONE
                Glide.with(this)
                    .load(it.idCardFront)
                    .into(binding.ivCardFront)
            } else {
                binding.ivCardFront.visibility = View.GONE
                binding.tvCardFront.visibility = View.VISIBLE
                binding.ibCardFront.visibility = View.VISIBLE

            }

            // 处理身份证反面图片
            if (it.idCardBack.isNotEmpty()) {
                binding.ivCardBack.visibility = View.VISIBLE
                binding.tvCardBack.visibility = View.GONE
                binding.ibCardBack.visibility = View.GONE
                Glide.with(this)
                    .load(it.idCardBack)
                    .into(binding.ivCardBack)
            } else {
                binding.ivCardBack.visibility = View.GONE
                binding.tvCardBack.visibility = View.VISIBLE
                binding.ibCardBack.visibility = View.VISIBLE
            }


                binding.btnSubmit.text = "编辑信息"

        }

    }

    /**
     * On Q and later, a MediaStore row is inserted under Pictures using the generated file name.
     * Earlier versions get a FileProvider URI for the file, and that authority must match a
     * provider declared in the manifest. If insert returns null, the camera is not launched and no
     * message is shown. The URI is stored before launch because TakePicture returns only a
     * Boolean.
     */
    private fun launchCamera() {
        try {
            val file = createPhotoFile()
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用 MediaStore 在相册可见
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                // 低于 Q，使用 FileProvider
                FileProvider.getUriForFile(this, "${applicationContext.packageName}.utilcode.fileprovider", file)
            }
            pendingCameraUri = uri
            uri?.let { takePictureLauncher.launch(it) }
        } catch (e: Exception) {
            // Any failure while preparing the target, such as a FileProvider path not covered by
            // its configuration, ends up here as a toast.
            showToast("启动相机失败：${e.message}")
        }
    }

    // 观察上传进度相关LiveData
    private fun observeUploadStatus() {
        // 观察正面上传状态
        spreadViewModel.frontPhotoUploadStatus.observe(this) { status ->
            updateFrontUploadStatus(status)
        }

        // 观察反面上传状态
        spreadViewModel.backPhotoUploadStatus.observe(this) { status ->
            updateBackUploadStatus(status)
        }

    }

    /**
     * Idle changes nothing. Uploading shows an orange label. Success hides the label and button
     * and shows the preview. Error clears the front URI, shows a red retry label and toasts the
     * message, leaving the preview visibility as it was.
     */
    private fun updateFrontUploadStatus(status: UploadStatus) {
        when (status) {
            is UploadStatus.Idle -> {
            }

            is UploadStatus.Uploading -> {
                binding.tvCardFront.apply {
                    text = "上传中..."
                    setTextColor(Color.parseColor("#FFA500")) // 橙色
                }
            }

            is UploadStatus.Success -> {
                binding.tvCardFront.apply {
                    text = "已上传"
                    setTextColor(Color.parseColor("#1E6BFF")) // 蓝色
                }
                binding.tvCardFront.visibility = View.GONE
                binding.ibCardFront.visibility = View.GONE
                binding.ivCardFront.visibility = View.VISIBLE

            }

            is UploadStatus.Error -> {
                frontImageUri = null
                binding.tvCardFront.apply {
                    text = "重新上传"
                    setTextColor(Color.parseColor("#FF0000")) // 红色
                }
                showToast(status.message)
            }
        }
    }

    /**
     * Mirrors the front-side handling on the back-side views and backImageUri.
     */
    private fun updateBackUploadStatus(status: UploadStatus) {
        when (status) {
            is UploadStatus.Idle -> {
            }

            is UploadStatus.Uploading -> {
                binding.tvCardBack.apply {
                    text = "上传中..."
                    setTextColor(Color.parseColor("#FFA500")) // 橙色
                }
            }

            is UploadStatus.Success -> {
                binding.tvCardBack.apply {
                    text = "已上传"
                    setTextColor(Color.parseColor("#1E6BFF")) // 蓝色
                }
                binding.tvCardBack.visibility = View.GONE
                binding.ibCardBack.visibility = View.GONE
                binding.ivCardBack.visibility = View.VISIBLE

            }

            is UploadStatus.Error -> {
                backImageUri = null

                binding.tvCardBack.apply {
                    text = "重新上传"
                    setTextColor(Color.parseColor("#FF0000")) // 红色
                }
                showToast(status.message)
            }
        }
    }


    /**
     * The frontSide parameter shadows the field. Its value is passed in from onImageUriPicked,
     * captured when the camera result arrived.
     */
    private fun uploadSelectedPhoto(imageUri: Uri, frontSide: Boolean) {
        val photoPath = getPathFromUri(imageUri)

        if (photoPath.isNullOrEmpty()) {
            showToast("获取文件路径失败")
            // 重置上传状态，用户可以重试选择
            spreadViewModel.resetUploadStatus(frontSide)
            return
        }

        // 调用ViewModel进行上传
        spreadViewModel.uploadIdCardPhoto(
            filePath = photoPath,
            isFront = frontSide
        )
    }

    /**
     * The side must be recorded before either source opens, since both result paths read frontSide
     * later. The camera route requests the permission on every attempt.
     */
    private fun showPhotoPicker(isFront: Boolean) {
        frontSide = isFront
        PhotoPickerDialog.show(
            fm = supportFragmentManager,
            onTakePhoto = { permissionLauncher.launch(Manifest.permission.CAMERA) },
            onPickFromGallery = { selectImageFromGallery() },
        )
    }

    private fun showToast(message: String) {
        // Short duration; repeated calls queue one toast after another.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
