/*
 * Holds the state behind the promotion-income and withdrawal screens as LiveData, filled by
 * requests run inside spreadApi and mainApi blocks. Most public methods first check their input,
 * showing a toast and returning early on a blank or non-positive value. They then make one
 * request, unwrap result.data, and write it to a matching LiveData or call onSuccess. ID card
 * photo URLs are shared state: uploadIdCardPhoto and getBankCard write them, and bindBankCard
 * falls back to them when no URL is passed. An upload or getBankCard should therefore come before
 * a bind that omits photos.
 */
package com.pribevia.haoying.main.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.AllIncomeBean
import com.pribevia.haoying.main.bean.BankCardBean
import com.pribevia.haoying.main.bean.BindBankCardRequest
import com.pribevia.haoying.main.bean.IncomeByPlatformRequest
import com.pribevia.haoying.main.bean.KeywordIncomRequest
import com.pribevia.haoying.main.bean.KeywordIncomeDetail
import com.pribevia.haoying.main.bean.PlatformIncomeBean
import com.pribevia.haoying.main.bean.WithdrawRecordBean
import com.pribevia.haoying.main.bean.WithdrawRecordRequest
import com.pribevia.haoying.main.bean.WithdrawRequest
import com.pribevia.haoying.main.net.mainApi
import com.pribevia.haoying.main.net.spreadApi
import com.pribevia.haoying.main.utils.UploadUtils
import com.calvirix.common.UserKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

// getBankCard()/getDailyIncome() 与对应 LiveData 的 getter 同名，仅返回类型不同
@Suppress("CONFLICTING_JVM_DECLARATIONS")
class SpreadViewModel : BaseViewModel() {

    // 邀请码状态
    val hasInviteCode = MutableLiveData<Boolean>(false)
    
    // 所有来源的总收入
    val totalIncome = MutableLiveData<AllIncomeBean>(AllIncomeBean())

    // 每日收入
    val dailyIncome = MutableLiveData<PlatformIncomeBean>(PlatformIncomeBean())

    /**
     * Starts as null, unlike dailyIncome, because getPlatformIncome treats null as "not fetched
     * yet" when deciding whether to send a request.
     */
    val novelIncome = MutableLiveData<PlatformIncomeBean>()

    /**
     * Serves as the same fetched-once store, but for the "shortMovie" platform.
     */
    val shotMoveIncome = MutableLiveData<PlatformIncomeBean>()
    
    // 提现相关状态
    val withdrawAmount = MutableLiveData<String>()
    /**
     * Each getWithdrawRecords call replaces this list, so asking for page 2 shows only page 2
     * rather than appending to page 1.
     */
    val withdrawRecords = MutableLiveData<List<WithdrawRecordBean>>()
    /**
     * Is null when the server returns no card, and its id is the default id for bindBankCard, so
     * that id is 0 until a card has been loaded.
     */
    val bankCard = MutableLiveData<BankCardBean?>()
    /**
     * Each side moves from Idle to Uploading, then to Success or Error, and returns to Idle only
     * through resetUploadStatus or resetPhotos.
     */
    val frontPhotoUploadStatus = MutableLiveData<UploadStatus>(UploadStatus.Idle)
    val backPhotoUploadStatus = MutableLiveData<UploadStatus>(UploadStatus.Idle)
    /**
     * Successful uploads and getBankCard both write these URLs, and bindBankCard reads them when
     * it is not given a URL.
     */
    val frontPhotoUrl = MutableLiveData<String?>()
    val backPhotoUrl = MutableLiveData<String?>()
    
    // 关键词收入
    val keywordIncomeList = MutableLiveData<List<KeywordIncomeDetail>>()

    
    // 获取当前用户ID的辅助方法
    private fun getCurrentUserId(): String {
        // Empty when no user info is stored: the server then answers "please log in", which shows no toast.
        return UserKVOwner.userInfo?.id.orEmpty()
    }
    
    // 检查邀请码绑定状态
    fun checkInviteCode() {
        spreadApi {
            val result = checkInviteCodeNet(getCurrentUserId())
            // A null data is read as "no invite code" rather than as a failure.
            val hasCode = result.data ?: false
            hasInviteCode.value = hasCode
            Log.d("WithdrawViewModel", "checkInviteCode: hasCode=$hasCode")
        }
    }
    
    // 绑定邀请码
    fun bindInviteCode(code: String, onSuccess: () -> Unit = {}) {
        // A code made only of spaces is also rejected, before any request is sent.
        if (code.isBlank()) {
            MyToast.showShort("请输入邀请码")
            return
        }
        
        spreadApi {
            val result = bindInviteCodeNet(getCurrentUserId(), code)
            // Only a non-null data matters, and the message is just logged; throwing here skips
            // the flag update and onSuccess.
            val message = result.data ?: throw Exception("绑定邀请码失败")
            // Sets the flag directly instead of asking the server again with checkInviteCode.
            hasInviteCode.value = true
            MyToast.showShort("绑定成功")
            Log.d("WithdrawViewModel", "bindInviteCode result: $message")
            onSuccess()
        }
    }
    
