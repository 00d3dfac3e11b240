/*
 * Holds one bill record; every field is non-null with no default, so callers must supply each
 * value, while consume_type and ex_info accept any type.
 */
package com.calvirix.pay.bean

data class BillItem(
    val amount: String,
    val amount_before: String,
    val cash_account_id: String,
    val consume_type: Any,
    val create_time: String,
    val ex_info: Any,
    val id: String,
    val item_id: String,
    val note: String,
    val order_no: String,
    val price: String,
    val type: Int,
    val update_time: String,
    val user_id: String
)
