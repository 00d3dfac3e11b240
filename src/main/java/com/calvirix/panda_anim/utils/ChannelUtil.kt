/*
 * Reads the app's UMENG_CHANNEL manifest meta-data on each access, empty when absent, and flags
 * the value inner.
 */
package com.calvirix.panda_anim.utils

import com.blankj.utilcode.util.MetaDataUtils

object ChannelUtil {
    val channel: String
        get() = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL") ?: ""

    val isInner: Boolean
        get() = channel == "inner"
}
