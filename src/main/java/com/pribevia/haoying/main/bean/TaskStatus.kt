/*
 * Names four task states: success, failure, publishing and pending.
 */
package com.pribevia.haoying.main.bean

enum class TaskStatus {
    SUCCESS,
    FAILED,
    PUBLISHING,
    PENDING,
}
