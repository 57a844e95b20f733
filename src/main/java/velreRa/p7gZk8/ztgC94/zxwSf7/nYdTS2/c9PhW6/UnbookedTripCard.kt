/*
 * Shows one unbooked trip event as a card and sends its clicks to a Listener. bind reads the event
 * from the view model and chooses between the hotel block and the default message view. It then
 * hides the action and confirm-time rows and lets bindAction wire the one action that fits the
 * role and action kind. Last, setDetails fills the text fields. All view state lives in the
 * inflated binding, so each bind must undo what an earlier bind may have shown. Clicks go through
 * companion helpers that forward the view model and its messageResId to the Listener.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.c9PhW6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import app.travel.mobile.trips.data.model.event.TripEvent
import com.dravavo.app.R
import runtime.strings.StringDecoder
import unnamed.AnalyticsTracker
import unnamed.DateFormatter
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedTripCardAction
import unnamed.UnbookedTripCardBinding

/**
 * Card for a trip event that is not yet booked; call bind for each event, since it resets the
 * card's containers before switching the needed views on.
 */
class UnbookedTripCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * as soon as the card is constructed.
     */
    val binding = UnbookedTripCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(viewModel: UnbookedEventViewModel, listener: Listener,
             accessMode: TravelerRole, analyticsManager: AnalyticsTracker,
             unbookedTripCardAction: UnbookedTripCardAction, travelerId: Int): Unit = with(binding){
        // This one event drives the hotel check here, the confirm time in bindAction and the title
        // in setDetails.
        val tripEvent = viewModel.tripEvent

        // bindAction writes the action text into this view and sets its click, so in the hotel
        // case the action appears on hotelText instead of defaultView.
        var messageView: TextView = defaultView // set by default
        // Hotel events with this status code and no approval state use the hotel block instead
        if (tripEvent.type == ProductType.HOTEL && tripEvent.status != null
                && tripEvent.status.code == StringDecoder.decode("qUoUt") && tripEvent.status.approvalState == null) {
            // Hides defaultView and shows the hotel block; the else branch restores both, so a
            // recycled card does not keep this state.
            defaultView.visibility = View.GONE
            hotelContainer.visibility = View.VISIBLE
            // A hotel button tap hands the event itself to listener.onTripEvent through
            // dispatchTripEvent.
            hotelButton.setOnClickListener { dispatchTripEvent(listener, tripEvent, it) }
            messageView = hotelText
        } else {
            hotelContainer.visibility = View.GONE
            // Clearing the click keeps a recycled card from firing onTripEvent with the event of
            // an earlier bind.
            hotelButton.setOnClickListener(null)
            defaultView.visibility = View.VISIBLE
        }

        // The action row and confirm time of an earlier bind are hidden; only the action below
        // shows them again. Only TRAVELER and ARRANGER get an action; any other role only has
        // actionView made unclickable.
        confirmTimeContainer.visibility = View.GONE
        actionContainer.visibility = View.GONE
        if (accessMode == TravelerRole.TRAVELER || accessMode == TravelerRole.ARRANGER) {
            bindAction(listener, viewModel, tripEvent, unbookedTripCardAction, messageView, analyticsManager, travelerId)
        } else {
            actionView.isClickable = false
        }
        // Details are filled for every role and action, including roles that get no action.
        setDetails(viewModel, tripEvent)
    }


    private fun bindAction(listener: Listener, viewModel: UnbookedEventViewModel,
                      tripEvent: TripEvent, action: UnbookedTripCardAction, messageView: TextView,
                      analyticsManager: AnalyticsTracker, traveler: Int): Unit = with(binding) {
        // The card-wide click of an earlier RETRY bind is cleared first; each branch then shows or
        // wires only its own views.
        actionView.setOnClickListener(null)
        actionView.isClickable = false
        when (action) {
            UnbookedTripCardAction.MESSAGE -> {
                actionContainer.visibility = View.VISIBLE
                // The text comes from the action enum's own resource id, while the later click
                // reports viewModel.messageResId.
                messageView.setText(action.messageResId)
                // This fires on every bind of a MESSAGE card, not on click, with the booking
                // reference placed between two fixed pieces.
                analyticsManager.trackEvent(StringDecoder.decode("qUoUQ"),
                        StringDecoder.decode("qUoU4") + viewModel.reference + StringDecoder.decode("qUoUz"))
                messageView.setOnClickListener{ onMessageClick(listener, viewModel, it) }
            }
            UnbookedTripCardAction.CONFIRM, UnbookedTripCardAction.LEGACY_CONFIRM -> {
                // Without an issuance date for this traveler the method returns here, and both
                // rows stay hidden as bind left them.
                val confirmTime = tripEvent.getIssuanceDate(traveler) ?: return

                confirmTimeContainer.visibility = View.VISIBLE
                // The label gets two arguments: the date formatted with a fixed pattern and the
                // time formatted separately.
                confirmTimeView.text = context.getString(R.string.trip_card_flight_label_confirm_time,
                        DateFormatter.formatDate(confirmTime, StringDecoder.decode("qUoUT")), DateFormatter.formatTime(confirmTime))

                // The action is offered only while the confirm time is now or later. For example,
                // a time one hour in the past shows the confirm-time row but leaves
                // actionContainer gone.
                if (confirmTime.isAfterNow || confirmTime.isEqualNow) {
                    actionContainer.visibility = View.VISIBLE
                    messageView.setText(action.messageResId)
                    analyticsManager.trackEvent(StringDecoder.decode("qUoUQ"),
                            StringDecoder.decode("qUoU4") + viewModel.reference + StringDecoder.decode("qUoUl"))
                    // The action is passed on so that onLegacyActionClick can tell LEGACY_CONFIRM
                    // from CONFIRM.
                    messageView.setOnClickListener{ onLegacyActionClick(listener, viewModel, action, it) }
                }
            }
            // RETRY makes the whole actionView the click target and leaves actionContainer hidden.
            UnbookedTripCardAction.RETRY -> with(actionView){
                isClickable = true
                setOnClickListener { onRetryClick(listener, viewModel, it) }
            }
        }
    }

    private  fun setDetails(viewModel: UnbookedEventViewModel, tripEvent: TripEvent) = with(binding){
        titleView.text = tripEvent.getTitle(context)
        subtitleView.text = viewModel.headline
        detailView.text = viewModel.subline
        primaryDetailView.text = viewModel.detailOne
        secondaryDetailView.text = viewModel.detailTwo
        statusView.text = viewModel.statusText
        // The tone supplies a color resource id, which is resolved against the card's context.
        statusView.setBackgroundColor(context.getColor(viewModel.tone.colorResId))
    }

    /**
     * Each callback except onTripEvent gets the view model together with its messageResId.
     */
    interface Listener {
        fun onMessage(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)

        fun onRetry(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)

        fun onLegacyAction(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int, isLegacy: Boolean)

        fun onTripEvent(tripEvent: TripEvent)
    }

    companion object {

        private fun onMessageClick(listener: Listener, viewModel: UnbookedEventViewModel, view: View) {
            listener.onMessage(viewModel, viewModel.messageResId)
        }

        private fun onRetryClick(listener: Listener, viewModel: UnbookedEventViewModel, view: View) {
            listener.onRetry(viewModel, viewModel.messageResId)
        }

        private fun onLegacyActionClick(listener: Listener, viewModel: UnbookedEventViewModel, action: UnbookedTripCardAction, view: View) {
            // isLegacy is true only for LEGACY_CONFIRM; CONFIRM sends false.
            listener.onLegacyAction(viewModel, viewModel.messageResId, action == UnbookedTripCardAction.LEGACY_CONFIRM)
        }

        private fun notifyTripEvent(listener: Listener, tripEvent: TripEvent, view: View) {
            listener.onTripEvent(tripEvent)
        }

        /**
         * This helper is the one wired to the hotel button in bind.
         */
        private fun dispatchTripEvent(listener: Listener, tripEvent: TripEvent, view: View) {
            listener.onTripEvent(tripEvent)
        }
    }
}
