package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth, served by no registry): why a QQ login
 * failed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError(" + errorCode + ", " + errorMessage + ", " + errorDetail + ")";
    }
}
