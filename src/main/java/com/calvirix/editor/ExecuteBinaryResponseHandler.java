/*
 * Base callback with empty start, progress, success, failure and finish hooks, so subclasses
 * override only the ones they need.
 */
package com.calvirix.editor;

public class ExecuteBinaryResponseHandler {
    public void onFailure(String s) {

    }

    public void onProgress(String s) {

    }

    public void onStart() {

    }

    public void onSuccess(String s) {

    }

    public void onFinish() {

    }
}
