/*
 * Holds the user info, VIP flag and app version as live data for a settings screen. It can also
 * open a mail-app chooser or copy text, both through the current top activity.
 */
package com.pribevia.haoying.main.vm

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseViewModel

class SettingViewModel : BaseViewModel() {
    /**
     * Seeded once at construction from the stored values in UserKVOwner.
     */
    val userInfo = MutableLiveData<UserInfo>(UserKVOwner.userInfo)
    val isVip = MutableLiveData<Boolean>(UserKVOwner.isVip)
    val appVersion = MutableLiveData(AppUtils.getAppVersionName())

    fun toMail(address: String?) {
        // String interpolation turns a null address into the literal text null in the URI.
        val uri = Uri.parse("mailto:${address}")
        val send = Intent(Intent.ACTION_SENDTO)
        send.data = uri
        // With no activity on top, the safe call skips this and nothing is started.
        ActivityStack.topActivity?.startActivity(Intent.createChooser(send, "请选择邮件类应用"));
    }

    fun setClip(text: String) {
        // The clipboard helper needs an activity, so with none on top the copy is skipped.
        ActivityStack.topActivity?.let {
            ClipboardHelper(it).apply { copyText(text, "已经复制到剪切板") }
        }
    }

}
