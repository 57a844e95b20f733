/*
 * Fetches a conversation's opening message once, when Moxy attaches the first view, and pushes it
 * to the chat view. The init block injects the dependencies from the application component. The
 * conversation API client is built lazily from the injected builder and the configured URL, so
 * those fields must be set before first use. The request runs on the IO dispatcher inside
 * presenterScope. Any exception is logged and turned into a hidden loader plus an error message.
 */
package com.dravavo.app.helpcenter.chat

import api.ApiType
import chatview.EgenciaChatView
import com.dravavo.app.common.interceptor.MessageProcessor
import com.dravavo.app.helpcenter.model.api.ConversationApi
import com.dravavo.app.manager.AgentAssistManager
import com.travel.app.presenter.BasePresenter
import unnamed.AppConfig
import unnamed.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.ApiServiceBuilder as RetrofitBuilder
import runtime.strings.EncodedStrings
import timber.log.Timber

/**
 * Presenter for the Dravavo chat screen.
 * Initiates a conversation when the first view is attached.
 */

@InjectViewState
class DravavoChatPresenter : BasePresenter<EgenciaChatView>() {
    /**
     * Because this is lazy, the client is created on the first request, after init has filled
     * retrofitBuilder and appConfig.
     */
    private val conversationApi by lazy {
        retrofitBuilder.create(
            ConversationApi::class.java,
            appConfig.url(ApiType.CONVERSATION)
        )
    }

    @Inject
    lateinit var agentAssistManager: AgentAssistManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var retrofitBuilder: RetrofitBuilder

    @Inject
    lateinit var messageProcessor: MessageProcessor

    init {
        BasePresenter.application().appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            try {
                viewState.showLoading()

                val conversationDto =
                    withContext(dispatcherProvider.provideIo()) { conversationApi.initiateConversation() }
                // Only the second and third components are used; the first is discarded.
                val (_, initialMessage, content) = conversationDto

                agentAssistManager.isActive = true


                viewState.showMessage(initialMessage, content.toByteArray())
            } catch (e: Exception) {
                Timber.e(e, EncodedStrings.get("25464"))
                viewState.hideLoading()
                viewState.showErrorMessage()
            }
        }

    }
}
