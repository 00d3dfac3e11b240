/*
 * Retrofit API that fetches an upload token from "qiniu/token".
 */
package com.calvirix.transfer_file

import com.calvirix.common.bean.BaseBean
import retrofit2.http.GET

interface TransferFileInterface {

    @GET("qiniu/token")
    suspend fun getUploadToken(): BaseBean<ResponseUploadToken>?

}
