/*
 * Serves as a creation hub screen where each tile in the layout opens a different feature
 * activity, mostly through toActivityAuthed, and some taps are first recorded via Stats. During
 * data setup it asks two view models to load data, and the make view model is handed to the layout
 * through data binding. A nested lifecycle observer ties the header Lottie animation to the view
 * lifecycle. Each resume re-applies light status bar mode after a short delay.
 */
package com.pribevia.haoying.main.ui.fragment

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentKwjjMakeV2Binding
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AITextToVideoActivity
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import com.pribevia.haoying.main.vm.HomeMineViewModel
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BarUtils
import com.calvirix.ai_music.ui.AIMusicActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseFragment
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.AIHotVideoActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.ModuleStats

class KwjjMakeFragmentV2 : BaseFragment<MainFragmentKwjjMakeV2Binding>() {

    /**
     * Scoped to the hosting activity, so the same HomeMakeViewModel instance is shared with other
     * fragments of that activity, while mineViewModel below lives only as long as this fragment.
     */
    private val makeViewModel by activityViewModels<HomeMakeViewModel>()
    private val mineViewModel by viewModels<HomeMineViewModel>()
    override fun getLayoutId(): Int = R.layout.main_fragment_kwjj_make_v2

    override fun initData() {
        mineViewModel.getQQGroupInfo()
        makeViewModel.getAITaskPrice()
    }

    override fun initView() {
        // 折叠布局底部外边距抵消状态栏高度
        binding.apply {
            val statusHeight = BarUtils.getStatusBarHeight()
            val lp = mainCollapsing.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set to the negative status bar height, so a 72 px bar gives a
            // bottomMargin of -72 and pulls the collapsing layout's bottom edge up by that amount.
            lp.bottomMargin = 0 - statusHeight
        }
        // Assigned to the binding variable so the layout can read makeViewModel values directly
        // instead of the fragment pushing them into views.
        binding.makeModel = makeViewModel

        //原创助手
        binding.originalHelperLayout.onClick {
            Stats.create(ModuleStats::class.java).openOriginAssistant()
            toActivityAuthed(OriginalAssistantActivity::class.java)
        }
        //AI文案
        binding.aiText.onClick {
            toActivityAuthed(AICopywritingHomeActivity::class.java)
        }
        //AI图片
        binding.aiImage.onClick {
            // AITextToVideoActivity backs three tiles, and only the taskType extra (3 here, 1 and
            // 2 below) tells them apart.
            toActivityAuthed(
                AITextToVideoActivity::class.java, bundleOf(
                    "taskType" to 3,
                )
            )
        }
        //文字成片
        binding.aiTextVideo.onClick {
            toActivityAuthed(
                AITextToVideoActivity::class.java, bundleOf(
                    "taskType" to 1,
                )
            )
        }
        //图文成片
        binding.aiImgVideo.onClick {
            toActivityAuthed(
                AITextToVideoActivity::class.java, bundleOf(
                    "taskType" to 2,
                )
            )
        }

        //AI爆款视频
        binding.aiHotVideoLayout.onClick {
            // Non-VIP users are sent to toVipPage and no Stats event is recorded, so only VIP
            // users reach the activity and the counter.
            if (!isVipUser) {
                toVipPage()
            } else {
                Stats.create(ModuleStats::class.java).openAIHotVideoCutting()
                toActivityAuthed(AIHotVideoActivity::class.java)
            }
        }
        //帮我卖货
        binding.sellGoods.onClick {
            Stats.create(ModuleStats::class.java).openDigitalHuman()
            toActivityAuthed(LauncherActivity::class.java)
        }
        //AI音乐
        binding.aiMusic.onClick {
            toActivityAuthed(AIMusicActivity::class.java)
        }
        // Bound to the fragment's view lifecycle, so the animation pauses on ON_PAUSE and resumes
        // on ON_RESUME.
        viewLifecycleOwner.lifecycle.addObserver(LottieLifecycleObserver(binding.ivLottieAnim))

    }

    override fun onResume() {
        super.onResume()
        //延迟设置状态栏浅色模式
        binding.root.postDelayed({
            applyStatusBarLightMode()
        }, 50)

    }

    private fun applyStatusBarLightMode() {
        // 设置为浅色模式
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }


    // lifecycle 绑定 lottie 动画
    class LottieLifecycleObserver(private val lottieView: LottieAnimationView) :
        LifecycleEventObserver {
        /**
         * Because it is registered on viewLifecycleOwner, ON_DESTROY arrives when the fragment's
         * view is destroyed, not the fragment itself. The isAnimating checks make resume and pause
         * no-ops when the view is already in the target state.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // 事件分发
            if (event == Lifecycle.Event.ON_RESUME
                && !lottieView.isAnimating
            ) {
                lottieView.resumeAnimation()
            }
            if (event == Lifecycle.Event.ON_PAUSE
                && lottieView.isAnimating
            ) {
                lottieView.pauseAnimation()
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Cancels the animation and drops every listener so nothing keeps driving or
                // referencing the view once it is gone.
                lottieView.cancelAnimation()
                lottieView.removeAllAnimatorListeners()
                lottieView.removeAllUpdateListeners()
                lottieView.removeAllLottieOnCompositionLoadedListener()
            }
        }
    }
}
