/*
 * Bundles a work id with its prompt list and role names as one Serializable object.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable

data class GenerateNovelV2Request(
    val workId: Int,
    val prompts: ArrayList<GenerateNovelV2Promot>,
    val roles: ArrayList<String>
) : Serializable
