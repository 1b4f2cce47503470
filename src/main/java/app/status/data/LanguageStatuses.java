/*
 * Holds the status texts of the language loaded last in one shared static list. Each loader swaps
 * the list's contents for one string-array resource. The list object itself is never replaced, so
 * a reference taken earlier sees every later load.
 */
package app.status.data;

import android.content.Context;

import com.elderex.saxshayari.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The statuses of one language at a time. The list adapters keep this same list, so each loader
 * refills it in place.
 */
public class LanguageStatuses {

    /**
     * Never reassigned. Only its contents change.
     */
    public static ArrayList<String> statuses = new ArrayList<>();

    public static void loadEnglish(Context context) {
        load(context, R.array.Status_English);
    }

    public static void loadHindi(Context context) {
        load(context, R.array.Status_Hindi);
    }

    public static void loadGujarati(Context context) {
        load(context, R.array.Status_Gujarati);
    }

    public static void loadBengali(Context context) {
        load(context, R.array.Status_Bangla);
    }

    public static void loadMarathi(Context context) {
        load(context, R.array.Status_Marathi);
    }

    public static void loadTelugu(Context context) {
        load(context, R.array.Status_Telugu);
    }

    public static void loadPunjabi(Context context) {
        load(context, R.array.Status_Punjabi);
    }

    public static void loadKannada(Context context) {
        load(context, R.array.Status_Kannada);
    }

    private static void load(Context context, int arrayId) {
        // Clearing first keeps only one language's statuses, never a mix of two.
        statuses.clear();
        // If the array holds 4 statuses, the list ends with exactly those 4, in resource order.
        statuses.addAll(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }
}
