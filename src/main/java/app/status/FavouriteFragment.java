/*
 * Lists the favourite statuses saved for the current language and lets the user remove one or open
 * it in a pager. The store key is "Status_Favorite_" plus the "lang" preference, so each language
 * keeps its own list; onCreateView, onResume, updateEmptyState and the remove dialog each rebuild
 * that key and read the store again. The adapter is created only when the stored list is
 * non-empty, and it keeps the list read at that moment. Removing an item deletes the same position
 * from the stored list and from the adapter's list, then switches between the list and the empty
 * view.
 */
package app.status;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.status.data.FavouriteStore;
import app.status.data.LanguagePrefs;
import app.status.data.StatusItem;

import com.elderex.saxshayari.MainActivity;
import com.elderex.saxshayari.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FavouriteFragment extends Fragment {

    public View rootView;
    public StatusListAdapter adapter;
    /**
     * Every call passes the context and a key; this fragment keeps no copy of the stored list
     * except the one held by the adapter.
     */
    public FavouriteStore favouriteStore = new FavouriteStore();
    public Context context;
    public ListView listView;
    public LinearLayout noFavouriteLayout;
    /**
     * Assigned in onCreateView; onResume and updateEmptyState read it, so they need onCreateView
     * to have run first.
     */
    public LanguagePrefs settings;

    @SuppressLint("ValidFragment")
    public FavouriteFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        // Redraws the rows only when the store holds items for this language; for example, with
        // three saved statuses the adapter refreshes before the empty-state check below.
        if (favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")) != null && favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")).size() > 0) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        MainActivity.setDrawerLocked(false);
        MainActivity.setHomeControlsVisible(false);
        String text = getResources().getString(R.string.favorite);
        MainActivity.titleText.setText(text);

        updateEmptyState();
    }

    // Shows the list when favourites exist for the current language, otherwise the empty view.
    public void updateEmptyState() {
        // Both null and empty lists lead to the else branch, so size is read only once the list is
        // known to exist.
        if (favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")) != null && favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")).size() > 0) {
            noFavouriteLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.INVISIBLE);
            noFavouriteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.favourite_status_list, container, false);
        noFavouriteLayout = (LinearLayout) rootView.findViewById(R.id.no_fav_status);
        listView = (ListView) rootView.findViewById(R.id.stat_listview);

        // Built from the constructor context before any key is formed, since every key below reads
        // the "lang" preference through it.
        settings = new LanguagePrefs(context);

        if (favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")) != null && favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")).size() > 0) {
            // The adapter keeps this fetched list; later writes to the store don't reach it, so
            // the remove handler edits adapter.statuses as well.
            adapter = new StatusListAdapter(favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")));
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The tapped position becomes the start page of StatusDetailFragment2, which reads
                // the same per-language favourites list, so both share one index.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new StatusDetailFragment2(view.getContext(), position)).addToBackStack("tag")
                        .commit();
                MainActivity.setHomeControlsVisible(true);

            }
        });
        return rootView;
    }

    public class StatusListAdapter extends BaseAdapter {
        /**
         * The list read from the store in onCreateView; rows are drawn from it and the remove
         * handler deletes from it.
         */
        public ArrayList<StatusItem> statuses;

        public StatusListAdapter(ArrayList<StatusItem> statuses) {
            this.statuses = statuses;
        }

        public int getCount() {
            return statuses.size();
        }

        public Object getItem(int position) {
            return statuses.get(position);
        }

        public long getItemId(int position) {
            // Every row reports id 0; the click listener in this fragment uses position, not the
            // id.
            return 0;
        }

        /**
         * position is final so the remove listener made during this bind deletes the row this view
         * was showing when it was bound.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            FavouriteViewHolder holder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.fav_list_items, null);
                holder = new FavouriteViewHolder();
                holder.statusText = (TextView) convertView.findViewById(R.id.txt_stat);
                holder.favImage = (ImageView) convertView.findViewById(R.id.fav_img);
                convertView.setTag(holder);
            } else {
                holder = (FavouriteViewHolder) convertView.getTag();
            }
            holder.statusText.setText(statuses.get(position).text);
            // A new listener is set on every bind, so a recycled view removes its current position
            // rather than the one it showed before.
            holder.favImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.remove)
                            .setMessage(R.string.rm_dialog)
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The key is rebuilt at click time from the current "lang"
                                    // preference.
                                    String key = "Status_Favorite_" + settings.preferences.getString("lang", "");
                                    ArrayList<StatusItem> favourites = favouriteStore.getFavourites(context, key);
                                    if (favourites != null) {
                                        // remove(int) drops by index; for example, removing
                                        // position 1 from [A, B, C] leaves [A, C], which is saved
                                        // back under the same key.
                                        favourites.remove(position);
                                        favouriteStore.saveFavourites(context, favourites, key);
                                    }
                                    // The adapter's own list is edited separately because it was
                                    // read from the store earlier; notifyDataSetChanged redraws,
                                    // and updateEmptyState shows the empty view once the last item
                                    // is gone.
                                    adapter.statuses.remove(position);
                                    adapter.notifyDataSetChanged();
                                    updateEmptyState();
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), null).show();

                }
            });
            return convertView;
        }

        public class FavouriteViewHolder {
            public TextView statusText;
            public ImageView favImage;
        }
    }


}
