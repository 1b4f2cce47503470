/*
 * Runs the main screen: a fragment area under a right-hand drawer whose seven grid cells open the
 * list, favourites, a language picker, two ad waits, the About screen, sharing and the store page.
 * onCreate starts both ad sources, binds views into fields and wires the drawer and title-bar
 * controls. It then clears the fragment back stack and shows a new list. The drawer and title-bar
 * views sit in static fields, so the static helpers can show, hide or lock them from anywhere.
 * Picking a different language stores its code under the "lang" key and restarts the activity, so
 * it is built again from onCreate.
 */
package com.elderex.saxshayari;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.status.FavouriteFragment;
import app.status.HomeAdListener;
import app.status.ElderexListFragment;
import app.status.data.LanguagePrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import app.common.AdRequestBuilder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Hosts the elderex fragments in frame_container under a right-hand drawer grid. It holds two
 * interstitial sources: the Google Mobile Ads helper and an Audience Network InterstitialAd.
 */
public class MainActivity extends AppCompatActivity {
  
  /**
   * Audience Network interstitial, created and loaded by loadFbInterstitial in onCreate and shown
   * only through showFbInterstitial.
   */
  public InterstitialAd interstitialAd;
  /**
   * Main-thread handler that runs the 3000 ms "Loading Ads" waits in selectDrawerItem.
   */
  public Handler handler = new Handler();

  
  /**
   * Static, like the other drawer and title-bar views, so setDrawerLocked and
   * setHomeControlsVisible work without an instance; bindViews reassigns them each time an
   * activity is created, so they hold the latest activity's views.
   */
  public static DrawerLayout drawerLayout;

  /**
   * Drawer icons, paired by index with titles: the adapter counts titles but indexes icons with
   * the same position, and that position picks the case in selectDrawerItem, from 0 for Home to 6
   * for Rate Us, so reordering one array means reordering the other and the switch.
   */
  public int[] imgs = { R.drawable.home, R.drawable.favourite,
      R.drawable.language, R.drawable.sponsored, R.drawable.about,
      R.drawable.share, R.drawable.rateus };

  /**
   * Cell labels; the embedded newline puts the language label on two lines in its cell.
   */
  public String[] titles = { "Home", "Favourite", " Change\nLanguage",
      "Spon Ads", "About", "Share", "Rate Us" };

  
  /**
   * Title-bar toggle icon, switched between two drawables by HomeDrawerListener as the drawer
   * opens and closes.
   */
  public static ImageView drawerControlImage;
  public static RelativeLayout drawerControlLayout;
  public GridView gridv;
  public static RelativeLayout backLayout;
  /**
   * Screen size in pixels, filled in onCreate and read when the language dialog is sized.
   */
  public DisplayMetrics metrics;
  /**
   * Gives access to the SharedPreferences whose "lang" key LanguageDialog reads and writes.
   */
  public LanguagePrefs prefs;
  public static TextView titleText;
  public static RelativeLayout homeGround;
  /**
   * Google interstitial, created and loaded in onCreate; HomeAdListener receives its ad events.
   */
  public com.google.android.gms.ads.InterstitialAd interstitialAdHelper;

