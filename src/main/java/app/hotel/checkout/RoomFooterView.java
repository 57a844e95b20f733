/*
 * Footer for a hotel room showing its price, a crossed-out price, a price-type label and cancel
 * and book buttons. initViews inflates the layout and caches the views; bind writes a HotelRoom
 * into them, and setClickListener routes the three clickable views to one RoomFooterClickListener.
 */
package app.hotel.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelCurrency;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import unnamed.CurrencyFormatter2;
import unnamed.ViewUtils2;

public class RoomFooterView extends RelativeLayout {

	public TextView priceCrossedOutView;
	public View oopFlag;
	public TextView priceView;
	public TextView priceTypeLabelView;
	public TextView priceTypeLabelLinkView;
	public View cancelButton;
	public View bookButton;

	public RoomFooterView(final Context context) {
		super(context);
		initViews(context);
	}

	public RoomFooterView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public RoomFooterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public final void initViews(Context context) {
		inflate(context, R.layout.widget_hotel_rate_footer, this);
		priceCrossedOutView = (TextView) findViewById(R.id.roomFooterPriceCrossedOut);
		oopFlag = findViewById(R.id.roomFooterOopFlag);
		priceView = (TextView) findViewById(R.id.roomFooterPrice);
		priceTypeLabelView = (TextView) findViewById(R.id.roomFooterPriceTypeLabel);
		priceTypeLabelLinkView = (TextView) findViewById(R.id.roomFooterPriceTypeLabelLink);
		cancelButton = findViewById(R.id.roomFooterCancelButton);
		bookButton = findViewById(R.id.roomFooterBookButton);
	}

	public void bind(HotelRoom room) {
		// Without a price the price views are left untouched, so a reused footer keeps whatever
		// text it had.
		if (room.getPrice() != null) {
			final HotelCurrency userCurrency = room.getPrice().getUserCurrency();
			String currencyCode = userCurrency.getCurrencyCode();

			// The normal and crossed-out amounts use the same user currency code, so both are
			// formatted alike.
			final String price = CurrencyFormatter2.format(userCurrency.getAmountRounded(), currencyCode);

			priceView.setText(price);
			final String priceCrossedOut = CurrencyFormatter2.format(userCurrency.getCrossedOutPriceRounded(), currencyCode);
			ViewUtils2.setCrossedOutText(priceCrossedOutView, priceCrossedOut);
		}

		// A total-price label goes to the plain label view and takes priority; only when there is
		// no total price does the price's own label go to the link view, which setClickListener
		// makes clickable. With neither, neither label view is changed.
		if (room.getTotalPrice() != null) {
			ViewUtils2.setTextOrHide(priceTypeLabelView, room.getTotalPrice().getPriceTypeLabel());
		} else if (room.getPrice() != null) {
			ViewUtils2.setTextOrHide(priceTypeLabelLinkView, room.getPrice().getPriceTypeLabel());
		}

		ViewUtils2.setVisible(oopFlag, room.hasPolicyViolations());
	}

	public void setClickListener(final RoomFooterClickListener clickListener) {
		// Each lambda captures clickListener, so calling this again replaces all three handlers
		// with the new listener.
		cancelButton.setOnClickListener(view -> clickListener.onCancelClick());

		bookButton.setOnClickListener(view -> clickListener.onBookClick());

		priceTypeLabelLinkView.setOnClickListener(view -> clickListener.onPriceTypeLinkClick());
	}

	public interface RoomFooterClickListener {
		void onCancelClick();

		void onBookClick();

		void onPriceTypeLinkClick();
	}
}
