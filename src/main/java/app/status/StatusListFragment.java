/*
 * Lists the statuses of the language saved under the "lang" preference and opens a
 * StatusDetailFragment at the tapped row. onCreateView shows an Audience Network banner, fills the
 * static LanguageStatuses.statuses list for the language code and gives that same list to the
 * adapter, so the position passed to the detail fragment indexes the list it reads. A tap also
 * turns on the main activity's home controls, and each resume locks its drawer.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.elderex.saxshayari.MainActivity;
import com.elderex.saxshayari.R;

import app.status.data.LanguagePrefs;
import app.status.data.LanguageStatuses;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class StatusListFragment extends Fragment {

    public View rootView;
    public Context context;
    public ListView listView;

    public LanguagePrefs prefs;

    public com.facebook.ads.AdView adView;
    public StatusListAdapter adapter;

    @SuppressLint("ValidFragment")
    public StatusListFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.status_list, container, false);
        prefs = new LanguagePrefs(context);

        // The SDK is initialised before the banner is built from the fb_banner string and added to
        // banner_container; the ad is requested only after the view is in the layout.
        AudienceNetworkAds.initialize(context);
        adView = new com.facebook.ads.AdView(context, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Eight language codes are handled; a missing or unknown "lang" loads nothing, and the
        // list shows whatever the static list already holds.
        if (prefs.preferences.getString("lang", "").equals("en")) {
            LanguageStatuses.loadEnglish(context);
        } else if (prefs.preferences.getString("lang", "").equals("hi")) {
            LanguageStatuses.loadHindi(context);
        } else if (prefs.preferences.getString("lang", "").equals("gu")) {
            LanguageStatuses.loadGujarati(context);
        }else if (prefs.preferences.getString("lang", "").equals("ban")) {
            LanguageStatuses.loadBengali(context);
        }else if (prefs.preferences.getString("lang", "").equals("mar")) {
            LanguageStatuses.loadMarathi(context);
        }else if (prefs.preferences.getString("lang", "").equals("tel")) {
            LanguageStatuses.loadTelugu(context);
        }else if (prefs.preferences.getString("lang", "").equals("pun")) {
            LanguageStatuses.loadPunjabi(context);
        }else if (prefs.preferences.getString("lang", "").equals("kan")) {
            LanguageStatuses.loadKannada(context);
        }

        listView = (ListView) rootView.findViewById(R.id.status_listview);
        adapter = new StatusListAdapter(context, LanguageStatuses.statuses);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Replacing frame_container and adding to the back stack lets Back return to this
                // list; the tapped row's zero-based position becomes the detail fragment's start
                // page.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container,
                                new StatusDetailFragment(view.getContext(),
                                        position)).addToBackStack("tag").commit();

                MainActivity.setHomeControlsVisible(true);
            }
        });

        return rootView;
    }

    public class StatusListAdapter extends BaseAdapter {

        public ArrayList<String> statuses;

        public StatusListAdapter(Context context, ArrayList<String> statuses) {
            this.statuses = statuses;
        }

        @Override
        public int getCount() {
            return statuses.size();
        }

        @Override
        public Object getItem(int position) {
            return statuses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StatusViewHolder holder;
            // Inflates a row only when no recycled view is offered and stores its TextView in the
            // view's tag, so recycled rows skip findViewById.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.status_raw, null);
                holder = new StatusViewHolder();
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.statText);

                convertView.setTag(holder);
            } else {
                holder = (StatusViewHolder) convertView.getTag();
            }

            holder.statusText.setText(statuses.get(position));

            return convertView;
        }
    }

    public class StatusViewHolder {
        public TextView statusText;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.setDrawerLocked(true);
    }
}
