/*
 * Checks the first-run path: the splash finishes itself and, after its delay, starts
 * SelectLanguage, which offers eight language buttons in a fixed order. The labels are printed on
 * one line so that a run shows what the screen offers.
 */
package com.elderex.saxshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splash to language choice; the app's start under Robolectric (README): prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void splashHandsOverToSelectLanguageAfter3000ms() throws Exception {
    Activity splash = App.launch();
    assertEquals(SplashScreen.class, splash.getClass());
    // The splash is already finishing once App.launch has idled past its delay.
    assertTrue(splash.isFinishing());
    SelectLanguage select = App.follow(splash);
    int[] ids = {R.id.btn_english, R.id.btn_hindi, R.id.btn_gujarati, R.id.btn_marathi,
        R.id.btn_punjabi, R.id.btn_bangla, R.id.btn_telugu, R.id.btn_kannada};
    StringBuilder shown = new StringBuilder("SplashScreen -> SelectLanguage:");
    for (int id : ids) {
      // Labels are read in the order of ids, so the expected string fixes the buttons' order as
      // well as their text.
      shown.append(" [").append(((Button) select.findViewById(id)).getText()).append(']');
    }
    System.out.println(shown);
    assertEquals("SplashScreen -> SelectLanguage: [English] [Hindi] [Gujarati] [Marathi]"
        + " [Punjabi] [Bangla] [Telugu] [Kannada]", shown.toString());
  }
}
