/*
 * Declares one GET endpoint that sends a key and a source URL as query parameters and returns
 * download-link info wrapped in AIBaseBean.
 */
package com.calvirix.video_commentary.net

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
