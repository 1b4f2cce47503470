/*
 * Exercises MainActivity's drawer grid and top bar end to end. Grid row 2 opens the language
 * dialog, 3 a sponsored-ad progress dialog, 4 About, 5 share and 6 the store page. The drawer
 * control, back and home buttons move the drawer and the fragment back stack. The tests also cover
 * rotation while work is pending and the exit prompt on back, each starting fresh from the
 * launcher through App.start.
 */
package com.elderex.saxshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.status.ElderexListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's items, its control, back, home and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

  /**
   * Rate actions open this http URL, unlike the https link in the share text.
   */
  static final String STORE = "http://play.google.com/store/apps/details?id=com.elderex.saxshayari";

  static MainActivity.LanguageDialog openLanguageDialog(MainActivity main) {
    // Row 2 adds the dialog under the tag "Welcome". clickRow's idle lets that transaction commit
    // before the lookup.
    App.clickRow(main.gridv, 2);
    return (MainActivity.LanguageDialog) main.getFragmentManager().findFragmentByTag("Welcome");
  }

  static void assertStorePage(Intent intent) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(STORE, intent.getDataString());
  }

  @Test
  public void languageDialogKeepsOrSwitchesTheLanguage() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    MainActivity.LanguageDialog dialog = openLanguageDialog(main);
    assertFalse(dialog.isCancelable());
    WindowManager.LayoutParams size = dialog.getDialog().getWindow().getAttributes();
    // The window is 90% of the screen each way, truncated: a 320 pixel width gives (int) 288.0 =
    // 288.
    assertEquals((int) (main.metrics.widthPixels * 0.9), size.width);
    assertEquals((int) (main.metrics.heightPixels * 0.9), size.height);

    // Picking the current language only dismisses the dialog, and the activity keeps running.
    App.click(dialog.englishButton);
    assertNull(main.getFragmentManager().findFragmentByTag("Welcome"));
    assertFalse(main.isFinishing());
    App.click(openLanguageDialog(main).closeImage);
    assertNull(main.getFragmentManager().findFragmentByTag("Welcome"));
    assertFalse(main.isFinishing());

    // A different language saves its code "kan" and finishes MainActivity. The new activity that
    // follow builds shows Kannada categories.
    App.click(openLanguageDialog(main).kannadaButton);
    assertEquals("kan", main.prefs.preferences.getString("lang", ""));
    assertTrue(main.isFinishing());
    MainActivity restarted = App.follow(main);
    assertEquals(restarted.getResources().getStringArray(R.array.Main_Category_Kannada)[0],
        ((TextView) restarted.findViewById(R.id.listCategory).findViewById(R.id.textCategoryName))
            .getText().toString());
  }

  @Test
  public void rotationShowsANewListAndDropsThePendingAbout() throws Exception {
    MainActivity first = App.start(R.id.btn_english);
    ActivityController<MainActivity> screen =
        Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
    openLanguageDialog(screen.get());
    // Recreating drops the open dialog, and the new activity shows the category list again.
    screen.recreate();
    assertTrue(StatusTest.shown(screen.get()) instanceof ElderexListFragment);

    MainActivity before = screen.get();
    // About waits 3000 ms after row 4. Recreating first must cancel it, so the old activity starts
    // nothing.
    App.clickRow(before.gridv, 4);
    screen.recreate();
    App.idle(3000);
    assertNull(shadowOf(before).getNextStartedActivity());
  }

  @Test
  public void sponsoredAdWaitsOnItsProgressDialog() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    App.clickRow(main.gridv, 3);
    // Row 3 shows a progress dialog that can't be cancelled. It closes after 3000 ms without
    // starting any activity.
    ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    assertFalse(shadowOf(progress).isCancelable());
    App.idle(3000);
    assertFalse(progress.isShowing());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void aboutOpensAfterProgressAndRatesTheApp() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    App.clickRow(main.gridv, 4);
    // The progress dialog shows first, and About is started only once the delay has passed.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(shadowOf(main).getNextStartedActivity());
    App.idle(3000);
    About about = App.follow(main);
    App.click(about.rateUs);
    assertStorePage(shadowOf(about).getNextStartedActivity());
    about.onBackPressed();
    assertTrue(about.isFinishing());
  }

  @Test
  public void shareAndRateItems() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    App.clickRow(main.gridv, 5);
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The share intent travels inside the chooser as EXTRA_INTENT.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    String text = share.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.startsWith("Check Out This"));
    assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.elderex.saxshayari"));

    App.clickRow(main.gridv, 6);
    assertStorePage(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void drawerControlBackAndHome() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    ImageView icon = main.findViewById(R.id.imgDrawerControl);
    App.click(main.findViewById(R.id.rlDrawerControl));
    // The drawer opens from the right, and its control icon switches to backdrawer while it is
    // open.
    assertTrue(MainActivity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
    assertEquals(R.drawable.backdrawer, shadowOf(icon.getDrawable()).getCreatedFromResId());
    App.click(main.findViewById(R.id.rlDrawerControl));
    assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
    assertEquals(R.drawable.drawercontrol, shadowOf(icon.getDrawable()).getCreatedFromResId());

    App.clickRow(main.findViewById(R.id.listCategory), 0);
    // Back from a category's statuses pops to the category list and leaves the back stack empty.
    App.click(main.findViewById(R.id.rlBack));
    assertTrue(StatusTest.shown(main) instanceof ElderexListFragment);
    assertEquals(0, main.getFragmentManager().getBackStackEntryCount());

    App.clickRow(main.findViewById(R.id.listCategory), 0);
    App.clickRow(main.findViewById(R.id.status_listview), 0);
    // The category and the status pager each add one back stack entry. Home clears both.
    assertEquals(2, main.getFragmentManager().getBackStackEntryCount());
    App.click(main.findViewById(R.id.home_ground));
    assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
    assertTrue(StatusTest.shown(main) instanceof ElderexListFragment);
  }

  @Test
  public void recycledGridCellShowsItsOwnItem() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    ListAdapter cells = main.gridv.getAdapter();
    // Passing cell 0 as convertView makes the adapter reuse it for position 3, which must then
    // show its own text and image, not cell 0's.
    View cell = cells.getView(3, cells.getView(0, null, main.gridv), main.gridv);
    assertEquals("Spon Ads", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
    assertEquals(R.drawable.sponsored, shadowOf(
        ((ImageView) cell.findViewById(R.id.grid_image)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void exitPromptRatesStaysOrFinishes() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    main.onBackPressed();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Are You Sure? You Want To Exit?", shadowOf(prompt).getMessage().toString());
    // The neutral button opens the store page.
    App.click(prompt.getButton(Dialog.BUTTON_NEUTRAL));
    assertStorePage(shadowOf(main).getNextStartedActivity());

    main.onBackPressed();
    prompt = ShadowAlertDialog.getLatestAlertDialog();
    // The positive button only closes the prompt and keeps the activity running.
    App.click(prompt.getButton(Dialog.BUTTON_POSITIVE));
    assertFalse(prompt.isShowing());
    assertFalse(main.isFinishing());

    main.onBackPressed();
    // The negative button is the one that finishes the activity.
    App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE));
    assertTrue(main.isFinishing());
  }
}
