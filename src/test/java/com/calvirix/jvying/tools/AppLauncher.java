package com.calvirix.jvying.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (surefire's includes don't match this name); RunApp drives it through JUnitCore.
 * Robolectric creates the manifest's Application (com.calvirix.common.App) before run() starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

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
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
    // key=value pairs split at commas that start a new key, so a value may hold commas
    for (String pair : prop("run.extras").split(",(?=[\\w.]+=)")) {
      if (pair.isBlank()) continue;
      int eq = pair.indexOf('=');
      intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
    }
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    idle();
    dump("started " + name, activity);
    for (String pair : prop("run.type").split(",(?=[\\w]+=)")) {
      if (pair.isBlank()) continue;
      int eq = pair.indexOf('=');
      String id = pair.substring(0, eq).trim();
      ((TextView) view(activity, id)).setText(pair.substring(eq + 1));
      idle();
      dump("after typing into " + id, activity);
    }
    for (String id : prop("run.click").split(",")) {
      if (id.isBlank()) continue;
      view(activity, id.trim()).performClick();
      idle();
      dump("after click on " + id.trim() + (activity.isFinishing() ? " (activity finishing)" : ""), activity);
    }
  }

  /** An unset property reaches us as Maven's literal "${...}". */
  private static String prop(String key) {
    String v = System.getProperty(key, "");
    return v.startsWith("${") ? "" : v;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View view(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View v = id == 0 ? null : activity.findViewById(id);
    if (v == null) throw new IllegalArgumentException("no view with id '" + idName + "' on screen");
    return v;
  }

  private static void dump(String title, Activity activity) {
    System.out.println("== " + title);
    walk(activity.getWindow().getDecorView(), activity.getResources());
  }

  private static void walk(View v, Resources res) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      try { id = "#" + res.getResourceEntryName(v.getId()); } catch (Resources.NotFoundException e) { id = "#" + v.getId(); }
    }
    if (v instanceof TextView) {
      System.out.println(v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
    } else if (v instanceof WebView) {
      System.out.println(v.getClass().getSimpleName() + id + " loaded: " + shadowOf((WebView) v).getLastLoadedUrl());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), res);
    }
  }
}
