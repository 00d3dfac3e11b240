/*
 * Callbacks for trim start, completion with a result string, and cancellation.
 */
package com.calvirix.videotrim;

public interface VideoTrimListener {

    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();

}
