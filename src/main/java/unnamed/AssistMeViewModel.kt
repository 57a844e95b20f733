/*
 * Drives an assistance screen: it reports whether chat is available, starts one of two chat types
 * based on the chat settings, and loads a help center URL. Screen state goes out through the
 * LiveValue fields, and one-off events go out through the three shared flows. Each click handler
 * launches in viewModelScope. The injected fields must be set before any method runs.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavo.app.trips.model.api.BermudaService
import crypto.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.api.errors.model.ApiException

class AssistMeViewModel : ViewModel() {
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var stringResolver: StringResolver2
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var apiClientFactory: ApiClientFactory
    @Inject lateinit var bermudaService: BermudaService
    @Inject lateinit var paymentService: PaymentService
    @Inject lateinit var itineraryRepository: ItineraryRepository
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    val chatEnabled: LiveValue<Boolean> = LiveValue()
    val loading: LiveValue<Boolean> = LiveValue()
    val helpCenterUrl: LiveValue<String?> = LiveValue()

    /**
     * All three flows have no replay and no buffer. So emit suspends until every active collector
     * takes the value, and a value sent while nothing collects is dropped.
     */
    val errorEvents =
            MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    val chatConfigReady =
            MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    val koreAiEvents =
            MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)

    fun refreshChatEnabled() {
        // Chat counts as enabled only when offline mode is on and chat settings exist; the flag
        // then mirrors the settings, and otherwise it is false.
        if (configManager.isOfflineEnabled() && stringResolver.getChatSettings() != null) {
            chatEnabled.value = stringResolver.getChatSettings()?.isChatEnabled()
        } else {
            chatEnabled.value = false
        }
    }

    fun handleChatClick() {
        viewModelScope.launch {
            val settings = stringResolver.getChatSettings()
            // The isSalesforce branch always returns. So the isKoreAI check below runs only when
            // settings are missing or this check fails.
            if (settings != null && settings.isSalesforce()) {
                loading.value = true
                try {
                    val config = stringResolver.fetchUiConfig()
                    // A null config is treated as a failure, just like an exception: both emit an
                    // error event, but only this case is logged.
                    if (config == null) {
                        errorEvents.emit(true)
                        Logger.e(ApiException("UI configuration is null"))
                    } else {
                        chatConfigReady.emit(true)
                        // chatReady is set after the emit, so it changes only once collectors have
                        // taken the event.
                        stringResolver.chatReady = true
                    }
                } catch (e: Exception) {
                    errorEvents.emit(true)
                }
                // loading is cleared after success and failure alike, because the catch absorbs
                // the exception.
                loading.value = false
                return@launch
            }

            val kore = stringResolver.getChatSettings()
            if (kore != null && kore.isKoreAI()) {
                koreAiEvents.emit(true)
                stringResolver.chatReady = true
                return@launch
            }
            // Reached when settings are null or match neither chat type.
            errorEvents.emit(true)
        }
    }

    fun handleHelpCenterClick() {
        viewModelScope.launch {
            loading.value = true
            try {
                val url =
                        withContext(dispatcherProvider.backgroundDispatcher()) {
                            val br = bermudaService.getBermudaUrl(StringDecoder.decode("PVCd19"))
                            br.awaitValue()
                        }
                helpCenterUrl.value = url
            } catch (t: Exception) {
                errorEvents.emit(true)
                Logger.error(t, StringDecoder.decode("PVCuQz"))
            }
            loading.value = false
        }
    }
}
