package com.calvirix.jvying.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The main looper on a clock that moves with real time (Robolectric's clock stands still unless moved), and what
 * keeps the app busy: a task on the main looper other than a screen frame, a network call, a worker thread at work,
 * or a timer due soon that has not run before in this step (a splash delay; not the next tick of a countdown).
 */
class MainLoop {

  static final long QUIET_MS = 400;
  static final long TIMER_HORIZON_MS = 5000;

  /** Threads of the app's libraries that are at work when RUNNABLE (idle ones wait). */
  private static final Pattern WORKERS = Pattern.compile(
      "DefaultDispatcher-worker|Rx(Cached|Computation|NewThread|Single)|glide-|AsyncTask|pool-\\d+-thread|arch_disk_io|stub-server");

  private final Set<String> seen = new HashSet<>();
  private long lastTick = now();

  /** Real time in ms. */
  static long now() {
    return System.nanoTime() / 1_000_000;
  }

  static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** A step begins: its timers are new again. */
  void newStep() {
    seen.clear();
  }

  /** Runs the main looper up to the real time that passed since the last tick; true when a task (not a frame) ran. */
  boolean tick() {
    long t = now();
    long dt = Math.max(1, t - lastTick);
    lastTick = t;
    long until = SystemClock.uptimeMillis() + dt;
    boolean ran = false;
    for (Object[] m : pending()) {
      if ((long) m[0] > until) break;
      if (m[1] != null) {
        ran = true;
        seen.add((String) m[1]);
      }
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(dt));
    return ran;
  }

  /** What keeps the app busy now, or null: a network call or worker, or a new timer due within horizon ms. */
  String busy(long horizon) {
    ThreadGroup root = Thread.currentThread().getThreadGroup();
    while (root.getParent() != null) root = root.getParent();
    Thread[] threads = new Thread[root.activeCount() + 16];
    int n = root.enumerate(threads);
    for (int i = 0; i < n; i++) {
      String name = threads[i].getName();
      // OkHttp names its thread after the call while the call runs
      if (name.startsWith("OkHttp http")) return "a network call: " + name.substring(7);
      if (threads[i].getState() == Thread.State.RUNNABLE && WORKERS.matcher(name).lookingAt()) return "thread " + name;
    }
    long now = SystemClock.uptimeMillis();
    for (Object[] m : pending()) {
      if ((long) m[0] > now + horizon) break;
      if (m[1] != null && !seen.contains(m[1])) return "a timer due in " + ((long) m[0] - now) + " ms: " + m[1];
    }
    return null;
  }

  /** The main looper's messages in time order: {when, key}, key null for screen frames and barriers. */
  private static List<Object[]> pending() {
    List<Object[]> out = new ArrayList<>();
    MessageQueue queue = Looper.getMainLooper().getQueue();
    synchronized (queue) {
      for (Message m = (Message) field(MessageQueue.class, "mMessages", queue); m != null;
          m = (Message) field(Message.class, "next", m)) {
        out.add(new Object[] {m.getWhen(), key(m)});
      }
    }
    return out;
  }

  private static String key(Message m) {
    if (m.getTarget() == null) return null;
    String target = m.getTarget().getClass().getName();
    String callback = m.getCallback() == null ? "what=" + m.what : m.getCallback().getClass().getName();
    if (target.startsWith("android.view.Choreographer") || callback.startsWith("android.view.Choreographer")) return null;
    return target + " " + callback;
  }

  private static Object field(Class<?> cls, String name, Object of) {
    try {
      Field f = cls.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(of);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
