/*
 * Holds a mutable name and description, both nullable and starting as empty strings.
 */
package com.calvirix.account.bean

class VipBean {
    var name: String? = ""
    var desc: String? = ""
}
