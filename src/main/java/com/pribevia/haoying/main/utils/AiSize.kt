/*
 * Lists the selectable aspect ratios, each with a display label, an unselected and a selected icon
 * drawable, and the width and height submitted for that ratio.
 */
package com.pribevia.haoying.main.utils

import com.pribevia.haoying.main.R

/**
 * 比例枚举
 */
enum class AiSize(val desc: String, val unSelRes: Int, val selRes: Int, val width: Int, val height: Int) {
    /**
     * Auto submits 512x512 unless getSubmitSize can read the picture's own proportions.
     */
    Size_Auto("自适应", R.drawable.main_size_1_1_n, R.drawable.main_size_1_1_y, 512, 512),
    Size_9_16("9:16", R.drawable.main_size_9_16_n, R.drawable.main_size_9_16_y, 512, 910),
    Size_16_9("16:9", R.drawable.main_size_16_9_n, R.drawable.main_size_16_9_y, 910, 512),
    Size_1_1("1:1", R.drawable.main_size_1_1_n, R.drawable.main_size_1_1_y, 512, 512),
    Size_4_3("4:3", R.drawable.main_size_4_3_n, R.drawable.main_size_4_3_y, 684, 512),
    Size_3_4("3:4", R.drawable.main_size_3_4_n, R.drawable.main_size_3_4_y, 512, 684),
    /**
     * Reuses the 3:4 icons; 512x640 gives 4:5, a height/width ratio of 1.25.
     */
    Size_4_5("4:5", R.drawable.main_size_3_4_n, R.drawable.main_size_3_4_y, 512, 640),
}
