/*
 * Identifies which editable text or setting of a shot is meant.
 */
package com.pribevia.haoying.main.bean

enum class OneClickShotTextField {
    SUMMARY,
    IMAGE_PROMPT,
    VIDEO_PROMPT,
    VOICE_PROMPT,
    VOICE_CONFIG,
    SHOT_DURATION
}
