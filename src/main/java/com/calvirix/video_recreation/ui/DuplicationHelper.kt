package com.calvirix.video_recreation.ui

import android.graphics.PointF
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.calvirix.meishe.MeisheAssetLoader
import com.calvirix.video_recreation.util.FileManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import java.io.File
import java.util.Random

/**
 * Builds the edit on the timeline it is given. Effects that use the timeline's duration take it at
 * the moment they run, so list order changes their ranges.
 */
object DuplicationHelper {
    /**
     * @param video 视频文件路径
     * @param singleDupId 单个查重ID，取值1到10，为空时不处理
     * @param multiDupIds 多项查重名称列表，如"掐头去尾"、"智能抽帧"、"智能调色"、"随机镜像"
     */
    fun inflaterDup(video:String,timeline:NvsTimeline,singleDupId:Int?,multiDupIds:List<String>){
        // videoClip is the first clip of this new track. Branches that use it touch only that
        // clip, even after more clips are appended.
        val videoTrack = timeline.appendVideoTrack()
        val videoClip = videoTrack.appendClip(video)
        // The single item runs before the list items. Case 2 adds a second clip, which changes
        // what "first" and "last" clip mean below.
        singleDupId?.let { applySingleDuplication(it,video,timeline,videoTrack) }
        for (multiDupId in multiDupIds) {
            when(multiDupId){
                //修改MD5：不做处理
                "修改MD5" ->{

                }
                //掐头去尾
                "掐头去尾" ->{
                    val random = Random()
                    // nextInt(1001) gives 0..1000, so each cut is 100..1100 ms.
                    val headMs = random.nextInt(1001)+100
                    val endMs = random.nextInt(1001)+100
                    LogUtils.d("截取${headMs}头和${endMs}尾")

                    val firstClip = videoTrack.getClipByIndex(0)
                    val lastClip = videoTrack.getClipByIndex(videoTrack.clipCount-1)

                    // Trim points are in microseconds, hence ms * 1000. For example, 350 ms
                    // becomes 350000.
                    firstClip.changeTrimInPoint(headMs.toLong()*1000L,true)
                    lastClip.changeTrimOutPoint(lastClip.trimOut-endMs.toLong()*1000L,true)
                }
                //智能抽帧
                "智能抽帧" ->{
                    val random = Random()
                    // Splits the source into 1..3 pieces, or as many as the track already holds.
                    val number = maxOf(random.nextInt(3) + 1, videoTrack.clipCount)

                    val videoDuration = NvsStreamingContext.getAVInfoFromFile(video, 0).duration
                    val size = videoTrack.clipCount
                    if(size < number){
                        // Pads the track with copies of the same file until it holds `number`
                        // clips.
                        for (i in size until number) {
                            videoTrack.appendClip(video)
                        }
                    }
                    var trimIn = 0L
                    for (i in 0 until number) {
                        // The target end is duration/(number-i). For a 9 s source and number 3,
                        // this gives 3 s, 4.5 s, then 9 s. Each end is then pulled in by 100..500
                        // ms, and the next clip starts where this one now ends.
                        val trimOut = videoDuration/(number-i)
                        val longJump = random.nextInt(401)+100
                        val clip = videoTrack.getClipByIndex(i)
                        clip.changeTrimInPoint(trimIn,true)
                        clip.changeTrimOutPoint(trimOut - longJump.toLong()*1000L,true)
                        trimIn = clip.trimOut
                    }

                    // Lists each clip's timeline in/out points, in debug builds only.
                    if (AppUtils.isAppDebug()){
                        val sb = StringBuilder()
                        val clipCount = videoTrack.clipCount
                        for (i in 0 until clipCount){
                            val clip = videoTrack.getClipByIndex(i)
                            sb.append("clip${i+1}[${clip.inPoint},${clip.outPoint}]")
                            sb.append(",")
                        }
                        LogUtils.d(sb.toString())
                    }
                }
                //智能调色
                "智能调色" ->{
                    val builtinTimelineVideoFx = timeline.addBuiltinTimelineVideoFx(
                        0,
                        timeline.duration,
                        "Color Property"
                    );
                    builtinTimelineVideoFx.setFloatVal("Brightness",1.1)
                    builtinTimelineVideoFx.setFloatVal("Contrast",1.1)
                    builtinTimelineVideoFx.setFloatVal("Saturation",1.1)
                }
                //画面锐化
                "画面锐化" ->{
                    timeline.addBuiltinTimelineVideoFx(
                        0,
                        timeline.duration,
                        "Sharpen"
                    ).setFloatVal("Amount",2.0)
                }
                //随机加速
                "随机加速" ->{
                    val clipCount = videoTrack.clipCount
                    for (i in 0 until clipCount){
                        // A speed of 1.05 shortens each clip to about 95.2% of its length, which
                        // also shortens timeline.duration for any later items.
                        videoTrack.getClipByIndex(i).changeSpeed(1.05)
                    }
                }
                //随机移动
                "随机移动" ->{
                    // Added to videoClip only, not to other clips on the track.
                    val fx = videoClip.appendBuiltinFx("Transform 2D")
                    fx.setFloatVal("Scale X",fx.getFloatVal("Scale X")*0.9f)
                    fx.setFloatVal("Scale Y",fx.getFloatVal("Scale Y")*0.9f)
                    val random = Random()
                    val videoDim = NvsStreamingContext.getAVInfoFromFile(video, 0).getVideoStreamDimension(0);
                    val maxMovingX = videoDim.width*0.05f
                    // nextInt(4)/10 is 0, 0.1, 0.2 or 0.3, with a random sign. The offset is at
                    // most 1.5% of the dimension and may be zero. On a 1920-wide video that is ±0,
                    // 9.6, 19.2 or 28.8.
                    val movingX = maxMovingX * (random.nextInt(4)/10f) * (if (random.nextBoolean()) 1f else -1f)
                    val maxMovingY = videoDim.height*0.05f
                    val movingY = maxMovingY * (random.nextInt(4)/10f) * (if (random.nextBoolean()) 1f else -1f)

                    LogUtils.d("随机移动:$movingX,$movingY")

                    // Keyframes at 0 and at the end make the offset drift gradually from none to
                    // the full value.
                    fx.setFloatValAtTime("Trans X",0.0,0)
                    fx.setFloatValAtTime("Trans X",movingX.toDouble(),timeline.duration)

                    fx.setFloatValAtTime("Trans Y",0.0,0)
                    fx.setFloatValAtTime("Trans Y",movingY.toDouble(),timeline.duration)
                }
                //随机镜像
                "随机镜像" ->{
                    val clipCount = videoTrack.clipCount
                    for (i in 0 until clipCount){
                        val fx = videoTrack.getClipByIndex(i)
                            .appendBuiltinFx("Transform 2D")
                        // Negating Scale X mirrors the clip horizontally. Every clip gets its own
                        // fx.
                        fx.setFloatVal("Scale X",fx.getFloatVal("Scale X")*-1.0)
                    }

                }
            }
        }
    }

