package com.calvirix.common.ui;

/**
 * Hands one result back to the caller, e.g. a permission outcome.
 */
public interface IItemCallBack<T> {
    void onCall(T data);
}
