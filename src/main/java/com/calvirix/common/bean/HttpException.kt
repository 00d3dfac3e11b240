package com.calvirix.common.bean

import com.calvirix.architecture.network.ApiException

/**
 * A missing or non-numeric code becomes code -1; a null message becomes "".
 */
class HttpException(val baseBean: BaseBean<*>) : ApiException(
    baseBean.message ?: "", code = baseBean.code.toIntOrNull() ?: -1
)
