package com.calvirix.recyclerview;

public final class R {
    private R() {
    }
}
