/*
 * Binds a list of plain strings into the account_item_open_vip_message row layout, writing each
 * string unchanged as the text of its openVipBroadcast view; it keeps no other state.
 */
package com.calvirix.account.adapter

import com.calvirix.account.R
import com.calvirix.account.databinding.AccountItemOpenVipMessageBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class OpenVipMessageAdapter : BaseQuickBindingAdapter<String, AccountItemOpenVipMessageBinding>(
    R.layout.account_item_open_vip_message) {
    override fun nonNullConvert(
        position: Int,
        binding: AccountItemOpenVipMessageBinding,
        item: String
    ) {
        binding.openVipBroadcast.text = item
    }

}
