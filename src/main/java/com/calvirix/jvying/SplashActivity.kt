/*
 * Splash screen that asks the main module to detect the host, load the app config and show the
 * privacy dialog if needed. It then clears the editor file cache and expired TTS cache, waits out
 * the rest of a three-second minimum, opens HomeActivityV2 and finishes.
 */
package com.calvirix.jvying

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.utils.OneClickFilmTtsHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.editor.utils.FileManager
import com.calvirix.jvying.databinding.AppActivitySplashBinding
import kotlinx.coroutines.delay

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<AppActivitySplashBinding>() {

    /**
     * Resolved on first access through mainProvider, which happens in initData.
     */
    private val mainProviderLazy: Lazy<MainProvider> = ModuleProviderLazy(MainProvider::class.java)

    private val mainProvider get() = mainProviderLazy.value


    override fun getLayoutId(): Int = R.layout.app_activity_splash

    override fun initView() {
    }

    override fun initData() {

        mainProvider.detectHost()
        mainProvider.getAppConfig()
        // Both callbacks lead to showAdIfNeed, so the splash moves on whichever one is invoked.
        mainProvider.showPrivacyDialogIfNeed({ showAdIfNeed() }, { showAdIfNeed() })

    }

    private fun showAdIfNeed() {
        toHomePage(false)
    }


    private fun toHomePage(immediately: Boolean) {
        lifecycleScope.launchWhenCreated {
            val clearStartAt = System.currentTimeMillis()
            // Cleanup errors are swallowed so navigation still goes ahead.
            try {
                FileUtils.delete(FileManager.get().getFileCacheDirectory())
                OneClickFilmTtsHelper.cleanExpiredCache(15)
            } catch (_: Exception) {
            }
            val clearCost = System.currentTimeMillis() - clearStartAt
            // Example: cleanup taking 400 ms leaves a 2600 ms delay, while cleanup over 3000 ms
            // gives a value of zero or less and no wait.
            val leftDelay = 3000 - clearCost
            LogUtils.dTag("SplashActivity", "清理临时文件夹消耗${clearCost}毫秒")
            if (leftDelay > 0 && !immediately) {
                delay(leftDelay)
            }
            toActivity(HomeActivityV2::class.java)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
