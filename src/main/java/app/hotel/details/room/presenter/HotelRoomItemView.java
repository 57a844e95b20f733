/*
 * A list row that inflates the room item layout into itself, looks up its child views once, and
 * fills them from a HotelRoom in bindRoom. bindRoom first resets the optional views to GONE. Then
 * the header, amenities, cancellation and price steps switch on only what the room offers, so a
 * row bound again for another room drops the previous room's flags. The reserve button gets
 * whichever listener was stored through setRoomPriceClickListener at the moment the price is
 * bound, and no listener when the room has no price.
 */
package app.hotel.details.room.presenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelCurrency;
import com.dravavo.app.hotel.model.response.shopping.HotelLodgingRules;
import com.dravavo.app.hotel.model.response.shopping.HotelPrice;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import app.hotel.checkout.RateHeaderView;

import runtime.crypto.StringDecoder;

import unnamed.CurrencyFormatter;
import unnamed.ViewUtils;

public class HotelRoomItemView extends LinearLayout {

    public View amenitiesContainer;
    public View roomAmenityBreakfast;
    public RateHeaderView roomHeader;
    public TextView roomCancellationSummaryText;
    public TextView roomCancellationInfoIcon;
    public TextView roomPaymentTypeText;
    public View roomLoyaltyEligibleText;
    public TextView roomValueAddsText;
    public TextView roomPriceCrossedOut;
    public TextView roomPrice;
    public TextView roomPriceTypeLabel;
    public View roomOopFlag;
    public View reserveButton;
    public TextView roomTotalPriceText;
    public View roomAmenityWifi;
    public View roomAmenityParking;
    public View hotelAddOnContainer;

    /**
     * Listener handed to the reserve button in showPrice; it is read at bind time, so it must be
     * set before bindRoom for a row to use it.
     */
    public View.OnClickListener roomPriceClickListener;

    public HotelRoomItemView(Context context) {
        this(context, null, 0);
    }

