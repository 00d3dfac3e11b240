/*
 * Lets the caller get driving content as either text or audio, and returns it through the activity
 * result. initView reads the drive type and its input from the launching intent, and finishes at
 * once when the input that type needs is missing. It then builds two fragment tabs whose callbacks
 * close the screen with RESULT_OK and result extras. The radio group is the only way to change
 * tabs: it switches the pager page and slides the indicator.
 */
package com.calvirix.digital_human.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.widget.RadioGroup
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseActivity
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.CommonPageAdapter
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.bean.TabBean
import com.calvirix.digital_human.bean.UploadResult
import com.calvirix.digital_human.databinding.DigitalHumanActDriverDataBinding

class DriveDataActivity : BaseActivity<DigitalHumanActDriverDataBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.digital_human_act_driver_data
    }

    companion object {
        const val ARG_INT_TYPE = "type" //驱动类型 1 文案驱动 2 音频驱动
        const val ARG_STR_TEXT = "argText"//原文本
        const val ARG_LIST_SUBTITLE = "argListSubtitle" //原字幕

        const val RES_STR_TEXT = "resText"//生成的文本
        const val RES_SER_AUDIO_UPLOAD_BEAN = "resAudioUploadBean"//音频上传结果
        const val RES_STR_AUDIO_PATH = "audioPath"//生成的音频本地路径
        const val RES_LIST_SUBTITLE = "resSubtitle"//生成的字幕
    }

    /**
     * Passed to the text tab as its completion callback; the caller reads the text under
     * RES_STR_TEXT.
     */
    private fun finishWithText(
        text: String
    ) {
        val intent = Intent()
        intent.putExtra(RES_STR_TEXT, text)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Completion path for the audio tab, returning the subtitles, the upload result and the local
     * audio path together in one result intent.
     */
    private fun finishWithAudio(
        audioPath: String,
        audioUploadResult: UploadResult,
        subtitleList: ArrayList<SubtitleItem>
    ) {
        val intent = Intent()
        intent.putExtra(RES_LIST_SUBTITLE, subtitleList)
        intent.putExtra(RES_SER_AUDIO_UPLOAD_BEAN, audioUploadResult)
        intent.putExtra(RES_STR_AUDIO_PATH, audioPath)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        // A missing extra gives 0, which falls into the else branches below: empty text, empty
        // subtitles and the text tab.
        val type = intent.getIntExtra(ARG_INT_TYPE, 0)
        val text: String = when (type) {
            1 -> {
                val oldText = intent.getStringExtra(ARG_STR_TEXT)
                // For type 1, null or blank text finishes the screen, and the return skips all
                // view setup.
                if (oldText.isNullOrBlank()) {
                    finish()
                    return
                }
                oldText
            }
            else -> ""
        }

        val subtitle: ArrayList<SubtitleItem> = when (type) {
            // For type 2, a missing subtitle list, or one that is not an ArrayList, finishes the
            // screen the same way.
            2 -> (intent.getSerializableExtra(ARG_LIST_SUBTITLE) as? ArrayList<SubtitleItem>)
                ?: let {
                    finish()
                    return
                }
            else -> arrayListOf()
        }

        binding.back.onClickNoAnim {
            finish()
        }

        val tabList = arrayListOf(
            TabBean("文案驱动") {
                DriveDataByTextFragment.getInstance(
                    text,
                    this::finishWithText
                )
            },
            TabBean("音频驱动") {
                DriveDataByAudioFragment.getInstance(
                    subtitle
                ) { audioPath, audioUploadResult, subtitleList ->
                    finishWithAudio(
                        audioPath,
                        audioUploadResult,
                        subtitleList as ArrayList<SubtitleItem>
                    )
                }
            }
        )
        val adapter = CommonPageAdapter(
            supportFragmentManager, lifecycle, tabList, false
        )
        binding.viewPager.setAdapter(adapter)
        // Swiping is disabled, so the pager moves only through onDriveTypeChanged.
        binding.viewPager.setUserInputEnabled(false)

        binding.driveType.setOnCheckedChangeListener(this::onDriveTypeChanged)
        // The listener is registered above, so this check also switches to page 1 and starts the
        // indicator animation.
        if (type == 2) {
            binding.driveType.check(R.id.audioDrive)
        }
    }

    /**
     * Created on first use; start slides the indicator 120dp right to the audio tab and reverse
     * slides it back to 0.
     */
    private val driveTypeIndicatorAnim by lazy {
        val anim = ObjectAnimator.ofFloat(
            binding.driveTypeIndicator,
            "translationX",
            0f, SizeUtils.dp2px(120f).toFloat()
        )
        anim.duration = 300L
        anim
    }

    private fun onDriveTypeChanged(group: RadioGroup, id: Int) {
        if (id == R.id.textDrive) {
            // The page changes without a scroll animation, while the indicator still animates.
            binding.viewPager.setCurrentItem(0, false)
            driveTypeIndicatorAnim.reverse()
        } else {
            binding.viewPager.setCurrentItem(1, false)
            driveTypeIndicatorAnim.start()
        }
    }
}