    /**
     * Only ids 1..10 do anything; other values are ignored. Each package is installed before its
     * id is used on the timeline.
     */
    private fun applySingleDuplication(singleDupId:Int,video:String,timeline: NvsTimeline,videoTrack: NvsVideoTrack){
        when(singleDupId){
            1 ->{
                installAssetFromAssets("14DDADC2-A71D-42AF-AEE3-3B3C77EDA9B7.videofx")
                timeline.addPackagedTimelineVideoFx(
                    0,
                    timeline.duration,
                    "14DDADC2-A71D-42AF-AEE3-3B3C77EDA9B7"
                );
            }
            //前1秒与追加的同一视频之间加转场
            2 ->{
                val firstClip = videoTrack.getClipByIndex(0)
                installAssetFromAssets("5E48EC41-6383-4436-A3E5-20D2C2FEFB11.videotransition")
                // 1*1000*1000 µs is 1 s. The first clip keeps 0..1 s, the appended copy resumes at
                // 1 s, and transition index 0 joins them.
                firstClip.changeTrimOutPoint(1*1000*1000L,true)
                videoTrack.appendClip(video).changeTrimInPoint(1*1000*1000L,true)
                videoTrack.setPackagedTransition(0, "5E48EC41-6383-4436-A3E5-20D2C2FEFB11")
            }
            3 ->{
                installAssetFromAssets("A6597C1F-D59D-4833-B0A2-8AE1F5BA9E57.videofx")
                timeline.addPackagedTimelineVideoFx(
                    0,
                    timeline.duration,
                    "A6597C1F-D59D-4833-B0A2-8AE1F5BA9E57"
                );
            }
            4 ->{
                installAssetFromAssets("3AFB9904-2C8E-483D-8394-DE964D92BFF0.videofx")
                timeline.addPackagedTimelineVideoFx(
                    0,
                    timeline.duration,
                    "3AFB9904-2C8E-483D-8394-DE964D92BFF0"
                );
            }
            5 ->{
                installAssetFromAssets("96136279-9DFD-4A71-B244-69C51396F73E.videofx")
                timeline.addPackagedTimelineVideoFx(
                    0,
                    timeline.duration,
                    "96136279-9DFD-4A71-B244-69C51396F73E"
                );
            }
            6 ->{
                installAssetFromAssets("CF450CF5-36BB-4617-AB69-A8E813EECF9B.videofx")
                timeline.addPackagedTimelineVideoFx(
                    0,
                    timeline.duration,
                    "CF450CF5-36BB-4617-AB69-A8E813EECF9B"
                );
            }
            //随机动画贴纸
            7 ->{
                addRandomAnimatedSticker(
                    arrayOf(
                        "860DB899-A5F1-43E0-A521-C76A17BA4CF3",
                        "BEFACB40-E387-4DAD-B6DD-AE8E6FA874A2"
                    ), timeline
                )
            }
            8->{
                addRandomAnimatedSticker(
                    arrayOf(
                        "21F80E2C-0C66-4158-9C2D-3B027370AB71",
                        "28D24622-F86E-44E0-B045-62F230CDF669",
                        "6CABB233-FF55-498E-ACA6-06E1AD25A328"
                    ), timeline
                )
            }
            9->{
                addRandomAnimatedSticker(
                    arrayOf(
                        "4408BAF5-E17C-4A48-BF89-2358BDE92680",
                        "D4448521-E70C-4FCA-85F2-CF50AFBF2E0B",
                        "5ABC706D-6B67-49BF-A500-A5EE19F3834E"
                    ), timeline
                )
            }
            10->{
                addRandomAnimatedSticker(
                    arrayOf(
                        "95D96A0D-83A8-436B-8491-A728116A45B9",
                        "83646E29-1876-4781-8701-BF0AEAA163ED",
                        "A77076D7-4942-41D9-925B-E8A07115BB1B",
                        "A9160664-DC2F-4A2C-8061-547A64E76D56"
                    ), timeline
                )
            }
        }
    }

