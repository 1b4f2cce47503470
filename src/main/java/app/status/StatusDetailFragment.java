/*
 * Shows the statuses of the saved language one per page in a swipeable pager, starting at the page
 * passed in, with icons to copy, share, send, step pages and toggle a favourite. onCreateView
 * fills the static LanguageStatuses.statuses list for the "lang" preference, binds the pager
 * adapter to that list and registers this fragment as click listener for all six icons. The click
 * handler and updateFavouriteIcon read the current page's text from that same list by pager
 * position. Favourites go through FavouriteStore under a key of "Status_Favorite_" plus the
 * language code and are matched by text equality.
 */
package app.status;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.elderex.saxshayari.R;

import app.status.data.FavouriteStore;
import app.status.data.LanguagePrefs;
import app.status.data.LanguageStatuses;
import app.status.data.StatusItem;

import app.common.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("ValidFragment")
public class StatusDetailFragment extends Fragment implements View.OnClickListener {

    public ViewPager viewPager;
    public View rootView;
    public int startPosition;
    public TextView numberText;
    public AdView adView;
    public ImageView shareIcon, copyIcon, nextIcon, prevIcon, favouriteIcon, whatsappIcon;

    /**
     * Created in onCreateView, so isFavourite, updateFavouriteIcon and onClick all need
     * onCreateView to have run first.
     */
    public LanguagePrefs prefs;

    public Context context;
    public FavouriteStore favouriteStore = new FavouriteStore();
    public StatusPagerAdapter pagerAdapter;

    /**
     * The context and the zero-based start page come in through the constructor; startPosition is
     * applied only after the adapter is set, and also seeds the first "n / total" counter.
     */
    public StatusDetailFragment(Context context, int startPosition) {
        this.context = context;
        this.startPosition = startPosition;
    }

    /**
     * Loads the saved list for the current language and returns true on the first entry whose text
     * equals the given item's; a null list counts as no favourites. Example: saved texts ["a",
     * "b"] and checking "b" matches on the second entry.
     */
    public boolean isFavourite(StatusItem checkingItem) {
        // The key depends on the current preference: with "hi" saved it is "Status_Favorite_hi",
        // so each language keeps its own favourites.
        ArrayList<StatusItem> savedStatuses = favouriteStore.getFavourites(context, "Status_Favorite_" + prefs.preferences.getString("lang", ""));
        Iterator<StatusItem> i = null;

        if (savedStatuses != null)
            i = savedStatuses.iterator();

        if (i != null)
            while (i.hasNext()) {
                StatusItem s = i.next();
                if (s.text.equals(checkingItem.text))
                    return true;
            }

        return false;
    }

    /**
     * Runs the same text scan as isFavourite against the page now shown, and is called from
     * onPageScrolled, so the icon follows the page while swiping.
     */
    public final void updateFavouriteIcon() {
        String msg = LanguageStatuses.statuses.get(viewPager.getCurrentItem());
        boolean isFavourite = false;

        ArrayList<StatusItem> savedStatuses = favouriteStore.getFavourites(context, "Status_Favorite_" + prefs.preferences.getString("lang", ""));

        Iterator<StatusItem> i = null;

        if (savedStatuses != null)
            i = savedStatuses.iterator();

        if (i != null)
            while (i.hasNext()) {
                StatusItem s = i.next();
                if (s.text.equals(msg)) {
                    isFavourite = true;
                    break;
                }
            }

        // A saved status shows imgunfav and an unsaved one imgfav, the same images onClick sets
        // after adding (imgunfav) or removing (imgfav).
        favouriteIcon.setImageResource(isFavourite ? R.drawable.imgunfav : R.drawable.imgfav);
    }

