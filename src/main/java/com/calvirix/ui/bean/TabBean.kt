/*
 * Holds a tab's name, a function producing its Fragment and an optional id.
 */
package com.calvirix.ui.bean

import androidx.fragment.app.Fragment

data class TabBean(val name: String, val fragmentGen: () -> Fragment, val id: String = "")
