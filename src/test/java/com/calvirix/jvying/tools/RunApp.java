package com.calvirix.jvying.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.StubServer;
import server.User;

/**
 * Starts the stand-in server (unless one answers already) and then the app under Robolectric, outside the test
 * suite (README: "Start the app"). System properties: run.activity (class name), run.extras (key=value,...),
 * run.type (view=text,...), run.click (view,...), run.stdin (true: steps from standard input), run.media
 * (files for the device's gallery), run.wait (ms a step may take), run.login (phone of a user logged in first), run.push (extras JSON of a
 * push notification opened after those clicks). Exit code 1 when the start or a step fails.
 */
public class RunApp {

  public static void main(String[] args) {
    // outside Robolectric's sandbox, so the server's classes and threads are plain JVM ones; it logs "[server] ..."
    // Robolectric puts Conscrypt first among the JVM's security providers: put it there before the server makes its
    // TLS (port 443), whose handshakes fail when that order changes under them
    java.security.Security.insertProviderAt(new org.conscrypt.OpenSSLProvider(), 1);
    try {
      StubServer.startIfNeeded();
    } catch (RuntimeException | LinkageError e) {
      StubServer.log("not started: " + e); // the app still starts, and meets its network-error paths
    }
    String phone = System.getProperty("run.login", "");
    if (!phone.isBlank() && !phone.startsWith("${") && StubServer.get() != null) {
      // a user of that phone logged in (a new one has no VIP and no coins); AppLauncher hands the login to the app
      User user = StubServer.get().state.login(phone.trim());
      System.setProperty("run.login.user", user.id + ":" + user.token);
    }
    Result result = new JUnitCore().run(AppLauncher.class);
    for (Failure f : result.getFailures()) {
      System.err.println("run-app failed: " + f.getMessage());
      System.err.println(f.getTrace());
    }
    // the app's own threads (network, timers) would keep the JVM alive
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
