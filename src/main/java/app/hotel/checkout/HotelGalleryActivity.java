/*
 * Full-screen hotel photo gallery made of two ViewPagers, one for large images and a strip of
 * thumbnails, kept on the same position. onCreate reads a title and HotelGallery from saved state
 * or the launching intent. buildPhotoList pairs each large image with the thumbnail under the same
 * key and sorts the pairs by sequence id. setupPagers gives that one list to both adapters. The
 * two page listeners then copy each selection across, and the thumbnail listener moves the
 * highlight alpha while remembering the selected position in currentPosition.
 */
package app.hotel.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelGallery;
import com.dravavo.app.hotel.model.response.shopping.HotelPhotoUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.ui.expandable.GalleryImageView;
import app.ui.expandable.ViewPagerContainer;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity;

import protection.strings.StringDecoder;
import app.core.runtime.ToastManager;

import unnamed.BasePagerAdapter;
import unnamed.DrawerMenu;
import unnamed.RetrofitConverterFactory;
import unnamed.StringUtils;

@SuppressWarnings("FeatureEnvy")
public class HotelGalleryActivity extends BaseDrawerActivity {

	/**
	 * Pages kept alive on each side of the current one; thumbnails beyond the limit are destroyed,
	 * which is why the listener's tag lookups can return null.
	 */
	public static final int MAIN_OFFSCREEN_LIMIT = 5;
	public static final int THUMBNAIL_OFFSCREEN_LIMIT = 10;

	/**
	 * Image alpha on the 0 to 255 scale used by ImageView.setImageAlpha: the selected thumbnail is
	 * nearly opaque, the others faded.
	 */
	@SuppressWarnings("WeakerAccess")
	public static final int SELECTED_ALPHA = 225;
	@SuppressWarnings("WeakerAccess")
	public static final int UNSELECTED_ALPHA = 70;

	public List<PhotoPair> photos;
	public String title;
	public HotelGallery gallery;

	public ViewPager mainPager;
	public ViewPager thumbnailPager;

	/**
	 * Position of the highlighted thumbnail, read by ThumbnailPageListener to find which thumbnail
	 * to fade before it moves the highlight.
	 */
	public int currentPosition = 0;

