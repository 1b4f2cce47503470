/*
 * Shows a full-screen splash for three seconds while a Google interstitial loads, then opens the
 * language picker and offers the ad if it arrived in time. SplashAdTask receives the ad's events.
 */
package com.elderex.saxshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import app.common.AdRequestBuilder;
import com.google.android.gms.ads.InterstitialAd;
import app.status.SplashAdTask;

public class SplashScreen extends Activity {

  public InterstitialAd interstitialAdHelper;

  public void showInterstitial() {
    if (interstitialAdHelper != null) {
      if (interstitialAdHelper.isLoaded()) {
        interstitialAdHelper.show();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Removing the title has to be requested before setContentView below.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    MobileAds.initialize(this, getString(R.string.APP_ID));
    interstitialAdHelper = new InterstitialAd(this);
    interstitialAdHelper.setAdUnitId(getString(R.string.interestitial_id));
    interstitialAdHelper.loadAd(AdRequestBuilder.buildAdRequest());
    interstitialAdHelper.setAdListener(new SplashAdTask(this));
    setContentView(R.layout.splash_screen);

    // After 3000 ms it starts SelectLanguage, shows the interstitial only if it has loaded, and
    // finishes, so back does not return to the splash.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        final Intent launchActivity = new Intent(SplashScreen.this,
            SelectLanguage.class);
        startActivity(launchActivity);
        showInterstitial();
        finish();
      }
    }, 3000);
  }
}
