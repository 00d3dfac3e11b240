package com.calvirix.architecture.network;

public final class R {
    private R() {}
}
