/*
 * Builds the home creation screen: initData asks the view models for QQ group info and AI task
 * prices, and loads a submit config that sets submitToGs, while initView wires up the views.
 * initView fits the top area to the status bar, binds makeViewModel to the layout and attaches
 * click handlers to each entry. Most entries send logged-out users to the login page through
 * accountProvider and otherwise open an activity, and many record a Stats event first. A muted
 * looping video in the living card opens a live room, and the lifecycle callbacks pause and resume
 * it. PageAdapter serves the pages list, and TabListener restyles tabs through updateTabStyle.
 */
package com.pribevia.haoying.main.ui.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MainTopBannerImageInfo
import com.pribevia.haoying.main.databinding.MainFragmentMakeBinding
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AINovelInputActivity
import com.pribevia.haoying.main.ui.dialog.CustomerServiceQRCodeDialog
import com.pribevia.haoying.main.utils.CustomerService
import com.pribevia.haoying.main.utils.TikTokUtils
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import com.pribevia.haoying.main.vm.HomeMineViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.google.android.material.tabs.TabLayout
import com.calvirix.ai_music.ui.AIMusicActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.imagetransvideo.ImageTransVideoActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.panda_anim.ui.InitActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats
import com.calvirix.video_commentary.ui.CommentaryConfigActivity
import com.calvirix.video_recreation.ui.VideoRecreationActivity
import java.util.concurrent.CopyOnWriteArrayList
import androidx.viewpager2.adapter.FragmentStateAdapter

class MakeFragment : BaseFragment<MainFragmentMakeBinding>(){

    /**
     * Starts false and is changed only by the config request in initData; until that answers, or
     * if it returns no data, the deWeight entry opens VideoRecreationActivity.
     */
    private var submitToGs = false

    /**
     * Resolved lazily and used for toLoginPage in the logged-out branch of every login-guarded
     * click handler.
     */
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * Scoped to the hosting activity, so the task price and livingInfo it holds are shared with
     * other fragments of that activity.
     */
    private val makeViewModel: HomeMakeViewModel by activityViewModels()

    private val mineViewModel: HomeMineViewModel by viewModels()

