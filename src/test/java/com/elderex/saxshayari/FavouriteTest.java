/*
 * Covers favourites end to end. The status pager's heart icon adds or removes the current status
 * under the chosen language's key. Grid row 1 opens the favourites list, which removes an entry
 * after a confirmation. The favourites pager copies, shares and unfavourites. Stored lists are
 * read back through FavouriteStore, which pins down their key format and order.
 */
package com.elderex.saxshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.status.FavouriteFragment;
import app.status.StatusDetailFragment2;
import app.status.data.FavouriteStore;
import app.status.data.StatusItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The pager's favourite toggle, the favourites list and the favourites pager. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

  /**
   * Call this only after a save for the language. getFavourites gives null when nothing is saved,
   * and the loop would then throw.
   */
  static List<String> saved(Context context, String lang) {
    ArrayList<StatusItem> items = new FavouriteStore().getFavourites(context, "Status_Favorite_" + lang);
    List<String> texts = new ArrayList<>();
    for (StatusItem item : items) {
      texts.add(item.text);
    }
    return texts;
  }

  /**
   * Returns the resource id the icon was created from, which tells imgfav from imgunfav.
   */
  static int icon(MainActivity main) {
    return shadowOf(((ImageView) main.findViewById(R.id.imgFavourite)).getDrawable())
        .getCreatedFromResId();
  }

  /** Favourites the statuses at these positions through the status pager, then opens favourites. */
  static MainActivity favourite(int languageButton, int... positions) throws Exception {
    MainActivity main = App.start(languageButton);
    App.clickRow(main.findViewById(R.id.listCategory), 0);
    // The pager opens at the first position and the loop only steps forward, so positions must
    // ascend. A lower one just toggles the current status again.
    App.clickRow(main.findViewById(R.id.status_listview), positions[0]);
    for (int position : positions) {
      while (((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() < position) {
        App.click(main.findViewById(R.id.imgNext));
      }
      App.click(main.findViewById(R.id.imgFavourite));
    }
    App.click(main.findViewById(R.id.home_ground));
    // Home returns to the categories, then grid row 1 opens the favourites list.
    App.clickRow(main.gridv, 1);
    return main;
  }

  @Test
  public void pagerToggleStoresPerLanguage() throws Exception {
    MainActivity main = App.start(R.id.btn_marathi);
    App.clickRow(main.findViewById(R.id.listCategory), 0);
    App.clickRow(main.findViewById(R.id.status_listview), 1);
    String status = main.getResources().getStringArray(R.array.Status_Marathi)[1];

    App.click(main.findViewById(R.id.imgFavourite));
    // After an add the icon is imgunfav, and the status is saved under "Status_Favorite_mar" only.
    // English stays null.
    assertEquals(R.drawable.imgunfav, icon(main));
    assertEquals("Added to favourite list.", ShadowToast.getTextOfLatestToast());
    assertEquals(List.of(status), saved(main, "mar"));
    assertNull(new FavouriteStore().getFavourites(main, "Status_Favorite_en"));

    App.click(main.findViewById(R.id.imgFavourite));
    assertEquals(R.drawable.imgfav, icon(main));
    assertEquals("Removed from favourite list.", ShadowToast.getTextOfLatestToast());
    // Removing saves an empty array, not a missing key, so saved gives an empty list.
    assertEquals(List.of(), saved(main, "mar"));
  }

  @Test
  public void listShowsTheLanguagesFavouritesAndAsksBeforeRemoving() throws Exception {
    // Favourites English statuses 0 and 2 of category 0.
    MainActivity main = favourite(R.id.btn_english, 0, 2);
    String[] statuses = main.getResources().getStringArray(R.array.Status_English);
    assertTrue(StatusTest.shown(main) instanceof FavouriteFragment);
    assertEquals("Favourite", MainActivity.titleText.getText().toString());
    ListView list = main.findViewById(R.id.stat_listview);
    assertEquals(View.VISIBLE, list.getVisibility());
    // Row 1 shows statuses[2], so the list keeps the order in which the statuses were favourited.
    assertEquals(statuses[2], ((TextView) list.getChildAt(1).findViewById(R.id.txt_stat)).getText());

    App.click(list.getChildAt(0).findViewById(R.id.fav_img));
    // Removal waits for the confirm dialog. The positive button removes the first row, leaving
    // statuses[2] stored and one row shown.
    App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
    assertEquals(List.of(statuses[2]), saved(main, "en"));
    assertEquals(1, list.getCount());
    App.click(list.getChildAt(0).findViewById(R.id.fav_img));
    App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
    assertEquals(View.VISIBLE, main.findViewById(R.id.no_fav_status).getVisibility());
    // With no favourites left, the placeholder shows and the list is made INVISIBLE, not GONE.
    assertEquals(View.INVISIBLE, list.getVisibility());
  }

  @Test
  public void anotherLanguageShowsNoFavourites() throws Exception {
    favourite(R.id.btn_english, 1);
    // Preferences persist across starts within a test, so the English favourite is still stored.
    // Punjabi's key holds nothing.
    MainActivity main = App.start(R.id.btn_punjabi);
    App.clickRow(main.gridv, 1);
    assertEquals(View.VISIBLE, main.findViewById(R.id.no_fav_status).getVisibility());
    assertEquals(View.INVISIBLE, main.findViewById(R.id.stat_listview).getVisibility());
  }

  @Test
  public void favouritesPagerCopiesSharesAndUnfavouritesUntilEmpty() throws Exception {
    MainActivity main = favourite(R.id.btn_bangla, 1, 3);
    String[] statuses = main.getResources().getStringArray(R.array.Status_Bangla);
    // Row 1 opens the favourites pager at its second item, shown as "2 / 2".
    App.clickRow(main.findViewById(R.id.stat_listview), 1);
    assertTrue(StatusTest.shown(main) instanceof StatusDetailFragment2);
    TextView counter = main.findViewById(R.id.QuotesNo);
    assertEquals("2 / 2", counter.getText().toString());

    App.click(main.findViewById(R.id.imgCopy));
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    // Copied and shared text is wrapped in double quotes.
    assertEquals("\"" + statuses[3] + "\"", clipboard.getPrimaryClip().getItemAt(0).getText());
    App.click(main.findViewById(R.id.imgPrev));
    assertEquals("1 / 2", counter.getText().toString());
    App.click(main.findViewById(R.id.imgShare));
    Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("\"" + statuses[1] + "\"", share.getStringExtra(Intent.EXTRA_TEXT));

    // Unfavouriting statuses[1] in the pager removes it from the store and shrinks the pager to "1
    // / 1". Removing the last item returns to the list.
    App.click(main.findViewById(R.id.imgFavourite));
    assertEquals(List.of(statuses[3]), saved(main, "ban"));
    assertEquals("1 / 1", counter.getText().toString());
    App.click(main.findViewById(R.id.imgFavourite));
    assertEquals(List.of(), saved(main, "ban"));
    assertTrue(StatusTest.shown(main) instanceof FavouriteFragment);
  }
}
