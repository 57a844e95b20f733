/*
 * Builds the selection screen's content itself from the REST card list and tracks the chosen radio
 * option. load fetches the profile's cards, and show turns them into sorted options, restores a
 * selection and assembles the whole content object. The kept card list lets cardOf map an option
 * back to its card by code. editOption and Done hand a card on through RailDiscountCardRepository,
 * and Done first saves the card and takes the back end's copy. Load and save failures only replace
 * the title.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import app.rail.model.response.RailSubscriptionCard
import app.rail.model.response.SubscriptionCardList
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiCalloutCard
import com.dravavo.apollographql.fragment.ApiEGDSMessagingCard
import com.dravavo.apollographql.fragment.ApiEGDSUILink
import com.dravavo.apollographql.fragment.ApiPrimaryButton
import com.dravavo.apollographql.fragment.ApiRadioButton
import com.dravavo.apollographql.fragment.ApiRadioButtonGroup
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiTertiaryButton
import com.dravavo.apollographql.fragment.ApiUserDiscountCardContent
import com.dravavo.app.R
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The discount card selection: the rail back end's card types with the user's saved ones first, as
 * one radio group (the selection screen's content, made from the REST cards as the list and details
 * screens read them). A card that needs its number and has none can't be chosen until its details
 * (Edit) keep one; Done keeps the chosen card in the profile and hands it on in
 * RailDiscountCardRepository. Add a card opens the card list.
 */
class RailDiscountCardSelectionViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    /** The chosen option; select() changes it. */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    class Selection(private val state: MutableStateFlow<ApiRadioButtonGroup.Option?> = MutableStateFlow(null)) :
        StateFlow<ApiRadioButtonGroup.Option?> by state {
        /**
         * Writes through the private MutableStateFlow; other code only sees the read-only
         * StateFlow that the class delegates to.
         */
        fun select(option: ApiRadioButtonGroup.Option?) {
            state.value = option
        }
    }

    private val app get() = getApplication<Application>()
    /**
     * Fetched from the application component on each use.
     */
    private val railService get() = DravavoApplication.getComponent().railService

    /**
     * Replaced by the service error text on any failed load or save, and never set back by a later
     * success.
     */
    val title = MutableStateFlow(application.getString(R.string.rail_discount_card_selection_title))
    val content = MutableStateFlow<ApiUserDiscountCardContent?>(null)
    val savedCards = MutableStateFlow<List<ApiRadioButtonGroup.Option>?>(null)
    val selectedOption = Selection()
    /**
     * One-slot buffered navigation signals; a signal emitted with no collector is lost.
     */
    val detailsFlag = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val listFlag = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val finishFlag = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * The cards from the last successful load; empty until then, so cardOf finds nothing,
     * isSelectionValid is false and editOption does nothing.
     */
    private var cards: List<RailSubscriptionCard> = emptyList()

    /**
     * Each call starts a new coroutine; if two loads overlap, both call show and the one that
     * finishes last wins.
     */
    fun load() {
        viewModelScope.launch {
            val response = RailDiscountCardRepository.loadProfileCards()
            val list = response?.body()
            if (response?.isSuccessful == true && list != null) {
                show(list)
            } else {
                // Options, content and the selection keep their earlier values, so a failed reload
                // still shows the old list.
                title.value = app.getString(R.string.general_service_error)
            }
        }
    }

    /** After a card's details or the card list changed the profile: the cards as they are now, the same one still selected. */
    fun reload() = load()

    private fun show(list: SubscriptionCardList) {
        cards = list.subscriptionCards
        // Saved cards come first. sortedByDescending is stable, so each group keeps CardMapper's
        // order; for example, A unsaved, B saved and C saved give B, C, A.
        val options = CardMapper.toCardList(list, app).sortedByDescending { it.card.savedInProfile }.map { item ->
            val card = item.card
            // A card that needs a number and has none gets the supplier code (if any) and a
            // number-needed note joined by " · ", in place of the mapper's subtitle.
            val description = if (card.numberRequired && card.cardNumber.isNullOrEmpty()) {
                listOfNotNull(card.supplierCode, app.getString(R.string.rail_discount_card_number_needed)).joinToString(" · ")
            } else item.subtitle
            // show matches options by their value and cardOf matches them by their cardCode; the
            // card code passed here is what both compare against.
            ApiRadioButtonGroup.Option(RADIO_BUTTON, ApiRadioButton(false, card.cardCode, item.title, description, card.cardCode, card.cardNumber))
        }
        // The handed-on card counts only if the fresh list still has its code; otherwise chosen is
        // null.
        val chosen = RailDiscountCardRepository.card?.cardCode?.takeIf { code -> cards.any { it.cardCode == code } }
        // An earlier pick is found again in the new options by value, so a reload keeps it even if
        // its position changed.
        val kept = selectedOption.value?.let { old -> options.firstOrNull { it.apiRadioButton?.value == old.apiRadioButton?.value } }
        // The current pick wins, then the handed-on card, else nothing. For example, with B picked
        // and A in the repository, B stays selected.
        selectedOption.select(kept ?: options.firstOrNull { it.apiRadioButton?.value == chosen })
        savedCards.value = options
        // Rebuilds the whole content object on every show; the companion's strings are passed as
        // each part's first argument, and parts left out are null.
        content.value = ApiUserDiscountCardContent(
            user = ApiUserDiscountCardContent.User(MESSAGING_CARD,
                ApiEGDSMessagingCard(null, app.getString(R.string.rail_discount_card_selection_message))),
            titleCard = null,
            userId = null,
            addButton = ApiUserDiscountCardContent.AddButton(BUTTON, ApiSecondaryButton(app.getString(R.string.rail_discount_card_add), false, null)),
            savedCards = ApiUserDiscountCardContent.SavedCards(RADIO_GROUP,
                ApiRadioButtonGroup(RADIO_GROUP, GROUP_NAME, null, chosen, options, null)),
            emptyState = null,
            cancelButton = null,
            doneButton = ApiUserDiscountCardContent.DoneButton(BUTTON, ApiPrimaryButton(app.getString(R.string.rail_discount_card_done), false, null)),
            updateButton = null,
            editButton = ApiUserDiscountCardContent.EditButton(BUTTON, ApiTertiaryButton(app.getString(R.string.rail_discount_card_edit), null)),
            callout = ApiUserDiscountCardContent.Callout(CALLOUT, ApiCalloutCard(app.getString(R.string.rail_discount_card_callout), null,
                ApiCalloutCard.UiLink(LINK, ApiEGDSUILink(app.getString(R.string.rail_discount_card_edit),
                    ApiEGDSUILink.Action(EDIT_ACTION, ApiAction(EDIT_ACTION, null, null, null, null, null, null, null, null, null, null, null, null, null)))))),
        )
    }

    /**
     * Looks up the code among the last loaded cards; a null option, a missing code or a card no
     * longer listed all give null.
     */
    private fun cardOf(option: ApiRadioButtonGroup.Option?): RailSubscriptionCard? =
        option?.apiRadioButton?.cardCode?.let { code -> cards.firstOrNull { it.cardCode == code } }

    /** A card can be chosen when it needs no number or has one. */
    fun isSelectionValid(option: ApiRadioButtonGroup.Option?): Boolean {
        val card = cardOf(option) ?: return false
        // For example, a card that needs a number but has a null or empty one is invalid, while a
        // card that needs none is valid whatever its number.
        return !card.numberRequired || !card.cardNumber.isNullOrEmpty()
    }

    /** Opens the option's card in the details screen. */
    fun editOption(option: ApiRadioButtonGroup.Option) {
        // An option without a known card returns before anything is stored or emitted.
        RailDiscountCardRepository.card = cardOf(option) ?: return
        // Only a signal; the details screen reads the card from the repository.
        detailsFlag.tryEmit(true)
    }

    fun onAddCardClicked() {
        listFlag.tryEmit(true)
    }

    /** Keeps the chosen card in the profile (with its number) and hands it on; then the screen closes. */
    fun onDoneClicked() {
        // Does nothing unless the pick maps to a loaded card that passes isSelectionValid.
        val card = cardOf(selectedOption.value)?.takeIf { isSelectionValid(selectedOption.value) } ?: return
        viewModelScope.launch {
            // Sends the number already stored on the card; editing the number happens on the
            // details screen.
            val response = runCatching { railService.saveSubscriptionCard(card.cardCode, card.cardNumber) }.getOrNull()
            // The saved card is taken by code from the response's card list, so the card handed on
            // is the one the back end now holds.
            val kept = response?.body()?.subscriptionCards?.firstOrNull { it.cardCode == card.cardCode }
            // A success whose body lacks the card counts as a failure: nothing is handed on and
            // the screen stays open.
            if (response?.isSuccessful == true && kept != null) {
                RailDiscountCardRepository.card = kept
                finishFlag.emit(true)
            } else {
                // Only the title changes; the list and the selection stay as they were, so Done
                // can be tried again.
                title.value = app.getString(R.string.general_service_error)
            }
        }
    }

    /**
     * Passed as given into the content parts built in show; GROUP_NAME also goes into the radio
     * group.
     */
    private companion object {
        const val GROUP_NAME = "discountCards"
        const val RADIO_GROUP = "EGDSBasicRadioGroup"
        const val RADIO_BUTTON = "EGDSRadioButton"
        const val MESSAGING_CARD = "EGDSStandardMessagingCard"
        const val BUTTON = "EGDSButton"
        const val CALLOUT = "EGDSCalloutCard"
        const val LINK = "EGDSStandardLink"
        const val EDIT_ACTION = "UIAction"
    }
}
