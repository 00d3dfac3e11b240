/*
 * Calls countDown on the held latch once per invocation; at zero, await returns.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch

class ComposeShotsFinalLatchCountDown(
    private val latch: CountDownLatch,
) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
