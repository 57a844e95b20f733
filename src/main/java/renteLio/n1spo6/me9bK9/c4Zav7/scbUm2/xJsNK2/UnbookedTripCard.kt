/*
 * Renders one unbooked trip item as a card inside a FrameLayout: the binding is inflated once at
 * construction and refilled on each bind call. bind first picks which accept button to use. It
 * then resets the action and cancellation panels. For traveler or arranger access it next applies
 * one of the following, by UnbookedTripCardAction: shows an action button, shows an issuance
 * deadline with a button while the deadline has not passed, or makes the whole card the confirm
 * tap target. It then fills the text fields. Taps are forwarded to UnbookedTripCardListener, along
 * with the view model's message resource where a callback takes one.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.R
import app.trip.model.AccessMode
import app.trip.model.TripItem
import app.trip.model.TripItemType
import runtime.strings.StringDecoder
import unnamed.AnalyticsTracker
import unnamed.DateUtils
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedTripCardAction
import unnamed.UnbookedTripCardBinding
import kotlin.jvm.JvmOverloads

class UnbookedTripCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent true, the inflated views become children of this FrameLayout. They are
     * created once per card and reused by every bind.
     */
    private val binding = UnbookedTripCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        viewModel: UnbookedEventViewModel,
        listener: UnbookedTripCardListener,
        accessMode: AccessMode,
        analyticsManager: AnalyticsTracker,
        unbookedTripCardAction: UnbookedTripCardAction,
        travelerId: Int
    ) {
        with(binding) {
            // The last expression of the when is a button, and it becomes targetButton, so the
            // later code labels and wires only the button that this branch made visible.
            val targetButton = with(viewModel.tripEvent) {
                when {
                    // For example, a hotel item whose status code matches and whose approvalState
                    // is null takes this branch; the same hotel item with any approvalState set,
                    // or a flight item, goes to else.
                    type == TripItemType.HOTEL && status != null && status.code == StringDecoder.decode("PVlP2") && status.approvalState == null -> {
                        primaryAcceptButton.visibility = View.GONE
                        secondaryActionContainer.visibility = View.VISIBLE
                        secondaryDetailsButton.setOnClickListener { onTripEventClick(listener, viewModel.tripEvent, it) }
                        secondaryAcceptButton
                    }
                    else -> {
                        secondaryActionContainer.visibility = View.GONE
                        // Clearing the details listener here stops a card that is bound again from
                        // keeping the handler of an earlier hotel bind.
                        secondaryDetailsButton.setOnClickListener(null)
                        primaryAcceptButton.visibility = View.VISIBLE
                        primaryAcceptButton
                    }
                }
            }
            // The action container and cancellation panel of an earlier bind are hidden; only the
            // action below shows them again. Only travelers and arrangers get an action; any other
            // access mode leaves the card container not clickable and no button is wired.
            cancellationPanel.visibility = View.GONE
            primaryActionContainer.visibility = View.GONE
            when (accessMode) {
                AccessMode.TRAVELER, AccessMode.ARRANGER -> {
                    val analyticLabelAppendedText = StringDecoder.decode("PVlPf")
                    val analyticPageName = StringDecoder.decode("PVlP9")
                    // The card container is reset first, so among the actions only CONFIRM leaves
                    // it clickable.
                    cardContainer.setOnClickListener(null)
                    cardContainer.isClickable = false
                    when (unbookedTripCardAction) {
                        UnbookedTripCardAction.ACTION -> {
                            primaryActionContainer.visibility = View.VISIBLE
                            targetButton.setText(unbookedTripCardAction.labelResId)
                            val analyticEventLabel = viewModel.analyticsLabel
                            // The label joins the appended text, the view model's analyticsLabel
                            // and a decoded suffix. It is tracked when bind runs, not on tap, so
                            // each bind with this action tracks once.
                            analyticsManager.trackMeta(analyticPageName, analyticLabelAppendedText + analyticEventLabel + StringDecoder.decode("PVlPI"))
                            targetButton.setOnClickListener { onViewModelClick(listener, viewModel, it) }
                        }
                        UnbookedTripCardAction.ISSUANCE, UnbookedTripCardAction.LEGACY_ISSUANCE -> {
                            // When the item has no issuance date for this traveler, let skips the
                            // whole block, and neither the panel nor the button appears.
                            viewModel.tripEvent.getIssuanceDate(travelerId)?.let { issuanceDate ->
                                cancellationPanel.visibility = View.VISIBLE
                                // The date is formatted with a decoded pattern and the time
                                // separately, and both fill the two placeholders of the
                                // confirm-time string.
                                cancellationLabel.text = context.getString(
                                    R.string.trip_card_flight_label_confirm_time,
                                    DateUtils.formatDate(
                                        issuanceDate,
                                        StringDecoder.decode("PVlPx")
                                    ),
                                    DateUtils.formatTime(issuanceDate)
                                )
                                // the action is only offered while the issuance date has not passed
                                if (issuanceDate.isAfterNow || issuanceDate.isEqualNow) {
                                    primaryActionContainer.visibility = View.VISIBLE
                                    targetButton.setText(unbookedTripCardAction.labelResId)
                                    val eventUniqueId = viewModel.analyticsLabel
                                    // The label has the same shape as in the ACTION branch, but a
                                    // different decoded suffix.
                                    analyticsManager.trackMeta(analyticPageName, analyticLabelAppendedText + eventUniqueId + StringDecoder.decode("PVlPu"))
                                    targetButton.setOnClickListener { onLegacyActionClick(listener, viewModel, unbookedTripCardAction, it) }
                                }
                            }
                        }
                        UnbookedTripCardAction.CONFIRM -> {
                            // CONFIRM shows no button, because primaryActionContainer stays hidden
                            // and the whole card becomes the tap target.
                            cardContainer.isClickable = true
                            cardContainer.setOnClickListener { onConfirmClick(listener, viewModel, it) }
                        }
                    }
                }
                else -> cardContainer.isClickable = false
            }
            // content block of the layout
            productTitle.text = viewModel.tripEvent.getTitle(context)
            startDate.text = viewModel.startDate
            endDate.text = viewModel.endDate
            travelerNames.text = viewModel.travelerNames
            travelerEmails.text = viewModel.travelerEmails
            statusBanner.text = viewModel.statusText
            // context.getColor resolves the resource id to a color int and requires API level 23
            // or higher.
            statusBanner.setBackgroundColor(context.getColor(viewModel.statusStyle.colorResId))
        }
    }

    /**
     * Every callback except onTripEvent receives a messageResId, which is read from the view model
     * when the tap happens.
     */
    interface UnbookedTripCardListener {
        fun onViewModelAction(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)
        fun onTripEvent(tripEvent: TripItem)
        fun onLegacyAction(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int, isLegacy: Boolean)
        fun onConfirm(unbookedEventViewModel: UnbookedEventViewModel, messageResId: Int)
    }
    
    private fun onViewModelClick(listener: UnbookedTripCardListener, eventModel: UnbookedEventViewModel, v: View) {
        // messageResId() is evaluated at tap time, so it reflects the view model's state then, not
        // at bind time.
        listener.onViewModelAction(eventModel, eventModel.messageResId())
    }

    private fun onTripEventClick(listener: UnbookedTripCardListener, tripEvent: TripItem, v: View) {
        listener.onTripEvent(tripEvent)
    }

    private fun onConfirmClick(listener: UnbookedTripCardListener, eventModel: UnbookedEventViewModel, v: View) = listener.onConfirm(eventModel, eventModel.messageResId())

    /**
     * isLegacy is true only for LEGACY_ISSUANCE; a tap under ISSUANCE passes false.
     */
    private fun onLegacyActionClick(listener: UnbookedTripCardListener, eventModel: UnbookedEventViewModel, action: UnbookedTripCardAction, v: View) = listener.onLegacyAction(eventModel, eventModel.messageResId(), action == UnbookedTripCardAction.LEGACY_ISSUANCE)
}
