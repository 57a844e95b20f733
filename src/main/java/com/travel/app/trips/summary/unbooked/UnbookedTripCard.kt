/*
 * Renders one unbooked trip event as a card and routes its taps to a listener supplied by the
 * caller. The layout is inflated once at construction. bind may then run many times on the same
 * view: it first resets visibility and click handlers, then sets them from the event, the access
 * mode and the chosen card action. The action decides which tap target exists and so which of the
 * four listener callbacks fires: the hotel button, a message row, a direct action row or the whole
 * card.
 */
package com.travel.app.trips.summary.unbooked

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.R

import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType

import com.travel.util.strings.StringDecoder

import org.joda.time.DateTime

import unnamed.AnalyticsManager
import unnamed.DateFormatter
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedTripCardAction
import unnamed.UnbookedTripCardBinding

class UnbookedTripCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child;
     * bind only reads views through this binding.
     */
    val binding: UnbookedTripCardBinding =
            UnbookedTripCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every branch sets or clears click listeners and visibility, so a reused card does not keep
     * the state of an earlier event. travelerId selects which traveler's issuance date is read.
     */
    fun bind(viewModel: UnbookedEventViewModel, listener: UnbookedTripListener, accessMode: AccessMode, analyticsManager: AnalyticsManager, unbookedTripCardAction: UnbookedTripCardAction, travelerId: Int) {
        val tripEvent = viewModel.tripEvent

        // Hotel events with this status code and no approval state use the hotel action row
        val messageView = if (tripEvent.type == TripEventType.HOTEL && tripEvent.status != null && tripEvent.status.code == StringDecoder.decode("wUhUJ") && tripEvent.status.approvalState == null) {
            binding.actionText.setVisibility(View.GONE)
            binding.hotelActionContainer.setVisibility(View.VISIBLE)
            binding.tripEventButton.setOnClickListener { view -> notifyTripEventClick(listener, tripEvent, view) }
            // The chosen text view is the one the action branches below label and give the message
            // click to.
            binding.hotelActionText
        } else {
            binding.hotelActionContainer.setVisibility(View.GONE)
            // Clearing the listener stops a reused card from firing a hotel tap for a non-hotel
            // event.
            binding.tripEventButton.setOnClickListener(null)
            binding.actionText.setVisibility(View.VISIBLE)
            binding.actionText
        }

        // The confirm time and action row of an earlier bind are hidden; only the action below shows
        // them again.
        binding.confirmTimeContainer.setVisibility(View.GONE)
        binding.actionContainer.setVisibility(View.GONE)
        when (accessMode) {
            AccessMode.TRAVELER, AccessMode.ARRANGER -> {
                val eventCategory = StringDecoder.decode("wUhUF")
                // The card body is made non-clickable here, and only the FULL action turns it back
                // on.
                binding.cardContainer.setOnClickListener(null)
                binding.cardContainer.setClickable(false)
                when (unbookedTripCardAction) {
                    UnbookedTripCardAction.AUTO,
                    UnbookedTripCardAction.MANUAL -> {

                        val issuanceDate: DateTime?  = tripEvent.getIssuanceDate(travelerId)

                        // With no issuance date, neither the confirm time nor the action row
                        // appears for AUTO or MANUAL.
                        if (issuanceDate != null) {
                            binding.confirmTimeContainer.setVisibility(View.VISIBLE)
                            binding.confirmTimeText.setText(context.getString(R.string.trip_card_flight_label_confirm_time, DateFormatter.formatDate(issuanceDate, StringDecoder.decode("wUhUi")), DateFormatter.formatTime(issuanceDate)))
                            // The action row shows only while the issuance time has not passed.
                            // For example, an issuance one hour ahead shows both rows, while one
                            // an hour ago shows only the confirm time.
                            if (issuanceDate.isAfterNow() || issuanceDate.isEqualNow()) {
                                binding.actionContainer.setVisibility(View.VISIBLE)
                                messageView.setText(unbookedTripCardAction.labelResId)
                                // Tracked on each bind that shows the action, not on each tap.
                                analyticsManager.trackEvent(eventCategory, StringDecoder.decode("wUhUZ") + viewModel.analyticsName + StringDecoder.decode("wUhUu"))
                                messageView.setOnClickListener { view -> notifyLegacyMessageClick(listener, viewModel, unbookedTripCardAction, view) }
                            }
                        }
                    }
                    // DIRECT shows the action row whatever the issuance date, and sends taps to
                    // onActionClick instead of onLegacyMessageClick.
                    UnbookedTripCardAction.DIRECT -> {
                        binding.actionContainer.setVisibility(View.VISIBLE)
                        messageView.setText(unbookedTripCardAction.labelResId)
                        analyticsManager.trackEvent(eventCategory, StringDecoder.decode("wUhUZ") + viewModel.analyticsName + StringDecoder.decode("wUhUy"))
                        messageView.setOnClickListener { view -> notifyActionClick(listener, viewModel, view) }
                    }
                    UnbookedTripCardAction.FULL -> {
                        binding.cardContainer.setClickable(true)
                        binding.cardContainer.setOnClickListener { view -> notifyMessageClick(listener, viewModel, view) }
                    }
                }
            }
            else -> {
                // Other access modes get no action row and no confirm time, because both were
                // hidden above.
                binding.cardContainer.setClickable(false)
            }
        }

        // The text fields are filled the same way for every access mode and action.
        binding.titleText.setText(tripEvent.getTitle(context))
        binding.subtitleText.setText(viewModel.subtitle)
        binding.captionText.setText(viewModel.caption)
        binding.detailText.setText(viewModel.detail)
        binding.secondaryDetailText.setText(viewModel.secondaryDetail)
        binding.statusText.setText(viewModel.statusLabel)
        // colorResId is a color resource id, so it is resolved through the context before it is
        // applied.
        binding.statusText.setBackgroundColor(context.getColor(viewModel.status.colorResId))
    }

    private fun notifyTripEventClick(listener: UnbookedTripListener, tripEvent: TripEvent, view: View) {
        listener.onTripEventClick(tripEvent)
    }

    private fun notifyActionClick(listener: UnbookedTripListener, unbookedEventViewModel: UnbookedEventViewModel, view: View) {
        listener.onActionClick(unbookedEventViewModel, unbookedEventViewModel.messageResId())
    }

    private fun notifyLegacyMessageClick(listener: UnbookedTripListener, unbookedEventViewModel: UnbookedEventViewModel, action: UnbookedTripCardAction, view: View) {
        // The third argument is true only when the action is MANUAL; AUTO passes false.
        listener.onLegacyMessageClick(unbookedEventViewModel, unbookedEventViewModel.messageResId(), action === UnbookedTripCardAction.MANUAL)
    }

    private fun notifyMessageClick(listener: UnbookedTripListener, unbookedEventViewModel: UnbookedEventViewModel, view: View) {
        listener.onMessageClick(unbookedEventViewModel, unbookedEventViewModel.messageResId())
    }
    /**
     * Implemented by the card's host; each method matches one tap target that bind can set up.
     */
    interface UnbookedTripListener {
        fun onTripEventClick(tripEvent: TripEvent)
        fun onActionClick(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)
        fun onLegacyMessageClick(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int, isLegacy: Boolean)
        fun onMessageClick(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)
    }
}
