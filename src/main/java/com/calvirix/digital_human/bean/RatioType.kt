/*
 * Aspect-ratio options named width by height; ordinals run 0 to 4 in declared order.
 */
package com.calvirix.digital_human.bean

/**画面宽型配置**/
enum class RatioType {
    SIZE_9_16,
    SIZE_16_9,
    SIZE_3_4,
    SIZE_4_3,
    SIZE_1_1
}
