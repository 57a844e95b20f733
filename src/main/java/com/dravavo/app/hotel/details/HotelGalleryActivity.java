/*
 * Shows a hotel's photos in two ViewPagers that stay on the same page. createIntent packs a
 * HotelGallery and a title into an Intent. onCreate reads them back, or reads them from saved
 * state. It pairs the full-size and thumbnail URLs that share a map key into GalleryItems, sorts
 * them, and gives the same list to two GalleryPagerAdapters. The pager held in mainPager shows
 * small thumbnail images, with the selected one brightened, while the pager in thumbnailPager
 * shows full-size GalleryPhotoViews. Two page-change listeners keep both pagers on the same index,
 * and selectedIndex remembers which thumbnail is currently brightened.
 */
package com.dravavo.app.hotel.details;

import util.IntentExtras;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import data.DataUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelGallery;
import com.dravavo.app.hotel.model.response.shopping.HotelPhotoUrl;

import runtime.hooks.ActivityLifecycleHooks;
import guard.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import photo.GalleryPhotoView;

import sort.GalleryItemComparator;

import uikit.widgets.common.ui.view.ScalableImageView;
import uikit.widgets.common.ui.view.ViewPagerContainer;

/**
 * Displays a hotel gallery in fullscreen.
 */


public class HotelGalleryActivity extends BaseNavigationActivity
{
    /**
     * Gallery being shown; it is read in onCreate and written back in onSaveInstanceState so it
     * survives recreation.
     */
    public HotelGallery gallery;

    public ViewPager mainPager;
    public ViewPager thumbnailPager;

    public String galleryTitle;
    /**
     * The same paired, sorted list that both adapters use; it is assigned once in onCreate.
     */
    public ArrayList galleryItems;

    /**
     * Position of the page in mainPager whose image is currently at full alpha. onPageSelected
     * reads it to dim the old image before replacing it. It starts at 0, matching the pager's
     * first page.
     */
    public int selectedIndex = 0;


    /** Opens the gallery on the photos, with the title (the hotel's name). */
    public static Intent createIntent(Context context, HotelGallery gallery, String title)
    {
        Intent intent = new Intent(context, HotelGalleryActivity.class);
        // These keys must match the ones onCreate and onSaveInstanceState use. The gallery goes
        // through IntentExtras, while the title is a plain string extra.
        IntentExtras.writeToIntent(intent, EncodedStrings.decode("26372"), gallery);
        intent.putExtra(EncodedStrings.decode("26373"), title);
        return intent;
    }

    /**
     * Reports whether onCreate would build at least one GalleryItem: both URL maps must be
     * non-empty and must share a key. It picks the full-size map by the same R.bool.hd rule as
     * onCreate, so the two agree. Example: full-size keys {a, b} and thumbnail keys {b, c} give
     * true (one item, b), while {a} and {c} give false. A null gallery gives false.
     */
    public static boolean hasGalleryPhotos(Context context, HotelGallery gallery)
    {
        if(gallery == null) {
            return false;
        }


        Map<String, HotelPhotoUrl> fullImageUrls = context.getResources().getBoolean(R.bool.hd) ? gallery.getSize1000() : gallery.getBig();
        Map<String, HotelPhotoUrl> thumbnailUrls = gallery.getThumbnails();

        return DataUtils.isNotEmpty(thumbnailUrls) && DataUtils.isNotEmpty(fullImageUrls)
                && !Collections.disjoint(thumbnailUrls.keySet(), fullImageUrls.keySet());
    }


    @Override
        public final int getNavigationItemId()
    {
        // The map and policy detail activities return the same navigation id.
        return 4;
    }

    @Override
        public void onCreate(Bundle savedInstanceState)
    {
        // The lifecycle hook runs before super.onCreate, the same order used in onPause and
        // onResume.
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_gallery);

        thumbnailPager = findViewById(R.id.ThumbnailPager);
        // The main pager sits inside a ViewPagerContainer, so the ViewPager is taken from the
        // container rather than found directly.
        mainPager = ((ViewPagerContainer) findViewById(R.id.MainPager)).getViewPager();

