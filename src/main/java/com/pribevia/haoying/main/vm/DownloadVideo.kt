/*
 * Chooses how a task's video is produced: captioned tasks either reuse a local cut file or
 * download first, and uncaptioned tasks download with the other callback.
 */
package com.pribevia.haoying.main.vm

import android.content.Context
import com.pribevia.haoying.main.bean.AiDigitalHumanDetail
import com.blankj.utilcode.util.FileUtils

internal fun AIDigitalHumanCreateModel.downloadVideo(task: AiDigitalHumanDetail, context: Context) {
    if (task.showCaption){
        // If the cut file already exists, the download is skipped and subtitles are rendered from
        // that file.
        if (FileUtils.isFileExists(getLocalVideoCutPath(task.id))){
            generateVideoWithSubtitle(context, task)
        }else{
            val callback = DownloadStatusFirstCallback(this, task, context)
            downloadFile(task, callback)
        }
    }else{
        val callback = DownloadStatusLastCallback(this, context, task)
        downloadFile(task, callback)
    }
}
