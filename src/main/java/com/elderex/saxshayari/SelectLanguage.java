/*
 * Shows the first-run language picker. Its eight buttons share one click handler that stores a
 * language code under "lang", sets "notFirstTime", starts MainActivity, offers a Google
 * interstitial and finishes. The interstitial is created and starts loading in onCreate, with
 * SelectAdListener receiving its events.
 */
package com.elderex.saxshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import app.common.AdRequestBuilder;
import com.google.android.gms.ads.InterstitialAd;
import app.status.SelectAdListener;
import app.status.data.LanguagePrefs;

import info.hoang8f.widget.FButton;

public class SelectLanguage extends Activity implements View.OnClickListener {
  public FButton englishButton;
  public FButton hindiButton;
  public FButton gujaratiButton;
  public FButton marathiButton;
  public FButton punjabiButton;
  public FButton banglaButton;
  public FButton teluguButton;
  public FButton kannadaButton;

  public LanguagePrefs prefs;
  public InterstitialAd interstitialAdHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_language);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    MobileAds.initialize(this, getString(R.string.APP_ID));
    interstitialAdHelper = new InterstitialAd(this);
    interstitialAdHelper.setAdUnitId(getString(R.string.interestitial_id));
    interstitialAdHelper.loadAd(AdRequestBuilder.buildAdRequest());
    interstitialAdHelper.setAdListener(new SelectAdListener(this));
    englishButton = (FButton) findViewById(R.id.btn_english);
    hindiButton = (FButton) findViewById(R.id.btn_hindi);
    gujaratiButton = (FButton) findViewById(R.id.btn_gujarati);
    marathiButton = (FButton) findViewById(R.id.btn_marathi);
    punjabiButton = (FButton) findViewById(R.id.btn_punjabi);
    banglaButton = (FButton) findViewById(R.id.btn_bangla);
    teluguButton = (FButton) findViewById(R.id.btn_telugu);
    kannadaButton = (FButton) findViewById(R.id.btn_kannada);
    // All eight buttons go to onClick, which tells them apart by reference.
    englishButton.setOnClickListener(this);
    hindiButton.setOnClickListener(this);
    gujaratiButton.setOnClickListener(this);
    marathiButton.setOnClickListener(this);
    punjabiButton.setOnClickListener(this);
    banglaButton.setOnClickListener(this);
    teluguButton.setOnClickListener(this);
    kannadaButton.setOnClickListener(this);
    prefs = new LanguagePrefs(this);
    // Labels are set in code for seven buttons; the English button keeps the text from its layout.
    hindiButton.setText("Hindi");
    gujaratiButton.setText("Gujarati");
    marathiButton.setText("Marathi");
    punjabiButton.setText("Punjabi");
    banglaButton.setText("Bangla");
    teluguButton.setText("Telugu");
    kannadaButton.setText("Kannada");
  }

  /**
   * Any of the eight buttons sets notFirstTime to true. English is written before MainActivity is
   * started and the other codes after startActivity and finish; both of those calls only queue
   * work, so every write still happens within this click, before the new activity runs.
   */
  public void onClick(View v) {
    if (v == englishButton) {
      prefs.preferences.edit().putString("lang", "en").apply();
    }

    prefs.preferences.edit().putBoolean("notFirstTime", true).apply();
    startActivity(new Intent(this, MainActivity.class));
    // Shown only if the ad finished loading in the time since onCreate.
    showInterstitial();
    finish();
    if (v == hindiButton) {
      prefs.preferences.edit().putString("lang", "hi").apply();
    } else if (v == gujaratiButton) {
      prefs.preferences.edit().putString("lang", "gu").apply();
    } else if (v == banglaButton) {
      prefs.preferences.edit().putString("lang", "ban").apply();
    } else if (v == punjabiButton) {
      prefs.preferences.edit().putString("lang", "pun").apply();
    } else if (v == marathiButton) {
      prefs.preferences.edit().putString("lang", "mar").apply();
    } else if (v == kannadaButton) {
      prefs.preferences.edit().putString("lang", "kan").apply();
    } else if (v == teluguButton) {
      prefs.preferences.edit().putString("lang", "tel").apply();
    }
  }

  /**
   * Checked for null and for a loaded ad, so a click before any ad arrives just moves on.
   */
  public void showInterstitial() {
    if (interstitialAdHelper != null) {
      if (interstitialAdHelper.isLoaded()) {
        interstitialAdHelper.show();
      }
    }
  }

}