        String galleryKey = EncodedStrings.decode("26372");
        String titleKey = EncodedStrings.decode("26373");

        // Saved state wins over the launch Intent, so a recreated activity uses what
        // onSaveInstanceState stored.
        if(savedInstanceState != null) {
            galleryTitle = savedInstanceState.getString(titleKey);
            gallery = IntentExtras.getFromBundle(savedInstanceState, galleryKey, HotelGallery.class);
        } else {
            Intent intent = getIntent();
            galleryTitle = intent.getStringExtra(titleKey);
            gallery = IntentExtras.getFromIntent(intent, galleryKey, HotelGallery.class);
        }
        setTitle(galleryTitle);


        // gallery is dereferenced with no null check, so a gallery must arrive through the Intent
        // or the saved state.
        Map<String, HotelPhotoUrl> fullImageUrls = getResources().getBoolean(R.bool.hd) ? gallery.getSize1000() : gallery.getBig();
        Map<String, HotelPhotoUrl> thumbnailUrls = gallery.getThumbnails();

        ArrayList<GalleryItem> galleryItems = new ArrayList<>();
        // If either map is empty, the list stays empty and both pagers have zero pages.
        if(!DataUtils.isEmpty(fullImageUrls) && !DataUtils.isEmpty(thumbnailUrls)) {
            for(Map.Entry<String, HotelPhotoUrl> entry : fullImageUrls.entrySet()) {
                HotelPhotoUrl thumbnailUrl = thumbnailUrls.get(entry.getKey());
                // Full-size entries with no thumbnail under the same key are dropped. Thumbnails
                // with no full-size entry are never visited.
                if(thumbnailUrl != null) {
                    GalleryItem item = new GalleryItem();
                    item.fullUrl = entry.getValue();
                    item.thumbUrl = thumbnailUrl;
                    galleryItems.add(item);
                }
            }
            // Puts the pages in the comparator's order instead of the map's iteration order.
            Collections.sort(galleryItems, new GalleryItemComparator());
        }

        this.galleryItems = galleryItems;
        // The flag picks the page type in instantiateItem: false builds full-size photo views, and
        // true builds tagged thumbnail ImageViews.
        thumbnailPager.setAdapter(new GalleryPagerAdapter(galleryItems, false));

        mainPager.setAdapter(new GalleryPagerAdapter(this.galleryItems, true));
        // Lets the pager's child views draw outside the pager's own bounds.
        mainPager.setClipChildren(false);

