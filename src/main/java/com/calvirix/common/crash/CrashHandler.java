package com.calvirix.common.crash;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.calvirix.stats.Stats;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Java crash handling: an uncaught exception is written to files/crash/crash-<time>.log and
 * reported through Stats, then passed on to the previous default handler. Native crashes and
 * ANRs go through XCrashHandler, started from init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** App version written into crash logs; set by init. */
    public static String sVersionName = "";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Application app;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler get() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.app = application;
        sVersionName = AppUtils.getAppVersionName();
        INSTANCE.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(INSTANCE);
        XCrashHandler.initialize(application, null);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        handleException(e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Writes the log file and reports ex; true when the log was written.
     */
    public boolean handleException(Throwable ex) {
        if (ex == null || app == null) return false;
        Stats.getInstance().postException(ex);
        File dir = new File(app.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) return false;
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("time: " + time);
            out.println("version: " + sVersionName);
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT);
            ex.printStackTrace(out);
            return !out.checkError();
        } catch (IOException e) {
            return false;
        }
    }
}
