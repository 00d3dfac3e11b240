package com.calvirix.haoyin_push;

public final class R {
    private R() {
    }
}
