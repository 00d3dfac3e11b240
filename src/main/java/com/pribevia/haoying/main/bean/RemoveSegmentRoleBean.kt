/*
 * Serializable wrapper around a single integer id, allowing Java serialization.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class RemoveSegmentRoleBean(
    var id: Int
) : Serializable
