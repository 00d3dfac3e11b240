package com.calvirix.push;

public final class R {
    private R() {
    }
}
