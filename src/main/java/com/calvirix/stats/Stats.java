/*
 * Fans statistics calls out to a list of registered StatsPlugin instances through one process-wide
 * singleton. Setup runs in two stages. preInit records the app id and forwards it to the plugins.
 * init runs preInit if needed, then calls each plugin's init only when the process name read from
 * /proc equals the package name. Plugins added after either stage are caught up at once. create
 * builds a cached dynamic proxy for an annotated interface, whose calls pass through
 * StatsInvocationHandler and StatsEventUploaderGroupProxy to every plugin's uploader.
 */
package com.calvirix.stats;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Stats {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static Stats instance;

    public static Stats getInstance() {
        if (instance == null) {
            synchronized (Stats.class) {
                if (instance == null) {
                    instance = new Stats();
                }
            }
        }
        return instance;
    }

    private String appId;
    /**
     * These flags only ever go from false to true, so each stage runs at most once per instance.
     */
    private boolean preInitialized;
    private boolean initialized;
    private final List<StatsPlugin> plugins = new ArrayList<>();
    /**
     * Keyed by interface class, with one proxy per class for the life of the singleton.
     */
    private final Map<Class<?>, Object> proxyCache = new HashMap<>();

    public void addPlugin(StatsPlugin plugin, boolean debug) {
        if (plugin == null) {
            return;
        }
        // Late plugins catch up. After init they get preInit, then init in the main process only;
        // after preInit only, they get preInit. Otherwise the later calls reach them through the list.
        if (initialized) {
            plugin.preInit(Utils.getApp(), appId);
            if (TextUtils.equals(Utils.getApp().getPackageName(), getProcessName(android.os.Process.myPid()))) {
                plugin.init(Utils.getApp(), appId, debug);
            }
        } else if (preInitialized) {
            plugin.preInit(Utils.getApp(), appId);
        }
        // The plugin is appended after its catch-up, so setUserId, postException and any proxy
        // built later include it.
        plugins.add(plugin);
    }

    /**
     * Calls after the first are ignored, even with a different appId or debug flag.
     */
    public void init(Application application, String appId, boolean debug) {
        if (initialized) {
            return;
        }
        if (!preInitialized) {
            preInit(application, appId);
        }
        // The flag and appId are set before the process check, so a secondary process also counts
        // as initialized, and later addPlugin calls there run preInit but skip init.
        initialized = true;
        this.appId = appId;
        String processName = application.getPackageName();
        if (!TextUtils.equals(processName, getProcessName(android.os.Process.myPid()))) {
            // 多进程不做初始化
            return;
        }
        for (StatsPlugin plugin : plugins) {
            plugin.init(application, appId, debug);
        }
    }

    /**
     * Each plugin's own uploader receives the throwable, in registration order.
     */
    public void postException(Throwable e) {
        for (StatsPlugin plugin : plugins) {
            plugin.getStatsEventUploader().uploadException(e);
        }
    }

    /**
     * 获取指定进程的processName
     */
    private static String getProcessName(int pid) {
        // Reads /proc/<pid>/cmdline, whose arguments are separated by NUL characters. trim strips
        // trailing NULs because they fall below the space character. An empty or unreadable file
        // yields null.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public void preInit(Application application, String appId) {
        // A second call keeps the first appId.
        if (preInitialized) {
            return;
        }
        preInitialized = true;
        this.appId = appId;
        for (StatsPlugin plugin : plugins) {
            plugin.preInit(application, appId);
        }
    }

    public void setUserId(String userId) {
        for (StatsPlugin plugin : plugins) {
            plugin.setUserId(userId);
        }
    }

    public static <T> T create(Class<T> clazz) {
        return getInstance().createUploaderProxy(clazz);
    }

    @SuppressWarnings("unchecked")
    private <T> T createUploaderProxy(Class<T> clazz) {
        // The uploader list is fixed when a class's proxy is first built, so plugins added later
        // never receive events sent through that cached proxy.
        Object proxy = proxyCache.get(clazz);
        if (proxy == null) {
            List<StatsEventUploader> uploaders = new ArrayList<>();
            for (StatsPlugin plugin : plugins) {
                uploaders.add(plugin.getStatsEventUploader());
            }
            StatsEventUploader delegate = new StatsEventUploaderGroupProxy(uploaders);
            proxy = Proxy.newProxyInstance(clazz.getClassLoader(),
                new Class<?>[]{clazz}, new StatsInvocationHandler(delegate));
            proxyCache.put(clazz, proxy);
        }
        return (T) proxy;
    }

}