    public HotelRoomItemView(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Both shorter constructors funnel here with a default style of 0; inflation must come before
     * bindViews because the ids only exist once the layout is attached.
     */
    public HotelRoomItemView(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        // The row takes the full parent width, and its height wraps the inflated content.
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this view as root makes the layout's views children of this LinearLayout,
        // which is what lets findViewById reach them.
        View.inflate(context, R.layout.view_hotel_room_item, this);
        bindViews();
    }

    public final void bindViews() {
        amenitiesContainer = findViewById(R.id.amenitiesContainer);
        roomAmenityWifi = findViewById(R.id.roomAmenityWifi);
        roomAmenityBreakfast = findViewById(R.id.roomAmenityBreakfast);
        roomAmenityParking = findViewById(R.id.roomAmenityParking);
        roomHeader = findViewById(R.id.rateHeader);
        roomCancellationSummaryText = findViewById(R.id.roomCancellationSummaryText);
        roomCancellationInfoIcon = findViewById(R.id.roomCancellationInfoIcon);
        roomPaymentTypeText = findViewById(R.id.roomPaymentTypeText);
        roomLoyaltyEligibleText = findViewById(R.id.roomLoyaltyEligibleText);
        roomValueAddsText = findViewById(R.id.roomValueAddsText);
        roomPriceCrossedOut = findViewById(R.id.roomPriceCrossedOut);
        roomPrice = findViewById(R.id.roomPrice);
        roomPriceTypeLabel = findViewById(R.id.roomPriceTypeLabel);
        roomTotalPriceText = findViewById(R.id.roomTotalPrice);
        roomOopFlag = findViewById(R.id.roomOopFlag);
        reserveButton = findViewById(R.id.reserveButton);
        hotelAddOnContainer = findViewById(R.id.hotelAddOnContainer);
    }

    /**
     * Covers the seven views the show methods only ever switch on, plus the cancellation icon, so
     * none stays visible from an earlier bind.
     */
    public final void hideOptionalViews() {
        ViewUtils.setVisibility(View.GONE, amenitiesContainer, roomAmenityWifi, roomAmenityBreakfast,
                roomAmenityParking, roomLoyaltyEligibleText, roomOopFlag, roomCancellationInfoIcon,
                roomTotalPriceText);
    }

    /**
     * The reset has to run before the show steps, or it would undo the VISIBLE settings they make.
     */
    public void bindRoom(HotelRoom room, boolean allowsMipSelection) {
        hideOptionalViews();
        roomHeader.bind(room);
        showAmenities(room);
        showCancellation(room);
        showPrice(room, allowsMipSelection);
    }

    /**
     * The shared container becomes visible as soon as any one amenity is present; with only free
     * breakfast, the container and the breakfast icon show while wifi and parking stay GONE from
     * the reset.
     */
    public final void showAmenities(HotelRoom room) {
        if (room.hasFreeWifi()) {
            roomAmenityWifi.setVisibility(View.VISIBLE);
            amenitiesContainer.setVisibility(View.VISIBLE);
        }
        if (room.hasFreeBreakfast()) {
            roomAmenityBreakfast.setVisibility(View.VISIBLE);
            amenitiesContainer.setVisibility(View.VISIBLE);
        }
        if (room.hasFreeParking()) {
            roomAmenityParking.setVisibility(View.VISIBLE);
            amenitiesContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the fixed non-refundable string when the room is non-refundable; otherwise it takes the
     * lodging rules' cancellation summary, or a built-in fallback when there are no lodging rules.
     */
    public final void showCancellation(HotelRoom room) {
        String cancelPolicy;
        if (room.isNotRefundable()) {
            cancelPolicy = getResources().getString(R.string.hotelRates_label_nonRefundable);
        } else {
            HotelLodgingRules lodgingRules = room.getLodgingRules();
            cancelPolicy = lodgingRules != null
                    ? lodgingRules.getCancellationSummary()
                    : StringDecoder.decode("VrVO");
        }
        ViewUtils.setTextOrHide(roomCancellationSummaryText, cancelPolicy);
        // The info icon shows for partially refundable rooms or when the refundable indicator is
        // missing, and is hidden otherwise.
        if (room.isPartiallyRefundable() || room.isRefundableIndicatorMissing()) {
            roomCancellationInfoIcon.setVisibility(View.VISIBLE);
        } else {
            roomCancellationInfoIcon.setVisibility(View.GONE);
        }

        // The loyalty text is only switched on here; the reset in bindRoom is what hides it for
        // rooms that are not eligible.
        if (room.isLoyaltyEligible()) {
            roomLoyaltyEligibleText.setVisibility(View.VISIBLE);
        }
        ViewUtils.setTextOrHide(roomPaymentTypeText, room.getPaymentType());
        ViewUtils.setTextOrHide(roomValueAddsText, room.getIncludesString());
    }

    public final void showPrice(HotelRoom room, boolean allowsMipSelection) {
        // The out-of-policy flag relies on the earlier reset to be hidden for rooms without
        // violations.
        if (room.hasPolicyViolations()) {
            roomOopFlag.setVisibility(View.VISIBLE);
        }
        // The add-on container is set on every bind, from the room's own answer for the given
        // allowsMipSelection flag.
        boolean mipAvailable = room.isHotelMipAvailableForRoom(allowsMipSelection);
        ViewUtils.setVisibleIf(hotelAddOnContainer, mipAvailable);

        HotelPrice price = room.getPrice();
        if (price != null) {
            HotelCurrency userCurrency = price.getUserCurrency();
            // Both the price and the crossed-out price use rounded amounts in the user currency,
            // formatted with that currency's code.
            String currencyCode = userCurrency.getCurrencyCode();
            roomPrice.setText(CurrencyFormatter.format(userCurrency.getAmountRounded(), currencyCode));
            ViewUtils.setCrossedOutText(roomPriceCrossedOut, CurrencyFormatter.format(userCurrency.getCrossedOutPriceRounded(), currencyCode));
            ViewUtils.setTextOrHide(roomPriceTypeLabel, room.getPriceTypeLabel());
            // The stored listener is attached only when a price exists; the else branch clears it,
            // so a reused row from a priced room stays untappable.
            reserveButton.setOnClickListener(roomPriceClickListener);
            HotelPrice totalPrice = room.getTotalPrice();
            // The total price line is only made visible here; the reset in hideOptionalViews is
            // what hides it for a room without a total.
            if (totalPrice != null) {
                // The total uses its own user currency and code, not the ones read from the main
                // price.
                HotelCurrency hotelCurrency = totalPrice.getUserCurrency();
                String formattedTotalPrice = CurrencyFormatter.format(hotelCurrency.getAmountRounded(),
                        hotelCurrency.getCurrencyCode());
                roomTotalPriceText.setVisibility(VISIBLE);
                roomTotalPriceText.setText(getContext().getString(R.string.hotel_total_price, formattedTotalPrice));
            }
        } else {
            reserveButton.setOnClickListener(null);
        }
    }

    /**
     * Only stores the listener; rows that are already bound keep the old one until bindRoom runs
     * again.
     */
    public void setRoomPriceClickListener(View.OnClickListener roomPriceClickListener) {
        this.roomPriceClickListener = roomPriceClickListener;
    }
}
