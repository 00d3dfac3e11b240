package com.calvirix.editor.thread

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs tasks off the main thread, each after its delay. Tasks that share a non-empty serial run one
 * after another in the order given; the others run side by side.
 */
object BackgroundExecutor {
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())
    private val serials = HashMap<String, ScheduledExecutorService>()

    /**
     * A task's work goes in execute(); id names it, delayMs (ms) holds it back, serial groups it.
     */
    abstract class Task(val id: String, val delayMs: Long, val serial: String) : Runnable {
        abstract fun execute()

        override fun run() {
            try {
                execute()
            } catch (e: Exception) {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, e)
            }
        }
    }

    fun execute(task: Task) {
        val target = if (task.serial.isEmpty()) executor else synchronized(serials) {
            serials.getOrPut(task.serial) { Executors.newSingleThreadScheduledExecutor() }
        }
        if (target === executor) target.schedule(task, task.delayMs, TimeUnit.MILLISECONDS)
        else target.execute { TimeUnit.MILLISECONDS.sleep(task.delayMs); task.run() }
    }
}
