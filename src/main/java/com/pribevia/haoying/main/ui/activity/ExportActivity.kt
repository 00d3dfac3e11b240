/*
 * Shows an export screen for one video file, whose path arrives as a string argument, and lets the
 * user save it to the album, share it or drop the watermark. initView wires the binding to
 * ExportViewModel, seeds its preUrl and hasWaterMark values, and routes every button through a
 * single canDownload check read once at startup. After the first layout pass, updatePlayerLayout
 * shrinks the player to the video's aspect ratio and sizes the watermark from the player width.
 * When downloads are blocked, openVipPage finds or creates the account provider and opens its VIP
 * page.
 */
package com.pribevia.haoying.main.ui.activity

import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityExportBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.ExportViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats
import com.calvirix.stats.stats_inter.HomeStats

class ExportActivity : BaseActivity<MainActivityExportBinding>() {
    private val viewModel by viewModels<ExportViewModel>()
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    /**
     * Read from the launch arguments; it can be null, which is why the video info lookup falls
     * back to an empty string.
     */
    private val filePath by stringArg()
    override fun getLayoutId(): Int {
        return R.layout.main_activity_export
    }

    override fun initData() {}
    override fun initView() {
        attachBaseVMEvent(viewModel)
        // Read once; every click handler below captures this value, so a change to the stored flag
        // while the screen is open has no effect until it is reopened.
        val canDownload = CommonKVOwner.canDownload()
        if (!canDownload) {
            // 不允许下载时禁止截屏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        val titleBarInfo = TitleBarInfo("导出视频")
        viewModel.preUrl.value = filePath
        // Non-VIP users start with the watermark shown, and updatePlayerLayout only sizes the
        // watermark when this value is true.
        viewModel.hasWaterMark.value = !(UserKVOwner.isVip)
        val videoInfoMap = viewModel.getVideoInfo(filePath.orEmpty())

        binding.model = viewModel
        binding.titlebar.info = titleBarInfo
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        val videoType = ""
        // Save and both share buttons send users who cannot download to the VIP page instead of
        // running the action.
        binding.tvSaveVideo.onClick {
            if (!canDownload) {
                openVipPage()
                return@onClick
            }
            viewModel.saveToAlbum(this)
            Stats.create(EditStats::class.java)
                .ssSaveLocal(if ("animation_role" == videoType) "diy角色" else "创建画布")
        }
        binding.llShareWechat.onClick {
            if (!canDownload) {
                openVipPage()
                return@onClick
            }
            Stats.create(HomeStats::class.java).videoShareClick("微信")
            viewModel.shareToWechatFriend(this)
        }
        binding.llShareTiktok.onClick {
            if (!canDownload) {
                openVipPage()
                return@onClick
            }
            Stats.create(HomeStats::class.java).videoShareClick("抖音")
            viewModel.shareToDouyin(this)
        }
        // VIP users just hide the watermark, while others are sent to the VIP page and the
        // watermark stays.
        binding.imCloseWaterMark.onClick {
            Stats.create(HomeStats::class.java).videoDeleteWaterMarkClick()
            if (UserKVOwner.isVip) {
                viewModel.hasWaterMark.value = false
            } else {
                accountProvider.toVipPage(null)
            }
        }
        val viewBinding = binding
        // Posted so the player has been measured; before layout its width and height are zero and
        // the ratio below would be meaningless.
        viewBinding.playerView.post {
            updatePlayerLayout(viewBinding, videoInfoMap, this)
        }
    }

    /**
     * 播放器ui适配，显示纯视频，不需要黑边和其他花里胡哨的
     */
    private fun updatePlayerLayout(
        viewBinding: MainActivityExportBinding,
        videoInfoMap: Map<*, *>,
        activity: ExportActivity
    ) {
        val layoutParams = viewBinding.playerView.layoutParams
        val videoWidth = (videoInfoMap["width"] as String?)?.toInt()
        val videoHeight = (videoInfoMap["height"] as String?)?.toInt()

        Log.i("ExportActivity", "videoWidth:$videoWidth,videoHeight:$videoHeight")
        if (videoWidth != null && videoHeight != null) {
            // Only the side that is too long shrinks. For a 1080x1920 video in a 1080x1500 player,
            // 0.5625 < 0.72, so width becomes 1080*1500/1920 = 843. For a 1920x1080 video, height
            // becomes 1080*1080/1920 = 607. Equal ratios leave the params unchanged.
            val videoRatio = 1.0f * videoWidth / videoHeight
            val layoutRatio =
                1.0f * viewBinding.playerView.width / viewBinding.playerView.height
            Log.i(
                "ExportActivity",
                "playerWidth:${viewBinding.playerView.width},playerHeight:${viewBinding.playerView.height}"
            )
            if (videoRatio > layoutRatio) {
                layoutParams.height =
                    (videoHeight * 1.0f * viewBinding.playerView.width / videoWidth).toInt()
            } else if (videoRatio < layoutRatio) {
                layoutParams.width =
                    (videoWidth * 1.0f * viewBinding.playerView.height / videoHeight).toInt()
            }
            viewBinding.playerView.layoutParams = layoutParams
            if (activity.viewModel.hasWaterMark.value == true) {
                val watermarkParams = viewBinding.imLogoWaterMark.layoutParams
                // Uses the player width measured before the resize above, since new layout params
                // only apply on the next layout pass. The logo keeps its aspect ratio. For a
                // 300x100 logo in a 1080-wide player, the width becomes 360 and the height
                // 100*1080/3/300 = 120, computed left to right in integer math.
                watermarkParams.width = viewBinding.playerView.width / 3
                watermarkParams.height =
                    (viewBinding.imLogoWaterMark.height * viewBinding.playerView.width) / 3 / viewBinding.imLogoWaterMark.width
                viewBinding.imLogoWaterMark.layoutParams = watermarkParams
            }
        } else {
            MyToast.showShort("videoInfo不完整")
        }
    }

    /**
     * Looks up the provider under a lock on ProviderManager, so concurrent callers create and
     * cache at most one instance.
     */
    private fun openVipPage() {
        // 从 ProviderManager 查找或创建 AccountProvider 实例
        val manager = ProviderManager
        val provider: AccountProvider?
        synchronized(manager) {
            var found = manager.providers[AccountProvider::class.java] as? AccountProvider
            if (found == null) {
                val providerClass = manager.providerClassMap[AccountProvider::class.java]
                if (providerClass != null) {
                    found = try {
                        // Built by reflection from the registered class and initialised with the
                        // application context. It is stored in the manager's map so later lookups
                        // reuse it, and any creation failure is logged and treated as not found.
                        val created = providerClass.newInstance() as AccountProvider
                        created.init(manager.getSafeApplication().applicationContext)
                        manager.providers[AccountProvider::class.java] = created
                        created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            provider = found
        }
        // With no registered implementation this throws from inside the click handler instead of
        // failing quietly.
        if (provider == null) {
            throw NullPointerException(
                "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
            )
        }
        provider.toVipPage(null)
    }

    override fun onDestroy() {
        // The player is released before the base class tears the screen down.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses playback whenever the screen leaves the foreground.
        binding.playerView.player?.pause()
        super.onPause()
    }
}
