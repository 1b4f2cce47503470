// Stand-in for the Google Mobile Ads SDK (its initialiser); no ad service is reached here.
package b.s;

import android.content.Context;

public final class y {

    public static void a(Context context, String appId) {
    }
}
