/*
 * Marks the merge as successful in the shared ref, then releases one latch count so the waiter
 * reads true.
 */
package com.pribevia.haoying.main.ui.activity

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ComposeShotsMergeLatchSuccess(
    private val mergeSuccess: Ref.BooleanRef,
    private val latch: CountDownLatch,
) : () -> Unit {
    override fun invoke() {
        mergeSuccess.element = true
        latch.countDown()
    }
}