    // 获取所有收入
    fun getAllIncome() {
        spreadApi {
            val result = getAllIncomeNet()
            // On null data the throw ends the block, so totalIncome keeps its old value, which at
            // first is an empty AllIncomeBean.
            val data = result.data ?: throw Exception("获取所有收入失败")
            Log.w("WithdrawViewModel", "getAllIncome: $data, ${Thread.currentThread()}")
            totalIncome.value = data
        }
    }
    
    // 获取每日收入
    fun getDailyIncome() {
        spreadApi {
            val result = getDailyIncomeNet()
            val data = result.data ?: throw Exception("获取日收入失败")
            Log.w("WithdrawViewModel", "getDailyIncome: $data, ${Thread.currentThread()}")
            dailyIncome.value = data
        }
    }
    
    // 获取各平台收入
    fun getPlatformIncome(platform: String = "novel") {
        // Once a platform is loaded, a copy of the stored bean is posted again and no request is
        // made; nothing here clears the store, so a repeat call for "novel" or "shortMovie" never
        // refetches, while any other platform string always goes to the network.
        if (platform == "novel" && novelIncome.value != null) {
            novelIncome.value = novelIncome.value?.copy()
            return
        }else if(platform == "shortMovie" && shotMoveIncome.value != null) {
            shotMoveIncome.value = shotMoveIncome.value?.copy()
            return
        }
        spreadApi {
            val result = getIncomeNet(IncomeByPlatformRequest(platform))
            val data = result.data ?: throw Exception("获取平台收入失败")
            Log.w("WithdrawViewModel", "getPlatformIncome: $data, ${Thread.currentThread()}")
            
            // 将platform添加到PlatformIncomeBean中
            data.platform = platform
            
            // Only the two known platforms are stored; for any other value the result is fetched
            // and logged but not kept.
            if (platform == "novel") {
                novelIncome.value = data
            } else if (platform == "shortMovie") {
                shotMoveIncome.value = data
            }
        }
    }
    
    // 获取关键词收入
    fun getKeywordIncomeList(platform: String, keyword: String = "") {
        spreadApi {
            val result = getKeywordIncomeDetailNet(KeywordIncomRequest(keyword, platform))
            // A null list becomes empty, so observers get an empty list instead of an error, and
            // the default keyword "" is sent as it is.
            val data = result.data ?: emptyList()
            for (item in data) {
                Log.w(
                    "WithdrawViewModel",
                    "getKeywordIncomeDetail: $item, ${Thread.currentThread()}, ${item.extra}"
                )
            }
            keywordIncomeList.value = data
        }
    }
    
    // 提现相关方法
    
    // 获取银行卡信息
    fun getBankCard() {
        spreadApi {
            val result = getBankCardNet()
            // Null data is not an error here: it means there is no card, and bankCard becomes
            // null.
            val data = result.data
            
            // 如果有银行卡信息，同时更新照片URL
            data?.let {
                frontPhotoUrl.value = it.idCardFront
                backPhotoUrl.value = it.idCardBack
            }
            // Set after the URLs, so an observer of bankCard already sees matching photo URLs.
            bankCard.value = data
            
            Log.d("WithdrawViewModel", "获取银行卡信息: $data")
        }
    }
    
    // 绑定银行卡
    fun bindBankCard(
        id: Long = bankCard.value?.id ?: 0,
        name: String,
        idCode: String,
        cardType: String = "储蓄卡",
        bankCardCode: String,
        bankName: String,
        mobile: String,
        idCardFront: String = "",
        idCardBack: String = "",
        onSuccess: () -> Unit = {}
    ) {
        // Fields are checked in this order: name, ID number, card number, bank name, mobile; the
        // first blank one shows its toast and stops the call, while cardType and the photos are
        // not checked.
        if (name.isBlank()) {
            MyToast.showShort("请输入姓名")
            return
        }
        
        if (idCode.isBlank()) {
            MyToast.showShort("请输入身份证号")
            return
        }
        
        if (bankCardCode.isBlank()) {
            MyToast.showShort("请输入银行卡号")
            return
        }
        
        if (bankName.isBlank()) {
            MyToast.showShort("请输入开户行名称")
            return
        }
        
        if (mobile.isBlank()) {
            MyToast.showShort("请输入手机号")
            return
        }
        
        spreadApi {
            // 优先使用传入的照片URL，如果为空则使用当前已上传的照片URL
            val finalFrontPhoto = idCardFront.takeIf { it.isNotEmpty() } ?: (frontPhotoUrl.value ?: "")
            val finalBackPhoto = idCardBack.takeIf { it.isNotEmpty() } ?: (backPhotoUrl.value ?: "")
            val result = bindBankCardNet(
                BindBankCardRequest(
                    id = id,
                    name = name,
                    identificationCode = idCode,
                    cardType = cardType,
                    bankCardCode = bankCardCode,
                    bankName = bankName,
                    mobile = mobile,
                    idCardFront = finalFrontPhoto,
                    idCardBack = finalBackPhoto
                )
            ).data
            // Any non-null data counts as success.
            if (result == null) throw Exception("绑定银行卡失败") else Log.w(
                "WithdrawViewModel",
                "bindBankCard: $result"
            )
            MyToast.showShort("绑定成功")
            Log.d("WithdrawViewModel", "绑定银行卡成功")
            onSuccess()
        }
    }
    
