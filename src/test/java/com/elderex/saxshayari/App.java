/*
 * Test helpers that drive the real activities under Robolectric's paused main looper. launch finds
 * the launcher through the package manager, follow builds whatever activity was started last, and
 * idle moves the clock so that posted delays, such as the 3000 ms splash, run. start chains these
 * to reach MainActivity with a language picked. click and clickRow act on views and then let the
 * posted work run.
 */
package com.elderex.saxshayari;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Drives the app as a user does, from the launcher activity that the manifest names. */
public final class App {

  public static void idle(long millis) {
    // idleFor runs every task that falls due within the time, including tasks posted while it
    // runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Builds the activity that {@code from} started last, as the system would. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T follow(Activity from) throws Exception {
    // getNextStartedActivity also removes the intent from the queue, so a second call gives the
    // next intent or null.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", next);
    Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
    // setup() takes the activity through create, start, resume and visible, as a real launch
    // would.
    T activity = Robolectric.buildActivity(type, next).setup().get();
    idle(50);
    return activity;
  }

  /** Starts the launcher activity and waits out its splash. */
  public static Activity launch() throws Exception {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.elderex.saxshayari");
    Activity splash = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    // 3000 ms covers the splash's delay, after which the next screen has been started.
    idle(3000);
    return splash;
  }

  /** From the launcher, picks the language button with this id and lands on MainActivity. */
  public static MainActivity start(int languageButton) throws Exception {
    SelectLanguage select = follow(launch());
    select.findViewById(languageButton).performClick();
    return follow(select);
  }

  /** Clicks, then runs 40 frames, drawing each so that scrolls (the pager's) go on as on a device. */
  public static void click(View view) {
    view.performClick();
    View root = view.getRootView();
    // Math.max(1, ...) is needed because a bitmap can't be 0 pixels wide or high, and a view that
    // has not been laid out reports 0.
    Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()),
        Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
    // 40 frames of 16 ms cover 640 ms. Drawing each frame lets views that advance in
    // computeScroll, like ViewPager, keep moving.
    for (int frame = 0; frame < 40; frame++) {
      idle(16);
      root.draw(canvas);
    }
  }

  public static void clickRow(AbsListView list, int position) {
    // getChildAt takes an index among the visible rows, so the adapter position is shifted by the
    // first visible one. A row off screen gives null.
    View row = list.getChildAt(position - list.getFirstVisiblePosition());
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
    idle(50);
  }
}
