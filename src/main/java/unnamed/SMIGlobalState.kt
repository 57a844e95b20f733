/*
 * Holds the shared state of the chat UI: nav controller, clients, configuration, theme overrides
 * and view slots. Header text and navigation go through a ChatNavigator built on the same
 * controller and scope. Inside composition, create gathers these from a UIClient and hands them to
 * a private remember, so one instance survives recompositions until a key changes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigator
import kotlinx.coroutines.CoroutineScope

internal class SMIGlobalState(
    val navController: NavController,
    private val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val uiConfiguration: ChatConfiguration,
    val coreClient: CoreClient,
    val conversationClient: ConversationClient,
    val colorsOverride: ThemeTokens? = null,
    val iconsOverride: Icons?,
    val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)? = null,
    val viewComponents: ContentSlot,

    val animationDuration: Int = 500
) : ChatScreenHost {
    /**
     * Built once per instance, so the navigator lives exactly as long as this state object.
     */
    private val chatNavigation =
        ChatNavigator(
            navController,
            rootCoroutineScope,
            200
        )

    /**
     * Both headers are computed on each read with no backing field, so they track the navigator's
     * current values.
     */
    override val headerTitle: String?
        get() = chatNavigation.title
    override val headerSubtitle: String?
        get() = chatNavigation.subtitle()

    override fun navigateTo(destination: ChatFeedDestination) {
        chatNavigation.navigate(destination)
    }

    companion object Factory {
        /**
         * onExit is not a key, so a new exit lambda alone does not rebuild the state, and the held
         * instance keeps the onExit it was built with.
         */
        @Composable
        private fun remember(
            navController: NavController,
            rootCoroutineScope: CoroutineScope,
            onExit: () -> Unit,
            uiConfiguration: ChatConfiguration,
            coreClient: CoreClient,
            conversationClient: ConversationClient,
            colorsOverride: ThemeTokens?,
            iconsOverride: Icons?,
            preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)?,
            viewComponents: ContentSlot
        ): SMIGlobalState = remember(
            navController,
            rootCoroutineScope,
            uiConfiguration,
            coreClient,
            conversationClient,
            colorsOverride,
            iconsOverride,
            preChatFieldValueProvider,
            viewComponents
        ) {
            // animationDuration is not passed, so instances built here always use the default 500.
            SMIGlobalState(
                navController = navController,
                rootCoroutineScope = rootCoroutineScope,
                onExit = onExit,
                uiConfiguration = uiConfiguration,
                coreClient = coreClient,
                conversationClient = conversationClient,
                colorsOverride = colorsOverride,
                iconsOverride = iconsOverride,
                preChatFieldValueProvider = preChatFieldValueProvider,
                viewComponents = viewComponents
            )
        }

        @Composable
        internal fun create(
            context: Context,
            smiState: UIClient,
            onExit: () -> Unit
        ): SMIGlobalState {
            val navController = rememberNavController()
            val rootCoroutineScope = rememberCoroutineScope()
            // These getters run on every recomposition; if they return new objects, the keys
            // change and a new state is built.
            val uiConfig = smiState.uiConfiguration()
            val coreClient = smiState.coreClient(context)
            val conversationClient = smiState.conversationClient(context)
            // Color and icon overrides come only from a MessagingInappLauncher; any other UIClient
            // gives null for both.
            return remember(
                navController,
                rootCoroutineScope,
                onExit,
                uiConfig,
                coreClient,
                conversationClient,
                smiState.asInternal()?.colorsOverride,
                smiState.asInternal()?.iconsOverride,
                smiState.preChatFieldValueProvider(),
                smiState.viewComponents()
            )
        }

        private fun UIClient.asInternal(): MessagingInappLauncher? = this as? MessagingInappLauncher
    }
}
