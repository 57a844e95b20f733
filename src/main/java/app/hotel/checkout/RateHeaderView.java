/*
 * Header for a hotel room rate. It inflates its layout into itself as a vertical LinearLayout,
 * keeps references to the title and four icon views, and bind fills them from a HotelRoom. Every
 * constructor runs initViews, so the references exist whether the view is made in code or from
 * XML, and bind relies on them being set.
 */
package app.hotel.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.DravavoRateType;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import unnamed.ViewUtils2;

public class RateHeaderView extends LinearLayout {

	public TextView titleView;
	public View privateRateIcon;
	public View dravavoPreferredIcon;
	public View negotiatedIcon;
	public View mobileRateIcon;

	public RateHeaderView(final Context context) {
		super(context);
		initViews(context);
	}

	public RateHeaderView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public RateHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public final void initViews(final Context context) {
		setOrientation(VERTICAL);
		// attachToRoot is true, so the inflated children become children of this layout rather
		// than of a separate parent.
		LayoutInflater.from(context).inflate(R.layout.widget_hotel_rate_header, this, true);

		titleView = findViewById(R.id.roomTitle);
		privateRateIcon = findViewById(R.id.roomPrivateRateIconMessage);
		dravavoPreferredIcon = findViewById(R.id.roomRateDravavoPreferredIconMessage);
		negotiatedIcon = findViewById(R.id.roomRateNegotiatedIconMessage);
		mobileRateIcon = findViewById(R.id.roomRateMobileIconMessage);
	}


	public void bind(final HotelRoom room) {
		titleView.setText(room.getDescription());

		// Each icon is toggled on its own check, so a room can show several icons at once or none.
		ViewUtils2.setVisible(privateRateIcon, DravavoRateType.isPrivate(room.getDravavoRateType()));
		ViewUtils2.setVisible(dravavoPreferredIcon, DravavoRateType.isDravavoPreferred(room.getDravavoRateType()));
		ViewUtils2.setVisible(negotiatedIcon, DravavoRateType.isNegotiated(room.getDravavoRateType()));
		ViewUtils2.setVisible(mobileRateIcon, room.isMobileRate());
	}
}
