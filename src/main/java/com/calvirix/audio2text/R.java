package com.calvirix.audio2text;

public final class R {
    private R() {}
}
