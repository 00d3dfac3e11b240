/*
 * Groups project status codes and picks which editing page a project opens on. targetPage checks
 * the pre-image set first, then explicit image and video codes, and otherwise defaults to the
 * storyboard. The project overload also looks at the shots before sending a project to video
 * generation.
 */
package com.pribevia.haoying.main.bean

object OneClickFilmStatus {

    enum class TargetPage {
        STORYBOARD,
        IMAGE_ADJUST,
        VIDEO_GENERATE
    }

    /**
     * 生成图片之前的项目状态。
     */
    val BEFORE_GEN_IMAGES = setOf(0, 1, 2, 21, 29)

    /**
     * 提示词相关失败状态。
     */
    val PROMPT_FAILURES = setOf(29)

    /**
     * 图片相关失败状态。
     */
    val IMAGE_FAILURES = setOf(39)

    /**
     * 视频相关失败状态。
     */
    val VIDEO_FAILURES = setOf(49)

    /**
     * 镜头视频正在生成或已生成的状态。
     */
    private val SHOT_VIDEO_GENERATING_OR_DONE = setOf(2, 21)

    /**
     * 是否处于生成图片之前的状态。
     */
    fun isBeforeGenImages(status: Int): Boolean {
        return BEFORE_GEN_IMAGES.contains(status)
    }

    /**
     * 是否为提示词、图片或视频的失败状态。
     */
    fun isTerminalFailure(status: Int): Boolean {
        // The union is {29, 39, 49}, rebuilt on every call.
        return (PROMPT_FAILURES + IMAGE_FAILURES + VIDEO_FAILURES).contains(status)
    }

    /**
     * 根据项目状态判断应该进入哪一页。
     */
    fun targetPage(status: Int): TargetPage {
        return when {
            // Order matters: 21 and 29 match here first, so they go to the storyboard; unlisted
            // codes also land there.
            BEFORE_GEN_IMAGES.contains(status) -> TargetPage.STORYBOARD
            status == 3 || status == 31 || status == 39 -> TargetPage.IMAGE_ADJUST
            status == 4 || status == 41 || status == 49 || status == 5 -> TargetPage.VIDEO_GENERATE
            else -> TargetPage.STORYBOARD
        }
    }

    fun targetPage(project: ResponseOneClickFilmProject): TargetPage {
        return when {
            BEFORE_GEN_IMAGES.contains(project.status) -> TargetPage.STORYBOARD
            project.status == 3 || project.status == 31 || project.status == 39 -> TargetPage.IMAGE_ADJUST
            // Unlike the status-only overload, these codes open video generation only if some shot
            // has a video URL or status 2 or 21; otherwise image adjustment.
            project.status == 4 || project.status == 41 || project.status == 49 -> {
                if (hasGeneratedOrGeneratingVideoShot(project)) {
                    TargetPage.VIDEO_GENERATE
                } else {
                    TargetPage.IMAGE_ADJUST
                }
            }
            project.status == 5 -> TargetPage.VIDEO_GENERATE
            else -> TargetPage.STORYBOARD
        }
    }

    private fun hasGeneratedOrGeneratingVideoShot(project: ResponseOneClickFilmProject): Boolean {
        // An empty or null shot list yields false.
        return project.safeShots().any { shot ->
            return@any shot.status in SHOT_VIDEO_GENERATING_OR_DONE ||
                    !shot.videoUrl.isNullOrBlank()
        }
    }
}
