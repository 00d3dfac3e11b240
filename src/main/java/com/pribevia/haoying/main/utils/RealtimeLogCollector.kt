/*
 * Streams this app's own logcat output to a remote WebSocket service while collection is on. start
 * normalizes the two ids and opens a socket. When that socket opens and is confirmed as the
 * current one, a daemon thread runs logcat for this process, maps each line to a level, and sends
 * lines whose level is in allowedLevels as JSON. The server can reply with "stop" or "filter"
 * messages, and a failure or close schedules reconnects on the main looper. State, the socket, the
 * process and the reader thread are shared by callers, OkHttp callbacks and the reader thread
 * under this object's monitor, and every listener call is posted to the main thread.
 */
package com.pribevia.haoying.main.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.calvirix.common.tools.Ipv4OnlyDns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit

object RealtimeLogCollector {

    /**
     * onStateChanged receives isRunning(), so it is true for both CONNECTING and COLLECTING.
     */
    interface Listener {
        fun onStarted()
        fun onStopped()
        fun onError(message: String)
        fun onStateChanged(isRunning: Boolean)
    }

    /**
     * CONNECTING covers both a live attempt and the wait before a reconnect; only COLLECTING lets
     * the reader thread send lines.
     */
    enum class State {
        IDLE,
        CONNECTING,
        COLLECTING
    }

    private const val SERVICE_URL = "ws://api-test.service.example/mobile-log/ws/log"

    private val mainHandler = Handler(Looper.getMainLooper())
    private val client = OkHttpClient.Builder()
        .pingInterval(15, TimeUnit.SECONDS)
        .dns(Ipv4OnlyDns.SYSTEM)
        .build()

    /**
     * Volatile because the reader thread checks it for each line without taking the lock.
     */
    @Volatile
    private var state: State = State.IDLE
    private var listener: Listener? = null
    @Volatile
    private var userId: String = ""
    @Volatile
    private var userNo: String = ""
    /**
     * Replaced as a whole set and never mutated, so the reader thread sees either the old filter
     * or the new one; start resets it to WARN and ERROR.
     */
    @Volatile
    private var allowedLevels: Set<String> = setOf("WARN", "ERROR")
    
    private var webSocket: WebSocket? = null
    private var logcatProcess: Process? = null
    private var readerThread: Thread? = null
    /**
     * Counts losses since the last successful open, so a fourth loss in a row ends in IDLE.
     */
    private var reconnectAttempts: Int = 0
    private var reconnectRunnable: Runnable? = null
    private val MAX_RECONNECT_ATTEMPTS = 3
    private val RECONNECT_DELAY_MS = 3000L

    /**
     * Reports the current running state to the new listener at once.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
        notifyStateChanged()
    }

    /**
     * While CONNECTING or COLLECTING, a second call only re-reports state and keeps the ids from
     * the first call.
     */
    @Synchronized
    fun start(userId: String, userNo: String) {
        if (state != State.IDLE) {
            notifyStateChanged()
            return
        }
        this.userId = normalizeId(userId)
        this.userNo = normalizeId(userNo)
        // Ids that are blank or "unknown" on both sides give an error and leave the state IDLE.
        if (this.userId.isBlank() && this.userNo.isBlank()) {
            postToListener { listener?.onError("用户信息异常") }
            return
        }
        allowedLevels = setOf("WARN", "ERROR")
        reconnectAttempts = 0
        connect()
    }

    @Synchronized
    fun stop() {
        // Cancelled first so a queued reconnect cannot reopen the socket after stop.
        cancelReconnectTask()
        stopCollectingInternal(closeSocket = true, notifyStopped = true)
    }

    fun isRunning(): Boolean = state != State.IDLE

