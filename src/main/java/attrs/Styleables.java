/*
 * Exposes the HotelPolicyDetailItem attribute array as a constant outside the generated R class.
 */
package attrs;

import com.dravavo.app.R;

/** The app's styleable attribute sets under the names the views read them by. */
public final class Styleables {
    public static final int[] hotelPolicyDetailItem = R.styleable.HotelPolicyDetailItem;

    private Styleables() {
    }
}
