package com.calvirix.architecture.provider;

public final class R {
    private R() {}
}