	// ---------------------------------------------------------------------------------------------------------------------
	// Activity overrides
	// ---------------------------------------------------------------------------------------------------------------------

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		ToastManager.onActivityCreated(this, savedInstanceState);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hotel_gallery);

		// Views are looked up before the data is read, and setupPagers runs last because the
		// adapters need both the pagers and the built photo list.
		initViews();

		final String galleryKey = StringDecoder.decode("V0h");
		final String titleKey = StringDecoder.decode("V0VF");

		// A non-null bundle means the activity is being recreated, so title and gallery come from
		// the saved state instead of the original intent.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString(titleKey);
			gallery = RetrofitConverterFactory.getFromBundle(savedInstanceState, galleryKey, HotelGallery.class);
		} else {
			final Intent intent = getIntent();
			title = intent.getStringExtra(titleKey);
			gallery = RetrofitConverterFactory.getFromIntent(intent, galleryKey, HotelGallery.class);
		}

		setTitle(title);

		photos = buildPhotoList(gallery);

		setupPagers();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString(StringDecoder.decode("V0VV"), title);
		RetrofitConverterFactory.putToBundle(outState, StringDecoder.decode("V0VP"), gallery);
	}

	@Override
	public void onDestroy() {
		ToastManager.onActivityDestroyed(this);
		super.onDestroy();

		// Detaching the adapters makes each pager drop its page views and its reference to the
		// adapter.
		mainPager.setAdapter(null);
		thumbnailPager.setAdapter(null);
	}

	@Override
	public void onPause() {
		ToastManager.onActivityPaused(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		ToastManager.onActivityResumed(this);
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return true;
	}

	@Override
	public DrawerMenu.Entry getCurrentMenuEntry() {
		return DrawerMenu.Entry.HOTEL;
	}

	@Override
	public void onActivityEntered() {
		tracker.trackPage(StringDecoder.decode("V0C"));
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// Public API
	// ---------------------------------------------------------------------------------------------------------------------

	public static Intent createIntent(final Context context, final HotelGallery gallery, final String title) {
		final Intent intent = new Intent(context, HotelGalleryActivity.class);
		RetrofitConverterFactory.putToIntent(intent, StringDecoder.decode("V07"), gallery);
		intent.putExtra(StringDecoder.decode("V0v"), title);
		return intent;
	}

	/**
	 * Returns true only when the gallery is non-null, both the chosen image map and the thumbnail
	 * map pass StringUtils.isNotEmpty, and their key sets share at least one key. For example,
	 * thumbnail keys {a, b} and image keys {b, c} give true, while {a} and {c} give false because
	 * buildPhotoList would pair nothing.
	 */
	public static boolean hasDisplayableImages(final Context context, final HotelGallery gallery) {
		if (gallery == null) {
			//no photos at all
			return false;
		}

		final Map<String, HotelPhotoUrl> highResOrLowResImages;

		// The same boolean resource drives buildPhotoList, so this check and the list built later
		// look at the same image map.
		final boolean useHighResImages = context.getResources().getBoolean(R.bool.hotel_gallery_use_high_res_images);
		if (useHighResImages) {
			highResOrLowResImages = gallery.getSize1000();
		} else {
			highResOrLowResImages = gallery.getBig();
		}

		final Map<String, HotelPhotoUrl> thumbnails = gallery.getThumbnails();

		//check if at least one match image and thumbnail
		return StringUtils.isNotEmpty(thumbnails)
				&& StringUtils.isNotEmpty(highResOrLowResImages)
				&& !Collections.disjoint(thumbnails.keySet(), highResOrLowResImages.keySet());
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// Private API
	// ---------------------------------------------------------------------------------------------------------------------

	public final void initViews() {
		mainPager = (ViewPager) findViewById(R.id.hotelImages_viewPager_main);
		final ViewPagerContainer thumbnailPagerContainer = (ViewPagerContainer) findViewById(R.id.hotelImages_pagerContainer_thumbnail);
		thumbnailPager = thumbnailPagerContainer.getViewPager();
	}

	/**
	 * Both adapters share one photos list, so position i is the same photo in each pager; the
	 * listeners rely on that when copying a position from one pager to the other.
	 */
	public final void setupPagers() {
		mainPager.setAdapter(new PhotoPagerAdapter(photos, false));

		final PhotoPagerAdapter thumbnailPagerAdapter = new PhotoPagerAdapter(photos, true);
		thumbnailPager.setAdapter(thumbnailPagerAdapter);

		// Lets thumbnail pages draw outside the pager's bounds instead of being clipped to them.
		thumbnailPager.setClipChildren(false);

		mainPager.setOffscreenPageLimit(MAIN_OFFSCREEN_LIMIT);
		thumbnailPager.setOffscreenPageLimit(THUMBNAIL_OFFSCREEN_LIMIT);

		thumbnailPager.c(new ThumbnailPageListener());
		mainPager.c(new MainPageListener());
	}

	/**
	 * Builds one PhotoPair per image key that also has a thumbnail; images without a thumbnail are
	 * dropped, and an empty list is returned when either map is empty. The gallery must be
	 * non-null, since its getters are called directly.
	 */
	public final List<PhotoPair> buildPhotoList(final HotelGallery gallery) {
		final List<PhotoPair> photos = new ArrayList<>();

		final Map<String, HotelPhotoUrl> highResOrLowResImages;

		final boolean useHighResImages = getResources().getBoolean(R.bool.hotel_gallery_use_high_res_images);
		if (useHighResImages) {
			highResOrLowResImages = gallery.getSize1000();
		} else {
			highResOrLowResImages = gallery.getBig();
		}

		final Map<String, HotelPhotoUrl> thumbnails = gallery.getThumbnails();

		if (StringUtils.isEmpty(highResOrLowResImages) || StringUtils.isEmpty(thumbnails)) {
			//no images or thumbnails
			return photos;
		}

		for (Map.Entry<String, HotelPhotoUrl> photoEntry : highResOrLowResImages.entrySet()) {
			final HotelPhotoUrl thumbnail = thumbnails.get(photoEntry.getKey());

			if (thumbnail != null) {
				photos.add(new PhotoPair(photoEntry.getValue(), thumbnail));
			}
		}

		// Map iteration order does not matter, because the list is reordered by sequence id here.
		sortPhotos(photos);

		return photos;
	}

	public final void sortPhotos(final List<PhotoPair> photos) {
		Collections.sort(photos, new Comparator<PhotoPair>() {
			@Override
			public int compare(final PhotoPair pair1, final PhotoPair pair2) {
				// Compares with == and < rather than subtracting, returning -1, 0 or 1; ids 3, 1,
				// 2 end up as 1, 2, 3, and pairs with equal ids keep their relative order because
				// Collections.sort is stable.
				return (pair1.getLargePhoto().getSequenceId() == pair2.getLargePhoto().getSequenceId())
						? 0
						: pair1.getLargePhoto().getSequenceId() < pair2.getLargePhoto().getSequenceId()
						? -1
						: 1;
			}
		});
	}

	@SuppressWarnings("WeakerAccess")
	public final void setUnselectedAlpha(final ImageView imageView) {
		imageView.setImageAlpha(UNSELECTED_ALPHA);
	}

	@SuppressWarnings("WeakerAccess")
	public final void setSelectedAlpha(final ImageView imageView) {
		imageView.setImageAlpha(SELECTED_ALPHA);
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// PhotoPagerAdapter
	// ---------------------------------------------------------------------------------------------------------------------

	public class PhotoPagerAdapter extends BasePagerAdapter {

		public List<PhotoPair> photos;
		/**
		 * Chooses the page type: false gives a GalleryImageView with the large photo, true a small
		 * ImageView with the thumbnail.
		 */
		public boolean isThumbnailStrip;

		public PhotoPagerAdapter(final List<PhotoPair> photos, final boolean isThumbnailStrip) {
			this.photos = photos;
			this.isThumbnailStrip = isThumbnailStrip;
		}

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			return view == object;
		}

		@Override
		public View instantiateItem(final ViewGroup container, final int position) {
			final PhotoPair photo = photos.get(position);

			if (isThumbnailStrip) {
				final ImageView thumbnail = createImageView(photo, position);

				container.addView(thumbnail);

				return thumbnail;
			} else {
				final GalleryImageView galleryImageView = new GalleryImageView(HotelGalleryActivity.this);

				galleryImageView.setImageUrl(photo.getLargePhoto().getPhotoUrl());
				container.addView(galleryImageView);

				return galleryImageView;
			}
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {
			container.removeView((View) object);
		}

		public final ImageView createImageView(final PhotoPair photos, final int position) {
			final ImageView imageView = new ImageView(HotelGalleryActivity.this);

			// The Integer tag is what ThumbnailPageListener finds with findViewWithTag, which
			// compares tags with equals, so the position must match exactly.
			imageView.setTag(position);

			Glide.with(HotelGalleryActivity.this)
					.load(photos.getThumbnail().getPhotoUrl())
					.x0(R.drawable.gallery_placeholder)
					.into(imageView);

			// Thumbnails created after a selection change, such as when scrolling brings them
			// back, get their alpha from the pager's current item here, because the listener only
			// reached views that existed at that moment.
			if (thumbnailPager.getCurrentItem() == position) {
				setSelectedAlpha(imageView);
			} else {
				setUnselectedAlpha(imageView);
			}

			return imageView;
		}
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// PhotoPair Model
	// ---------------------------------------------------------------------------------------------------------------------

	@SuppressWarnings("ClassNameSameAsAncestorName")
	public class PhotoPair {

		public HotelPhotoUrl largePhoto;
		public HotelPhotoUrl thumbnail;

		public PhotoPair(final HotelPhotoUrl largePhoto, final HotelPhotoUrl thumbnail) {
			this.largePhoto = largePhoto;
			this.thumbnail = thumbnail;
		}

		public HotelPhotoUrl getLargePhoto() {
			return largePhoto;
		}

		public HotelPhotoUrl getThumbnail() {
			return thumbnail;
		}
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// PageChange Listeners
	// ---------------------------------------------------------------------------------------------------------------------

	@SuppressWarnings("ClassNameSameAsAncestorName")
	public class ThumbnailPageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(final int position) {
			// Both views are looked up before currentPosition changes, since the old value is
			// needed to find the thumbnail to fade; either may be null if that page is not
			// instantiated.
			final ImageView currentThumbnail = (ImageView) thumbnailPager.findViewWithTag(position);
			final ImageView currentlySelectedThumbnail = (ImageView) thumbnailPager.findViewWithTag(currentPosition);

			currentPosition = position;

			if (currentlySelectedThumbnail != null) {
				setUnselectedAlpha(currentlySelectedThumbnail);
			}

			if (currentThumbnail != null) {
				setSelectedAlpha(currentThumbnail);
			}

			// The check stops a loop: a swipe on the main pager sets the thumbnail pager to, say,
			// 3, and this listener then sees the main pager already at 3 and does not set it
			// again.
			if (mainPager.getCurrentItem() != position) {
				mainPager.setCurrentItem(position, true);
			}
		}

		@Override
		public void onPageScrollStateChanged(final int state) {
			//we don't care about this
		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			//we don't care about this
		}
	}

	@SuppressWarnings("ClassNameSameAsAncestorName")
	public class MainPageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			//we don't care about this
		}

		@Override
		public void onPageSelected(final int position) {
			// Runs for every main-page change, including ones started from the thumbnail strip,
			// since those call setCurrentItem on the main pager.
			tracker.trackEvent(StringDecoder.decode("V01"), StringDecoder.decode("V0U"));

			if (thumbnailPager.getCurrentItem() != position) {
				thumbnailPager.setCurrentItem(position, true);
			}
		}

		@Override
		public void onPageScrollStateChanged(final int state) {
			//we don't care about this
		}
	}
}
