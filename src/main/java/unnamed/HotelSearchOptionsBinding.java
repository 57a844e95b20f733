/*
 * View binding for the hotel search options layout. inflate inflates the layout and passes the
 * view to bind, which looks up six child views by id and wraps them together with the root. The
 * root must be a RelativeLayout, because bind casts it. If a child is missing, bind throws a
 * NullPointerException naming the resource of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.ui.expandable.ExpandableSeekBar;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class HotelSearchOptionsBinding implements ViewBinding {
    /**
     * The root view, returned by both getRoot and getLayout.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final Button hotelSearchOptionsButtonApply;
    @NonNull
    public final EditText hotelSearchOptionsEditTextHotelName;
    @NonNull
    public final ExpandableSeekBar hotelSearchOptionsSeekbarGuests;
    @NonNull
    public final ExpandableSeekBar hotelSearchOptionsSeekbarStars;
    @NonNull
    public final TextView hotelSearchOptionsTextViewGuests;
    @NonNull
    public final TextView hotelSearchOptionsTextViewStars;

    public HotelSearchOptionsBinding(@NonNull RelativeLayout rootView, @NonNull Button hotelSearchOptionsButtonApply, @NonNull EditText hotelSearchOptionsEditTextHotelName, @NonNull ExpandableSeekBar hotelSearchOptionsSeekbarGuests, @NonNull ExpandableSeekBar hotelSearchOptionsSeekbarStars, @NonNull TextView hotelSearchOptionsTextViewGuests, @NonNull TextView hotelSearchOptionsTextViewStars) {
        this.rootView = rootView;
        this.hotelSearchOptionsButtonApply = hotelSearchOptionsButtonApply;
        this.hotelSearchOptionsEditTextHotelName = hotelSearchOptionsEditTextHotelName;
        this.hotelSearchOptionsSeekbarGuests = hotelSearchOptionsSeekbarGuests;
        this.hotelSearchOptionsSeekbarStars = hotelSearchOptionsSeekbarStars;
        this.hotelSearchOptionsTextViewGuests = hotelSearchOptionsTextViewGuests;
        this.hotelSearchOptionsTextViewStars = hotelSearchOptionsTextViewStars;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public RelativeLayout getLayout() {
        return this.rootView;
    }

    @NonNull
    public static HotelSearchOptionsBinding bind(@NonNull View rootView) {

        // Holds the resource id of the first view not found. Each nested lookup runs only after
        // the one before it succeeds, so the search stops at the first miss.
        int id;
        // Each cast throws ClassCastException if the view found under that id has a different
        // type.
        Button hotelSearchOptionsButtonApply = (Button) ViewBinder.findViewByIdRecursive(rootView, R.id.hotelSearchOptions_button_apply);
        if (hotelSearchOptionsButtonApply == null) {
            id = R.id.hotelSearchOptions_button_apply;
        } else {
            EditText hotelSearchOptionsEditTextHotelName = (EditText) ViewBinder.findViewByIdRecursive(rootView, R.id.hotelSearchOptions_editText_hotelName);
            if (hotelSearchOptionsEditTextHotelName == null) {
                id = R.id.hotelSearchOptions_editText_hotelName;
            } else {
                ExpandableSeekBar hotelSearchOptionsSeekbarGuests = (ExpandableSeekBar) ViewBinder.findViewByIdRecursive(rootView, R.id.hotelSearchOptions_seekbar_guests);
                if (hotelSearchOptionsSeekbarGuests == null) {
                    id = R.id.hotelSearchOptions_seekbar_guests;
                } else {
                    ExpandableSeekBar hotelSearchOptionsSeekbarStars = (ExpandableSeekBar) ViewBinder.findViewByIdRecursive(rootView, R.id.hotelSearchOptions_seekbar_stars);
                    if (hotelSearchOptionsSeekbarStars == null) {
                        id = R.id.hotelSearchOptions_seekbar_stars;
                    } else {
                        TextView hotelSearchOptionsTextViewGuests = (TextView) ViewBinder.findViewByIdRecursive(rootView,R.id.hotelSearchOptions_textView_guests);
                        if (hotelSearchOptionsTextViewGuests == null) {
                            id = R.id.hotelSearchOptions_textView_guests;
                        } else {
                            TextView hotelSearchOptionsTextViewStars = (TextView) ViewBinder.findViewByIdRecursive(rootView, R.id.hotelSearchOptions_textView_stars);
                            if (hotelSearchOptionsTextViewStars == null) {
                                id = R.id.hotelSearchOptions_textView_stars;
                            } else {
                                // Reached only when all six views were found. The root cast fails
                                // if the layout root is not a RelativeLayout.
                                return new HotelSearchOptionsBinding((RelativeLayout) rootView, hotelSearchOptionsButtonApply, hotelSearchOptionsEditTextHotelName, hotelSearchOptionsSeekbarGuests, hotelSearchOptionsSeekbarStars, hotelSearchOptionsTextViewGuests, hotelSearchOptionsTextViewStars);
                            }
                        }
                    }
                }
            }
        }

        // Turns the numeric id into its resource name for the message. For example, a missing
        // stars text view is reported by that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCAjF").concat(missingId));
    }

    @NonNull
    public static HotelSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelSearchOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. A non-null parent is used by LayoutInflater only
        // to build layout params, and attaching is done separately below.
        View view = inflater.inflate(R.layout.activity_hotel_search_options, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(view);
        }
        return bind(view);
    }
}
