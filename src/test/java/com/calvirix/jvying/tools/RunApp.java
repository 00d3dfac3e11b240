package com.calvirix.jvying.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric outside the test suite (README: "Start the app").
 * System properties: run.activity (class name), run.extras (key=value,...), run.type (viewId=text,...),
 * run.click (viewId,...). Exit code 1 when the start or a step fails.
 */
public class RunApp {

  public static void main(String[] args) {
    Result result = new JUnitCore().run(AppLauncher.class);
    for (Failure f : result.getFailures()) {
      System.err.println("run-app failed: " + f.getMessage());
      System.err.println(f.getTrace());
    }
    // the app's own threads (network, timers) would keep the JVM alive
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
