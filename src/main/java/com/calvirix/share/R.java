package com.calvirix.share;

public final class R {
    private R() {
    }
}
