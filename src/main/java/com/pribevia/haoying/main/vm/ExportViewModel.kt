/*
 * Saves or shares the video at preUrl, adding a watermark first when hasWaterMark is true. Callers
 * must set both LiveData values before calling, because each action reads them at call time.
 * Saving hands the path to the editor provider. Sharing goes through the share provider, but first
 * uses the editor provider to make a watermarked copy when needed. Both share methods store that
 * copy in hasWaterMarkVideoPath, so later shares reuse it instead of watermarking again.
 */
package com.pribevia.haoying.main.vm

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.editor.EditorProvider
import com.calvirix.common.provider.share.ShareProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

/**
 * 导出 ViewModel
 *
 * hasWaterMark == true 时，保存到相册或分享抖音 / 微信前会先给视频加上水印；
 * hasWaterMark == false 时，直接保存 / 分享原视频。
 */
class ExportViewModel : BaseViewModel() {

    // 添加水印之后的视频地址
    var hasWaterMarkVideoPath: String? = null

    // 视频预览地址
    val preUrl = MutableLiveData<String>()

    // 是否有水印
    val hasWaterMark = MutableLiveData<Boolean>()

    // 是否有logo
    val hasLogo = MutableLiveData<Boolean>()

    /**
     * The provider is resolved on first access to value, not when the ViewModel is built.
     */
    private val editorProvider: Lazy<EditorProvider> = ModuleProviderLazy(EditorProvider::class.java)
    private fun getEditorProvider() = editorProvider.value

    private val shareProvider: Lazy<ShareProvider> = ModuleProviderLazy(ShareProvider::class.java)
    private fun getShareProvider() = shareProvider.value

    /**
     * 保存到相册
     */
    fun saveToAlbum(activity: AppCompatActivity) {
        // When hasWaterMark is still null, nothing is saved and no toast is shown. The `!!` on
        // preUrl throws if the flag is set but the path is not.
        hasWaterMark.value?.let { waterMark ->
            if (waterMark) {
                getEditorProvider().saveToAlbumHasWaterMark(
                    buildNestedIdList(),
                    preUrl.value!!
                ) {
                    // A callback result of 1 shows the export toast and the shop dialog. Any other
                    // value shows the failure toast.
                    if (it == 1) {
                        MyToast.showShort("已经导出到相册")
                        showToShopDialog(activity)
                    } else {
                        MyToast.showShort("已经失败")
                    }
                }
            } else {
                getEditorProvider().savaToAlbum(preUrl.value!!, false, null) {
                    if (it == 1) {
                        MyToast.showShort("已经导出到相册")
                        showToShopDialog(activity)
                    } else {
                        MyToast.showShort("已经失败")
                    }
                }
            }
        }
    }

    /**
     * 分享到抖音
     */
    fun shareToDouyin(activity: Activity) {
        // Sharing is a silent no-op unless both preUrl and hasWaterMark hold values.
        preUrl.value?.let { filePath ->
            hasWaterMark.value?.let { waterMark ->
                if (!waterMark) {
                    getShareProvider().share2DouYin(activity, filePath, null)
                } else {
                    // A cached watermarked path skips addWatchMarks. The return leaves the whole
                    // method, so the share does not run twice.
                    hasWaterMarkVideoPath?.let {
                        getShareProvider().share2DouYin(activity, it, null)
                        return
                    }
                    // 分享水印视频
                    getEditorProvider().addWatchMarks(buildNestedIdList(), filePath) {
                        // A null result from addWatchMarks leaves the cache empty and shares
                        // nothing.
                        it?.let {
                            hasWaterMarkVideoPath = it
                            getShareProvider().share2DouYin(activity, it, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * 分享到微信好友
     */
    fun shareToWechatFriend(context: Context) {
        preUrl.value?.let { filePath ->
            hasWaterMark.value?.let { waterMark ->
                if (!waterMark) {
                    getShareProvider().shareWechatFriend(context, filePath)
                } else {
                    // This reads the same cache the Douyin share fills, so a copy made by either
                    // share method is reused by the other.
                    hasWaterMarkVideoPath?.let {
                        getShareProvider().shareWechatFriend(context, it)
                        return
                    }
                    getEditorProvider().addWatchMarks(buildNestedIdList(), filePath) {
                        it?.let {
                            hasWaterMarkVideoPath = it
                            getShareProvider().shareWechatFriend(context, it)
                        }
                    }
                }
            }
        }
    }

    fun showToShopDialog(activity: AppCompatActivity) {
    }

    /**
     * 添加水印所用的id集合
     *
     * @return 水印id集合
     */
    private fun buildNestedIdList() = ArrayList<List<Int>>().apply {
        // Builds [[1]], one inner list holding one id.
        add(
            ArrayList<Int>().apply {
                add(1)
            }
        )
    }

    fun getVideoInfo(filePath:String)= getEditorProvider().getVideoInfo(filePath)
}
