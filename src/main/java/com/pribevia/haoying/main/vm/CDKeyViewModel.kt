/*
 * Redeems the code held in the code LiveData through the main API. It allows at most one
 * submission per 2-second window, shows the item title on success and then runs the caller's
 * callback.
 */
package com.pribevia.haoying.main.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.pribevia.haoying.main.net.mainApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class CDKeyViewModel : BaseViewModel() {

    val code = MutableLiveData<String>()

    /**
     * Cleared on each submit and set again by resetExchangeRunnable 2000 ms later.
     */
    private var exchangeAllowed = true

    private val handler = Handler(Looper.getMainLooper())

    private val resetExchangeRunnable = Runnable { exchangeAllowed = true }

    override fun onCleared() {
        // Drops a pending reset so it cannot run after the model is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun postExchange(call: () -> Unit) {
        if (!exchangeAllowed) {
            MyToast.showShort("提交有点频繁，稍微等一下下哦")
            return
        }
        // A null code shows the empty-code toast and does not start the throttle.
        code.value?.let { code ->
            exchangeAllowed = false
            // The window starts at submit time, whatever the server later answers.
            handler.postDelayed(resetExchangeRunnable, 2000L)
            mainApi {
                val ret = codeExchange(JsonBody().apply {
                    putParam("code", code)
                })
                // Only the "10000" result runs call; the title toast also needs a non-null
                // item_title.
                if (ret.code == "10000") {
                    ret.data?.item_title?.let { MyToast.showShort("$it-兑换成功") }
                    call()
                }
            }
        } ?: MyToast.showShort("兑换码不能为空")
    }
}
