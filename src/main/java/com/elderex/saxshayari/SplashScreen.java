package com.elderex.saxshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import b.s.y;

import app.common.LinkBuilder;
import c.c.b.a.a.h;
import app.status.SplashAdTask;

/**
 * Shows the splash layout for 3000 ms, then opens SelectLanguage, tries the helper interstitial
 * and finishes.
 */
public class SplashScreen extends Activity {

  public h interstitialAdHelper;

  public void showInterstitial() {
    if (interstitialAdHelper != null) {
      if (interstitialAdHelper.a()) {
        interstitialAdHelper.a.c();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must run before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    y.a(this, getString(R.string.APP_ID));
    interstitialAdHelper = new h(this);
    interstitialAdHelper.a(getString(R.string.interestitial_id));
    interstitialAdHelper.a.a(LinkBuilder.buildAdRequest().a);
    interstitialAdHelper.a(new SplashAdTask(this));
    setContentView(R.layout.splash_screen);

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        final Intent launchActivity = new Intent(SplashScreen.this,
            SelectLanguage.class);
        SplashScreen.this.startActivity(launchActivity);
        SplashScreen.this.showInterstitial();
        SplashScreen.this.finish();
      }
    }, 3000);
  }
}
