/*
 * Holds the wallet screen's data. A paging source loads bill history pages through the pay API and
 * exposes them as resultPageData. getWalletInfo fetches the account coin info into accountInfo and
 * passes it to a callback. The loader builds a fresh list for each page, so a response with no
 * data or no list gives an empty page.
 */
package com.calvirix.pay.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.widget.paging.PagingOwner
import com.calvirix.architecture.widget.paging.pagerDataOwner
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.pay.api.payApi
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.pay.bean.AccountCoinInfoBean
import com.calvirix.pay.bean.BillItem

class WalletViewModel : BaseViewModel() {
    private val billDataOwner = pagerDataOwner { page, pageSize ->
        val newData = arrayListOf<BillItem>()
        suspendPayApi {
            val data = getBillHistory(type = "1", pageIndex = page, pageSize = pageSize).data
            data?.list?.let {
                newData.addAll(it)
            }
        }
        newData
    }
    val resultPageData = billPagingOwner().liveData
    val accountInfo = MutableLiveData<AccountCoinInfoBean>()

    /**
     * 获取账户信息
     */
    fun getWalletInfo(call: (AccountCoinInfoBean) -> Unit) {
        payApi {
            val data = getAccountCoinInfo().data
            // Nothing is stored and the callback is not run when the response carries no data.
            if (data != null){
                accountInfo.value = data
                call(data)
            }
        }
    }

    private fun billPagingOwner(): PagingOwner<BillItem> =
        billDataOwner.value
}
