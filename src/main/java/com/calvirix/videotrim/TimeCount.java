/*
 * Static timing and click-throttling helpers that keep process-wide state. begin() pushes a start
 * time, and end() or endSaveFile() pops the latest one, so nested timings must close in reverse
 * order; only end() logs the elapsed milliseconds. sectionStart() and sectionEnd() add up time
 * across several sections. The click checks record the time and return false once enough
 * milliseconds have passed since the last accepted click; otherwise they return true.
 */
package com.calvirix.videotrim;

import android.util.Log;

import java.util.ArrayList;

public class TimeCount {
    // 用于 sectionStart() / sectionEnd() 计时
    private static long sectionTotalMillis;
    private static long sectionStartMillis;


    private static long lastQuickClickTime; //防抖,快速点击
    private static long lastLongClickTime; //防抖,快速点击
    /**
     * The list is created on the first begin(). Calling end() or endSaveFile() before any begin()
     * fails on null, and calling either on an empty list fails with an index error.
     */
    private static ArrayList<Long> startTimes;

    public static void begin() {
        if (startTimes == null) {
            startTimes = new ArrayList<>();
        }
        startTimes.add(System.currentTimeMillis());
    }

    public static void end(String msg) {
        long end = System.currentTimeMillis();
        long start = startTimes.get(startTimes.size() - 1);
        long millsPassed = end - start;
        startTimes.remove(startTimes.size() - 1);
        Log.e("wcz", "wcz  millsPassed=" + millsPassed + " msg:" + msg);
    }

    public static void endSaveFile(String msg) {
        long end = System.currentTimeMillis();
        long start = startTimes.get(startTimes.size() - 1);
        long millsPassed = end - start;
        startTimes.remove(startTimes.size() - 1);
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long sinceLastClick = time - lastQuickClickTime;
        // For example, with the last accepted click at 10,000 ms and the time now at 11,500 ms,
        // 1,500 is below 2000. The method reports a fast click and keeps the old time, so the
        // window runs from the last accepted click, not from the last tap.
        if (sinceLastClick >= 2000) {
            lastQuickClickTime = time;
            return false;
        }
        return true;
    }

    public static boolean isFastClickLong() {
        long time = System.currentTimeMillis();
        long sinceLastClick = time - lastLongClickTime;
        if (sinceLastClick >= 10000) {
            lastLongClickTime = time;
            return false;
        }
        return true;
    }

    public static boolean isFastClickSix() {
        long time = System.currentTimeMillis();
        // This uses the same lastLongClickTime as isFastClickLong(), so a click accepted by either
        // method starts the window for both.
        long sinceLastClick = time - lastLongClickTime;
        if (sinceLastClick >= 6000) {
            lastLongClickTime = time;
            return false;
        }
        return true;
    }

    public static boolean isQuickClick() {
        long time = System.currentTimeMillis();
        long sinceLastClick = time - lastQuickClickTime;
        if (sinceLastClick >= 1000) {
            lastQuickClickTime = time;
            return false;
        }
        return true;
    }

    public static void sectionEnd(String msg) {
        long sectionEndMillis = System.currentTimeMillis();
        long thisMills = sectionEndMillis - sectionStartMillis;
        // This adds the time since the last sectionStart(). Calling sectionEnd() again without a
        // new sectionStart() adds the whole span from that same start once more.
        sectionTotalMillis += thisMills;

        Log.e("wcz", "wcz  totalMills =" + sectionTotalMillis + " msg:" + msg);
    }

    public static void sectionStart(boolean reset) {
        if (reset) {
            sectionTotalMillis = 0;
        }
        sectionStartMillis = System.currentTimeMillis();
    }
}
