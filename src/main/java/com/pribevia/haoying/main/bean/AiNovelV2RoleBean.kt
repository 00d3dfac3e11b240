/*
 * Serializable character record whose text fields may be null, except sex, which defaults to an
 * empty string.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class AiNovelV2RoleBean(
    var name: String?,//角色名称
    var aliasName1: String?,//角色别名1
    var aliasName2: String?,//角色别名2
    var detail: String?,//角色描述
    var sex: String = ""
) : Serializable
