package com.calvirix.videotrim;

/**
 * Two-value callback; V is generic despite the parameter name position.
 */
public interface SingleCallback<T, V> {
    /**
     * @param callbackParam 回调传入参数
     * @param position      第二个回调参数
     */
    void onSingleCallback(T callbackParam, V position);
}
