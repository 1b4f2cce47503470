/*
 * Wraps the app's default SharedPreferences so callers read and edit them through the public
 * field.
 */
package app.status.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences: "lang" holds the chosen language code and "notFirstTime" is set once a
 * language has been picked.
 */
public class LanguagePrefs {

    public SharedPreferences preferences;

    public LanguagePrefs(Context context) {
        // Every instance reaches the same default file, so a value written through one is seen by
        // all.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
