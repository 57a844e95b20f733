/*
 * Hosts the hotel search screen. It gathers check-in and check-out dates, a place and search
 * options from a deep link or intent extras into one Bundle and hands that to HotelSearchFragment
 * as its arguments, or shows ShoppingPathDisabledFragment when hotel shopping is turned off. The
 * fragment is kept in saved state under FRAGMENT_TAG, so a recreated activity reuses it instead of
 * building a new one. Later intents delivered to a running instance write their non-null values
 * straight into the fragment's package-visible fields.
 */
package com.dravavo.app.hotel.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.dravavo.app.R;
import com.dravavo.app.activity.NavigationDrawerActivity;
import com.dravavo.app.activity.fragment.ShoppingPathDisabledFragment;
import com.dravavo.app.entity.Place;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import org.joda.time.LocalDate;

public class HotelSearchActivity extends NavigationDrawerActivity
{
    private Fragment currentFragment;
    
    /**
     * Dates go in as Serializable extras and place and options go in through BundleUtils, under
     * the same keys that extractSearchArguments reads back.
     */
    public static Intent createIntent(Context context, LocalDate startDate, LocalDate endDate, Place place, HotelSearchOptions options)
    {
        Intent intent = new Intent(context, HotelSearchActivity.class);
        intent.putExtra(EXTRA_START_DATE, startDate);
        intent.putExtra(EXTRA_END_DATE, endDate);
        BundleUtils.putToIntent(intent, HOTEL_SEARCH_LOCATION_PLACE, place);
        BundleUtils.putToIntent(intent, HOTEL_SEARCH_OPTIONS, options);
        return intent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        // On recreation the saved state itself serves as the arguments, but it is used only if the
        // saved fragment could not be restored.
        Bundle searchParams;
        if (savedInstanceState != null)
        {
            currentFragment = fragmentManager.getFragment(savedInstanceState, FRAGMENT_TAG);
            searchParams = savedInstanceState;
        }
        else
        {
            searchParams = extractSearchArguments(getIntent());
        }
        
        if (currentFragment == null)
        {
            if (!featureManager.isHotelShoppingEnabled())
            {
                currentFragment = ShoppingPathDisabledFragment.newInstance(ListItemTypes.ListItemType.HOTELS);
            }
            else
            {
                currentFragment = HotelSearchFragment.newInstance(searchParams);
            }
        }
        // Replaces even a restored fragment, so the container always holds currentFragment under
        // FRAGMENT_TAG, the tag that onSaveInstanceState stores it with.
        fragmentManager.beginTransaction().replace(R.id.hotelSearchFragmentContainer, currentFragment, FRAGMENT_TAG).commit();
    }
    
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        
        // Only a search fragment takes new values, and the disabled-shopping fragment ignores new
        // intents. Each value replaces the fragment's only when present, and the form shows it the
        // next time the fragment's onResume runs.
        if (currentFragment instanceof HotelSearchFragment)
        {
            HotelSearchFragment searchFragment = (HotelSearchFragment) currentFragment;
            Bundle searchParams = extractSearchArguments(intent);
            
            LocalDate startDate = (LocalDate) searchParams.getSerializable(EXTRA_START_DATE);
            if (startDate != null)
            {
                searchFragment.startDate = startDate;
            }
            
            LocalDate endDate = (LocalDate) searchParams.getSerializable(EXTRA_END_DATE);
            if (endDate != null)
            {
                searchFragment.endDate = endDate;
            }
            
            Place place = BundleUtils.getFromBundle(searchParams, HOTEL_SEARCH_LOCATION_PLACE, Place.class);
            if (place != null)
            {
                searchFragment.place = place;
            }
            
            HotelSearchOptions options = BundleUtils.getFromBundle(searchParams, HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
            if (options != null)
            {
                searchFragment.options = options;
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        // Must stay paired with the getFragment call in onCreate, which looks the fragment up
        // under the same tag.
        fragmentManager.putFragment(outState, FRAGMENT_TAG, currentFragment);
    }
    
    protected final boolean isTopLevel()
    {
        return true;
    }
    
    @Override
    public final ListItemTypes.ListItemType getListItemType()
    {
        return ListItemTypes.ListItemType.HOTELS;
    }
    
    /**
     * A deep link URI, when present, supplies the dates and the intent's date extras are ignored.
     * Place and options always come from the intent, and missing values are stored as null.
     */
    private Bundle extractSearchArguments(Intent intent)
    {
        Bundle searchParams = new Bundle();
        
        LocalDate startDate, endDate;
        
        Uri deepLinkUrl = getDeepLinkUri();
        if (deepLinkUrl != null)
        {
            String startDateParam = deepLinkUrl.getQueryParameter("check_in_date"),
                   endDateParam = deepLinkUrl.getQueryParameter("check_out_date");
            
            startDate = parseDate(startDateParam);
            endDate = parseDate(endDateParam);
            
            // If only check_out_date is given and it is not today, check-in becomes the day
            // before: a check-out three days from now yields a check-in two days from now. A lone
            // check-out of today gets no check-in, since the day before would lie in the past.
            if (startDate == null && endDate != null && !endDate.equals(LocalDate.now()))
            {
                /*
                 * URL contains only the check-out date, set the check-in date to one day before that one.
                 */
                startDate = endDate.minusDays(1);
            }
            else if (endDate == null && startDate != null)
            {
                /*
                 * URL contains only the check-in date, set the check-out date to one day after that one.
                 */
                endDate = startDate.plusDays(1);
            }
        }
        else
        {
            startDate = (LocalDate) intent.getSerializableExtra(EXTRA_START_DATE);
            endDate = (LocalDate) intent.getSerializableExtra(EXTRA_END_DATE);
        }
        
        Place place = BundleUtils.getFromIntent(intent, HOTEL_SEARCH_LOCATION_PLACE, Place.class);
        HotelSearchOptions options = BundleUtils.getFromIntent(intent, HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
        
        searchParams.putSerializable(EXTRA_START_DATE, startDate);
        searchParams.putSerializable(EXTRA_END_DATE, endDate);
        BundleUtils.putToBundle(searchParams, HOTEL_SEARCH_LOCATION_PLACE, place);
        BundleUtils.putToBundle(searchParams, HOTEL_SEARCH_OPTIONS, options);
        
        return searchParams;
    }
    
    /**
     * Returns null for null or empty text and for anything LocalDate.parse rejects with
     * IllegalArgumentException, so a malformed deep link date is treated as absent.
     */
    private static LocalDate parseDate(String dateString)
    {
        if (CollectionUtils.isNotEmpty(dateString))
        {
            try
            {
                return LocalDate.parse(dateString);
            }
            catch (IllegalArgumentException e)
            {
                // ignore if unsupported format
                timber.log.Timber.d("Unable to parse date %s from deep link URL", dateString);
            }
        }
        return null;
    }
    
    /**
     * These keys equal the ones HotelSearchFragment uses for its arguments, saved state and
     * results; changing one side alone breaks the hand-off.
     */
    private static final String EXTRA_START_DATE = "extraStartDate";
    private static final String EXTRA_END_DATE = "extraEndDate";
    private static final String HOTEL_SEARCH_LOCATION_PLACE = "hotelSearchLocationPlace";
    private static final String HOTEL_SEARCH_OPTIONS = "hotelSearchOptions";
    private static final String FRAGMENT_TAG = "hotelSearchFragmentTag";
}
