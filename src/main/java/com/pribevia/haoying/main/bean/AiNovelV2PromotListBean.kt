/*
 * Pairs a list of segment records with a separate list of Role objects.
 */
package com.pribevia.haoying.main.bean

import java.io.Serializable
import java.util.ArrayList

data class AiNovelV2PromotListBean(
    val segments: ArrayList<AiNovelV2PromotBean>,
    val roles: ArrayList<Role>
) : Serializable
