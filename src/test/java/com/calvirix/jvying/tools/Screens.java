package com.calvirix.jvying.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's device: the stack of activities the app opened (each built by Robolectric from the intent
 * that started it), the dialogs, popup and toast on top of them, and the main looper run on a clock that moves
 * with real time (MainLoop).
 */
class Screens {

  /** An activity on the stack, with the screen that asked for its result (requestCode >= 0). */
  private static final class Screen {
    final ActivityController<? extends Activity> controller;
    final Activity activity;
    final Activity requester;
    final Intent intent;
    final int requestCode;
    /**
     * Set once controller.stop() has run, so that open() and close() never pause or stop an
     * activity twice. It is cleared when close() restarts this screen.
     */
    boolean stopped;

    Screen(ActivityController<? extends Activity> controller, Activity requester, Intent intent, int requestCode) {
      this.controller = controller;
      this.activity = controller.get();
      this.requester = requester;
      this.intent = intent;
      this.requestCode = requestCode;
    }
  }

  /**
   * The greedy first group takes everything before the last bracket pair: "item[2]" gives "item"
   * and 2, and "a[1][2]" gives "a[1]" and 2.
   */
  private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d+)]");

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Screen> stack = new ArrayList<>();
  private final MainLoop loop = new MainLoop();
  private final long waitMs;
  /**
   * Starts at the count already shown, so print() reports only toasts that appear after this
   * object is built.
   */
  private int toastsSeen = ShadowToast.shownToastCount();

  Screens(long waitMs) {
    this.waitMs = waitMs;
    // as on a phone, starting an intent that no installed app answers throws ActivityNotFoundException; the
    // system's own screens (pickers, camera, chooser, permission dialog, notification settings) and an app market are
    // on every phone: see open(). They stand in the permission controller's package, which a permission request names.
    ComponentName system = new ComponentName(app.getPackageManager().getPermissionControllerPackageName(), "system");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(system);
    for (String action : new String[] {Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK,
        MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE, Intent.ACTION_CHOOSER,
        "android.content.pm.action.REQUEST_PERMISSIONS", android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS}) {
      for (IntentFilter f : new IntentFilter[] {new IntentFilter(action), IntentFilter.create(action, "*/*")}) {
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(system, f);
      }
    }
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addDataScheme("market");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(system, market);
    shadowOf(app).checkActivities(true);
  }

  boolean isEmpty() {
    return stack.isEmpty();
  }

  /** Starts an activity the way the app would, then follows the app until it is quiet. */
  void start(Intent intent) {
    // A requestCode of -1 marks a screen that nobody waits on for a result.
    open(intent, -1);
    settle();
  }

  /** Runs the app until nothing but screen frames ran and no network call was open for a moment. */
  void settle() {
    // A deadline of waitMs from now bounds the whole loop, however busy the app stays.
    long end = MainLoop.now() + waitMs;
    long quietSince = MainLoop.now();
    // Clears the timers seen in earlier steps, so a pending timer seen before counts as busy
    // again.
    loop.newStep();
    while (true) {
      boolean ran = loop.tick();
      ran |= follow();
      long t = MainLoop.now();
      // The horizon shrinks as the deadline nears, so a timer due after the deadline does not hold
      // the loop. Example: with waitMs 3000 and 1000 ms left, only timers due within 1000 ms
      // count.
      String busy = loop.busy(Math.min(MainLoop.TIMER_HORIZON_MS, end - t));
      if (ran || busy != null) {
        quietSince = t;
      } else if (t - quietSince >= MainLoop.QUIET_MS) {
        return;
      }
      if (t >= end) {
        System.out.println("== still busy after " + waitMs + " ms (" + (busy != null ? busy : "the main looper")
            + "); more time: -Drun.wait=MS or the step 'wait MS'");
        return;
      }
      // The pause lets the app's threads work and real time pass, which the next tick turns into
      // clock time.
      MainLoop.sleep(20);
    }
  }

  /** Lets the app run for ms of real time, then until it is quiet. */
  void waitFor(long ms) {
    long end = MainLoop.now() + ms;
    while (MainLoop.now() < end) {
      // The app is ticked for the full ms even when it is idle; settle() then waits for it to go
      // quiet.
      loop.tick();
      follow();
      MainLoop.sleep(20);
    }
    settle();
  }

  /** Keeps the app running while the launcher waits for input; a screen it opens or closes is printed. */
  void idle() {
    loop.tick();
    // Settles and prints only when a screen opened or closed on its own, so an idle app prints
    // nothing while input is awaited.
    if (follow()) {
      settle();
      print("meanwhile");
    }
  }

  // ---------------------------------------------------------------- following the app

  /** Opens what the app started (answers permission requests), closes what it finished; true if any. */
  private boolean follow() {
    boolean changed = false;
    List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    ShadowActivity.IntentForResult next;
    while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
      started.add(0, next); // Robolectric hands out the latest first
    }
    for (ShadowActivity.IntentForResult s : started) {
      // Opened oldest first, which puts the last activity started on top of the stack.
      open(s.intent, s.requestCode);
      changed = true;
    }
    // Walking down from the top lets a run of finishing screens close without resuming one that is
    // itself about to close. The size check keeps the index in range if the list shrinks.
    for (int i = stack.size() - 1; i >= 0; i--) {
      if (i < stack.size() && (stack.get(i).activity.isFinishing() || stack.get(i).activity.isDestroyed())) {
        close(stack.get(i));
        changed = true;
      }
    }
    return changed;
  }

  private Screen top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1);
  }

  private void open(Intent intent, int requestCode) {
    Screen from = top();
    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && from != null) {
      answerPermissions(intent, from);
      return;
    }
    Class<? extends Activity> cls = activityClass(intent);
    if (cls == null) {
      System.out.println("== " + intent + (requestCode >= 0 ? " asked for a result" : "")
          + ": no screen in the build answers it" + (requestCode >= 0 && from != null ? "; RESULT_CANCELED goes back" : ""));
      // This behaves like a person backing out of a screen that does not exist: a caller waiting
      // for a result gets RESULT_CANCELED.
      if (requestCode >= 0 && from != null) shadowOf(from.activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
      return;
    }
    int flags = intent.getFlags();
    int launchMode = launchMode(cls);
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      // The old screens are only marked finishing here; the next follow() closes them, after the
      // new screen is on top.
      for (Screen s : stack) s.activity.finish();
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
      // Finds the nearest instance of the class, searching from the top. If there is none, the
      // code falls through and opens a new screen.
      for (int i = stack.size() - 1; i >= 0; i--) {
        if (stack.get(i).activity.getClass() != cls) continue;
        for (Screen above : stack.subList(i + 1, stack.size())) above.activity.finish();
        if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
          // Only entries above index i are removed, so stack.get(i) still names the reused screen.
          follow(); // closes those above, so that it is on top again
          newIntent(stack.get(i), intent);
          return;
        }
        // A standard-mode target under CLEAR_TOP is finished and replaced by a fresh instance.
        stack.get(i).activity.finish();
        break;
      }
    } else if (from != null && from.activity.getClass() == cls
        && ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
      newIntent(from, intent);
      return;
    }
    System.out.println("== opened " + cls.getName() + extras(intent) + (requestCode >= 0 ? " (for a result)" : ""));
    // This follows the platform order: the old top is paused, the new screen is created and
    // resumed by setup(), and then the old top is stopped.
    if (from != null && !from.stopped) from.controller.pause();
    // The requester is whichever activity was on top, and it is the one that later receives this
    // screen's result.
    Screen screen = new Screen(Robolectric.buildActivity(cls, intent).setup(), from == null ? null : from.activity,
        intent, requestCode);
    if (from != null && !from.stopped) {
      from.controller.stop();
      from.stopped = true;
    }
    stack.add(screen);
  }

  private void newIntent(Screen screen, Intent intent) {
    System.out.println("== new intent for " + screen.activity.getClass().getName() + extras(intent));
    screen.controller.newIntent(intent);
  }

  private void close(Screen screen) {
    // Checked before removal, since only closing the top screen brings the one below back to the
    // front.
    boolean wasTop = screen == top();
    stack.remove(screen);
    Activity a = screen.activity;
    if (!screen.stopped && !a.isDestroyed()) screen.controller.pause();
    String result = "";
    if (screen.requestCode >= 0 && screen.requester != null && !screen.requester.isDestroyed()) {
      ShadowActivity shadow = shadowOf(a);
      int code = shadow.getResultCode();
      result = ", result " + (code == Activity.RESULT_OK ? "RESULT_OK" : code == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : code)
          + extras(shadow.getResultIntent()) + " back to "
          + screen.requester.getClass().getName();
      // The intent that opened the screen is passed back with the result code and result intent,
      // so the requester gets its answer.
      shadowOf(screen.requester).receiveResult(screen.intent, code, shadow.getResultIntent());
    } else if (shadowOf(a).getResultIntent() != null) { // a result no screen asked for (a screen started by class name)
      result = ", result " + (shadowOf(a).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : shadowOf(a).getResultCode())
          + extras(shadowOf(a).getResultIntent());
    }
    System.out.println("== closed " + a.getClass().getName() + result);
    Screen below = top();
    // A screen below that is already finishing is not restarted; the same walk in follow() closes
    // it next.
    if (wasTop && below != null && below.stopped && !below.activity.isFinishing()) {
      below.controller.restart().resume();
      below.stopped = false;
    }
    // Destroys an activity only once, and stops it first only if open() has not already stopped
    // it.
    if (!a.isDestroyed()) {
      if (!screen.stopped) screen.controller.stop();
      screen.controller.destroy();
    }
    if (stack.isEmpty()) System.out.println("== no screen left: the app is closed");
  }

  @SuppressWarnings("unchecked")
  private Class<? extends Activity> activityClass(Intent intent) {
    ComponentName c = intent.getComponent();
    if (c == null) {
      ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
      if (r == null || r.activityInfo == null) return null;
      c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
    }
    try {
      Class<?> cls = Class.forName(c.getClassName());
      return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  private int launchMode(Class<?> cls) {
    try {
      // An activity missing from the manifest is treated as standard launch mode.
      return app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      return ActivityInfo.LAUNCH_MULTIPLE;
    }
  }

  /** A runtime permission request gets the answer a person tapping "allow" gives: the manifest's are granted. */
  private void answerPermissions(Intent request, Screen from) {
    String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    List<String> declared = new ArrayList<>();
    try {
      String[] d = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
      if (d != null) declared.addAll(Arrays.asList(d));
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // A request with no names gets empty arrays.
    int[] results = new int[asked == null ? 0 : asked.length];
    for (int i = 0; i < results.length; i++) {
      // Each name is granted only if the manifest lists it. Example: asking for CAMERA and a
      // permission the manifest lacks gives GRANTED and DENIED, in request order.
      boolean granted = declared.contains(asked[i]);
      results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
      if (granted) shadowOf(app).grantPermissions(asked[i]);
    }
    System.out.println("== permissions asked " + Arrays.toString(asked) + ": granted those the manifest holds");
    shadowOf(from.activity).receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
  }

  private static String extras(Intent intent) {
    Bundle b = intent == null ? null : intent.getExtras();
    if (b == null || b.isEmpty()) return "";
    StringBuilder s = new StringBuilder(" {");
    // The builder starts as " {", two characters, so the first key gets no comma: {a=1, b=2}
    // prints " {a=1, b=2}".
    for (String k : b.keySet()) s.append(s.length() > 2 ? ", " : "").append(k).append('=').append(b.get(k));
    return s.append('}').toString();
  }

  // ---------------------------------------------------------------- what is on screen

  /** The dialogs showing over the top activity, oldest first. */
  private List<Dialog> dialogs() {
    List<Dialog> out = new ArrayList<>();
    Screen top = top();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      // Robolectric's list keeps every dialog ever shown, so dialogs that are hidden or listed
      // twice are skipped.
      if (!d.isShowing() || out.contains(d)) continue;
      Activity owner = activityOf(d.getContext());
      // A dialog whose context leads to no activity, such as the application, counts as over
      // whichever screen is on top.
      if (owner == null || top == null || owner == top.activity) out.add(d);
    }
    return out;
  }

  private static PopupWindow popup() {
    // Only the latest popup is considered, and only while it is showing with content.
    PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return p != null && p.isShowing() && p.getContentView() != null ? p : null;
  }

  private static Activity activityOf(Context c) {
    while (c instanceof ContextWrapper) {
      if (c instanceof Activity) return (Activity) c;
      // Unwraps wrappers such as theme wrappers until an Activity is found, or returns null when
      // the chain ends in a context that is no wrapper.
      c = ((ContextWrapper) c).getBaseContext();
    }
    return null;
  }

  /** The name of a dialog: its DialogFragment's class where a fragment of the top activity shows it. */
  private String dialogName(Dialog d) {
    Screen top = top();
    if (top != null && top.activity instanceof FragmentActivity) {
      String name = fragmentOf(((FragmentActivity) top.activity).getSupportFragmentManager().getFragments(), d);
      if (name != null) return name;
    }
    return d.getClass().getName();
  }

  private static String fragmentOf(List<Fragment> fragments, Dialog d) {
    for (Fragment f : fragments) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getName();
      // Only added fragments are searched for children, because a fragment that is not attached
      // has no usable child manager. The search goes depth first, so dialogs of nested fragments
      // are found too.
      if (f.isAdded()) {
        String inner = fragmentOf(f.getChildFragmentManager().getFragments(), d);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  /** Prints the top activity, the dialogs and popup over it and the latest toast if it is new. */
  void print(String title) {
    System.out.println("== " + title);
    Screen top = top();
    if (top == null) {
      System.out.println("-- no screen");
    } else {
      System.out.println("-- screen " + top.activity.getClass().getName() + (top.activity.isFinishing() ? " (finishing)" : ""));
      walk(top.activity.getWindow().getDecorView(), top.activity.getResources());
    }
    for (Dialog d : dialogs()) {
      System.out.println("-- dialog " + dialogName(d));
      walk(d.getWindow().getDecorView(), d.getContext().getResources());
    }
    PopupWindow p = popup();
    if (p != null) {
      System.out.println("-- popup");
      walk(p.getContentView(), p.getContentView().getResources());
    }
    if (ShadowToast.shownToastCount() > toastsSeen) {
      // The count is recorded so the same toast prints only once. If several toasts appeared since
      // the last print, only the latest is shown.
      toastsSeen = ShadowToast.shownToastCount();
      System.out.println("-- toast: " + toastText(ShadowToast.getLatestToast()));
    }
  }

  @SuppressWarnings("deprecation")
  private static String toastText(Toast toast) {
    String text = ShadowToast.getTextOfLatestToast();
    // A toast with a custom view has no plain text, so the visible TextViews in its view are
    // joined with spaces.
    if (text != null && !text.isEmpty()) return text;
    List<View> views = new ArrayList<>();
    if (toast != null && toast.getView() != null) collect(toast.getView(), views);
    StringBuilder s = new StringBuilder();
    for (View v : views) {
      if (v instanceof TextView) s.append(s.length() > 0 ? " " : "").append(((TextView) v).getText());
    }
    return s.toString();
  }

  private static void walk(View v, Resources res) {
    // A view that is not VISIBLE hides its whole subtree, children included.
    if (v.getVisibility() != View.VISIBLE) return;
    String id = idName(v, res);
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      String hint = t.getText().length() == 0 && t.getHint() != null ? " (hint: " + t.getHint() + ")" : "";
      System.out.println(v.getClass().getSimpleName() + id + ": " + t.getText() + hint + (t.isEnabled() ? "" : " (disabled)"));
    } else if (v instanceof WebView) {
      System.out.println(v.getClass().getSimpleName() + id + " loaded: " + shadowOf((WebView) v).getLastLoadedUrl());
    } else if (v.isClickable() && !id.isEmpty()) {
      System.out.println(v.getClass().getSimpleName() + id + " (clickable" + (v.isEnabled() ? ")" : ", disabled)"));
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), res);
    }
  }

  private static String idName(View v, Resources res) {
    if (v.getId() == View.NO_ID) return "";
    try {
      return "#" + res.getResourceEntryName(v.getId());
    } catch (Resources.NotFoundException e) {
      // An id with no resource entry, such as one generated at runtime, prints as a number. view()
      // still matches it when a step gives that number.
      return "#" + v.getId();
    }
  }

  private static void collect(View v, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    out.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  // ---------------------------------------------------------------- steps

  /**
   * The view a step names: an id name, "id[N]" for the N-th visible view with that id (from 0), or the text
   * it shows (also with [N]); the latest dialog is searched first, then the popup, then the activity.
   */
  View view(String name) {
    Matcher m = INDEXED.matcher(name);
    // Without a bracket suffix, the whole name is the key and the index is 0.
    int index = m.matches() ? Integer.parseInt(m.group(2)) : 0;
    String key = m.matches() ? m.group(1) : name;
    List<View> all = new ArrayList<>();
    List<Dialog> dialogs = dialogs();
    // The collection order sets priority: the newest dialog comes first, then older ones, the
    // popup and the activity, so index 0 is the top-most match.
    for (int i = dialogs.size() - 1; i >= 0; i--) collect(dialogs.get(i).getWindow().getDecorView(), all);
    if (popup() != null) collect(popup().getContentView(), all);
    if (top() != null) collect(top().activity.getWindow().getDecorView(), all);
    List<View> byId = new ArrayList<>();
    List<View> byText = new ArrayList<>();
    for (View v : all) {
      String id = idName(v, v.getResources());
      // "android:id/x" and "android:x" both become "x", so framework ids can be named with or
      // without the prefix.
      if (id.equals("#" + key) || id.equals("#" + key.replaceFirst("^android:(id/)?", ""))) byId.add(v);
      // The view's text is trimmed before comparison but the key is not. A content description
      // must match exactly.
      if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key)
          || v.getContentDescription() != null && v.getContentDescription().toString().equals(key)) byText.add(v);
    }
    // Id matches win: if any view has that id, views that only match by text are ignored.
    List<View> found = byId.isEmpty() ? byText : byId;
    if (index >= found.size()) {
      throw new IllegalArgumentException("no view '" + name + "' on screen"
          + (found.isEmpty() ? "" : " (" + found.size() + " with that name, from [0])"));
    }
    return found.get(index);
  }

  /** Clicks a view, or its nearest clickable parent when it takes no clicks itself (a label in a list item). */
  void click(String name) {
    View v = view(name);
    View target = v;
    while (target != null && !target.isClickable()) {
      ViewParent p = target.getParent();
      target = p instanceof View ? (View) p : null;
    }
    // When no ancestor takes clicks, the named view itself is clicked.
    target = target != null ? target : v;
    // a tap on a disabled view does nothing on a phone, whereas performClick() would still run its listener
    if (!target.isEnabled()) throw new IllegalStateException("view '" + name + "' is disabled");
    target.performClick();
  }

  void type(String name, String text) {
    View v = view(name);
    if (!(v instanceof TextView)) throw new IllegalArgumentException("view '" + name + "' takes no text");
    // Focus is requested first so that focus listeners run before the text changes.
    v.requestFocus();
    ((TextView) v).setText(text);
  }

  /** The back key, to the dialog or popup on top, else to the top activity. */
  void back() {
    List<Dialog> dialogs = dialogs();
    PopupWindow p = popup();
    // Only one layer receives the key: the newest dialog, else the popup, else the activity. A
    // dialog gets a full down and up pair, as a real key press would send.
    if (!dialogs.isEmpty()) {
      Dialog d = dialogs.get(dialogs.size() - 1);
      d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    } else if (p != null) {
      // A popup is dismissed directly, because it gets no key events here.
      p.dismiss();
    } else if (top() != null) {
      Activity a = top().activity;
      a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    } else {
      throw new IllegalStateException("no screen to press back on");
    }
  }
}
