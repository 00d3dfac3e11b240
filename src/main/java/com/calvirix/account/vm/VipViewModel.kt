/*
 * Backs a VIP purchase screen by loading product tags and products through a lazily resolved
 * PayProvider and mirroring each list into both LiveData and observable lists. pay() opens the
 * provider's payment dialog for selectItem, which updateProductList fills from a loaded list. On
 * success, pay() records stats, shows a result dialog and calls refreshVip. refreshVip refetches
 * user info after a random wait, and refreshInfo then pushes the cached UserKVOwner values into
 * userInfo and isVip. getVipRightPic replaces the default image URLs only where the server returns
 * one.
 */
package com.calvirix.account.vm

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.account.R
import com.calvirix.account.api.aiLoginApi
import com.calvirix.account.ui.dialog.PayResultDialog
import com.calvirix.architecture.base.event
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.provider.pay.ProductTagListBean
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats
import com.calvirix.stats.stats_inter.ModuleStats
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.delay

class VipViewModel : BaseViewModel() {
    /**
     * Resolved on first access through getPayProvider, so the provider is looked up only when a
     * product, tag or payment call needs it.
     */
    private val payProvider :Lazy<PayProvider> = ModuleProviderLazy(PayProvider::class.java)
    /**
     * Product that pay charges for; each non-empty list passed to updateProductList resets it to
     * the first product.
     */
    val selectItem :MutableLiveData<ProductListBean?> = MutableLiveData()
    /**
     * Holds the last product flagged retain in the latest list, or null when none is flagged.
     */
    val retainItem :MutableLiveData<ProductListBean?> = MutableLiveData()
    var vipTagBeans : ObservableArrayList<ProductTagListBean> = ObservableArrayList()
    var vipBeans : ObservableArrayList<ProductListBean> = ObservableArrayList()

    /**
     * Passed as the level to getProductListByType, which falls back to 1 if this becomes null.
     */
    val selectVipLevel :MutableLiveData<Int?> = MutableLiveData(1)

    val onVipTagBeans : MutableLiveData<List<ProductTagListBean>> = MutableLiveData()
    val onVipBeans : MutableLiveData<List<ProductListBean>> = MutableLiveData()

    val userInfo :MutableLiveData<UserInfo?> = MutableLiveData(UserKVOwner.userInfo)
    val isVip :MutableLiveData<Boolean> = MutableLiveData(UserKVOwner.isVip)

    val vipLevelImg :MutableLiveData<String> = MutableLiveData("http://static.example/vip_page_rights.png")
    val userCommonImg :MutableLiveData<String> = MutableLiveData("http://static.example/vip_page_rights.png")
    val powerImg :MutableLiveData<String> = MutableLiveData("http://static.example/vip_page_rights.png")
    val coinImg :MutableLiveData<String> = MutableLiveData("http://static.example/vip_page_rights.png")
    val coinRuleImg :MutableLiveData<String> = MutableLiveData("http://static.example/vip_page_rights.png")

    var currentMessage = ""

    val showAutoRenewTip = MutableLiveData(true)
    /**
     * Forwarded to showPaymentDialog by pay; it is separate from the inviteCode parameter of
     * getVipItem.
     */
    var inviteCode = ""


    /**
     * Shows loading and captures the old level, using the default label when there is none. It
     * then fetches fresh user info, reports the old and new levels together, and republishes
     * through refreshInfo; onFinally clears loading either way.
     */
    private fun refreshVip(){
        loadingEvent.value = event(true)
        aiLoginApi(onFinally = { loadingEvent.value = event(false) }) {
            //获取旧等级
            val lastLevel = UserKVOwner.userInfo?.vipLevel?:"普通会员"
            // Random.nextLong(2000,4000) waits from 2000 up to 3999 ms.
            delay(Random.nextLong(2000,4000))
            UserKVOwner.userInfo = getUserInfo().data
            Stats.create(HomeStats::class.java).vipOpenSuccess("VIP付费界面_${lastLevel}_${UserKVOwner.userInfo?.vipLevel?:"普通会员"}")
            refreshInfo()
        }
    }

    /**
     * A null list leaves every field untouched. An empty list is still published, but selectItem
     * keeps its previous value while retainItem becomes null.
     */
    private fun updateProductList(list: List<ProductListBean>?) {
        if (list == null) return
        onVipBeans.postValue(list)
        list.let {
            vipBeans.clear()
            vipBeans.addAll(it)
        }
        // Cleared before the scan so a retain product from an earlier list does not carry over.
        retainItem.value = null
        if (!list.isNullOrEmpty()){
            selectItem.value = list[0]
            // The loop does not stop at a match, so with several retain products the last one
            // wins; flags false, true, true select the third bean.
            for (bean in list) {
                if (bean.retain) {
                    retainItem.value = bean
                }
            }
        }
    }

    /**
     * 获取VIP到期时间的格式化字符串
     * @param isVip 用户是否为VIP
     * @return 返回VIP到期时间的字符串表示，如果用户不是VIP或者VIP到期时间未知，则返回一个提示字符串
     */
    fun getVipExpireDateStr(isVip:Boolean?):String{
        // Only an explicit false returns early; a null isVip still goes on to the expiry check.
        if (isVip==false) return "加入会员体验更多效果"
        val sdf = SimpleDateFormat("yyyy-MM-dd ")
        return if (userInfo.value?.vipExpiredTime!=null)  sdf.format(Date(userInfo.value?.vipExpiredTime!!))+" 到期" else "加入会员体验更多效果"
    }

