package com.calvirix.panda_anim.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.panda_anim.bean.RoleItem

/**
 * Shared by the role pages (RoleFragment) and the role settings dialog: the role picked last.
 */
class RoleMaterialViewModel : BaseViewModel() {
    val curSelectedRole = MutableLiveData<RoleItem?>()
}
