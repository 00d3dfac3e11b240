/*
 * Holds a required, non-null and mutable title, name and detail triple.
 */
package com.pribevia.haoying.main.bean

data class RoleRiskCheckBean(
    var title: String, var name: String, var detail: String
)