    // 提现
    fun withdraw(amount: Long, onSuccess: () -> Unit = {}) {
        // Only zero and negative amounts are rejected here; nothing compares the amount with
        // totalIncome.
        if (amount <= 0) {
            MyToast.showShort("请输入有效的提现金额")
            return
        }
        
        spreadApi {
            val result = withdrawNet(WithdrawRequest(amount))
            val data = result.data ?: throw Exception("提现失败")
            MyToast.showShort("提现申请已提交")
            // Neither the income nor the withdrawal records are refreshed after a withdrawal; that
            // is left to onSuccess.
            onSuccess()
            Log.d("WithdrawViewModel", "提现成功: result=$data")
        }
    }

    /**
     * isFront chooses which status and URL pair is updated; a token is fetched first and then
     * handed with the file to UploadUtils.upload, whose callback sets the result.
     */
    fun uploadIdCardPhoto(filePath: String, isFront: Boolean) {
        try {
            if (isFront) {
                frontPhotoUploadStatus.value = UploadStatus.Uploading
            } else {
                backPhotoUploadStatus.value = UploadStatus.Uploading
            }
            mainApi {
                val token = getUpToken()
                // Without a token no upload is tried, and that side is set to Error.
                if (token.data != null) {
                    // A null result and an empty result both count as a failed upload.
                    UploadUtils.upload(filePath, token.data!!) { result ->
                        if (result != null && result.isNotEmpty()) {
                            if (isFront) {
                                frontPhotoUrl.value = result
                                frontPhotoUploadStatus.value = UploadStatus.Success(result)
                            } else {
                                backPhotoUrl.value = result
                                backPhotoUploadStatus.value = UploadStatus.Success(result)
                            }
                            Log.d(
                                "WithdrawViewModel",
                                "uploadIdCardPhoto success: isFront=$isFront, url=$result"
                            )
                        } else {
                            if (isFront) {
                                frontPhotoUploadStatus.value = UploadStatus.Error("上传失败")
                            } else {
                                backPhotoUploadStatus.value = UploadStatus.Error("上传失败")
                            }
                            Log.e("WithdrawViewModel", "uploadIdCardPhoto failed: isFront=$isFront")
                        }
                    }
                } else {
                    if (isFront) {
                        frontPhotoUploadStatus.value = UploadStatus.Error("获取上传token失败")
                    } else {
                        backPhotoUploadStatus.value = UploadStatus.Error("获取上传token失败")
                    }
                    Log.e("WithdrawViewModel", "uploadIdCardPhoto getUpToken failed")
                }
            }
        } catch (e: Exception) {
            // The catch sees exceptions thrown while the status is set and while mainApi is
            // called, and it shows the exception message in the Error status.
            e.printStackTrace()
            val errorMsg = "上传异常：${e.message}"
            if (isFront) {
                frontPhotoUploadStatus.value = UploadStatus.Error(errorMsg)
            } else {
                backPhotoUploadStatus.value = UploadStatus.Error(errorMsg)
            }
            Log.e("WithdrawViewModel", "uploadIdCardPhoto exception: isFront=$isFront", e)
        }
    }
    
    // 重置照片
    fun resetPhotos() {
        // bankCard still holds its own photo URLs, so a later getBankCard fills these fields
        // again.
        frontPhotoUrl.value = null
        backPhotoUrl.value = null
        frontPhotoUploadStatus.value = UploadStatus.Idle
        backPhotoUploadStatus.value = UploadStatus.Idle
    }
    
    // 重置上传状态
    fun resetUploadStatus(isFront: Boolean) {
        // After this, a bindBankCard call without a URL for that side sends "".
        if (isFront) {
            frontPhotoUploadStatus.value = UploadStatus.Idle
            // 清空身份证正面URL
            frontPhotoUrl.value = null
        } else {
            backPhotoUploadStatus.value = UploadStatus.Idle
            // 清空身份证反面URL
            backPhotoUrl.value = null
        }
    }
    
    // 上传状态
    sealed class UploadStatus {
        /**
         * Idle and Uploading hold no data, so they are single objects; Success carries the URL,
         * and Error carries the message shown.
         */
        object Idle : UploadStatus()
        object Uploading : UploadStatus()
        data class Success(val url: String) : UploadStatus()
        data class Error(val message: String) : UploadStatus()
    }
    
    // 获取提现记录
    fun getWithdrawRecords(pageIndex: Int = 1, pageSize: Int = 20) {
        // Pages are numbered from 1 by default.
        spreadApi {
            val result = getWithdrawRecordNet(
                WithdrawRecordRequest(
                    index = pageIndex,
                    size = pageSize
                )
            )
            val data = result.data ?: throw Exception("获取提现记录失败")
            // A null list becomes empty, while null data throws, so the previous list is kept.
            withdrawRecords.value = data.list ?: emptyList()
            Log.d("WithdrawViewModel", "获取提现记录: $data")
        }
    }

    companion object
}
