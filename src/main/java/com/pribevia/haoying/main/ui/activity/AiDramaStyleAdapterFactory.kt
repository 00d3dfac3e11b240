/*
 * Acts as a no-argument function object that builds a fresh AiDramaStyleAdapter on every call, so
 * no adapter instance is shared between callers.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.adapter.AiDramaStyleAdapter

private object AiDramaStyleAdapterFactory : (() -> AiDramaStyleAdapter) {
    override fun invoke(): AiDramaStyleAdapter =
        AiDramaStyleAdapter()
}
