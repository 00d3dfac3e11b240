/*
 * Holds the state of a screen for distribution income as LiveData and fills it by calling the
 * income API for the current user. Each request method runs its call inside aIApi and writes to a
 * field only when the response data is non-null. The paging owner loads pages of income records
 * through suspendAIApi and also sets hasIncomeList. A successful payout or account update then
 * re-requests the income info or the bound account.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig

import com.pribevia.haoying.main.bean.AIListBean
import com.pribevia.haoying.main.bean.DistributionIncomeDetailBean
import com.pribevia.haoying.main.bean.DistributionIncomeInfoBean
import com.pribevia.haoying.main.net.aIApi
import com.pribevia.haoying.main.net.suspendAIApi
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class DistributionViewModel : BaseViewModel() {

    val userIncomeInfo = MutableLiveData<DistributionIncomeInfoBean>()

    val inviteCode = MutableLiveData<String>()

    val bindingAccount = MutableLiveData<String>()

    val hasIncomeList = MutableLiveData<Boolean>(false)

    /**
     * Pages hold 30 records. The lambda gets the page number and size, copies the response data
     * into a list and returns it, which is empty when the data is null.
     */
    private val incomeDataOwner = pagerDataOwner(
        config = PagingConfig(
            pageSize = 30,
            initialLoadSize = 30
        )
    ) { page, size ->
        val list = ArrayList<DistributionIncomeDetailBean>()
        suspendAIApi {
            val res: AIListBean<DistributionIncomeDetailBean> = this.getUserIncomeList(
                getUserId(),
                size,
                page
            )
            res.data?.forEach { list.add(it) }
        }
        // False only when page 1 comes back empty. For example, page 1 with 0 items gives false,
        // while page 2 with 0 items gives true.
        hasIncomeList.value = !(page == 1 && list.size == 0)
        list
    }

    fun payoutsReq() {
        // No payout request is sent while no account is bound. The toast asks the user to bind one
        // first.
        if (bindingAccount.value.isNullOrEmpty()) {
            MyToast.showShort("请先绑定您待提现的分佣账号")
            return
        }
        aIApi {
            val res = getUserIncomePayouts(getUserId(), bindingAccount.value.toString())
            res.data?.let {
                // Reloads the income info so the screen shows the totals after the payout.
                getDistributionInfoReq()
                MyToast.showShort(it)
            }
        }
    }

    fun updateBindingAccountReq(account: String) {
        aIApi {
            val res = updateUserDistributionAccount(getUserId(), account)
            res.data?.let {
                MyToast.showShort(it)
                // Reads the account back from the server instead of storing the passed value
                // directly.
                getBindingAccountReq()
            }
        }
    }

    fun getBindingAccountReq() {
        aIApi {
            val res = getUserDistributionAccount(getUserId())
            res.data?.let { bindingAccount.value = it }
        }
    }

    fun getDistributionInfoReq() {
        aIApi {
            val res = getUserIncomeInfo(getUserId())
            res.data?.let {
                userIncomeInfo.value = it
            }
        }
    }

    fun getIncomeDataOwner(): PagingOwner<DistributionIncomeDetailBean> = incomeDataOwner.value

    fun getInviteCode2Req() {
        aIApi {
            val res = getUserInviteCode2(getUserId())
            // Shares inviteCode with getInviteCodeReq, so the last response to arrive overwrites
            // the other.
            res.data?.let { inviteCode.value = it }
        }
    }

    fun getInviteCodeReq() {
        aIApi {
            val res = getUserInviteCode(getUserId())
            res.data?.let { inviteCode.value = it }
        }
    }

    /**
     * Falls back to 0 when no user info or id is stored.
     */
    fun getUserId() = UserKVOwner.userInfo?.id?.toInt() ?: 0
}
