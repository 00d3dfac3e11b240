/*
 * Displays one message's title and content, read from a serialized MsgBean that getStartExtras
 * stores in the launching intent under the key MsgBean; the left title bar button closes the
 * screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.os.Bundle
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MsgBean
import com.pribevia.haoying.main.databinding.MainActivityMsgDetailBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class MsgDetailActivity : BaseActivity<MainActivityMsgDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.main_activity_msg_detail

    override fun initView() {
    }

    override fun initData() {
        // The cast is non-nullable, so opening this screen without that extra throws.
        val bean = intent.getSerializableExtra("MsgBean") as MsgBean
        binding.tvContent.text = bean.content
        // A null title falls back to a fixed default.
        binding.titlebar.setInfo(TitleBarInfo(bean.title ?: "系统通知"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
    }

    companion object {
        fun getStartExtras(
            bean: MsgBean,
        ) = Bundle().apply {
            putSerializable(
                "MsgBean", bean
            )
        }
    }
}
