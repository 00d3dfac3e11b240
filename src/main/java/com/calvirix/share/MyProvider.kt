package com.calvirix.share

import androidx.core.content.FileProvider

/**
 * An empty FileProvider subclass that inherits all of its behaviour unchanged.
 */
class MyProvider : FileProvider() {
}