    @Override
    public void onClick(View v) {
        if (v == copyIcon) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The status is wrapped in double quotes, so a status Hi is copied as "Hi" with the
            // quotes included.
            ClipData clip = ClipData.newPlainText("cpy", "\"" + LanguageStatuses.statuses.get(viewPager.getCurrentItem()) + "\"");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Text Copied to clipboard.", Toast.LENGTH_SHORT).show();
        }
        if (v == nextIcon) {
            int currentPage = viewPager.getCurrentItem() + 1;
            if (currentPage <= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(currentPage, true);
            }
        }
        if (v == prevIcon) {
            // On the first page this gives -1, which fails the check, so nothing moves.
            int currentPage = viewPager.getCurrentItem() - 1;
            if (currentPage >= 0) {
                viewPager.setCurrentItem(currentPage, true);
            }
        }
        if (v == shareIcon) {
            String message = "\"" + LanguageStatuses.statuses.get(viewPager.getCurrentItem()) + "\"";

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_TEXT, message);
            // The chooser offers every app that handles ACTION_SEND for text/plain.
            startActivity(Intent.createChooser(intent, "Share using"));
        }

        if (v == whatsappIcon) {

            String message = "\"" + LanguageStatuses.statuses.get(viewPager.getCurrentItem()) + "\"";

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that package is not installed; the catch below turns
            // that into a toast.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);

            try {
                startActivity(shareIntent);
            }catch (ActivityNotFoundException ex){
                Toast.makeText(context,"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
            }
        }

        if (v == favouriteIcon) {
            // A fresh item holding only the current text is enough, since favourites are matched
            // by text alone.
            StatusItem checkingItem = new StatusItem();
            checkingItem.text = LanguageStatuses.statuses.get(viewPager.getCurrentItem());

            if (isFavourite(checkingItem)) {
                favouriteIcon.setImageResource(R.drawable.imgfav);

                // Reloads the list so the removal works on what is stored now, not on the copy
                // isFavourite read.
                ArrayList<StatusItem> savedStatuses = favouriteStore.getFavourites(v.getContext(), "Status_Favorite_" + prefs.preferences.getString("lang", ""));

                Iterator<StatusItem> i = null;

                if (savedStatuses != null)
                    i = savedStatuses.iterator();

                if (i != null)
                    while (i.hasNext()) {
                        StatusItem s = i.next();
                        if (s.text.equals(checkingItem.text)) {
                            // The break right after removing means the iterator is never advanced
                            // after the list changes, which would otherwise throw
                            // ConcurrentModificationException; only the first entry with matching
                            // text is removed.
                            savedStatuses.remove(s);
                            favouriteStore.saveFavourites(v.getContext(), savedStatuses, "Status_Favorite_" + prefs.preferences.getString("lang", ""));
                            break;
                        }
                    }
                Toast.makeText(v.getContext(), "Removed from favourite list.", Toast.LENGTH_SHORT).show();

            } else {
                favouriteIcon.setImageResource(R.drawable.imgunfav);

                ArrayList<StatusItem> savedStatuses = favouriteStore.getFavourites(context, "Status_Favorite_" + prefs.preferences.getString("lang", ""));

                // A null list means no favourites are stored yet for this language, so the first
                // one starts a new list.
                if (savedStatuses == null)
                    savedStatuses = new ArrayList<>();

                savedStatuses.add(checkingItem);
                favouriteStore.saveFavourites(context, savedStatuses, "Status_Favorite_" + prefs.preferences.getString("lang", ""));

                Toast.makeText(context, "Added to favourite list.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters: views are found first, prefs are created before the language lookup, and
     * statuses are loaded before the adapter is built over them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.status_desc, container, false);

        shareIcon = (ImageView) rootView.findViewById(R.id.imgShare);
        numberText = (TextView) rootView.findViewById(R.id.QuotesNo);
        prevIcon = (ImageView) rootView.findViewById(R.id.imgPrev);
        nextIcon = (ImageView) rootView.findViewById(R.id.imgNext);
        whatsappIcon = (ImageView) rootView.findViewById(R.id.imgWhats);
        copyIcon = (ImageView) rootView.findViewById(R.id.imgCopy);
        favouriteIcon = (ImageView) rootView.findViewById(R.id.imgFavourite);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        adView = (AdView) rootView.findViewById(R.id.adView);

        AdRequest adRequest = AdRequestBuilder.buildAdRequest();

        adView.loadAd(adRequest);
        prefs = new LanguagePrefs(context);

        // Only "en", "hi" and "gu" load here; for any other code the pager shows whatever
        // LanguageStatuses.statuses already holds, such as a list loaded by StatusListFragment.
        if (prefs.preferences.getString("lang", "").equals("en")) {
            LanguageStatuses.loadEnglish(context);
        } else if (prefs.preferences.getString("lang", "").equals("hi")) {
            LanguageStatuses.loadHindi(context);
        } else if (prefs.preferences.getString("lang", "").equals("gu")) {
            LanguageStatuses.loadGujarati(context);
        }


        // Any exception in pager setup is only printed and the inflated view is still returned;
        // because the click listeners are registered at the end of this block, a failure before
        // them leaves the icons without handlers.
        try {

            pagerAdapter = new StatusPagerAdapter(LanguageStatuses.statuses);
            viewPager.setAdapter(pagerAdapter);

            viewPager.setCurrentItem(startPosition);
            // The counter is one-based: startPosition 4 with 20 statuses shows "5 / 20".
            numberText.setText((startPosition + 1) + " / " + viewPager.getAdapter().getCount());

            // Page state is refreshed in onPageScrolled, which fires repeatedly during a swipe,
            // rather than in the empty onPageSelected.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    numberText.setText((position + 1) + " / " + viewPager.getAdapter().getCount());
                    updateFavouriteIcon();

                    // The prev arrow hides on the first page and the next arrow on the last: with
                    // 20 statuses, position 19 hides next.
                    if (position == 0)
                        prevIcon.setVisibility(View.INVISIBLE);
                    else
                        prevIcon.setVisibility(View.VISIBLE);

                    if (position + 1 == viewPager.getAdapter().getCount())
                        nextIcon.setVisibility(View.INVISIBLE);
                    else
                        nextIcon.setVisibility(View.VISIBLE);

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            shareIcon.setOnClickListener(this);
            copyIcon.setOnClickListener(this);
            nextIcon.setOnClickListener(this);
            prevIcon.setOnClickListener(this);
            favouriteIcon.setOnClickListener(this);
            whatsappIcon.setOnClickListener(this);

        } catch (Exception e) {
            System.out.println("Error " + e);
        }

        return rootView;
    }

    /**
     * Builds one page view per position from status_desc_page and returns that view itself as the
     * page key, which isViewFromObject compares and destroyItem removes.
     */
    public class StatusPagerAdapter extends PagerAdapter {
        public ArrayList<String> statuses;

        public StatusPagerAdapter(ArrayList<String> statuses) {
            this.statuses = statuses;
        }

        @Override
        public int getCount() {
            return statuses.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates through the outer fragment's context field.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.status_desc_page, null);
            TextView statusTextView = (TextView) viewLayout.findViewById(R.id.textStatus);
            statusTextView.setText(statuses.get(position));
            container.addView(viewLayout);
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Works because instantiateItem returns the page view itself as its key.
            return v.equals(obj);
        }
    }
}
