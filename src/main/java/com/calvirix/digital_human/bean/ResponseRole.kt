/*
 * Groups role items under one tag; the ArrayList stays mutable.
 */
package com.calvirix.digital_human.bean

data class ResponseRole(
    val tag: String,
    val items: ArrayList<ResponseRoleItem>
)
