/*
 * Holds the details screen's card and its save and remove calls. loadDetails reads the card the
 * list chose from RailDiscountCardRepository, reloads the profile's cards and publishes either the
 * matching card or an error state. saveDiscountCard and the removal both go through complete,
 * which on success stores the card and sets isCompleted. On a 400 it shows the back end's message,
 * and on any other outcome it signals a service error. Screen state lives in LiveData, and the
 * one-time dialog and error events go through shared flows.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rail.model.response.RailSubscriptionCard
import app.rail.model.response.getCardDisplayName
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog
import com.dravavo.apollographql.fragment.ApiEmptyState
import com.dravavo.apollographql.fragment.ApiTertiaryButton
import com.dravavo.app.R
import com.dravavo.app.manager.DravavoApplication
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The card of the details screen (the one that a card list chose) as the user's profile holds it
 * now; errorState is the back end's message where it could not be had. Its cancel button carries
 * no action of its own.
 */
data class RailDiscountCardDetails(
    val card: RailSubscriptionCard?,
    val errorState: ErrorState? = null,
    val cancelButton: CancelButton? = null,
) {
    data class ErrorState(val apiEmptyState: ApiEmptyState)
    data class CancelButton(val apiTertiaryButton: ApiTertiaryButton)
}

/**
 * The discount card's details: its number (for a card that takes one) is kept in the user's
 * profile by Save, which the back end checks against the card's format; Remove takes the card
 * out of the profile once its dialog is confirmed. Done either way, the screen closes.
 */
class RailDiscountCardDetailsViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    val title = MutableLiveData<String?>()
    val details = MutableLiveData<RailDiscountCardDetails?>()
    val hasError = MutableLiveData(false)
    val message = MutableLiveData<String?>()
    val isButtonLoading = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isCompleted = MutableLiveData(false)
    /**
     * extraBufferCapacity 1 lets tryEmit succeed while a collector is busy; with no collector the
     * event is lost, because nothing is replayed.
     */
    val dialogEvents = MutableSharedFlow<ApiEGDSStandardDialog>(extraBufferCapacity = 1)
    val serviceErrorEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Looked up from the application component on every use, never cached.
     */
    private val railService get() = DravavoApplication.getComponent().railService
    private val app get() = getApplication<Application>()

    /** The chosen card as the profile holds it now. */
    fun loadDetails() {
        // Read before the coroutine starts, so the card chosen when loading began is the one
        // matched.
        val chosen = RailDiscountCardRepository.card
        isLoading.value = true
        viewModelScope.launch {
            // Fetches every profile card again instead of trusting the handed-on copy, so the
            // number and saved state are current.
            val response = RailDiscountCardRepository.loadProfileCards()
            isLoading.value = false
            // Matched by card code; a failed call, an empty body, or a code that is no longer
            // listed all give null.
            val card = response?.body()?.subscriptionCards?.firstOrNull { it.cardCode == chosen?.cardCode }
            if (card == null) {
                hasError.value = true
                // The empty state gets null plus the parsed message; that message is itself null
                // when the call threw or the body has no message.
                details.value = RailDiscountCardDetails(null, RailDiscountCardDetails.ErrorState(
                    ApiEmptyState(null, response?.let { errorOf(it) })))
                return@launch
            }
            hasError.value = false
            title.value = card.getCardDisplayName(app)
            details.value = RailDiscountCardDetails(card)
        }
    }

    fun saveDiscountCard(number: String) {
        // Without a loaded card this does nothing, and the button is never marked loading.
        val card = details.value?.card ?: return
        isButtonLoading.value = true
        // Clears an earlier refusal, so only the answer to this save can show.
        message.value = null
        // The number is sent as typed, empty included; a card that takes no number sends the
        // unchanged field text.
        complete(card) { railService.saveSubscriptionCard(card.cardCode, number) }
    }

    /** Asks before the card leaves the profile. */
    fun onRemoveClick() {
        val card = details.value?.card ?: return
        // Only emits the dialog; nothing changes until the user answers.
        dialogEvents.tryEmit(ApiEGDSStandardDialog(
            app.getString(R.string.rail_discount_card_remove_heading),
            app.getString(R.string.rail_discount_card_remove_body, card.cardName),
            ApiEGDSStandardDialog.Button(app.getString(R.string.rail_discount_card_keep)),
            ApiEGDSStandardDialog.Button(app.getString(R.string.rail_discount_card_remove))))
    }

    fun onDialogNegativeButtonClick() {
        val card = details.value?.card ?: return
        // Removes the card through complete; as with save, nothing happens without a loaded card.
        complete(card) { railService.removeSubscriptionCard(card.cardCode) }
    }

    /** The cancel button's own action; the rail back end's cards carry none. */
    fun handleAction(action: ApiAction) {
    }

    /**
     * Shared by save and remove: runs the call in viewModelScope and sends the outcome down one of
     * three paths.
     */
    private fun complete(card: RailSubscriptionCard, call: suspend () -> Response<*>) {
        viewModelScope.launch {
            // Any thrown exception becomes null and lands in the service-error branch.
            val response = runCatching { call() }.getOrNull()
            // Reset on every outcome, so the buttons work again after a failure.
            isButtonLoading.value = false
            when {
                response?.isSuccessful == true -> {
                    // Stores the card as it was loaded, without the number that was just sent.
                    RailDiscountCardRepository.card = card
                    isCompleted.value = true
                }
                // A 400 keeps the screen open and shows the parsed message; when the body has no
                // localized_message, message stays null and nothing shows.
                response != null && response.code() == HttpURLConnection.HTTP_BAD_REQUEST -> message.value = errorOf(response)
                else -> serviceErrorEvents.emit(true)
            }
        }
    }

    /** The rail back end's message of a refused call (its localized_message, as RailSatelliteError reads it). */
    private fun errorOf(response: Response<*>): String? = runCatching {
        // Reads the error body once, since string() consumes it, and takes the top-level
        // localized_message. A missing or non-text field gives null, and a null body or malformed
        // JSON throws, which is caught as null.
        ObjectMapper().readTree(response.errorBody()?.string()).path("localized_message").textValue()
    }.getOrNull()
}
