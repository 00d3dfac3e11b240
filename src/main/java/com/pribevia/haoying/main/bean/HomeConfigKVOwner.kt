/*
 * Holds one Long property, firstShowUpgrade, read and written through a kvLong delegate given 0.
 */
package com.pribevia.haoying.main.bean

import com.calvirix.architecture.provider.center.kv.KVOwner
import com.calvirix.architecture.provider.center.kv.kvLong

object HomeConfigKVOwner : KVOwner {
    var firstShowUpgrade by kvLong(0)
}
