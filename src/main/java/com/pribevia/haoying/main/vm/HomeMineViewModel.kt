/*
 * Holds the state behind the "mine" home screen: user info, VIP status and expiry text, cache
 * size, QQ group key and banner images, each exposed as LiveData. Local fields are read from
 * UserKVOwner, and readUserInfo refreshes them. Remote data comes from the appApi, mainApi and
 * aIApi blocks. getQQGroupInfo must have stored a key before joinQQGroup can start anything.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.appApi
import com.pribevia.haoying.main.net.mainApi
import com.blankj.utilcode.util.Utils
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AiUserInfoCount
import com.calvirix.common.tools.CacheUtils
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date

class HomeMineViewModel: BaseViewModel() {

    private val appProviderLazy = ModuleProviderLazy(AppProvider::class.java)

    /**
     * Seeded from UserKVOwner when the model is created; later changes in the store appear only
     * after readUserInfo runs.
     */
    val userInfo = MutableLiveData(UserKVOwner.userInfo)
    val userCount = MutableLiveData(UserKVOwner.userCount)
    val isVip = MutableLiveData<Boolean>()

    val vipTimeStr = MutableLiveData<String>()


    /**
     * 是否永久vip
     */
    val isLongLifeVip = MutableLiveData<Boolean>()

    val cacheSize = MutableLiveData<String>()

    val qqGroupKey = MutableLiveData<String>()
    /**
     * 我的广告位图片1
     */
    val bannerPic = MutableLiveData<String>()

    /**
     * 我的广告位图片2
     */
    val bannerContentPic = MutableLiveData<String>()

    /**
     * 获取用户VIP到期时间
     */
    fun getVipTime(): String{
        // Stays empty when userInfo holds no value, so callers get "" rather than null.
        var vipTimeStr = ""
        userInfo.value?.let { user ->
            if (user.lifeLongVip) {
                vipTimeStr = "终身"
            } else {
                // vipExpiredTime is passed to Date, so it is read as epoch milliseconds and
                // formatted year-month-day in the device's default time zone.
                val timeFormat = SimpleDateFormat("yyyy-MM-dd")
                //获取时间
                val time = timeFormat.format(Date(user.vipExpiredTime))
                vipTimeStr = "${time}到期"
            }
        }
        return vipTimeStr
    }

    /**
     * 加入QQ群聊
     * @return 加群结果，true-可以尝试跳转群聊;false-跳转失败，客户端未安装或者版本不支持
     */
    fun joinQQGroup(context: Context, isMaster: Boolean): Boolean {
        // A null key, from getQQGroupInfo not having succeeded yet, returns false without starting
        // any activity.
        val groupKey = qqGroupKey.value ?: return false
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + groupKey)
        // startActivity throws when no installed app handles the mqqopensdkapi scheme; the catch
        // turns that into a toast and a false result.
        return try {
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            MyToast.showShort("未安装手机QQ或安装的版本不支持")
            false
        }
    }

    fun readUserInfo() {
        userInfo.value = UserKVOwner.userInfo
        val vipBool = UserKVOwner.isVip
        isVip.value = vipBool
        // Stores an empty AiUserInfoCount so userCount is never published as null.
        if (UserKVOwner.userCount == null) {
            UserKVOwner.userCount = AiUserInfoCount()
        }
        userCount.value = UserKVOwner.userCount
        vipTimeStr.value = getVipTime()
        // Reads lifeLongVip from the store, not the LiveData; a missing user gives false.
        isLongLifeVip.value = UserKVOwner.userInfo?.lifeLongVip == true
    }

    fun setClip(text: String) {
        // With no activity on the stack, nothing is copied and no message is shown.
        ActivityStack.topActivity?.let {
            val cm = ClipboardHelper(it)
            cm.copyText(text, "已经复制到剪切板")
        }
    }

    /**
     * 跳转应用市场
     */
    fun toAppMarket(){
        // On Android Q and later the package comes from the top activity and is null if none
        // exists, which skips the jump.
        val mAppPackage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ActivityStack.topActivity?.opPackageName else Utils.getApp()  .packageName
        if (mAppPackage != null) {
            val uri: Uri = Uri.parse("market://details?id=$mAppPackage")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the market page open as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityStack.topActivity?.startActivity(intent)
        }
    }

    /**
     * 获取缓存大小
     */
    fun initCacheSize(){
        cacheSize.value = CacheUtils.getCacheSize()
    }

    fun getBannerInfo(){
        appApi {
            this.getBannerInfo().data?.let {
                // Only non-null URLs overwrite, so an earlier banner stays when the new one lacks
                // a URL.
                it.banner2.url?.let { url -> bannerPic.value = url }
                it.banner3.url?.let { url -> bannerContentPic.value = url }
            }
        }
    }

    fun getMsgCount(call: ((String) -> Unit)){
        mainApi {
            val result = this.getMsgCount()
            // The callback fires only for code "0". A null data or an empty list reports "0",
            // otherwise the first entry's count is passed.
            if (result.code == "0") {
                if (result.data != null) {
                    if (result.data!!.list!!.isNotEmpty()) {
                        call.invoke(result.data!!.list!![0].count)
                    } else {
                        call.invoke("0")
                    }
                } else {
                    call.invoke("0")
                }
            }
        }
    }

    /**
     * 获取 qq群信息(key)
     */
    fun getQQGroupInfo(){
        aIApi {
            getQQGroup().let {
                // On failure the old key is kept.
                if (it.isSucess()) {
                    qqGroupKey.value = it.data?.androidKey
                }
            }
        }
    }

}
