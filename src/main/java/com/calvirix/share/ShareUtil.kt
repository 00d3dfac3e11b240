/*
 * Sends one local file to WeChat, as a chat or moments post, or to Douyin. Each entry point first
 * checks that the target app is installed and stops after a toast if it is not. Otherwise it turns
 * the path into a provider content uri readable by that app's package, wraps it as a video when
 * the extension is mp4 and as an image otherwise, and passes the request to that service's SDK.
 * The two WeChat entry points differ only in the scene value they hand to shareWechat.
 */
package com.calvirix.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * Shares a local picture or mp4 to WeChat (friend or moments) and to Douyin. Without the app on
 * the phone a toast says so and nothing is sent. The file goes out as a [MyProvider] content uri
 * that the target app may read.
 */
object ShareUtil {

    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    fun shareWechatFriend(context: Context, file: String) =
        shareWechat(context, file, SendMessageToWX.Req.WXSceneSession)

    fun shareWechatMoment(context: Context, file: String) =
        shareWechat(context, file, SendMessageToWX.Req.WXSceneTimeline)

    private fun shareWechat(context: Context, file: String, scene: Int) {
        val api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID)
        api.registerApp(WECHAT_APP_ID)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("未安装微信APP")
            return
        }
        // The grant happens before the request is sent, so the other app can open the uri when it
        // handles the request.
        val path = grantedUri(context, file, "com.tencent.mm")
        // Example: clip.MP4 is sent as a video because the extension check ignores case, while
        // clip.mov is sent as an image.
        val media = if (isVideo(file)) WXVideoFileObject(path) else WXImageObject().apply { imagePath = path }
        api.sendReq(SendMessageToWX.Req().apply {
            // The time in milliseconds gives each request its own transaction text.
            transaction = System.currentTimeMillis().toString()
            message = WXMediaMessage(media)
            this.scene = scene
        })
    }

    fun share2DouYin(activity: Activity, file: String, hashtags: ArrayList<String>?) {
        val api = DouYinOpenApiFactory.create(activity)
        if (!api.isAppInstalled) {
            ToastUtils.showShort("未安装抖音APP")
            return
        }
        // The list always holds exactly one entry, the granted uri.
        val paths = arrayListOf(grantedUri(activity, file, "com.ss.android.ugc.aweme"))
        api.share(Share.Request().apply {
            mMediaContent = MediaContent().apply {
                mMediaObject = if (isVideo(file)) VideoObject().apply { mVideoPaths = paths }
                else ImageObject().apply { mImagePaths = paths }
            }
            mHashTagList = hashtags
        })
    }

    private fun isVideo(file: String) = FileUtils.getFileExtension(file).equals("mp4", true)

    private fun grantedUri(context: Context, file: String, targetPackage: String): String {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // served by the provider with this authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(file))
        context.grantUriPermission(targetPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }
}
