/*
 * Drives the card list from StateFlows and one-shot SharedFlows. onCreate loads the profile's
 * cards into dataFlow. A selection is first stored in RailDiscountCardRepository, then either
 * signals navigation to the details screen or saves the card at once and signals close. Failures
 * only replace the title with the general service error text.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import app.rail.model.response.SubscriptionCardList
import com.dravavo.app.R
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The discount card list: the rail back end's card types, with the user's saved ones. A card that
 * takes a number, or one already in the profile, opens its details; another is kept in the
 * profile at once, and the list closes.
 */
class RailDiscountCardListViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    val titleFlow = MutableStateFlow(application.getString(R.string.rail_discount_cards_title))
    val dataFlow = MutableStateFlow<SubscriptionCardList?>(null)
    /**
     * One-slot buffered signals; tryEmit with no collector at that moment loses the signal.
     */
    val navigationFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val closeFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    private val railService get() = DravavoApplication.getComponent().railService

    fun onCreate() {
        viewModelScope.launch {
            val response = RailDiscountCardRepository.loadProfileCards()
            val cards = response?.body()
            if (response?.isSuccessful == true && cards != null) {
                dataFlow.value = cards
            } else {
                // There is no separate error state: a failed load leaves dataFlow null and shows
                // the error in the title.
                titleFlow.value = getApplication<Application>().getString(R.string.general_service_error)
            }
        }
    }

    fun onCardSelected(item: CardListItem) {
        // Stored before branching, so the details screen finds it in the repository.
        RailDiscountCardRepository.card = item.card
        // For example, a card needing a number, or one already saved, goes to details; an unsaved
        // card that needs no number is saved right here.
        if (item.card.numberRequired || item.card.savedInProfile) {
            navigationFlow.tryEmit(true)
            return
        }
        viewModelScope.launch {
            // The null number is passed because this path only runs for cards that need no number.
            val response = runCatching { railService.saveSubscriptionCard(item.card.cardCode, null) }.getOrNull()
            if (response?.isSuccessful == true) {
                // emit suspends while the buffer is full instead of dropping the close signal the
                // way tryEmit would.
                closeFlow.emit(true)
            } else {
                titleFlow.value = getApplication<Application>().getString(R.string.general_service_error)
            }
        }
    }
}
