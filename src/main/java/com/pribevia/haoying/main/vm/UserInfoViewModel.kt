/*
 * Exposes the stored UserKVOwner.userInfo as LiveData, read once when this view model is created.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.ui.BaseViewModel

class UserInfoViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfo>(UserKVOwner.userInfo)


}
