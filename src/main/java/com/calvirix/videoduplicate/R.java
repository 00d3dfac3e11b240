package com.calvirix.videoduplicate;

public final class R {
    private R() {
        // No instantiation.
    }
}
