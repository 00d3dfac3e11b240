/*
 * Callback for scene-picture resets that does nothing when invoked.
 */
package com.pribevia.haoying.main.vm

/**
 * 重置场景图时使用的空回调。
 */
internal object ResetScenePicNoOp : () -> Unit {
    override fun invoke() {}
}
