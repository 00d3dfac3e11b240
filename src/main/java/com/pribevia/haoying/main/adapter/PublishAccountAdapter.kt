/*
 * Binds account rows for a list: each row shows the account avatar through Glide, falling back to
 * the common logo while loading or on error, and hands row taps and delete-icon taps to callbacks
 * that the host assigns.
 */
package com.pribevia.haoying.main.adapter

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainItemPublishAccountBinding
import com.pribevia.haoying.main.net.KwaiApi.Account
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick

class PublishAccountAdapter : BaseQuickBindingAdapter<Account, MainItemPublishAccountBinding>(R.layout.main_item_publish_account) {

    var onAccountClick: ((Account) -> Unit)? = null
    var onDeleteClick: ((Account) -> Unit)? = null


    init {
        setOnItemClickListener { _, _, position ->
            onAccountClick?.invoke(getItem(position))
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: MainItemPublishAccountBinding,
        item: Account
    ) = binding.run {
        this.item = item
        // Set on every bind, including to false, so a recycled row does not keep the selected
        // state of the account it showed before.
        root.isSelected = item.isCurrent
        Glide.with(ivAvatar)
            .load(item.avatar)
            .error(com.calvirix.common.R.mipmap.common_logo)
            .placeholder(com.calvirix.common.R.mipmap.common_logo)
            .into(ivAvatar)
        ivDelete.onClick {
            onDeleteClick?.invoke(item)
        }
    }
}
