/*
 * Shows the drive-data page on the edit screen, sized to fill the window with bottom gravity. It
 * holds a text tab and an audio tab in a ViewPager that changes page only through the driveType
 * radio group. Each tab fragment reports through a callback that packs its result into an Intent
 * under the DriveDataActivity result keys. deliver then passes that Intent to the hosting
 * DigitalHumanActivity and closes the dialog, and passing an earlier subtitle list opens the audio
 * tab first.
 */
package com.calvirix.digital_human.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.CommonPageAdapter
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.bean.TabBean
import com.calvirix.digital_human.bean.VoiceActorBean
import com.calvirix.digital_human.databinding.DigitalHumanActDriverDataBinding

/**
 * 功能描述：在编辑页上编辑驱动数据（文案或音频）。页面与 DriveDataActivity 相同，结果以同样的形式交回编辑页
 */
class DigitalHumanDriveDialog : BaseDialogFragment<DigitalHumanActDriverDataBinding>() {

    companion object {
        fun getInstance(
            oldText: String?,
            oldSubtitleList: ArrayList<SubtitleItem>?,
            voiceActor: VoiceActorBean
        ): DigitalHumanDriveDialog {
            return DigitalHumanDriveDialog().apply {
                arguments = Bundle().apply {
                    // A null oldText or subtitle list is stored as null. initView turns a null
                    // text into an empty string and treats a null list as having no earlier audio.
                    putString(DriveDataActivity.ARG_STR_TEXT, oldText)
                    putSerializable(DriveDataActivity.ARG_LIST_SUBTITLE, oldSubtitleList)
                    putSerializable("voiceActor", voiceActor)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.digital_human_act_driver_data

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {
        val text = arguments?.getString(DriveDataActivity.ARG_STR_TEXT) ?: ""
        val subtitles = arguments?.getSerializable(DriveDataActivity.ARG_LIST_SUBTITLE) as? ArrayList<SubtitleItem>
        binding.back.onClickNoAnim { dismissAllowingStateLoss() }
        // Tab order matters: index 0 is text and index 1 is audio, and these are the indices the
        // radio listener selects.
        val tabList = arrayListOf(
            TabBean("文案驱动") {
                DriveDataByTextFragment.getInstance(text) {
                    deliver(Intent().putExtra(DriveDataActivity.RES_STR_TEXT, it))
                }
            },
            TabBean("音频驱动") {
                DriveDataByAudioFragment.getInstance(subtitles ?: arrayListOf()) { audioPath, uploadResult, subtitleList ->
                    deliver(
                        Intent().putExtra(DriveDataActivity.RES_LIST_SUBTITLE, ArrayList(subtitleList))
                            .putExtra(DriveDataActivity.RES_SER_AUDIO_UPLOAD_BEAN, uploadResult)
                            .putExtra(DriveDataActivity.RES_STR_AUDIO_PATH, audioPath)
                    )
                }
            }
        )
        binding.viewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle, tabList, false)
        // Swiping is turned off, so the page changes only through driveType, which keeps the
        // indicator in step with the page.
        binding.viewPager.isUserInputEnabled = false
        binding.driveType.setOnCheckedChangeListener { _, id ->
            val audio = id != R.id.textDrive
            binding.viewPager.setCurrentItem(if (audio) 1 else 0, false)
            // The indicator shifts by 120 dp, converted to pixels, for audio and returns to 0 for
            // text.
            binding.driveTypeIndicator.translationX = if (audio) SizeUtils.dp2px(120f).toFloat() else 0f
        }
        if (subtitles != null) {
            // This runs after the listener is set, so checking audioDrive also moves the pager to
            // page 1 and shifts the indicator.
            binding.driveType.check(R.id.audioDrive)
        }
    }

    private fun deliver(result: Intent) {
        (activity as? DigitalHumanActivity)?.applyDriveData(result)
        dismissAllowingStateLoss()
    }
}