        // A ViewPager keeps this many pages alive on each side of the current one. The larger
        // limit on mainPager keeps more tagged images in place for findViewWithTag in
        // onPageSelected.
        thumbnailPager.setOffscreenPageLimit(5);
        mainPager.setOffscreenPageLimit(10);
        mainPager.addOnPageChangeListener(new MainPageChangeListener());
        thumbnailPager.addOnPageChangeListener(new ThumbnailPageChangeListener());
    }

    @Override
        public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any menu items.
        return true;
    }

    @Override
        public final void onDestroy()
    {
        super.onDestroy();

        // Detaching the adapters makes each pager call destroyItem on its current pages.
        thumbnailPager.setAdapter(null);
        mainPager.setAdapter(null);
    }

    @Override
        public void onPause()
    {
        ActivityLifecycleHooks.onActivityPause(this);
        super.onPause();
    }

    @Override
        public void onResume()
    {
        ActivityLifecycleHooks.onActivityResume(this);
        super.onResume();
    }

    @Override
        public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads, so the title and gallery come back on
        // recreation.
        outState.putString(EncodedStrings.decode("26373"), galleryTitle);
        IntentExtras.putInBundle(outState, EncodedStrings.decode("26372"), gallery);
    }

    public final class MainPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public final void onPageScrollStateChanged(int value)
        {
        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels)
        {
        }

        @Override
        public final void onPageSelected(int position)
        {
            // Tags are the Integer positions set in instantiateItem. findViewWithTag returns null
            // for pages that are not currently instantiated, which the null checks below allow.
            // The old view must be found before selectedIndex is overwritten. Example: moving from
            // 2 to 3 sets page 2 to alpha 70 and page 3 to alpha 225.
            ImageView selectedImage = (ImageView) mainPager.findViewWithTag(position);
            ImageView unselectedImage = (ImageView) mainPager.findViewWithTag(selectedIndex);
            selectedIndex = position;

            if(unselectedImage != null) {
                unselectedImage.setImageAlpha(70);
            }
            if(selectedImage != null) {
                selectedImage.setImageAlpha(225);
            }

            /*
              * Keep the other pager on the same page.
              */

            if(thumbnailPager.getCurrentItem() != position) {
                // The equality check stops the two listeners from bouncing back and forth. When
                // thumbnailPager then reports this position, its listener finds mainPager already
                // there and makes no call back.
                thumbnailPager.setCurrentItem(position, true);
            }
        }
    }

    public final class ThumbnailPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public final void onPageScrollStateChanged(int value)
        {
        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels)
        {
        }

        @Override
        public final void onPageSelected(int position)
        {
            // Records an analytics event on every selection, including selections caused by the
            // main pager's listener moving this pager.
            analyticsTracker.trackEvent(EncodedStrings.decode("26277"), EncodedStrings.decode("26278"));

            if(mainPager.getCurrentItem() != position) {
                mainPager.setCurrentItem(position, true);
            }
        }
    }

    /**
     * Builds the pages for either pager from the shared item list, and isMainPager picks which
     * kind of view each page is. instantiateItem returns the page view itself, which
     * isViewFromObject compares by identity and destroyItem removes.
     */
    public final class GalleryPagerAdapter extends androidx.viewpager.widget.PagerAdapter
    {
        public final List<GalleryItem> galleryItems;
        public final boolean isMainPager;


        public GalleryPagerAdapter(List<GalleryItem> galleryItems, boolean isMainPager)
        {
            super();

            this.galleryItems = galleryItems;
            this.isMainPager = isMainPager;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public final int getCount()
        {
            return galleryItems.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position)
        {
            GalleryItem item = galleryItems.get(position);

            Object currentObject;

            if(isMainPager) {
                ImageView imageView = new ImageView(HotelGalleryActivity.this);
                // MainPageChangeListener finds this view later by its position tag.
                imageView.setTag(position);
                // This branch loads the thumbnail URL, not the full-size one. Picasso shows the
                // placeholder until the image arrives.
                RequestCreator imageRequest = Picasso.with(HotelGalleryActivity.this).load(item.thumbUrl.getPhotoUrl());
                imageRequest.placeholder(R.drawable.placeholder_gallery);
                imageRequest.into(imageView, null);

                // Pages created after a selection change get their alpha here, because
                // onPageSelected only reaches views that already exist.
                if(mainPager.getCurrentItem() == position) {
                    imageView.setImageAlpha(225);
                } else {
                    imageView.setImageAlpha(70);
                }

                container.addView(imageView);
                currentObject = imageView;
            } else {
                // Full-size branch: the photo view is built, the partial layout is inflated into
                // it, and its child views are assigned to its fields before the full-size URL is
                // set.
                GalleryPhotoView photoView = new GalleryPhotoView(
                        HotelGalleryActivity.this, null, 0);
                LayoutInflater.from(HotelGalleryActivity.this).inflate(R.layout.partial_scaling_image_view, photoView);

                photoView.image = photoView.findViewById(R.id.Image);
                photoView.errorImage = photoView.findViewById(R.id.Error);
                photoView.loadingProgress = photoView.findViewById(R.id.ProgressLoading);
                photoView.setImageUrl(item.fullUrl.getPhotoUrl());

                container.addView(photoView);
                currentObject = photoView;
            }

            return currentObject;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }

    /**
     * One photo: the full-size and thumbnail URLs that share a key in the gallery maps.
     */
    public final class GalleryItem
    {
        public HotelPhotoUrl fullUrl;
        public HotelPhotoUrl thumbUrl;
    }
}
