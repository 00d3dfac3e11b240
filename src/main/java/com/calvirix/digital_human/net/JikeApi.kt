/*
 * Declares one Retrofit call that sends a key and a video url as query parameters and gets back
 * download link info.
 */
package com.calvirix.digital_human.net

import com.calvirix.common.bean.BaseBean
import com.calvirix.digital_human.bean.DownloadVideoLinkInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface JikeApi {


    @GET("api/qsy/as")
    suspend fun getVideoDownloadLink(@Query("key") key: String, @Query("url") url: String): BaseBean<DownloadVideoLinkInfo>?

}
