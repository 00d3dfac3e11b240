/*
 * Picks output dimensions for composing a video from the first video stream of a file, as read by
 * the Meishe SDK. A blank path or missing stream info yields null. Otherwise the short side is
 * scaled up to resolution, the long side is capped at resolution*16/9, and finally width is
 * trimmed to a multiple of 4 and height to a multiple of 2.
 */
package com.calvirix.video_commentary.utils

import com.calvirix.meishe.VideoSize
import com.meicam.sdk.NvsStreamingContext
import kotlin.math.max
import kotlin.math.min

object TimelineUtils {
    fun calComposeVideoSize(video:String,resolution:Int):VideoSize?{
        if(video.isBlank()){
            return null
        }
        val fileInfo = NvsStreamingContext.getAVInfoFromFile(video,0)
        val videoStreamDimension = fileInfo?.getVideoStreamDimension(0) ?: return null
        val minVal = min(videoStreamDimension.width,videoStreamDimension.height)
        var width = videoStreamDimension.width
        var height = videoStreamDimension.height
        // Example with resolution 720 and a 360x640 source: the short side 360 is under 720, so
        // height becomes 720/360*640 = 1280 and width becomes 720.
        if(minVal < resolution){
            if(width<height){
                height = (resolution.toFloat() / width * height).toInt()
                width = resolution
            }else{
                width = (resolution.toFloat() / height * width).toInt()
                height = resolution
            }
        }
        // The multiply comes before the divide in integer arithmetic, so 720 gives exactly 1280
        // and 1080 gives 1920.
        val maxLimitSize = resolution * 16/9
        // A 720x2000 source at resolution 720 has its height capped to 1280. The width becomes
        // 1280/2000*720 = 460.8, which truncates to 460.
        if(max(width,height) > maxLimitSize){
            if(width > height){
                height = (maxLimitSize.toFloat() / width * height).toInt()
                width = maxLimitSize
            }else{
                width = (maxLimitSize.toFloat() / height * width).toInt()
                height = maxLimitSize
            }
        }
        // Trims toward zero, for example 462 becomes 460 and 721 becomes 720.
        width = 4 * (width/4)
        height = 2 * (height/2)
        return VideoSize(width=width,height=height)
    }
}
