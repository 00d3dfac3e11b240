/*
 * Sets the shared success flag before counting down, so a thread returning from await already sees
 * it true.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ComposeShotsLatchSuccess(
    private val success: Ref.BooleanRef,
    private val latch: CountDownLatch,
) : () -> Unit {
    override fun invoke() {
        success.element = true
        latch.countDown()
    }
}
