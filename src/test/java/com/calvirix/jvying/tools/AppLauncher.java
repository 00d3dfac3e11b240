package com.calvirix.jvying.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.calvirix.architecture.provider.ModuleProviderLazy;
import com.calvirix.common.CommonKVOwner;
import com.calvirix.common.provider.AppProvider;
import com.calvirix.common.provider.account.AccountProvider;
import com.calvirix.common.provider.account.LoginInfoRESP;
import com.calvirix.jvying.SplashActivity;
import com.calvirix.transfer_file.StandInKt;

import cn.jpush.android.service.JPushMessageReceiver;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (surefire's includes don't match this name); RunApp drives it through JUnitCore.
 * Robolectric creates the manifest's Application (com.calvirix.common.App) before run() starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real picture decoding: a picked photo shows (ImageView.setImageURI)
public class AppLauncher {

  private static final String EOF = new String("end of input"); // told apart by identity

  private Screens screens;

  @Test
  public void run() throws Exception {
    System.out.println("== application " + RuntimeEnvironment.getApplication().getClass().getName() + " created");
    String name = prop("run.activity");
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("activity " + name + " is not in the build; pick one with -Drun.activity=...");
    }
    if (cls != SplashActivity.class) agreedEarlier(); // a screen a user reaches: the consent was given on a launch before
    DeviceMedia.install(); // the phone's media store, free space and media reading (Robolectric leaves them out)
    for (String file : prop("run.media").split(",")) {
      if (!file.isBlank()) putMedia(new File(file.trim()));
    }
    String[] user = prop("run.login.user").split(":"); // RunApp's login (run.login), as the SMS login stores it
    if (user.length == 2) {
      CommonKVOwner.INSTANCE.updateUserLoginInfo(new LoginInfoRESP(user[0], user[1], "", false));
      CommonKVOwner.INSTANCE.setUserLoginToken(user[1]);
      // and the user info, which the login fetches next: the app's own refresh, waited for
      Job info = new ModuleProviderLazy<>(AccountProvider.class).getValue().refreshUserInfoAndVipInfo();
      StandInKt.idleMainUntil(info::isCompleted);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
    // key=value pairs split at commas that start a new key, so a value may hold commas
    for (String pair : prop("run.extras").split(",(?=[\\w.]+=)")) {
      if (pair.isBlank()) continue;
      int eq = pair.indexOf('=');
      putExtra(intent, pair.substring(0, eq).trim(), pair.substring(eq + 1));
    }
    String wait = prop("run.wait");
    screens = new Screens(wait.isEmpty() ? 20_000 : Long.parseLong(wait));
    screens.start(intent);
    screens.print("started " + name);
    for (String pair : prop("run.type").split("(?U),(?=[\\w\\[\\]]+=)")) {
      if (pair.isBlank()) continue;
      int eq = pair.indexOf('=');
      step("type " + pair.substring(0, eq).trim() + " " + pair.substring(eq + 1));
    }
    for (String id : prop("run.click").split(",")) {
      if (!id.isBlank()) step("click " + id.trim());
    }
    String push = prop("run.push"); // the push service's part: the user taps a notification with these extras (JSON)
    if (!push.isBlank()) {
      String pkg = RuntimeEnvironment.getApplication().getPackageName(); // to the manifest's receiver of JPush's action
      RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE")
          .addCategory(pkg).setPackage(pkg)
          .putExtra(JPushMessageReceiver.EXTRA_OPENED_NOTIFICATION, push));
      screens.settle();
      screens.print("after opening the notification " + push);
    }
    if (Boolean.parseBoolean(prop("run.stdin"))) readSteps();
  }

  /** As App.onCreate starts for a user who agreed to the privacy terms before: the consent stored, delayInit() run. */
  public static void agreedEarlier() {
    CommonKVOwner.INSTANCE.setAgreePrivacy(true);
    new ModuleProviderLazy<>(AppProvider.class).getValue().delayInit();
  }

  /** Steps from standard input, one a line; a failed step is reported, and the exit code becomes 1 at the end. */
  private void readSteps() throws InterruptedException {
    BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    Thread reader = new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
        for (String line; (line = in.readLine()) != null; ) lines.put(line);
      } catch (Exception e) {
        System.out.println("== standard input: " + e);
      }
      lines.add(EOF);
    }, "run-app-stdin");
    reader.setDaemon(true);
    reader.start();
    System.out.println("== steps from standard input: click X | type X TEXT | back | wait MS | screen | quit");
    int failed = 0;
    while (!screens.isEmpty()) {
      String line = lines.poll(20, TimeUnit.MILLISECONDS);
      if (line == null) {
        screens.idle(); // the app runs on while nobody types
        continue;
      }
      if (line == EOF || line.trim().equals("quit")) break;
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      try {
        step(line);
      } catch (Exception | AssertionError e) {
        failed++;
        System.out.println("== step failed: " + line + ": " + e);
      }
    }
    if (failed > 0) throw new AssertionError(failed + " step(s) failed");
  }

  private void step(String line) {
    String[] w = line.split("\\s+", line.startsWith("type") ? 3 : 2);
    switch (w[0]) {
      case "click":
        need(w, 2, "click X");
        screens.click(w[1]);
        screens.settle();
        screens.print("after click on " + w[1]);
        break;
      case "type":
        need(w, 2, "type X TEXT");
        screens.type(w[1], w.length > 2 ? w[2] : "");
        screens.settle();
        screens.print("after typing into " + w[1]);
        break;
      case "back":
        screens.back();
        screens.settle();
        screens.print("after back");
        break;
      case "wait":
        need(w, 2, "wait MS");
        screens.waitFor(Long.parseLong(w[1]));
        screens.print("after waiting " + w[1] + " ms");
        break;
      case "screen":
        screens.print("screen");
        break;
      default:
        throw new IllegalArgumentException("unknown step (click X, type X TEXT, back, wait MS, screen, quit)");
    }
  }

  private static void need(String[] w, int n, String usage) {
    if (w.length < n) throw new IllegalArgumentException("usage: " + usage);
  }

  /** A value written (int)4, (long)5000, (boolean)true or (float)0.5 goes in as that type, any other as a string. */
  private static void putExtra(Intent intent, String key, String value) {
    Matcher typed = Pattern.compile("\\((int|long|boolean|float)\\)(.*)").matcher(value);
    if (!typed.matches()) {
      intent.putExtra(key, value);
      return;
    }
    String v = typed.group(2).trim();
    switch (typed.group(1)) {
      case "int":
        intent.putExtra(key, Integer.parseInt(v));
        break;
      case "long":
        intent.putExtra(key, Long.parseLong(v));
        break;
      case "boolean":
        intent.putExtra(key, Boolean.parseBoolean(v));
        break;
      default:
        intent.putExtra(key, Float.parseFloat(v));
    }
  }

  /** A file as a phone's gallery holds it: photos in DCIM/Camera, other pictures, videos and music in their folders. */
  private static void putMedia(File file) throws Exception {
    String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    String folder = ext.matches("jpe?g|heic") ? Environment.DIRECTORY_DCIM + "/Camera"
        : ext.matches("png|gif|webp|bmp") ? Environment.DIRECTORY_PICTURES
        : ext.matches("mp4|3gp|mkv|webm|mov|avi") ? Environment.DIRECTORY_MOVIES
        : ext.matches("mp3|m4a|aac|wav|ogg|flac|amr") ? Environment.DIRECTORY_MUSIC
        : Environment.DIRECTORY_DOWNLOADS;
    File to = new File(Environment.getExternalStoragePublicDirectory(folder), file.getName());
    to.getParentFile().mkdirs();
    Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    System.out.println("== media " + file + " -> " + to);
  }

  /** An unset property reaches us as Maven's literal "${...}". */
  private static String prop(String key) {
    String v = System.getProperty(key, "");
    return v.startsWith("${") ? "" : v;
  }
}
