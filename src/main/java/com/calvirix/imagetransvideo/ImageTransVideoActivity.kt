/*
 * Lets a user pick an image and write a prompt, then submits a paid image-to-video task. initView
 * wires up the tip and material lists, image pick and delete, the word counter and the submit
 * button. initData fetches the task price into coinPrice and refreshes the price label. imagePath
 * is the shared state: showImage sets it from the media picker or from a downloaded material
 * image, the delete button clears it, and commit reads it. commit checks the image, prompt, VIP
 * status and coin balance in that order before it uploads the image and submits the task.
 */
package com.calvirix.imagetransvideo

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.bean.HttpException
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.imagetransvideo.adapter.MaterialAdapter
import com.calvirix.imagetransvideo.adapter.TipAdapter
import com.calvirix.imagetransvideo.bean.Constant
import com.calvirix.imagetransvideo.databinding.Image2videoActImageTransVideoBinding
import com.calvirix.imagetransvideo.util.UploadUtils
import com.calvirix.mediaselector.SelectMediaActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

class ImageTransVideoActivity : BaseActivity<Image2videoActImageTransVideoBinding>() {

    override fun getLayoutId(): Int = R.layout.image2video_act_image_trans_video

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    val mainProvider: MainProvider by ModuleProviderLazy(MainProvider::class.java)

    private var imagePath: String? = null
    /**
     * Counts presses of the random-tips button and is taken modulo the number of prompt groups.
     * For example, with 3 groups, presses 1, 2, 3 show groups 1, 2, 0.
     */
    private var promptIndex = 0
    /**
     * Default price used until initData replaces it, and the fallback when the price response has
     * no value.
     */
    private var coinPrice = 300

    /**
     * Each check returns at the first failure, so a user without an image never reaches the VIP or
     * coin checks.
     */
    private fun commit() {
        val selectedPath = imagePath
        if (null == selectedPath) {
            ToastUtils.showLong("请先选择图片")
            return
        }
        val description = binding.description.text.toString().trim()
        if (description.isBlank()) {
            ToastUtils.showLong("请输入描述")
            return
        }
        val userKVOwner = UserKVOwner
        if (!userKVOwner.isVip) {
            accountProvider.toVipPage()
            return
        }
        // A missing userInfo counts as zero coins, so the check fails for any positive price.
        // Example: a VIP user with 200 coins against a price of 300 gets the toast, then the coin
        // page if vipLevel > 0, otherwise the dialog.
        val allCoins = userKVOwner.userInfo?.allCoins ?: 0
        if (allCoins < coinPrice) {
            ToastUtils.showLong("积分不足")
            val vipLevel = userKVOwner.userInfo?.vipLevel ?: 0
            if (vipLevel > 0) {
                accountProvider.toCoinPage()
            } else {
                NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
            }
            return
        }
        // The loading dialog is hidden again in the onFinally callback passed below.
        setLoadingDialog(true)
        imageTransVideoInterface(
            onError = { t ->
                if (t is HttpException) {
                    t.baseBean.message
                    val errorCode = t.baseBean.code
                    // The server error code chooses the follow-up screen; other codes and non-HTTP
                    // errors get neither.
                    if (errorCode == "10009") {
                        NotEnoughCoinDialog().show(supportFragmentManager, "notEnoughCoinDialog")
                    } else if (errorCode == "10007") {
                        accountProvider.toCoinPage()
                    }
                }
            },
            onFinally = {
                setLoadingDialog(false)
            }
        ) {
            // A null upload result ends the block without submitting the task.
            val responseUpload = UploadUtils.upload(selectedPath) ?: return@imageTransVideoInterface
            val params = hashMapOf(
                "userPrompt" to description,
                "imageUrl" to responseUpload.url,
            )
            val jsonBody = JsonBody()
            // The map is serialized to a JSON string and sent as the single value of the "params"
            // field.
            jsonBody.putParam("params", Gson().toJson(params))
            val commitTask = commitTask(jsonBody)
            // Success is judged only by non-null data; when data is null the screen stays open.
            commitTask.data ?: return@imageTransVideoInterface
            ToastUtils.showLong("提交成功")
            mainProvider.toTaskCenter(TaskHistoryType.IMAGE_2_VIDEO.value)
            finish()
        }
    }