    /**
     * Reads pages from the fragment on every call, so the item count and the fragment at each
     * position follow the list, and createFragment hands back the stored instance instead of
     * building a new one.
     */
    internal class PageAdapter(val fragment: MakeFragment) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragment.pages[position].second
        }

        override fun getItemCount(): Int {
            return fragment.pages.size
        }
    }

    /**
     * Each pair holds a title and the fragment for that position, in page order; the copy-on-write
     * list lets the adapter read while the list is being replaced.
     */
    internal val pages = CopyOnWriteArrayList<Pair<String, Fragment>>()

    /**
     * fragment is lateinit, so it must be assigned before the listener is attached, or the first
     * select or unselect callback throws UninitializedPropertyAccessException.
     */
    internal class TabListener() : TabLayout.OnTabSelectedListener {

        lateinit var fragment: MakeFragment

        // A reselected tab keeps its current style.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            fragment.updateTabStyle(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            fragment.updateTabStyle(tab, false)
        }
    }

    /**
     * Expects each tab's view to contain a TextView with id name; if the tab, its view or that
     * TextView is null, nothing changes. A selected tab gets 16 sp dark text, and an unselected
     * one gets 12 sp grey text.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.view
        val textView = view?.findViewById<TextView>(R.id.name)
        if (selected) {
            textView?.setTextSize(16f)
            textView?.setTextColor(Color.parseColor("#030017"))
        } else {
            textView?.setTextSize(12f)
            textView?.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun getLayoutId() = R.layout.main_fragment_make

    /**
     * The three requests are independent. submit2Gs == true treats a null flag as false, and a
     * null data object leaves submitToGs unchanged.
     */
    override fun initData() {
        mineViewModel.getQQGroupInfo()
        makeViewModel.getAITaskPrice()
        aIApi {
            getSubmitConfig().data?.let {
                submitToGs = it.submit2Gs == true
            }
        }
    }

    override fun initView() {
        // The spacer gets exactly the status bar height, and the collapsing layout's bottom margin
        // is set to its negative; for example, a 24 px status bar gives height 24 and margin -24.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val params = binding.layoutTop.layoutParams
        params.height = statusBarHeight
        binding.layoutTop.layoutParams = params

        val collapsingLayoutParam = binding.mainCollapsing.layoutParams as ViewGroup.MarginLayoutParams
        collapsingLayoutParam.bottomMargin = -statusBarHeight

        binding.makeModel = makeViewModel

        // Glide loads the animated WebP decoded from a drawable resource into the VIP button.
        Glide.with(this).load(WebPDrawable(ResourceStreamLoader(context, R.drawable.main_home_crown_dynamic))).into(binding.tvOpenVip)

        // Logs the stat first, then sends logged-out users to login; logged-in users reach the VIP
        // page through a provider looked up in ProviderManager.
        binding.tvOpenVip.onClick {
            Stats.create(ModuleStats::class.java).openVip("首页会员按钮",  "")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            } else {
                // Look up the registered account provider, creating and initializing it on first use
                val provider = synchronized(ProviderManager) {
                    // The check, the creation and the registration all run under one lock on
                    // ProviderManager, so callers that take the same lock see either no instance
                    // or the registered one.
                    var found = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                    if (found == null) {
                        // With no implementation class mapped, found stays null.
                        val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java] as Class<*>?
                        if (providerClass != null) {
                            found = try {
                                val instance = providerClass.newInstance() as AccountProvider
                                // The instance is registered only after init succeeds, so a failed
                                // init leaves nothing cached.
                                instance.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[AccountProvider::class.java] = instance
                                instance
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
                    found
                }
                // Null here means no implementation is mapped or its creation or init threw, and
                // the click then ends in this exception instead of opening the VIP page.
                if (provider == null) {
                    throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
                }
                provider.toVipPage(null)
            }
        }

        // The list holds a single entry of funcType 3, so only the first branch below is reached
        // now; any type other than 3, 4 or 5 is ignored.
        val list = arrayListOf<MainTopBannerImageInfo>(
            MainTopBannerImageInfo(R.drawable.main_home_func_ai2_effect, 3),
        )

        binding.topBanner.setBannerData(list)
        binding.topBanner.setOnItemClickListener { banner, model, view, position ->
            val modelInfo = model as MainTopBannerImageInfo
            when (modelInfo.funcType) {
                3 -> {
                    Stats.create(ModuleStats::class.java).openNovel("首页儿童绘本Banner")
                    if (CommonKVOwner.userLoginInfo == null) {
                        accountProvider.toLoginPage()
                    } else {
                        val bundle = Bundle()
                        // AINovelInputActivity receives initModelId 41 in its bundle.
                        bundle.putInt("initModelId", 41)
                        toActivity(AINovelInputActivity::class.java, bundle)
                    }
                }
                4 -> {
                    if (CommonKVOwner.userLoginInfo == null) {
                        accountProvider.toLoginPage()
                    } else {
                        toActivity(ImageTransVideoActivity::class.java)
                    }
                }
                5 -> {
                    if (CommonKVOwner.userLoginInfo == null) {
                        accountProvider.toLoginPage()
                    } else {
                        toActivity(AIMusicActivity::class.java)
                    }
                }
            }
        }
        // Each item view is cast to ImageView and gets its model's xBannerUrl through Glide.
        binding.topBanner.loadImage { banner, model, view, position ->
            Glide.with(this@MakeFragment)
                .load((model as MainTopBannerImageInfo).xBannerUrl)
                .into(view as ImageView)
        }

        // One click both shows the QR code dialog and, when the fragment has a context, jumps to
        // WeChat customer service; there is no login check.
        binding.contactService.onClick {
            CustomerServiceQRCodeDialog().show(childFragmentManager, "qrcode")
            context?.let {
                CustomerService.jump2WechatCustomerService(it)
            }
        }

        binding.deWeight.onClick {
            Stats.create(ModuleStats::class.java).openDupByBackend()
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            } else {
                // submitToGs, set in initData, decides which of the two activities opens.
                if (submitToGs) {
                    toActivity(DupBackendActivity::class.java)

                } else {
                    toActivity(VideoRecreationActivity::class.java)
                }
            }
        }

        binding.sellGoods.onClick {
            Stats.create(ModuleStats::class.java).openDigitalHuman()
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
                return@onClick
            }
            toActivity(LauncherActivity::class.java)
        }
        // The handler above stays attached, so making the view visible again is enough to enable
        // it; wallpaper, pandaAnimLayout, image2Video and musicGenerate follow the same pattern.
        binding.sellGoods.visibility = View.GONE
        binding.wallpaper.onClick {
            Stats.create(ModuleStats::class.java).openWallpaper("首页MJ壁纸按钮")
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            } else {
                val bundle = Bundle()
                // typeGif is passed as false to AIMakePicActivity.
                bundle.putBoolean("typeGif", false)
                toActivity(AIMakePicActivity::class.java, bundle)
            }
        }
        binding.wallpaper.visibility = View.GONE

        binding.videoCommentary.onClick {
            Stats.create(ModuleStats::class.java).openVideoCommentary()
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            } else {
                toActivity(CommentaryConfigActivity::class.java)
            }
        }

        binding.highBurning.onClick {
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            } else {
                toActivity(HighBurningConfigActivity::class.java)
            }
        }

        binding.originalHelperLayout.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
            }else {
                toActivity(OriginalAssistantActivity::class.java)
            }
        }
        binding.pandaAnimLayout.onClick {
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
                return@onClick
            }
            toActivity(InitActivity::class.java)
        }
        binding.pandaAnimLayout.visibility = View.GONE

        binding.image2Video.onClick {
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
                return@onClick
            }
            toActivity(ImageTransVideoActivity::class.java)
        }
        binding.image2Video.visibility = View.GONE

        binding.musicGenerate.onClick {
            if (CommonKVOwner.userLoginInfo == null) {
                accountProvider.toLoginPage()
                return@onClick
            }
            toActivity(AIMusicActivity::class.java)
        }
        binding.musicGenerate.visibility = View.GONE

        // Does nothing until livingInfo holds a value and the fragment has a context; the room id
        // and childFragmentManager are handed to TikTokUtils.
        binding.videoLiving.onClick {
            val livingInfo = makeViewModel.livingInfo.value
            livingInfo?.let { liveBean->
                context?.let {
                    TikTokUtils.toTikTokLiveRoom(it, liveBean.roomId, childFragmentManager)
                }
            }
        }

        // Both onPause and onResume check clLiving's visibility, so once the card is closed the
        // video stays paused for the rest of the view's life.
        binding.ivCloseLiving.onClick {
            binding.clLiving.visibility = View.GONE
            binding.videoLiving.pause()
        }

        // Sets the width on the existing layout params object, converting 80 dp to pixels.
        binding.videoLiving.layoutParams.width = SizeUtils.dp2px(80f)
        val uri = "android.resource://${context?.packageName}/${R.raw.main_living}"
        binding.videoLiving.setVideoURI(Uri.parse(uri))
        // Runs once the video is prepared, making it loop and setting both channels to zero
        // volume.
        binding.videoLiving.setOnPreparedListener {
            it.isLooping = true
            it.setVolume(0f, 0f)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback of the living video when the fragment is destroyed.
        binding.videoLiving.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // The video is paused only while the living card is shown.
        if (binding.clLiving.visibility == View.VISIBLE) {
            binding.videoLiving.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.clLiving.visibility == View.VISIBLE) {
            // resume() reopens the video and start() begins playback, and both run only while the
            // living card is visible.
            binding.videoLiving.resume()
            binding.videoLiving.start()
        }
    }

}
