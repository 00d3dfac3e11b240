/*
 * Releases one count of the latch each time it is invoked, with no other effect.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch

class CreateVideoLatchCountDown(private val latch: CountDownLatch) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
