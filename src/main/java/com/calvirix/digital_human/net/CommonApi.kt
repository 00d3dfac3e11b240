/*
 * Declares Retrofit calls for role and material lists, each fetched from a full URL supplied by
 * the caller.
 */
package com.calvirix.digital_human.net

import com.calvirix.digital_human.bean.ResponseMaterial
import com.calvirix.digital_human.bean.ResponseRole
import retrofit2.http.GET
import retrofit2.http.Url

interface CommonApi {

    @GET("")
    suspend fun getRoleList(@Url url: String): List<ResponseRole?>?

    @GET("")
    suspend fun getMaterialList(@Url url: String): List<ResponseMaterial?>?

}
