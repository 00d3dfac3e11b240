package com.calvirix.transfer_file;

public final class R {

    private R() {
    }
}
