/*
 * Holds one shared, insertion-ordered list of LibActivity instances, and the most recently added
 * one counts as the top.
 */
package com.calvirix.architecture.tools

import com.calvirix.architecture.base.LibActivity

import java.util.LinkedList

/** Activity容器 */
object ActivityStack {
    private val activities = LinkedList<LibActivity<*>>()

    fun addActivity(activity: LibActivity<*>) {
        activities.add(activity)
    }

    /**
     * Returns a copy, so changes made by callers never reach the shared list.
     */
    fun getActivityList(): LinkedList<LibActivity<*>> = LinkedList(this.activities)
    val topActivity: LibActivity<*>? get() = activities.peekLast()

    fun removeActivity(activity: LibActivity<*>) {
        activities.remove(activity)
    }
}
