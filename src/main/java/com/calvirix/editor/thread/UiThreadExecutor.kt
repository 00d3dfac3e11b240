/*
 * Runs Runnables on the main thread and can group them under a string id so that all pending tasks
 * in a group can be cancelled together. For a non-empty id, runTask takes a reference-counted
 * Token from the shared tokens map and posts the task with that Token as its message token. The
 * task releases its Token after it runs. cancelAll drops the id's Token and removes every queued
 * message tagged with it. The map is guarded by synchronizing on itself.
 */
package com.calvirix.editor.thread

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

object UiThreadExecutor {
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.callback != null) {
                msg.callback.run()
                releaseToken(msg.obj as Token)
            } else {
                super.handleMessage(msg)
            }
        }
    }
    private val tokens = HashMap<String, Token>()

    private class Token(id: String) {
        val id = id
        var count = 0
    }

    private fun releaseToken(token: Token) {
        synchronized(tokens) {
            token.count--
            if (token.count == 0) {
                val id = token.id
                // cancelAll may already have replaced this id's Token with a newer one, so a
                // different Token removed here is put back.
                val removed = tokens.remove(id)
                if (removed != token && removed != null) {
                    tokens[id] = removed
                }
            }
        }
    }

    private fun acquireToken(id: String): Token {
        synchronized(tokens) {
            var token = tokens[id]
            if (token == null) {
                token = Token(id)
                tokens[id] = token
            }
            token.count++
            return token
        }
    }

    fun cancelAll(id: String) {
        val token = synchronized(tokens) {
            tokens.remove(id)
            } ?: return
        // This removes only messages that carry this exact Token object, so tasks queued later
        // under a new Token for the same id are untouched.
        handler.removeCallbacksAndMessages(token)
    }

    fun runTask(id: String, task: Runnable?, delay: Long) {
        if ("" == id) {
            handler.postDelayed(task!!, delay)
        } else {
            val targetTime = SystemClock.uptimeMillis() + delay
            val r = task!!
            val token = acquireToken(id)
            // Passing the Token as the message token lets cancelAll find these messages; the
            // finally block still decrements the count if the task throws.
            handler.postAtTime({ try { r.run() } finally { releaseToken(token) } }, token, targetTime)
        }
    }
}
