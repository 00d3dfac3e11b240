/*
 * Retrofit interface for the link-parse endpoint: sends key and url as query parameters, returning
 * wrapped video info.
 */
package com.calvirix.link_download

import com.calvirix.common.bean.BaseBean
import retrofit2.http.GET
import retrofit2.http.Query

interface JikeApi {
    @GET("api/qsy/as")
    suspend fun getVideoDownloadLink(
        @Query("key") key: String,
        @Query("url") url: String
    ): BaseBean<DownloadVideoLinkInfo>
}
