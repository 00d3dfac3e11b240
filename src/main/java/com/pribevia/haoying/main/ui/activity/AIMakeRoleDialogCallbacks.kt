package com.pribevia.haoying.main.ui.activity

/**
 * Confirm of the count tip on the AI picture page: a VIP only closes the tip, anyone else goes to
 * the VIP page.
 */
internal fun countTipConfirmCallback(isVip: Boolean, activity: AIMakeRoleActivity) {
    if (!isVip) activity.accountProvider.toVipPage()
}

/**
 * Confirm of the "no uses left today" dialog: a VIP only closes it ("知道了"), anyone else goes to
 * the VIP page ("开通会员").
 */
internal fun noNumConfirmCallback(isVip: Boolean, activity: AIMakeRoleActivity) {
    if (!isVip) activity.accountProvider.toVipPage()
}