    /**
     * Each call replaces webSocket, and callbacks from older sockets are dropped by the identity
     * checks in confirmConnected and isCurrentSocket.
     */
    @Synchronized
    private fun connect() {
        cancelReconnectTask()
        state = State.CONNECTING
        notifyStateChanged()
        val request = Request.Builder()
            .url(buildSocketUrl())
            .build()
        val newSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // A socket that opens after stop, or after a newer connect replaced it, fails this
                // check and is closed instead of collecting.
                if (!confirmConnected(webSocket)) {
                    webSocket.close(1000, "stale connection")
                    return
                }
                reconnectAttempts = 0  // 重置重连计数
                postToListener { listener?.onStarted() }
                notifyStateChanged()
                startCollecting(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!isCurrentSocket(webSocket)) {
                    return
                }
                // Non-JSON text or a missing type gives an empty string, which matches neither
                // branch, so the message is ignored.
                val type = try {
                    JSONObject(text).optString("type")
                } catch (_: Throwable) {
                    ""
                }
                when (type) {
                    "stop" -> stopCollectingInternal(closeSocket = true, notifyStopped = true)
                    "filter" -> applyLevelFilter(text)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (!isCurrentSocket(webSocket)) {
                    return
                }
                onConnectionLost(t.message ?: "未知错误")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (!isCurrentSocket(webSocket)) {
                    return
                }
                onConnectionLost(reason.ifBlank { "连接已断开" })
            }
        })
        // Assigned while connect still holds the lock, and onOpen must take the same lock in
        // confirmConnected, so it cannot run the check before this assignment.
        webSocket = newSocket
    }

    /**
     * With attempts at 0, 1 or 2, a loss schedules a reconnect in 3000 ms; with attempts at 3 it
     * sets IDLE and reports the message. If stop already set IDLE, it only cleans up.
     */
    @Synchronized
    private fun onConnectionLost(message: String) {
        releaseProcess()
        webSocket = null
        when (state) {
            State.IDLE -> return
            else -> Unit
        }
        if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            reconnectAttempts++
            state = State.CONNECTING
            notifyStateChanged()
            reconnectRunnable = Runnable { reconnect() }
            mainHandler.postDelayed(reconnectRunnable!!, RECONNECT_DELAY_MS)
        } else {
            state = State.IDLE
            notifyStateChanged()
            postToListener { listener?.onError(message) }
        }
    }

    private fun reconnect() {
        connect()
    }

    @Synchronized
    private fun confirmConnected(webSocket: WebSocket): Boolean {
        return if (state == State.CONNECTING && this.webSocket === webSocket) {
            state = State.COLLECTING
            true
        } else {
            false
        }
    }

    /**
     * releaseProcess clears readerThread, so an older reader that has not yet registered its
     * process finds it is stale and destroys its own process.
     */
    private fun startCollecting(webSocket: WebSocket) {
        releaseProcess()
        val thread = Thread {
            try {
                // "--pid" limits output to this process, and "-v time" prints the level as a
                // letter before a slash and the tag, which briefLevelRegex matches.
                val process = Runtime.getRuntime().exec(
                    arrayOf(
                        "logcat",
                        "-v",
                        "time",
                        "--pid",
                        android.os.Process.myPid().toString()
                    )
                )
                // Inside the lambda, this is the object itself, so this block uses the same
                // monitor as the synchronized methods.
                val current = synchronized(this) {
                    if (readerThread === Thread.currentThread()) {
                        logcatProcess = process
                        true
                    } else {
                        false
                    }
                }
                if (!current) {
                    process.destroy()
                    return@Thread
                }
                BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                    reader.lineSequence().forEach { line ->
                        if (state != State.COLLECTING) {
                            // Only skips this line; reading goes on until the process is destroyed
                            // and the stream ends.
                            return@forEach
                        }
                        buildLogMessage(line)?.let { msg ->
                            webSocket.send(msg)
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }
        thread.name = "RealtimeLogcatCollector"
        thread.isDaemon = true
        synchronized(this) {
            readerThread = thread
        }
        thread.start()
    }

    @Synchronized
    private fun stopCollectingInternal(closeSocket: Boolean, notifyStopped: Boolean) {
        // onStopped fires only if something was active, so a second stop produces only
        // onStateChanged.
        val wasRunning = state != State.IDLE || webSocket != null || logcatProcess != null
        state = State.IDLE
        releaseProcess()
        cancelReconnectTask()
        if (closeSocket) {
            webSocket?.close(1000, "stop")
        }
        webSocket = null
        notifyStateChanged()
        if (wasRunning && notifyStopped) {
            postToListener { listener?.onStopped() }
        }
    }

    private fun releaseProcess() {
        logcatProcess?.destroy()
        logcatProcess = null
        // Clearing readerThread marks any running reader as stale.
        readerThread = null
    }

    /**
     * Example: {"levels":["warn","error"]} gives {"WARN","ERROR"}. A message without "levels"
     * gives an empty set, which blocks every line, while malformed JSON leaves the filter
     * unchanged. Only INFO, WARN, DEBUG and ERROR can ever match.
     */
    private fun applyLevelFilter(text: String) {
        val levels = try {
            val json = JSONObject(text)
            val array = json.optJSONArray("levels") ?: JSONArray()
            buildSet<String> {
                for (index in 0 until array.length()) {
                    add(array.optString(index).uppercase(Locale.US))
                }
            }
        } catch (_: Throwable) {
            null
        }
        if (levels != null) {
            allowedLevels = levels
        }
    }

    /**
     * Returns null for lines filtered out by level, so the reader sends nothing for them.
     */
    private fun buildLogMessage(line: String): String? {
        val level = detectLevel(line)
        if (level !in allowedLevels) {
            return null
        }
        return JSONObject()
            .put("type", "log")
            .put("user_id", userId)
            .put("user_no", userNo)
            .put("level", level)
            .put("tag", "Logcat")
            .put("msg", line)
            .put("ts", System.currentTimeMillis())
            .toString()
    }

    /**
     * When neither regex matches, a level letter surrounded by spaces or followed by a slash
     * anywhere in the line decides the level, checked in the order E, W, D, so message text
     * containing " E " counts as ERROR.
     */
    private fun detectLevel(line: String): String {
        parseLogcatLevel(line)?.let { return it }
        val upper = line.uppercase(Locale.US)
        return when {
            " E/" in upper || " E " in upper -> "ERROR"
            " W/" in upper || " W " in upper -> "WARN"
            " D/" in upper || " D " in upper -> "DEBUG"
            else -> "INFO"
        }
    }

    private val briefLevelRegex = Regex("""\s([VDIWEAF])\/[^:]+:""")
    /**
     * Matches the date, time, pid, tid, level layout, in case a line uses that format.
     */
    private val timeLevelRegex = Regex("""^\d{2}-\d{2}\s+\d{2}:\d{2}:\d{2}\.\d{3}\s+\d+\s+\d+\s+([VDIWEAF])\s+""")

    private fun parseLogcatLevel(line: String): String? {
        val token = briefLevelRegex.find(line)?.groupValues?.getOrNull(1)
            ?: timeLevelRegex.find(line)?.groupValues?.getOrNull(1)
        // V folds into INFO, and F and A fold into ERROR; any other token returns null so
        // detectLevel falls back to its substring scan.
        return when (token) {
            "I", "V" -> "INFO"
            "W" -> "WARN"
            "D" -> "DEBUG"
            "E", "F", "A" -> "ERROR"
            else -> null
        }
    }

    private fun buildSocketUrl(): String {
        val builder = Uri.parse(SERVICE_URL).buildUpon()
        // Blank ids are left out of the query, and appendQueryParameter encodes the values.
        if (userId.isNotBlank()) {
            builder.appendQueryParameter("user_id", userId)
        }
        if (userNo.isNotBlank()) {
            builder.appendQueryParameter("user_no", userNo)
        }
        return builder.build().toString()
    }

    private fun normalizeId(value: String): String {
        val trimmed = value.trim()
        // Example: " Unknown " becomes "", so it counts as missing.
        return if (trimmed.equals("unknown", ignoreCase = true)) "" else trimmed
    }

    private fun cancelReconnectTask() {
        // Only removes a pending run; it has no effect once the reconnect has already run.
        reconnectRunnable?.let(mainHandler::removeCallbacks)
        reconnectRunnable = null
    }

    @Synchronized
    private fun isCurrentSocket(webSocket: WebSocket): Boolean = this.webSocket === webSocket

    private fun notifyStateChanged() {
        // isRunning() is read when the posted block runs on the main thread, not when it is
        // posted.
        postToListener { listener?.onStateChanged(isRunning()) }
    }

    private fun postToListener(block: () -> Unit) {
        mainHandler.post(block)
    }
}
