/*
 * Pages through the current language's favourite statuses one at a time, with copy, share, send to
 * one app, previous, next and remove actions. The constructor stores the context and start
 * position and builds LanguagePrefs; onCreateView reads the list stored under "Status_Favorite_"
 * plus the "lang" preference into statuses, wraps it in StatusPagerAdapter and opens the pager at
 * startPosition. A page-scroll listener keeps the "n / total" counter and the arrows in step with
 * the page. Every action reads statuses at viewPager.getCurrentItem(), so statuses and the pages
 * share one index.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.status.data.FavouriteStore;
import app.status.data.LanguagePrefs;
import app.status.data.StatusItem;

import com.elderex.saxshayari.MainActivity;
import com.elderex.saxshayari.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class StatusDetailFragment2 extends Fragment implements
        View.OnClickListener {


    public FavouriteStore favouriteStore = new FavouriteStore();
    /**
     * Assigned only when onCreateView finds a non-empty stored list; the pager adapter and onClick
     * both read it.
     */
    public ArrayList<StatusItem> statuses;
    public Context context;
    public TextView quotesNumberText;
    public ImageView shareButton, previousButton, nextButton, copyButton, whatsAppButton, favouriteButton;
    /**
     * The index passed in by the caller; the pager opens on it and the counter starts at
     * startPosition + 1.
     */
    public int startPosition;
    public View rootView;
    public ViewPager viewPager;
    public StatusPagerAdapter pagerAdapter;
    public RelativeLayout adsLayout;
    public LanguagePrefs settings;

    public StatusDetailFragment2(Context context, int position) {
        this.context = context;
        startPosition = position;
        // Built in the constructor from the passed context, so the language key can be formed as
        // soon as onCreateView runs.
        settings = new LanguagePrefs(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer stays locked while this screen shows; the list screens unlock it in their own
        // onResume.
        MainActivity.setDrawerLocked(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.status_desc, container, false);
        shareButton = (ImageView) rootView.findViewById(R.id.imgShare);
        quotesNumberText = (TextView) rootView.findViewById(R.id.QuotesNo);
        previousButton = (ImageView) rootView.findViewById(R.id.imgPrev);
        nextButton = (ImageView) rootView.findViewById(R.id.imgNext);
        copyButton = (ImageView) rootView.findViewById(R.id.imgCopy);
        favouriteButton = (ImageView) rootView.findViewById(R.id.imgFavourite);
        whatsAppButton = (ImageView) rootView.findViewById(R.id.imgWhats);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        adsLayout = (RelativeLayout) rootView.findViewById(R.id.Ads_layout);
        // The ad area stays hidden on this screen.
        adsLayout.setVisibility(View.INVISIBLE);

        favouriteButton.setImageResource(R.drawable.imgfav);
        // The list is fetched once for the check and again for the assignment; a null or empty
        // result leaves statuses and pagerAdapter unset.
        if (favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")) != null && favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", "")).size() > 0) {
            statuses = favouriteStore.getFavourites(context, "Status_Favorite_" + settings.preferences.getString("lang", ""));
            pagerAdapter = new StatusPagerAdapter();
        }
        // All pager and button setup sits in one try: any exception is printed, the setup after
        // the line that threw is skipped, and rootView is still returned.
        try {
            viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        // The counter is 1-based: startPosition 0 with 5 items reads "1 / 5".
        quotesNumberText.setText((startPosition + 1) + " / " + viewPager.getAdapter().getCount());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float offset, int offsetPixels) {
                if (viewPager.getAdapter().getCount() > 0)
                    quotesNumberText.setText((i + 1) + " / " + viewPager.getAdapter().getCount());
                // Previous is hidden only on the first page.
                if (i == 0) {
                    previousButton.setVisibility(View.INVISIBLE);
                } else {
                    previousButton.setVisibility(View.VISIBLE);
                }
                // Next is hidden when i is the last index, that is when i + 1 equals the count.
                if (i + 1 == viewPager.getAdapter().getCount()) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });
        shareButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored list is removed at the same index as statuses, and both must stay in
                // step for a later removal to hit the matching item.
                int currentItem = viewPager.getCurrentItem();
                String key = "Status_Favorite_" + settings.preferences.getString("lang", "");
                ArrayList<StatusItem> favourites = favouriteStore.getFavourites(context, key);
                if (favourites != null) {
                    favourites.remove(currentItem);
                    favouriteStore.saveFavourites(context, favourites, key);
                }
                statuses.remove(viewPager.getCurrentItem());
                pagerAdapter.notifyDataSetChanged();
                int position = viewPager.getCurrentItem();
                // Setting the adapter again and jumping back to the saved index rebuilds the
                // pages; removing index 1 from [A, B, C] reopens at index 1, now showing C.
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(position);
                // When the last favourite is removed, the screen goes back instead of showing an
                // empty pager.
                if (viewPager.getAdapter().getCount() <= 0) {
                    getActivity().onBackPressed();
                }
                Toast.makeText(context, "Removed from favourite list.", Toast.LENGTH_SHORT).show();
            }
        });

        } catch (Exception e){
            System.out.println("Error " + e);
        }
        return rootView;

    }

    @Override
    public void onClick(View v) {

        if (v == copyButton) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is wrapped in double quotes; "cpy" is only the clip label.
            ClipData clip = ClipData.newPlainText("cpy", "\"" + statuses.get(viewPager.getCurrentItem()).text + "\"");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Text Copied to clipboard.", Toast.LENGTH_SHORT).show();
        }
        if (v == nextButton) {
            int i = viewPager.getCurrentItem() + 1;
            // The next index is one past the current page; for example, page 2 of 5 moves to index
            // 2.
            if (i <= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(i, true);
            }
        }
        if (v == previousButton) {
            int i = viewPager.getCurrentItem() - 1;
            // Going back stops at index 0, so the first page never moves further.
            if (i >= 0) {
                viewPager.setCurrentItem(i, true);
            }
        }

        if (v == shareButton) {
            String text = statuses.get(viewPager.getCurrentItem()).text;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\"" + text + "\"");
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }

        if (v == whatsAppButton) {
            String text = statuses.get(viewPager.getCurrentItem()).text;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // setPackage limits the intent to one app; if that app isn't installed, startActivity
            // throws ActivityNotFoundException and a toast is shown.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\"" + text + "\"");
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public class StatusPagerAdapter extends PagerAdapter {
        /**
         * Number of favourite statuses shown as pages.
         */
        @Override
        public int getCount() {
            return statuses.size();
        }

        /**
         * Inflates the page for the given position and adds it to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView;
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and added to the container by hand below, as PagerAdapter
            // expects instantiateItem to do.
            itemView = mLayoutInflater.inflate(R.layout.status_desc_page, null);
            TextView statusText = (TextView) itemView.findViewById(R.id.textStatus);
            statusText.setText(statuses.get(position).text);
            // The page view itself is returned as the key, so isViewFromObject can match it by
            // equality and destroyItem can cast it back to a View.
            container.addView(itemView);
            return itemView;

        }

        /**
         * Removes the page view from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Whether the page view belongs to the given key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

}