  /**
   * Shows the Google interstitial only when one has finished loading; otherwise the call does
   * nothing, so every navigation path can call it without checking first.
   */
  public void showInterstitial() {
    if (interstitialAdHelper != null) {
      if (interstitialAdHelper.isLoaded()) {
        interstitialAdHelper.show();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Its fragments take a Context in their constructors, so the framework cannot remake them from
    // saved state after a rotation. Every start shows a new list below, so none is restored.
    super.onCreate(null);
    metrics = new DisplayMetrics();

    // Filled here, before any drawer click can use it to size the language dialog.
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    prefs = new LanguagePrefs(this);
    setContentView(R.layout.activity_main);
    // The Audience Network SDK is initialised before loadFbInterstitial builds and loads its ad.
    AudienceNetworkAds.initialize(this);
    loadFbInterstitial();

    // The Google ads follow the same order: initialise with the app id, then create the
    // interstitial, give it its unit id and start loading it.
    MobileAds.initialize(this, getString(R.string.APP_ID));
    interstitialAdHelper = new com.google.android.gms.ads.InterstitialAd(this);
    interstitialAdHelper.setAdUnitId(getString(R.string.interestitial_id));
    interstitialAdHelper.loadAd(AdRequestBuilder.buildAdRequest());
    interstitialAdHelper.setAdListener(new HomeAdListener(this));
    // Must come before the adapter and listeners below, which all use fields this call assigns.
    bindViews();

    gridv.setAdapter(new DrawerGridAdapter(this, titles, imgs));

    gridv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {

        // Closes the drawer, then acts on the tapped cell; only the position is passed on, so the
        // cell order must match the switch in selectDrawerItem.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        selectDrawerItem(position);
      }

    });

    // Keeps the toggle icon in step with the drawer however it is opened or closed.
    drawerLayout
        .setDrawerListener(new MainActivity.HomeDrawerListener());

    drawerControlLayout.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // Toggles the right-hand drawer: an open drawer is closed, a closed one is opened.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
          drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
          drawerLayout.openDrawer(Gravity.RIGHT);
        }
      }
    });

    backLayout.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {

        // Offers the Google interstitial first, then runs the back handling, which either pops one
        // fragment or asks about exiting.
        showInterstitial();
        onBackPressed();
      }
    });

    homeGround.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        ElderexListFragment fragment = new ElderexListFragment(
            getApplicationContext());
        FragmentManager manager = MainActivity.this
            .getFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so once the new list
        // replaces the container, back leads to the exit dialog.
        manager.popBackStack(null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction()
            .replace(R.id.frame_container, fragment).commit();
      }
    });

    // Initial content, built the same way as the home control: empty the back stack, then put a
    // new list in frame_container.
    ElderexListFragment fragment = new ElderexListFragment(
        getApplicationContext());
    FragmentManager manager = MainActivity.this.getFragmentManager();
    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    manager.beginTransaction().replace(R.id.frame_container, fragment)
        .commit();

  }

  /**
   * Swaps the toggle icon, backdrawer while open and drawercontrol once closed; slide and state
   * changes are ignored.
   */
  public class HomeDrawerListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
      drawerControlImage.setImageResource(R.drawable.drawercontrol);

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
      drawerControlImage.setImageResource(R.drawable.backdrawer);
    }
  }

  /**
   * Looks up the grid, drawer and title-bar views by id and stores them, most of them in the
   * static fields the static helpers use.
   */
  public void bindViews() {
    gridv = (GridView) findViewById(R.id.grid);

    drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);

    drawerControlImage = (ImageView) findViewById(R.id.imgDrawerControl);
    drawerControlLayout = (RelativeLayout) findViewById(R.id.rlDrawerControl);
    backLayout = (RelativeLayout) findViewById(R.id.rlBack);
    titleText = (TextView) findViewById(R.id.text_title);
    homeGround = (RelativeLayout) findViewById(R.id.home_ground);
  }

  /**
   * true shows the back and home controls and hides the drawer toggle; false does the reverse, so
   * after any call exactly one of the two sets is visible.
   */
  public static void setHomeControlsVisible(boolean flag) {
    if (flag) {
      backLayout.setVisibility(View.VISIBLE);
      homeGround.setVisibility(View.VISIBLE);
      drawerControlLayout.setVisibility(View.GONE);
    } else {
      backLayout.setVisibility(View.GONE);
      homeGround.setVisibility(View.GONE);
      drawerControlLayout.setVisibility(View.VISIBLE);
    }

  }

  /**
   * true sets LOCK_MODE_LOCKED_CLOSED, so the user cannot open the drawer with a gesture; false
   * sets LOCK_MODE_UNLOCKED again.
   */
  public static void setDrawerLocked(boolean flag) {
    if (flag) {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    } else {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }

  /**
   * Feeds the drawer grid one drawer_grid_item cell per title, each cell showing the label and
   * icon at its position.
   */
  public class DrawerGridAdapter extends BaseAdapter {
    public Context context;
    public int[] icons;
    public String[] titles;

    public DrawerGridAdapter(MainActivity context, String[] titles,
        int[] icons) {
      super();
      this.context = context;
      this.icons = icons;
      this.titles = titles;
    }

    @Override
    public int getCount() {
      // Seven with the titles above; icons must be at least as long, or getView fails on the last
      // positions.
      return titles.length;
    }

    @Override
    public Object getItem(int arg0) {
      return null;
    }

    @Override
    public long getItemId(int arg0) {
      return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View drawerGridItem;

      // A new cell is inflated only when the grid has none to recycle.
      if (convertView == null) {

        drawerGridItem = inflater.inflate(R.layout.drawer_grid_item,
            null);
      } else {
        drawerGridItem = convertView;
      }
      // A recycled cell gets this position's title and icon too.
      ImageView imageView = (ImageView) drawerGridItem
          .findViewById(R.id.grid_image);
      TextView textView = (TextView) drawerGridItem
          .findViewById(R.id.grid_text);
      textView.setText(titles[pos]);
      imageView.setImageResource(icons[pos]);

      return drawerGridItem;
    }
  }

  /**
   * Acts on a drawer position: 0 and 1 swap the content fragment, 2 opens the language dialog, 3
   * and 4 wait three seconds behind a progress dialog, 5 shares and 6 opens the store page; any
   * other position does nothing.
   */
  public void selectDrawerItem(int position) {
    FragmentManager manager = MainActivity.this.getFragmentManager();
    switch (position) {
      case 0:
         {
                // Not added to the back stack, so back does not return to the fragment being
                // replaced.
                FragmentTransaction transaction = manager
                        .beginTransaction();
                ElderexListFragment homeFragment = new ElderexListFragment(
                        getApplicationContext());
                transaction
                        .replace(R.id.frame_container, homeFragment)
                        .commit();
                // The Google interstitial is offered after each content swap and shows only if it
                // has loaded.
                showInterstitial();
              }
        break;

      case 1:
        {
                FragmentTransaction transaction = manager
                        .beginTransaction();
                FavouriteFragment favFrag = new FavouriteFragment(
                        getApplicationContext());
                transaction.replace(R.id.frame_container, favFrag).commit();
                showInterstitial();
              }
        break;

      case 2:
         {

                // 90 percent of the screen, truncated to whole pixels: on a 1080 x 1920 display
                // this gives 972 x 1728, which LanguageDialog applies in onResume.
                int width = (int) (metrics.widthPixels * 0.9);
                int height = (int) (metrics.heightPixels * 0.9);

                LanguageDialog dialog = new LanguageDialog(this, width,
                        height);
                // Not cancelable, so back and outside touches leave it open; only the close icon
                // or a language button dismisses it.
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "Welcome");
              }
        break;

      case 3:
         
                // The progress dialog cannot be cancelled, so the full 3000 ms passes before the
                // Audience Network ad is tried; if it has not loaded by then, the dialog just
                // closes.
                ProgressDialog progressDialog = new ProgressDialog(this,
                        R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Loading Ads");
                progressDialog.setCancelable(false);
                progressDialog.show();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        showFbInterstitial();
                    }
                }, 3000);
          

        break;
      case 4:
          

                // Same three-second wait, after which About is started and the Audience Network ad
                // is offered if loaded.
                ProgressDialog progress = new ProgressDialog(this,
                        R.style.AppCompatAlertDialogStyle);
                progress.setMessage("Loading Ads");
                progress.setCancelable(false);
                progress.show();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        progress.dismiss();
                      Intent about = new Intent(MainActivity.this, About.class);
                      startActivity(about);
                      showFbInterstitial();
                    }
                }, 3000);
          

        break;

      case 5:
        shareApp();
        break;

      case 6:
        openStorePage();
        break;

    }
  }

  @Override
  public void onBackPressed() {
    // With fragments on the back stack, back pops one of them; with none, it asks before exiting
    // instead of closing at once.
    if (getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    } else {
      AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
      alertDialog.setMessage("Are You Sure? You Want To Exit?");
      // The negative slot carries the yes label and finishes the activity.
      alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
          getResources().getString(R.string.yes),
          new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

              finish();
            }
          });
      // The neutral slot opens the store page through rateApp; like any button, it also closes the
      // dialog.
      alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
          getResources().getString(R.string.rate_us),
          new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              rateApp(MainActivity.this);

            }
          });

      // The positive slot carries the no label: it offers the interstitial and keeps the activity
      // open.
      alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
          getResources().getString(R.string.no),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              showInterstitial();
              dialog.dismiss();
            }
          });
      alertDialog.show();
    }
  }

  /**
   * Static route to openStorePage on the given activity.
   */
  public static void rateApp(MainActivity act) {
    act.openStorePage();
  }

  /**
   * Fixed-size language picker. As an inner class it uses the activity's prefs and restartActivity
   * directly, and each language button stores its own code under "lang".
   */
  @SuppressLint("ValidFragment")
  public class LanguageDialog extends DialogFragment {
    public ImageView closeImage;
    public int width;
    public int height;

    public Button hindiButton;
    public Button englishButton;
    public Button gujaratiButton;
    public Button marathiButton;
    public Button punjabiButton;
    public Button banglaButton;
    public Button teluguButton;
    public Button kannadaButton;

    public View rootView;

    /**
     * Keeps the pixel size that onResume applies to the dialog window.
     */
    public LanguageDialog(Context ctx, int width, int height) {
      this.width = width;
      this.height = height;
    }

    /**
     * requestFeature has to come before the dialog gets content, which DialogFragment sets after
     * onCreateView, so the title bar is removed here.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.language_dialog, container,
          false);
      closeImage = (ImageView) rootView.findViewById(R.id.closeBtn);
      hindiButton = (Button) rootView.findViewById(R.id.btn_hindi);
      englishButton = (Button) rootView.findViewById(R.id.btn_english);
      gujaratiButton = (Button) rootView.findViewById(R.id.btn_gujarati);
      marathiButton = (Button) rootView.findViewById(R.id.btn_marathi);
      punjabiButton = (Button) rootView.findViewById(R.id.btn_punjabi);
      banglaButton = (Button) rootView.findViewById(R.id.btn_bangla);
      teluguButton = (Button) rootView.findViewById(R.id.btn_telugu);
      kannadaButton = (Button) rootView.findViewById(R.id.btn_kannada);

      gujaratiButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tapping the language already stored only closes the dialog. Any other stored value,
          // including the empty default when nothing was saved, is replaced and the activity
          // restarts; with "hi" stored, this button writes "gu", dismisses and restarts. The other
          // language buttons below follow the same steps with their own codes.
          if (prefs.preferences.getString("lang", "").equals("gu")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "gu").apply();
            dismiss();
            restartActivity();
          }
        }
      });
      hindiButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("hi")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "hi").apply();
            dismiss();
            restartActivity();
          }

        }
      });
      englishButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("en")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "en").apply();
            dismiss();
            restartActivity();
          }
        }
      });
      closeImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Closes the dialog without touching the stored language.
          LanguageDialog.this.dismiss();
        }
      });
      marathiButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("mar")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "mar").apply();
            dismiss();
            restartActivity();
          }
        }
      });
      banglaButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("ban")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "ban").apply();
            dismiss();
            restartActivity();
          }
        }
      });

      kannadaButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("kan")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "kan").apply();
            dismiss();
            restartActivity();
          }
        }
      });
      teluguButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("tel")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "tel").apply();
            dismiss();
            restartActivity();
          }
        }
      });

      punjabiButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (prefs.preferences.getString("lang", "").equals("pun")) {
            dismiss();
          } else {
            prefs.preferences.edit().putString("lang", "pun").apply();
            dismiss();
            restartActivity();
          }
        }
      });
      return rootView;
    }

    @Override
    public void onResume() {
      super.onResume();
      // Runs after the dialog window exists, and again on each resume, so the size passed from
      // selectDrawerItem is set on the window every time it shows.
      getDialog().getWindow().setLayout(width, height);
    }

  }

  /**
   * Finishes this instance and starts a new one with the same intent, so the screen is built again
   * from onCreate after a language change.
   */
  public void restartActivity() {
    Intent intent = getIntent();
    finish();
    startActivity(intent);
  }

  /**
   * Opens the store listing for this app's own package through whichever app handles the web link.
   */
  public final void openStorePage() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri
        .parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
  }

  /**
   * Offers plain text, a message ending in the store link for this package, through the system
   * chooser titled "Share using".
   */
  public void shareApp() {
    Intent shareintent = new Intent(Intent.ACTION_SEND);
    shareintent.setType("text/plain");
    shareintent.putExtra(Intent.EXTRA_TEXT, "Check Out This \" Sax Elderex \" App Which Is Available Latest status with Multiple Languages  \n https://play.google.com/store/apps/details?id="
        + getPackageName());
    startActivity(Intent.createChooser(shareintent, "Share using"));
  }

  /**
   * Called once from onCreate, after AudienceNetworkAds.initialize; the placement id comes from
   * the fb_interstitial string. The listener callbacks take no action, so the only check on
   * whether an ad is ready is isAdLoaded in showFbInterstitial.
   */
  public void loadFbInterstitial() {
    interstitialAd = new InterstitialAd(this,
        getString(R.string.fb_interstitial));

    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
      @Override
      public void onInterstitialDisplayed(Ad ad) {

      }

      @Override
      public void onInterstitialDismissed(Ad ad) {

      }

      @Override
      public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load

      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed

      }

      @Override
      public void onAdClicked(Ad ad) {
        // Interstitial ad clicked

      }

      @Override
      public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged

      }
    };

    interstitialAd.setAdListener(interstitialAdListener);

    interstitialAd.loadAd();
  }

  public void showFbInterstitial() {
    // Shows the Audience Network ad only if it has loaded; otherwise the call does nothing.
    if (interstitialAd.isAdLoaded()) {
      interstitialAd.show();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // A "Loading Ads" wait still pending is dropped with this screen, so it never dismisses a
    // dialog of a destroyed window or starts About from a finished activity.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
