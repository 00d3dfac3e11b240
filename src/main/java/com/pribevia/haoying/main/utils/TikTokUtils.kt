/*
 * Sends the user to a live room or a user profile in an external app through a snssdk1128 deep
 * link, but only after the user accepts a confirm dialog shown through the given FragmentManager.
 * Both routes follow the same steps: show the dialog, build an intent with FLAG_ACTIVITY_NEW_TASK
 * on confirm, then show a short toast if no activity can handle the link.
 */
package com.pribevia.haoying.main.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.ui.CommonAlertDialog

/**
 * <p>
 * 抖音工具类
 */
object TikTokUtils {


    /**
     * 跳转到抖音主页
     */
    fun toSSVideoTikTokHome(context: Context, fm: FragmentManager) {
        // Reuses toTikTokUser, so this fixed id gets the same confirm dialog and the same failure
        // toast.
        toTikTokUser(context, "2286588996910584", fm)
    }

    /**
     * 跳转到对应抖音直播间
     */
    fun toTikTokLiveRoom(context: Context, link: String?, fm: FragmentManager) {
        CommonAlertDialog.show(fm) {
            setMsg("是否跳转抖音进行观看？")
            setCancelBtn("拒绝")
            setConfirm("同意") {
                val intent = Intent()
                // A null link is written into the string as the text null, giving room_id=null
                // rather than an error.
                intent.data =
                    Uri.parse("snssdk1128://live?room_id=$link")
                // NEW_TASK lets the start succeed when context is not an Activity, such as an
                // application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Only ActivityNotFoundException is caught, which happens when no installed app
                // handles the scheme; it turns into a toast.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showShort("跳转失败，请检查手机是否安装[抖音]")
                }
            }
        }
    }

    /**
     * 跳转到对应抖音号用户的个人主页
     */
    fun toTikTokUser(context: Context, userId: String?, fm: FragmentManager) {
        CommonAlertDialog.show(fm) {
            setMsg("是否跳转抖音进行关注？")
            setCancelBtn("拒绝")
            setConfirm("同意") {
                val intent = Intent()
                // As with the live room, a null userId ends up as the literal text null in the
                // path.
                intent.data =
                    Uri.parse("snssdk1128://user/profile/$userId")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showShort("跳转失败，请检查手机是否安装[抖音]")
                }
            }
        }
    }

}
