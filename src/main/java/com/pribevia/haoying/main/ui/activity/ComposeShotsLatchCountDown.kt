/*
 * Decrements the latch each time it is invoked and records nothing else.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch

class ComposeShotsLatchCountDown(
    private val latch: CountDownLatch,
) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
