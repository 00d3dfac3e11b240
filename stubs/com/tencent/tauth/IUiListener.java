package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth, served by no registry): the listener that
 * hears how a QQ login ended.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
