/*
 * Trip card for an offered hotel stay that is attached to a booked event, built on
 * TripCardViewHolder. Binding any TripEvent casts it to HotelAttachEvent, rebinds the base card
 * and passes null to the abstract setDismissListener; setTransitCard later passes the real transit
 * card. onAttachSelected opens the hotel search from the stay's dates and city, and dismiss hides
 * this card together with any transit card. The nested click listeners send the dismiss, hotel
 * suggestion and see-all taps back to the card.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.HotelAttachEvent;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.ui.widget.CardDismissListener;
import com.dravavo.app.ui.widget.TripActionBar;

/**
 * A card offered along with a booked event (a hotel for the stay after a flight): its adapter's
 * views are bound to it, choosing it opens the hotel search for the stay, and dismissing it takes
 * it off the screen with the transit card above it.
 */
public abstract class AttachedCardViewHolder extends TripCardViewHolder {

    protected final Context context;

    public AttachedCardViewHolder(View itemView, int itemId) {
        super(itemView, itemId);
        context = itemView.getContext();
        // ButterKnife binds the annotated views of the concrete card class from the item view,
        // after the base constructor has already looked up its own views.
        ButterKnife.bind(this, itemView);
    }

    /** The summary's transit card to the stay, dismissed with this card. */
    public void setTransitCard(CardDismissListener transitCard) {
        setDismissListener(transitCard);
    }

    public abstract void setDismissListener(CardDismissListener transitCard);

    @Override
    public void bindEvent(TripEvent event, int userId) {
        // userId is stored first because the cast overload passes this field, not a parameter, to
        // the base bindEvent; an event that is not a HotelAttachEvent throws ClassCastException
        // here.
        this.userId = userId;
        bindEvent((HotelAttachEvent) event);
    }

    public void bindEvent(HotelAttachEvent hotelAttachEvent) {
        super.bindEvent(hotelAttachEvent, userId);
        // Each rebind passes null to setDismissListener, so setTransitCard must be called after
        // bindEvent for the transit card to go with this card.
        setDismissListener(null);
    }

    /** An offer has none of a booking's actions: its own views act. */
    @Override
    public void bind(TripAccessMode accessMode, TripActionBar.TripActionListener listener) {
    }

    /** Opens the hotel search for the stay's city and nights, for the hotel chosen if one is. */
    protected void onAttachSelected(String hotelName) {
        // The cast depends on the bound event being a HotelAttachEvent, which bindEvent already
        // required.
        HotelAttachEvent stay = (HotelAttachEvent) event;
        // The start and end date-times are cut to dates. The city string serves as both arguments
        // of placeWithQueryStringType, and hotelName is passed on unchanged inside
        // HotelSearchOptions.
        BaseActivity3.open(context, HotelSearchActivity.createIntent(context, stay.getStartDate().toLocalDate(),
                stay.getEndDate().toLocalDate(), Place.placeWithQueryStringType(stay.getCity(), stay.getCity()),
                new HotelSearchOptions(1, 0, hotelName)));
    }

    /** Takes the card, and the transit card to it if any, off the screen. */
    void dismiss(CardDismissListener transitCard) {
        itemView.setVisibility(View.GONE);
        // The transit card is optional; with null, only this card is hidden.
        if (transitCard != null) {
            transitCard.setVisibility(View.GONE);
        }
    }

    /** The dismiss button of the plain card. */
    static class DismissClickListener implements View.OnClickListener {
        private final AttachedCardViewHolder card;
        private final CardDismissListener transitCard;

        DismissClickListener(AttachedCardViewHolder card, CardDismissListener transitCard) {
            this.card = card;
            this.transitCard = transitCard;
        }

        @Override
        public void onClick(View view) {
            card.dismiss(transitCard);
        }
    }

    /** The dismiss mark of the personalized card. */
    static final class PersonalizedDismissClickListener extends DismissClickListener {
        /**
         * Behaves exactly like DismissClickListener; only the constructor narrows the card type to
         * HotelAttachPersonalizedCardAdapter.
         */
        PersonalizedDismissClickListener(HotelAttachPersonalizedCardAdapter card, CardDismissListener transitCard) {
            super(card, transitCard);
        }
    }

    /** A suggested hotel's row: the search for that hotel. */
    static final class HotelSuggestionClickListener implements View.OnClickListener {
        private final HotelAttachPersonalizedCardAdapter card;
        private final String hotelName;

        HotelSuggestionClickListener(HotelAttachPersonalizedCardAdapter card, String hotelName) {
            this.card = card;
            this.hotelName = hotelName;
        }

        @Override
        public void onClick(View view) {
            // Passes the hotel name that was fixed when this row's listener was built.
            card.onPastTripPressed(hotelName);
        }
    }

    /** The see all past trips row: the trips' map. */
    static final class SeeAllPastTripsClickListener implements View.OnClickListener {
        private final HotelAttachPersonalizedCardAdapter card;

        SeeAllPastTripsClickListener(HotelAttachPersonalizedCardAdapter card) {
            this.card = card;
        }

        @Override
        public void onClick(View view) {
            card.onTripMapClicked();
        }
    }
}