    //贴纸放在画面底部，随时间从左侧移动到右侧
    private fun addRandomAnimatedSticker(stickersId:Array<String>,timeline: NvsTimeline){
        // Picks one id uniformly. An empty array throws.
        val id = stickersId.get(Random().nextInt(stickersId.size))
        installAssetFromAssets("$id.animatedsticker")

        val addAnimatedSticker =
            timeline.addAnimatedSticker(0, timeline.duration, id)
        // Scale is set before the vertices are read, so the offsets below use the scaled size.
        addAnimatedSticker.setScale(0.25f)
        val boundingRectangleVertices = addAnimatedSticker.boundingRectangleVertices
        // Moves down half the frame height, then back up by half the sticker's height from
        // vertices 0 and 2. This puts the sticker against the bottom edge.
        addAnimatedSticker.translateAnimatedSticker(PointF(
            0f, -timeline.videoRes.imageHeight/2f+(boundingRectangleVertices[0].y-boundingRectangleVertices[2].y)/2f
        ))
        // X keyframes run from the left edge to the right edge over the whole timeline, with half
        // the sticker width as an inset at each end.
        addAnimatedSticker.setFloatValAtTime("Sticker TransX", -timeline.videoRes.imageWidth/2.0+(boundingRectangleVertices[2].x-boundingRectangleVertices[0].x)/2f,0)
        addAnimatedSticker.setFloatValAtTime("Sticker TransX", timeline.videoRes.imageWidth/2.0-(boundingRectangleVertices[2].x-boundingRectangleVertices[0].x)/2f,timeline.duration)
    }

    /**
     * Copies the package and a license with the same base name from the app assets into the temp
     * cache, then installs it. An unknown extension logs and returns before any copy.
     */
    private fun installAssetFromAssets(assetName:String){
        val fileNameWithoutFormat = File(assetName).nameWithoutExtension
        val format = File(assetName).extension

        //美摄资源类型
        val assetType = when (format) {
            "videofx" -> {
                0
            }
            "videotransition" -> {
                1
            }
            "animatedsticker" -> {
                3
            }
            else -> {
                LogUtils.w("不支持的美摄type类型:" + assetName)
                return
            }
        }

        val licName = "$fileNameWithoutFormat.lic";

        val assetFile = File(FileManager.getTempCacheDir(), assetName)
        val licFile = File(FileManager.getTempCacheDir(), licName)

        ResourceUtils.copyFileFromAssets(assetName, assetFile.absolutePath)
        ResourceUtils.copyFileFromAssets(licName, licFile.absolutePath)
        // Install messages go into a throwaway StringBuilder.
        MeisheAssetLoader.installAsset(fileNameWithoutFormat,assetFile,licFile,assetType,StringBuilder())
    }
}
