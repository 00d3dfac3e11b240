/*
 * Checks the feedback text and email address, then sends them through mainApi. The outcome goes to
 * the success or failed callback.
 */
package com.pribevia.haoying.main.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.net.mainApi
import com.blankj.utilcode.util.RegexUtils
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class FeedbackViewModel:BaseViewModel() {

    val content = MutableLiveData<String>()

    val email = MutableLiveData<String>()

    fun submitFeedBack(
        success:()->Unit ={},
        failed:()->Unit ={},
    ){
        // The checks run in order. The first one that fails shows its toast and returns, so no
        // request is sent.
        if (TextUtils.isEmpty(content.value)){
            MyToast.showShort("反馈内容不能为空")
            return
        }

        if (TextUtils.isEmpty(email.value)){
            MyToast.showShort("邮箱地址不能为空")
            return
        }

        if (!RegexUtils.isEmail(email.value)){
            MyToast.showShort("请检查邮箱格式，标准格式为：xxx@xx.com")
            return
        }

        mainApi {
            // Both values are non-null here because the isEmpty checks above already passed.
            val result = feedBack("反馈",content.value!!,email.value!!)
            // Only the string code "10000" counts as success. Any other code calls failed.
            if (result.code == "10000"){
                success.invoke()
            }else{
                failed.invoke()
            }
        }

    }
}
