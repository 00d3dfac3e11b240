/*
 * Wraps a mutable java.util.ArrayList of RoleRiskCheckBean entries in one object.
 */
package com.pribevia.haoying.main.bean

import java.util.ArrayList

data class RoleRiskCheckRequest(
    var roles: ArrayList<RoleRiskCheckBean>
)
