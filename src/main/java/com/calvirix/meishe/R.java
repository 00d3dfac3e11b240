package com.calvirix.meishe;

public final class R {
    private R() {
    }
}
