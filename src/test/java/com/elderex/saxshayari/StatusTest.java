/*
 * Walks the main content path. Choosing a language stores its code and shows that language's
 * categories, a category opens its status list, and a status opens the pager with its counter,
 * step buttons and copy, share and WhatsApp actions. shown, rows and array are helpers that the
 * other tests reuse to read the fragment in frame_container, a list's rows and a resource array.
 */
package com.elderex.saxshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.status.StatusDetailFragment;
import app.status.StatusListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Language choice, category list, status list and the status pager. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

  static Fragment shown(MainActivity main) {
    return main.getFragmentManager().findFragmentById(R.id.frame_container);
  }

  static List<String> rows(ListView list) {
    String[] texts = new String[list.getCount()];
    for (int i = 0; i < texts.length; i++) {
      // Each row is built fresh from the adapter, so rows off screen count too. Each row view is
      // assumed to be a TextView itself.
      texts[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }
    return Arrays.asList(texts);
  }

  static List<String> array(MainActivity main, int id) {
    return Arrays.asList(main.getResources().getStringArray(id));
  }

  @Test
  public void languageChoiceIsStoredAndOpensItsCategories() throws Exception {
    MainActivity main = App.start(R.id.btn_english);
    assertEquals("en", main.prefs.preferences.getString("lang", ""));
    // notFirstTime is set once a language is picked.
    assertTrue(main.prefs.preferences.getBoolean("notFirstTime", false));
    assertEquals(array(main, R.array.Main_Category), rows(main.findViewById(R.id.listCategory)));

    // A second start in the same test picks again and overwrites lang with "hi".
    main = App.start(R.id.btn_hindi);
    assertEquals("hi", main.prefs.preferences.getString("lang", ""));
    assertEquals(array(main, R.array.Main_Category_Hindi),
        rows(main.findViewById(R.id.listCategory)));
  }

  @Test
  public void categoryListHasItsTitleAndOpensStatuses() throws Exception {
    MainActivity main = App.start(R.id.btn_telugu);
    assertEquals("Status", MainActivity.titleText.getText().toString());
    ListView categories = main.findViewById(R.id.listCategory);
    App.clickRow(categories, 1);

    assertTrue(shown(main) instanceof StatusListFragment);
    // The title becomes the category's name, and the back button shows.
    assertEquals(array(main, R.array.Main_Category_Telugu).get(1),
        MainActivity.titleText.getText().toString());
    // Category 1 lists the whole Status_Telugu array.
    assertEquals(array(main, R.array.Status_Telugu), rows(main.findViewById(R.id.status_listview)));
    assertEquals(View.VISIBLE, main.findViewById(R.id.rlBack).getVisibility());
  }

  @Test
  public void categoryListIsEmptyWithoutAStoredLanguage() {
    // Built directly, without the launcher or a language pick, so no lang is stored and the
    // category list has no rows.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(0, ((ListView) main.findViewById(R.id.listCategory)).getCount());
  }

  @Test
  public void pagerCountsStepsCopiesSharesAndSendsToWhatsApp() throws Exception {
    MainActivity main = App.start(R.id.btn_gujarati);
    App.clickRow(main.findViewById(R.id.listCategory), 0);
    App.clickRow(main.findViewById(R.id.status_listview), 2);
    assertTrue(shown(main) instanceof StatusDetailFragment);
    List<String> statuses = array(main, R.array.Status_Gujarati);
    TextView counter = main.findViewById(R.id.QuotesNo);
    // Opening row 2 puts the pager at index 2, shown 1-based as "3 / 4". Status_Gujarati holds 4
    // statuses.
    assertEquals("3 / 4", counter.getText().toString());

    App.click(main.findViewById(R.id.imgNext));
    assertEquals("4 / 4", counter.getText().toString());
    // The last page hides the next button, and the first page hides the previous one.
    assertEquals(View.INVISIBLE, main.findViewById(R.id.imgNext).getVisibility());
    App.click(main.findViewById(R.id.imgPrev));
    App.click(main.findViewById(R.id.imgPrev));
    App.click(main.findViewById(R.id.imgPrev));
    assertEquals("1 / 4", counter.getText().toString());
    assertEquals(View.INVISIBLE, main.findViewById(R.id.imgPrev).getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.imgNext).getVisibility());

    String quoted = "\"" + statuses.get(0) + "\"";
    App.click(main.findViewById(R.id.imgCopy));
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(quoted, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Text Copied to clipboard.", ShadowToast.getTextOfLatestToast());

    App.click(main.findViewById(R.id.imgShare));
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(quoted, share.getStringExtra(Intent.EXTRA_TEXT));

    // checkActivities(true) makes startActivity throw when no activity matches. The WhatsApp
    // intent then fails, and the toast shows.
    shadowOf(main.getApplication()).checkActivities(true);
    App.click(main.findViewById(R.id.imgWhats));
    assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
  }
}
