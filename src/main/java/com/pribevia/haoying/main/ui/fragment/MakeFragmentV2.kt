/*
 * Builds the creation screen: it starts two data loads, lays out a collapsing header, keeps a
 * Lottie animation in step with the view lifecycle, and binds every tool entry to an activity
 * launch. Most entries go through toActivityAuthed. The original-assistant entries use plain
 * toActivity, and a few entries log a ModuleStats event before navigating. Entries that share one
 * activity differ only by the bundle argument they pass. Each time the fragment resumes, it sets a
 * light status bar after a 50 ms delay.
 */
package com.pribevia.haoying.main.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MainTopBannerImageInfo
import com.pribevia.haoying.main.databinding.MainFragmentMakeV2Binding
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoActivity
import com.pribevia.haoying.main.ui.activity.AITextToVideoActivity
import com.pribevia.haoying.main.ui.activity.AiAccountHomeActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateActivity
import com.pribevia.haoying.main.ui.activity.DramaToolActivity
import com.pribevia.haoying.main.ui.activity.PlayletToolActivity
import com.pribevia.haoying.main.ui.activity.SellerToolActivity
import com.pribevia.haoying.main.ui.activity.SubtitleAdjustActivity
import com.pribevia.haoying.main.ui.activity.TweetToolActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptActivity
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import com.pribevia.haoying.main.vm.HomeMineViewModel
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BarUtils
import com.calvirix.ai_music.ui.AIMusicActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

/**
 * 描述　: 创作页 V2
 */
class MakeFragmentV2 : BaseFragment<MainFragmentMakeV2Binding>() {

    /**
     * Scoped to the host activity, so this fragment and any sibling fragments share one instance
     * that outlives view recreation.
     */
    private val homeMakeViewModel: HomeMakeViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone; it is not shared with the activity.
     */
    private val homeMineViewModel: HomeMineViewModel by viewModels()

    override fun getLayoutId(): Int
        = R.layout.main_fragment_make_v2

    /**
     * Starts both loads without waiting on their results, so their order here does not matter.
     */
    override fun initData() {
        homeMineViewModel.getQQGroupInfo()
        homeMakeViewModel.getAITaskPrice()
    }

    override fun initView() {
        // A negative bottom margin equal to the status bar height pulls the content below the
        // collapsing layout up by that amount; with a 72 px status bar, bottomMargin becomes -72.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        (binding.mainCollapsing.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            -statusBarHeight

        val bannerList = ArrayList<MainTopBannerImageInfo>().apply {
            add(MainTopBannerImageInfo(R.drawable.main_home_func_img2video, 4))
            add(MainTopBannerImageInfo(R.drawable.main_home_func_ai2_effect, 3))
        }

        // Registered on the view lifecycle, so the animation pauses and resumes with the
        // fragment's view and the observer is released with that view.
        viewLifecycleOwner.lifecycle.addObserver(LottieLifecycleObserver(binding.ivLottieAnim))

        // In each handler, any Stats call runs before the launch, so the event is logged even if
        // the launch does not open a screen.
        binding.tweetTool.onClick { toActivityAuthed(TweetToolActivity::class.java) }
        binding.playletTool.onClick { toActivityAuthed(PlayletToolActivity::class.java) }
        binding.sellerTool.onClick { toActivityAuthed(SellerToolActivity::class.java) }
        binding.dramaTool.onClick { toActivityAuthed(DramaToolActivity::class.java) }
        binding.toolVideoExtract.onClick { toActivityAuthed(VideoExtractActivity::class.java) }
        binding.toolSuperMashup.onClick {
            Stats.create(ModuleStats::class.java).openHighBurningCutting()
            toActivityAuthed(HighBurningConfigActivity::class.java)
        }
        binding.toolOriginalAssistant.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java)
        }
        binding.aiText.onClick { toActivityAuthed(AICopywritingHomeActivity::class.java) }
        binding.aiImage.onClick {
            // This entry and the next two open the same activity and differ only by taskType: 3
            // here, 1 for text-to-video and 2 for image-to-video.
            toActivityAuthed(
                AITextToVideoActivity::class.java,
                bundleOf("taskType" to 3)
            )
        }
        binding.aiTextVideo.onClick {
            toActivityAuthed(
                AITextToVideoActivity::class.java,
                bundleOf("taskType" to 1)
            )
        }
        binding.aiImgVideo.onClick {
            toActivityAuthed(
                AITextToVideoActivity::class.java,
                bundleOf("taskType" to 2)
            )
        }
        // Visibility is decided once, when the view is built; with GONE the entry takes no space
        // and cannot be tapped, though its listener is still set.
        binding.aiOneClickVideo.visibility = if (ProductConfig.isOneClickFilmEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.aiOneClickVideo.onClick { toActivityAuthed(AIOneClickVideoActivity::class.java) }
        binding.toolSellStreamer.onClick {
            Stats.create(ModuleStats::class.java).openDigitalHuman()
            toActivityAuthed(LauncherActivity::class.java)
        }
        binding.toolAiAccount.onClick { toActivityAuthed(AiAccountHomeActivity::class.java) }
        binding.toolSubtitleRecognition.onClick {
            // VideoToScriptActivity serves two entries: type 2 here for subtitle recognition and
            // type 3 for video-to-script.
            toActivityAuthed(VideoToScriptActivity::class.java, bundleOf("type" to 2))
        }
        binding.toolVocalSeparation.onClick { toActivityAuthed(AudioSeparateActivity::class.java) }
        binding.toolSubtitleAdjust.onClick { toActivityAuthed(SubtitleAdjustActivity::class.java) }
        binding.toolVideoToScript.onClick {
            toActivityAuthed(VideoToScriptActivity::class.java, bundleOf("type" to 3))
        }
        binding.toolPip.onClick { toActivityAuthed(AIMusicActivity::class.java) }
        binding.toolVideoMirror.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            // The mirror and md5 entries open the same activity as the plain assistant entry,
            // adding a target extra, and log the same openOriginAssistant event.
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "mirror"))
        }
        binding.toolVideoMd5.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivity(OriginalAssistantActivity::class.java, bundleOf("target" to "md5"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Switch the status bar to light mode shortly after resuming.
        binding.root.postDelayed({
            applyLightStatusBarOnReturn(this)
        }, 50)
    }

    private fun applyLightStatusBarOnReturn(fragment: MakeFragmentV2) {
        // requireActivity needs the fragment to still be attached when the delayed call runs.
        BarUtils.setStatusBarLightMode(fragment.requireActivity(), true)
    }

    /**
     * Being a nested class, not an inner one, it holds only the Lottie view and no reference to
     * the fragment.
     */
    class LottieLifecycleObserver(private val lottieView: LottieAnimationView) :
        LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // The isAnimating checks keep repeated resume or pause events from restarting or
            // re-pausing the animation.
            if (event == Lifecycle.Event.ON_RESUME && !lottieView.isAnimating) {
                lottieView.resumeAnimation()
            }
            if (event == Lifecycle.Event.ON_PAUSE && lottieView.isAnimating) {
                lottieView.pauseAnimation()
            }
            // On view destruction the animation is cancelled and all listeners are cleared, so the
            // view keeps no callbacks past its lifecycle.
            if (event == Lifecycle.Event.ON_DESTROY) {
                lottieView.cancelAnimation()
                lottieView.removeAllAnimatorListeners()
                lottieView.removeAllUpdateListeners()
                lottieView.removeAllLottieOnCompositionLoadedListener()
            }
        }
    }
}
