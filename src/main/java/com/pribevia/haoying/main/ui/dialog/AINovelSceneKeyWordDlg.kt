/*
 * Centered dialog for editing one scene keyword. The text field starts with keyWord, OK passes the
 * field's current text to confirmCallback and closes, and Cancel closes without calling it.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiNovelEditSceneKeyWordBinding
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AINovelSceneKeyWordDlg(var keyWord:String = "",val confirmCallback: (String) -> Unit = {}) : BaseDialogFragment<MainDlgAiNovelEditSceneKeyWordBinding>() {

    override fun initView() {
        binding.run {
            tvCancel.onClick {
                dismiss()
            }
            etKeyWord.setText(keyWord)
            tvOk.onClick {
                confirmCallback(etKeyWord.text.toString())
                dismiss()
            }
        }

    }

    override fun initData() {

    }

    // Width is 80% and height 40% of the app screen, so a 1000 by 2000 px screen gives an 800 by
    // 800 px dialog.
    override fun resize(size: IntArray) {
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.8f).toInt()
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.4f).toInt()
        size[2] = Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_novel_edit_scene_key_word
    }



}
