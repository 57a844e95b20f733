/*
 * Shows one unbooked trip event as a card and decides, on each bind, which button appears and what
 * a tap does. A hotel status check picks the approval layout or the plain action button. The
 * chosen button then gets the label, tracking call and click handler for the given card action.
 * Only traveler and arranger roles get handlers, and the view model's fields fill the text last.
 * Because a card can be rebound, each branch resets visibility and listeners left by an earlier
 * bind.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.ry7k93

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import com.dravavo.app.R
import runtime.strings.StringDecoder
import unnamed.Tracker
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedTripCardAction
import unnamed.UnbookedTripCardBinding
import unnamed.formatDate
import unnamed.formatTime

class UnbookedTripCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child at
     * construction and every bind reuses the same views.
     */
    private val binding: UnbookedTripCardBinding =
        UnbookedTripCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        viewModel: UnbookedEventViewModel,
        listener: UnbookedTripListener,
        accessMode: TripRole,
        analyticsManager: Tracker,
        unbookedTripCardAction: UnbookedTripCardAction,
        travelerId: Int
    ) {
        // Holds whichever of the two buttons the hotel check selects, so the action branches below
        // can label and wire it without knowing which layout is showing.
        val button: TextView
        val tripEvent = viewModel.tripEvent
        // Only a hotel event whose status code matches the decoded value and has no approval state
        // yet gets the approval layout; any other event, including a hotel with null status, falls
        // to the plain action button.
        if (tripEvent.type === TripEventType.HOTEL &&
            tripEvent.status != null &&
            tripEvent.status?.code == StringDecoder.decode("mMEMw") &&
            tripEvent.status?.approvalState == null
        ) {
            binding.actionButton.visibility = View.GONE
            binding.approvalLayout.visibility = View.VISIBLE
            binding.tripEventButton.setOnClickListener {
                listener.onTripEventSelected(tripEvent)
            }
            button = binding.approvalButton
        } else {
            binding.approvalLayout.visibility = View.GONE
            // A card rebound from an approval event would otherwise still select the old event on
            // tap.
            binding.tripEventButton.setOnClickListener(null)
            binding.actionButton.visibility = View.VISIBLE
            button = binding.actionButton
        }

        // The action layout and confirm time of an earlier bind are hidden; only the action below
        // shows them again. Only travelers and arrangers get interactive buttons. Every other role
        // leaves the card unclickable and wires no listener.
        binding.confirmTimeLayout.visibility = View.GONE
        binding.actionLayout.visibility = View.GONE
        if (accessMode === TripRole.TRAVELER || accessMode === TripRole.ARRANGER) {
            // Clears a card-level click left by an earlier CARD_ACTION bind; only that branch
            // makes the card clickable again.
            binding.cardLayout.setOnClickListener(null)
            binding.cardLayout.isClickable = false
            when (unbookedTripCardAction) {
                UnbookedTripCardAction.MESSAGE -> {
                    binding.actionLayout.visibility = View.VISIBLE
                    button.setText(unbookedTripCardAction.labelResId)
                    analyticsManager.trackEvent(
                        StringDecoder.decode("mMEM3"),
                        "${StringDecoder.decode("mMEM5")}${viewModel.trackingName}${StringDecoder.decode("mMEMC")}"
                    )
                    button.setOnClickListener {
                        listener.onEventMessage(
                            viewModel,
                            viewModel.getMessageResId()
                        )
                    }
                }
                UnbookedTripCardAction.ACTION, UnbookedTripCardAction.LEGACY_ACTION -> {
                    // A null issuance date for this traveler leaves both layouts hidden. With a
                    // date, the confirm time always shows, but the button appears only while that
                    // date is now or later; a past date shows the time with no action.
                    val confirmationDate = tripEvent.getIssuanceDate(travelerId)
                    if (confirmationDate !== null) {
                        binding.confirmTimeLayout.visibility = View.VISIBLE
                        binding.confirmTimeText.setText(
                            context.getString(
                                R.string.trip_card_flight_label_confirm_time,
                                confirmationDate.formatDate(StringDecoder.decode("mMEMH")),
                                confirmationDate.formatTime()
                            )
                        )
                        if (confirmationDate.isAfterNow() || confirmationDate.isEqualNow()) {
                            binding.actionLayout.visibility = View.VISIBLE
                            button.setText(unbookedTripCardAction.labelResId)
                            analyticsManager.trackEvent(
                                StringDecoder.decode("mMEM3"),
                                "${StringDecoder.decode("mMEM5")}${viewModel.trackingName}${StringDecoder.decode("mMEMA")}"
                            )
                            button.setOnClickListener {
                                listener.onLegacyEventAction(
                                    viewModel, viewModel.getMessageResId(),
                                    unbookedTripCardAction === UnbookedTripCardAction.LEGACY_ACTION
                                )
                            }
                        }
                    }
                }
                UnbookedTripCardAction.CARD_ACTION -> {
                    // CARD_ACTION sets no button label and leaves the action layout hidden; the
                    // whole card becomes the tap target instead.
                    binding.cardLayout.isClickable = true
                    binding.cardLayout.setOnClickListener {
                        listener.onEventAction(viewModel, viewModel.getMessageResId())
                    }
                }
            }
        } else {
            // Other roles still see the approval layout and its event button when the hotel check
            // passes, since that wiring happens before the role check.
            binding.cardLayout.isClickable = false
        }

        binding.titleText.text = tripEvent.getTitle(context)
        binding.subtitleText.text = viewModel.subtitle
        binding.descriptionText.text = viewModel.description
        binding.primaryInfoText.text = viewModel.primaryInfo
        binding.secondaryInfoText.text = viewModel.secondaryInfo
        binding.statusText.text = viewModel.statusLabel
        binding.statusText.setBackgroundColor(context.getColor(viewModel.status.colorResId))

    }

    /**
     * Callbacks the card invokes from its click handlers; which one fires depends on the action
     * and role passed to bind.
     */
    interface UnbookedTripListener {
        fun onEventMessage(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)

        fun onEventAction(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)

        fun onLegacyEventAction(
            unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int,
            isLegacy: Boolean
        )

        fun onTripEventSelected(tripEvent: TripEvent)
    }
}
