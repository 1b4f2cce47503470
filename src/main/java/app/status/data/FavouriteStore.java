/*
 * Stores a favourites list as one JSON array of status texts in the default shared preferences.
 * Reads give back new StatusItem objects with only their text filled in. Each save replaces the
 * whole array under the key, so a caller reads the list, changes it and writes it all back.
 */
package app.status.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps each favourites list in the app's preferences as a JSON array of status texts, under the
 * key the caller gives ("Status_Favorite_" + lang).
 */
public class FavouriteStore {

    /**
     * Returns null when nothing was saved under key.
     */
    public ArrayList<StatusItem> getFavourites(Context context, String key) {
        String saved = new LanguagePrefs(context).preferences.getString(key, null);
        // Null means nothing was ever saved, so a list that was saved empty still comes back as an
        // empty list.
        if (saved == null)
            return null;
        ArrayList<StatusItem> favourites = new ArrayList<>();
        try {
            JSONArray texts = new JSONArray(saved);
            for (int i = 0; i < texts.length(); i++) {
                StatusItem item = new StatusItem();
                item.text = texts.getString(i);
                favourites.add(item);
            }
        } catch (JSONException e) {
            // A stored value that is not a JSON array of strings is reported the same way as a
            // missing key.
            return null;
        }
        return favourites;
    }

    public void saveFavourites(Context context, ArrayList<StatusItem> favourites, String key) {
        JSONArray texts = new JSONArray();
        for (StatusItem item : favourites)
            texts.put(item.text);
        // The whole array is rewritten. apply() updates the in-memory preferences at once, so a
        // read right after sees the new list.
        new LanguagePrefs(context).preferences.edit().putString(key, texts.toString()).apply();
    }
}
