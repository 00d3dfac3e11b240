/*
 * Holds one Retrofit call that sends a key and a source url as query parameters. The response is a
 * BaseBean wrapping DownloadVideoLinkInfo.
 */
package com.calvirix.panda_anim

import com.calvirix.common.bean.BaseBean
import com.calvirix.panda_anim.bean.DownloadVideoLinkInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface JikeApi {

    /**
     * 获取下载链接
     */
    @GET("api/qsy/as")
    suspend fun getVideoDownloadLink(
        @Query("key") key: String,
        @Query("url") url: String
    ): BaseBean<DownloadVideoLinkInfo>

}
