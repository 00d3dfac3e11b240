/*
 * Maps image dimensions or a label to an AiSize and works out the width and height to submit.
 * getAISize(height, width) compares height/width with each preset's ratio within 0.05, and
 * getAISize(desc) matches labels exactly. Both try the presets in the same fixed order and fall
 * back to 1:1. getSubmitSize keeps the preset's size unless Auto is chosen and the picture's size
 * can be read; then getMaxWH fits the picture's proportions into the 16:9 preset's box.
 */
package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.bean.SubmitSize
import com.blankj.utilcode.util.ImageUtils

/**
 * Checks in the order 1:1, 4:5, 3:4, 9:16, 16:9, 4:3 and returns the first match; for example,
 * height 1350 and width 1080 give 1.25, which matches 4:5 (640/512). Auto is never returned.
 */
fun getAISize(height: Int, width: Int): AiSize {

    val cur = height.toFloat() / width.toFloat()

    AiSize.Size_1_1.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05f) {
            return this
        }
    }

    AiSize.Size_4_5.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05) {
            return this
        }
    }

    AiSize.Size_3_4.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05) {
            return this
        }
    }

    AiSize.Size_9_16.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05) {
            return this
        }
    }

    AiSize.Size_16_9.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05) {
            return this
        }
    }

    AiSize.Size_4_3.run {
        val last = this.height.toFloat() / this.width.toFloat()
        if (Math.abs(cur - last) < 0.05) {
            return this
        }
    }
    // This is reached when no preset is close enough, including when width is zero: the Infinity
    // or NaN ratio then fails every comparison.
    return AiSize.Size_1_1
}

/**
 * @param picPath 图片文件路径
 */
fun getSubmitSize(picPath: String?, size: AiSize): SubmitSize {
    // Only Auto looks at the picture. A null or empty path, or a size that is not two non-zero
    // values, falls through to Auto's 512x512.
    if (size == AiSize.Size_Auto) {
        picPath?.let {
            if (it.isNotEmpty()) {
                val wh = ImageUtils.getSize(picPath)
                if (wh.size == 2 && wh[0] != 0 && wh[1] != 0) {
                    // For example, a 1000x500 picture has ratio 2.0, wider than 910/512 ≈ 1.78, so
                    // the result is 910x455.
                    val need = getMaxWH(wh[0], wh[1], AiSize.Size_16_9.width, AiSize.Size_16_9.height)
                    return SubmitSize(need[0], need[1])
                }
            }
        }
    }
    return SubmitSize(size.width, size.height)
}

/**
 * Auto's label is never compared, so Auto and any unknown label both yield 1:1.
 */
fun getAISize(desc: String): AiSize {
    AiSize.Size_1_1.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }

    AiSize.Size_4_5.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }

    AiSize.Size_3_4.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }

    AiSize.Size_9_16.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }

    AiSize.Size_16_9.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }

    AiSize.Size_4_3.run {
        val last = this.desc
        if (desc == last) {
            return this
        }
    }
    return AiSize.Size_1_1
}

/**
 * Scales srcW x srcH into the maxViewW x maxViewH box while keeping its width/height ratio. The
 * box side the picture would overflow is pinned, and the other side is computed and truncated to
 * an Int.
 */
fun getMaxWH(srcW: Int, srcH: Int, maxViewW: Int, maxViewH: Int): IntArray {
    val widthHeightRatio = (srcW * 1f) / srcH.toFloat()
    var outputW: Int
    var outputH: Int
    val w_h_ratio = 1f * maxViewW.toFloat() / maxViewH.toFloat()
    // For example, 500x1000 (ratio 0.5) into 910x512: 1.78 > 0.5, so the height is 512 and the
    // width is 256.
    if (w_h_ratio > widthHeightRatio) {
        outputH = maxViewH
        outputW = (maxViewH * widthHeightRatio).toInt()
    } else {
        outputW = maxViewW
        outputH = (maxViewW / widthHeightRatio).toInt()
    }
    return intArrayOf(outputW, outputH)
}
