/*
 * Launcher tied to one ChatConfiguration and built only through create. It opens
 * MessagingInappActivity and keeps per-launcher settings. f starts the activity with the Intent
 * from b, then sets the transition animations when the context is an Activity. e and c store a
 * pre-chat filter and a SessionConfig, and i and h return the values set last. Unread-message
 * queries go through g for each call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.MessagingInappActivity
import crypto.StringDecoder
import java.util.logging.Level
import java.util.logging.Logger

public class MessagingInappLauncher private constructor(private val configuration: ChatConfiguration) :
    com.salesforce.android.smi.ui.b {
    public val stateFlow = StateStreams.create()
    private var preChatFilter: ((List<PreChatField>) -> List<PreChatField>)? = null
    /**
     * Holds SessionConfig.defaultConfig until c replaces it.
     */
    private var sessionConfig: SessionConfig = SessionConfig.defaultConfig
    public var transitionState: TransitionState? = null
        private set

    public override fun a(): ChatConfiguration = configuration

    public override fun f(context: Context) {
        context.startActivity(b(context))

        // Only an activity context can apply the enter/exit animations
        if (context is Activity) {
            // UPSIDE_DOWN_CAKE is API 34, where overrideActivityTransition replaces
            // overridePendingTransition; open and close transitions each need their own call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    com.salesforce.android.smi.ui.a.a.S,
                    com.salesforce.android.smi.ui.a.a.V
                )
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    com.salesforce.android.smi.ui.a.a.S,
                    com.salesforce.android.smi.ui.a.a.V
                )
            } else {
                @Suppress("DEPRECATION")
                context.overridePendingTransition(
                    com.salesforce.android.smi.ui.a.a.S,
                    com.salesforce.android.smi.ui.a.a.V
                )
            }
        }
    }

    public override fun b(context: Context): Intent =
        Intent(context, MessagingInappActivity::class.java)

    public override fun e(
        preChatFilter: ((List<PreChatField>) -> List<PreChatField>)?
    ) {
        this.preChatFilter = preChatFilter
    }

    public override fun i(): ((List<PreChatField>) -> List<PreChatField>)? =
        preChatFilter

    /**
     * Gets a client from g on every call and asks it for unread messages of the configured
     * conversation.
     */
    public override fun d(context: Context): UnreadMessagesResult =
        g(context).unreadMessages(configuration.conversationId)

    public override fun c(sessionConfig: SessionConfig) {
        this.sessionConfig = sessionConfig
    }

    public override fun h(): SessionConfig = sessionConfig

    /**
     * Nothing is cached here; every call goes back to the shared factory with this launcher's
     * configuration.
     */
    public override fun g(context: Context): MessagingServiceClient =
        MessagingServiceClient.factory.create(context, configuration)

    public companion object {
        private val LOG_TAG: String = StringDecoder.decode("PVCMDp")
        private val logger = Logger.getLogger("${MessagingInappLauncher::class.java.name}")

        // The constructor is private, so this is the only way to build a launcher; it logs the
        // configuration at INFO first.
        public fun create(configuration: ChatConfiguration): com.salesforce.android.smi.ui.b {
            logger.log(Level.INFO, "${StringDecoder.decode("PVCeV9")}$configuration")
            return MessagingInappLauncher(configuration)
        }
    }
}
