/*
 * Shows a list of category names chosen by the saved language and opens a status list for a tapped
 * row. onCreateView inflates the layout, starts the Mobile Ads SDK, loads an interstitial and a
 * banner, reads the "lang" preference to fill categories, and binds CategoryAdapter, which reads
 * that same list on every call. A row tap sets the shared title in MainActivity to the row's text,
 * puts a StatusListFragment on the back stack, shows the interstitial if it has loaded, and turns
 * the home controls on. onResume puts the title and controls back each time this screen returns.
 */
package app.status;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AdRequestBuilder;
import app.status.data.LanguagePrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elderex.saxshayari.MainActivity;
import com.elderex.saxshayari.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ElderexListFragment extends Fragment {

    /**
     * Created in onCreateView; HomeAdListener2 reads it back through this public field to request
     * a new ad after one closes.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Starts empty and is replaced, not appended to, in onCreateView; the adapter and the click
     * handler both index whichever list was assigned there.
     */
    public ArrayList<String> categories = new ArrayList<>();
    public ListView listView;
    public CategoryAdapter adapter;
    public View rootView;
    /**
     * Supplied by the constructor and used both for ad setup and for inflating rows in
     * CategoryAdapter.
     */
    public Context context;
    public LanguagePrefs settings;

    /**
     * The fragment is built with a context argument and keeps it in a field; the lint check on
     * fragment constructors is suppressed for this.
     */
    @SuppressLint("ValidFragment")
    public ElderexListFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, for example after back from the status list, so the
        // title a row tap set is reset and the drawer is unlocked again.
        String text = getResources().getString(R.string.whatsapp);
        MainActivity.titleText.setText(text);
        MainActivity.setDrawerLocked(false);
        MainActivity.setHomeControlsVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        listView = (ListView) rootView.findViewById(R.id.listCategory);
        // The SDK is initialised before the interstitial and the banner are created and loaded
        // below.
        MobileAds.initialize(context, getString(R.string.APP_ID));
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.interestitial_id));
        AdRequest interstitialRequest = AdRequestBuilder.buildAdRequest();
        interstitialAd.loadAd(interstitialRequest);
        // The listener holds this fragment so that, after each close, it can read interstitialAd
        // and load the next ad.
        interstitialAd.setAdListener(new HomeAdListener2(this));
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest bannerRequest = AdRequestBuilder.buildAdRequest();

        adView.loadAd(bannerRequest);

        // Built from the attached activity, since the "lang" preference it exposes decides which
        // array is loaded next.
        settings = new LanguagePrefs(getActivity());
        // Only these eight lang codes fill categories. For any other or unset value the list stays
        // empty.
        if (settings.preferences.getString("lang", "").equals("en")) {
            // Each branch copies a resource array into a new ArrayList; for example "hi" fails the
            // "en" test and takes Main_Category_Hindi.
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category)));
        }  else if (settings.preferences.getString("lang", "").equals("hi")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Hindi)));
        }
        else if (settings.preferences.getString("lang", "").equals("gu")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Gujarati)));
        }
        else if (settings.preferences.getString("lang", "").equals("ban")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Bangla)));
        }
        else if (settings.preferences.getString("lang", "").equals("mar")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Marathi)));
        }
        else if (settings.preferences.getString("lang", "").equals("tel")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Telugu)));
        }
        else if (settings.preferences.getString("lang", "").equals("pun")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Punjabi)));
        }
        else if (settings.preferences.getString("lang", "").equals("kan")) {
            categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Main_Category_Kannada)));
        }
        // Created only after categories is assigned, so getCount reports the size of the chosen
        // list.
        adapter = new CategoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The row position indexes categories directly, matching getItem and getItemId,
                // which also work by position.
                String text = categories.get(position);
                MainActivity.titleText.setText(text);
                // replace swaps the content of frame_container, and addToBackStack lets back
                // return here, which runs onResume again.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new StatusListFragment(view.getContext())).addToBackStack("tag")
                        .commit();
                // The interstitial is touched only when it exists and has loaded.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // Called after the transaction is queued, so the home controls are on for the
                // status list that follows.
                MainActivity.setHomeControlsVisible(true);


            }
        });
        return rootView;
    }

    public class CategoryAdapter extends BaseAdapter {

        public int getCount() {
            // Read on every layout pass, so an empty categories list, such as for an unset
            // language, shows no rows.
            return categories.size();
        }

        public Object getItem(int position) {
            return categories.get(position);
        }

        public long getItemId(int position) {
            // The id is just the position, so the click listener's id argument equals position.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // A null convertView means no row to reuse: a row is inflated and its label stored in
            // a holder tag, so later binds skip findViewById.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.list_item, null);
                holder = new CategoryViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.textCategoryName);
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            // Text is set on every bind, including reused rows, so a recycled view never keeps an
            // old label.
            holder.label.setText(categories.get(position));
            return convertView;
        }
    }

    public class CategoryViewHolder {
        public TextView label;
    }
}
