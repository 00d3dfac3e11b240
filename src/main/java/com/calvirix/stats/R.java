package com.calvirix.stats;

public final class R {
    private R() {
    }
}
