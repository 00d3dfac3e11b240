/*
 * Names a tab and stores a lambda that builds a Fragment each time it is invoked; id defaults to
 * empty.
 */
package com.calvirix.digital_human.bean

import androidx.fragment.app.Fragment

data class TabBean(val name: String, val fragmentGen: () -> Fragment, val id: String = "") {
    constructor(name: String, fragmentGen: () -> Fragment) : this(name, fragmentGen, "")
}
