package com.calvirix.tts;

public final class R {
    private R() {
    }
}
