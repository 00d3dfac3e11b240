/*
 * Loads coin products through payApi, keeps only those of type "3" in the bound list and
 * preselects the first one.
 */
package com.calvirix.pay.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.calvirix.common.provider.pay.CoinProductListBean
import com.calvirix.pay.api.payApi

/**
 * 戒酒币充值
 */
class CoinRechargeViewModel : CoinPayViewModel() {

    // 当前选中的商品
    val curProduct = MutableLiveData<CoinProductListBean>()

    val productList = ObservableArrayList<CoinProductListBean>()


    /**
     * 加载产品列表
     */
    fun getProductList() {
        payApi {
            getCoinProductList().data?.list?.let {
                productList.clear()
                it.forEach { bean ->
                    if (bean.type == "3") {
                        productList.add(bean)
                    }
                }
                // Null when no product matched; the list is only cleared when the response carries
                // a list, so a missing list leaves the earlier items in place.
                curProduct.value = productList.getOrNull(0)
            }
        }
    }

}
