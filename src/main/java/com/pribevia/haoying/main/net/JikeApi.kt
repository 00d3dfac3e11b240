/*
 * Declares one endpoint that requests a download link for a video url, passing key and url as
 * query parameters.
 */
package com.pribevia.haoying.main.net

import com.calvirix.video_commentary.bean.AIBaseBean
import com.calvirix.video_commentary.bean.DownloadVideoLinkInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface JikeApi {

    @GET("api/qsy/as")
    suspend fun getVideoDownloadLink(
        @Query("key") key: String,
        @Query("url") url: String
    ): AIBaseBean<DownloadVideoLinkInfo>
}
