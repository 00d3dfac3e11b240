/*
 * Sets the success ref before counting down, so the awaiting thread reads true once await returns.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class CreateVideoLatchSuccess(
    private val success: Ref.BooleanRef,
    private val latch: CountDownLatch,
) : () -> Unit {
    override fun invoke() {
        success.element = true
        latch.countDown()
    }
}