    /**
     * Keeps imagePath and the three views in step; passing null returns to the hint state.
     */
    fun showImage(image: String?) {
        Glide.with(binding.selectedImage).load(image).into(binding.selectedImage)
        if (null != image) {
            binding.selectImageHint.visibility = View.GONE
            binding.selectedImage.visibility = View.VISIBLE
            binding.deleteImage.visibility = View.VISIBLE
        } else {
            binding.selectImageHint.visibility = View.VISIBLE
            binding.selectedImage.visibility = View.GONE
            binding.deleteImage.visibility = View.GONE
        }
        imagePath = image
    }

    private fun initMaterialList() {
        val adapter = MaterialAdapter()
        // Picking a material fills the prompt and downloads its image to a local file through
        // Glide, because commit uploads from a file path.
        adapter.onItemClickListener = { resp ->
            binding.description.setText(resp.prompt)
            Glide.with(this@ImageTransVideoActivity)
                .asFile()
                .load(resp.image)
                .into(object : CustomTarget<File>(){
                    // Nothing to release here, since the target keeps only the file's path.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        showImage(resource.absolutePath)
                    }

                })
        }
        binding.materialList.adapter = adapter
        // The adapter is attached first and filled once the material list arrives.
        cDNApi {
            val list = getMaterialList()
            adapter.setList(list)
        }
    }

    private fun initTipList() {
        val adapter = TipAdapter()
        // Starts with the first prompt group, matching promptIndex 0.
        adapter.setList(Constant.promptList[0])
        adapter.onItemClickListener = { tip ->
            binding.description.setText(tip)
            binding.description.setSelection(binding.description.length())
        }
        binding.tipList.adapter = adapter
        binding.randomTips.onClickNoAnim {
            promptIndex++
            adapter.setList(Constant.promptList[promptIndex%Constant.promptList.size])
        }
    }

    private fun updatePriceText() {
        val allCoins = UserKVOwner.userInfo?.allCoins ?: 0
        binding.tvPrice.text = String.format(Locale.getDefault(), "将消耗%d积分，当前剩余%d积分",coinPrice, allCoins)
    }

    override fun initView() {
        initTipList()
        initMaterialList()
        binding.back.onClickNoAnim {
            finish()
        }
        binding.selectImage.onClickNoAnim {
            selectImage()
        }
        // Clears the selection directly instead of through showImage; commit then refuses to
        // submit until a new image is chosen.
        binding.deleteImage.onClickNoAnim {
            imagePath = null
            binding.selectedImage.visibility = View.GONE
            binding.deleteImage.visibility = View.GONE
            binding.selectImageHint.visibility = View.VISIBLE
        }
        binding.description.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the limit from the view's LengthFilter, so the counter follows the field's
                // configured maximum and falls back to 100 when there is none.
                val max = binding.description.filters.find { it is InputFilter.LengthFilter }.run {
                    val lengthFilter = this as? InputFilter.LengthFilter
                    lengthFilter?.max ?: 100
                }
                binding.wordCount.text = String.format(Locale.getDefault(), "%d/%d",binding.description.length(),max)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.clearDescription.onClickNoAnim {
            binding.description.setText(null)
        }
        binding.commit.onClickNoAnim {
            commit()
        }
        // Shows the default price here; initData refreshes the label once the real price arrives.
        updatePriceText()
    }

    override fun initData() {
        imageTransVideoInterface {
            // A missing response body or price falls back to 300.
            val price = getAiTaskPrice().data?.imgToVideoPrice ?: 300
            coinPrice = price
            updatePriceText()
        }
    }


    /**
     * Asks the picker for a single item and awaits its result in a coroutine on lifecycleScope.
     */
    private fun selectImage() {
        val bundle = Bundle().apply {
            putInt("mimeType", 1)
            putInt("selectMax", 1)
        }
        lifecycleScope.launch {
            val result = toActivityWaitResult(SelectMediaActivity::class.java, extras = bundle)
            val intent = result.data ?: return@launch
            // A cancelled pick or a result without data leaves the current image unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                val mediaPath = intent.getStringExtra("mediaPath")
                showImage(mediaPath)
            }
        }
    }
}