    /**
 * 获取VIP图标
 * @param level VIP等级
 * @return 返回对应的VIP图标
 */
    fun getVipIcon(level: Int?):Drawable?{
        // Returns null when no activity is on the stack. Level 1 and level 2 get their own icons,
        // and null or any other level uses the third.
        return if (ActivityStack.topActivity==null){
            null
        } else if (level==1){
            ActivityStack.topActivity!!.resources?.getDrawable(R.drawable.account_icon_vip_not)
        } else if (level==2){
            ActivityStack.topActivity!!.resources?.getDrawable(R.drawable.account_icon_vip)
        }else {
            ActivityStack.topActivity!!.resources?.getDrawable(R.drawable.account_not_vip)
        }
    }
    /**
     * 获取VIP信息
     * @param inviteCode 邀请码，如果不为空则表示是分销商品列表
     * @param isCoin 是否只显示金币商品
     */
    fun getVipItem(inviteCode:String?,isCoin:Boolean){
        // A non-empty invite code loads the distribution list, keyed by the user id converted to
        // Int. Otherwise products load by level, with type 2 when isCoin and 1 when not.
        if (inviteCode!=null&&inviteCode.isNotEmpty()){
            // 如果邀请码不为空，则显示邀请码对应的VIP商品列表
            getPayProvider().getDistributionProductList(userInfo.value?.id!!.toInt(),inviteCode) {
                updateProductList(it)
            }
        }else{
            // 根据是否只显示金币，获取对应的VIP商品列表
            getPayProvider().getProductListByType(selectVipLevel.value?:1,if (isCoin) 2 else 1, ){
                updateProductList(it)
            }
        }
    }

    fun getVipRightPic(){
        loadingEvent.value = event(true)
        aiLoginApi(onFinally = { loadingEvent.value = event(false) }) {
            // Each banner URL is applied only when non-null, so a missing banner keeps its default
            // image.
            getBannerInfo().data?.let {
                it.banner1.url?.let { powerImg.value = it }
                it.banner4.url?.let { vipLevelImg.value = it }
                it.banner5.url?.let { userCommonImg.value = it }
                it.banner6.url?.let { coinImg.value = it }
                it.banner7.url?.let { coinRuleImg.value = it }
            }

        }
    }

    fun getVipTime():String{
        return if (userInfo.value!=null){
            // A lifeLongVip of true gives the lifetime label. Otherwise vipExpiredTime is read as
            // epoch milliseconds and formatted as yyyy-MM-dd.
            when(userInfo.value!!.lifeLongVip){
                true -> "终身"
                else -> "${SimpleDateFormat("yyyy-MM-dd").format(Date(userInfo.value!!.vipExpiredTime))}到期"
            }
        }else{
            ""
        }
    }

    /**
     * module, source and productType are used only for the commitOrderSuccess stat.
     */
    fun pay(module: String = "", source: String = "", productType: String = "") {
        selectItem.value?.let { product ->
            getPayProvider().showPaymentDialog(
                product.id.toString(),
                product.price,
                "",
                inviteCode,
                product.autorenewal
            ) { payResult ->
                when (payResult) {
                    is PayResult.Success<*> -> {
                        ToastUtils.showLong("支付成功")
                        Stats.create(HomeStats::class.java).vipPayRevenue("支付成功金额：${product.price}")
                        Stats.create(ModuleStats::class.java).commitOrderSuccess(module, source, productType)
                        // The result dialog is shown before refreshVip starts its loading state.
                        showPaySuccessDialog()

                        refreshVip()
                    }

                    is PayResult.Fail -> {
                        Stats.create(HomeStats::class.java).vipOpenFailed()
                        MyToast.showShort("支付失败 ${payResult.msg}")
                    }

                    is PayResult.Cancel -> {
                        MyToast.showShort("支付取消")
                    }
                }
            }
        }
    }

    /**
     * Uses the LiveData value setter, so it must run on the main thread.
     */
    fun refreshInfo(){
        userInfo.value = UserKVOwner.userInfo
        isVip.value = UserKVOwner.isVip
    }

    fun showPaySuccessDialog(){
        val payResultDialog = PayResultDialog()
        ActivityStack.topActivity?.let { topActivity ->
            topActivity.supportFragmentManager.let { fm->
                fm.findFragmentByTag(payResultDialog::class.java.simpleName).let {
                    if (it!=null&&it is PayResultDialog){
                        // 弹窗已在显示，不再重复添加
                        it as DialogFragment
                    }else{
                        // commitAllowingStateLoss lets the add proceed even after the activity has
                        // saved its state.
                        fm.beginTransaction()
                            .setCustomAnimations(
                                com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                                com.calvirix.common.R.anim.common_anim_translate_bottom_out
                            )
                            .add(payResultDialog,payResultDialog::class.java.simpleName).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * 获取PayProvider实例
     *
     * @return 返回PayProvider实例
     */
    private fun getPayProvider() = payProvider.value

    fun getTagData() {
        val provider = getPayProvider()
        // A null tag list is ignored; otherwise the list is posted and copied into vipTagBeans.
        provider.getProductTagList {
            it?.let {
                onVipTagBeans.postValue(it)
                vipTagBeans.clear()
                vipTagBeans.addAll(it)
            }
        }


    }

}
