/*
 * Decodes the image file, shows a loading message and runs face detection on it. detectionFace
 * becomes true only when exactly one face is found, its bounds fit inside the bitmap and it leaves
 * room above; every other outcome toasts a reason and sets false.
 */
package com.pribevia.haoying.main.vm

import android.graphics.BitmapFactory
import com.calvirix.architecture.base.event
import com.calvirix.common.tools.MyToast

/**
 * 检测照片中的人脸
 */
internal suspend fun AIDigitalHumanCreateModel.takeNewPhotoJob(
    image: String,
) {
    val bitmap = BitmapFactory.decodeFile(image)
    loadingEvent.value = "正在检测人脸信息...".event()
    getFaceDetectionProvider().detection(bitmap).run {
        if (isSuccess){
            if (faceSize == 1) {
              val rect = getFaceBound(0)
                if (rect == null){
                    MyToast.showShort("人脸不完整")
                    detectionFace.value = false
                }else{
                    // The face top must sit at least one sixth of the face height below the image
                    // top; for example, a face 600 px tall needs rect.top of at least 100.
                    val cutPx = rect.height() / 6f
                    if (rect.left < 0
                        || rect.right > bitmap.width - 0
                        || rect.top < cutPx
                        || rect.bottom > bitmap.height
                    ) {
                        MyToast.showShort("人脸不完整")
                        detectionFace.value = false
                    }else{
                        detectionFace.value = true
                    }
                }

            } else {
                MyToast.showShort("检测到多张人脸")
                detectionFace.value = false
            }
        }else{
            MyToast.showShort("未检测到人脸")
            detectionFace.value = false
        }
    }
}
