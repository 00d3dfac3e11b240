package com.calvirix.common.bean

import com.calvirix.architecture.network.ApiException

/**
 * A missing or non-numeric code becomes code -1; a null message becomes "". [token]: the login
 * token the refused request carried.
 */
class HttpException(val baseBean: BaseBean<*>, val token: String? = null) : ApiException(
    baseBean.message ?: "", code = baseBean.code.toIntOrNull() ?: -1
)
