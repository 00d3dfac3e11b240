/*
 * Redeems an exchange code that the user enters in code. A two-second cooldown blocks repeat
 * submissions through the canSubmit flag, which a delayed main-thread Runnable resets. The
 * caller's callback runs only when the server answers with code "10000".
 */
package com.calvirix.account.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.calvirix.account.api.aiLoginApi
import com.calvirix.account.bean.PreferentialBean
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.BaseBean
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class VipKeyViewModel : BaseViewModel() {

    val code: MutableLiveData<String> = MutableLiveData<String>()
    private var canSubmit: Boolean = true
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 兑换
     */
    fun postExchange(call: () -> Unit) {
        // Covers the two seconds after each accepted submission, whatever the request's outcome.
        if (!canSubmit) {
            MyToast.showShort("提交有点频繁，稍微等一下下哦")
            return
        }
        val codeValue = code.value
        if (codeValue != null) {
            canSubmit = false
            // The cooldown starts before the request, so it runs even if the request fails.
            handler.postDelayed(submitCooldownTask, 2_000L)
            aiLoginApi {
                val jsonBody = JsonBody()
                jsonBody.putParam("code", codeValue as CharSequence)
                // A success toast appears only when item_title is present, but call() depends
                // solely on the "10000" code.
                val baseBean = getCodeStatus(jsonBody) as BaseBean<*>
                if (baseBean.code == "10000") {
                    val data = baseBean.data as PreferentialBean?
                    val itemTitle = data?.item_title
                    if (itemTitle != null) {
                        MyToast.showShort("$itemTitle-兑换成功")
                    }
                    call()
                }
            }
        } else {
            MyToast.showShort("兑换码不能为空")
        }
    }

    /**
     * Removes a pending cooldown reset.
     */
    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private val submitCooldownTask = Runnable { canSubmit = true }
}
