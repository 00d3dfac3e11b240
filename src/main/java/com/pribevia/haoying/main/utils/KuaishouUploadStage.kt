package com.pribevia.haoying.main.utils

/**
 * Stages of KuaishouService.uploadVideo, in the order they are reported.
 */
enum class KuaishouUploadStage {
    START,
    PRE,
    FRAGMENT,
    COMPLETE,
    FINISH,
    SUBMIT
}
