/*
 * Holds six prebuilt composable lambdas, each wrapped by composableLambdaInstance with its own
 * fixed numeric key and a false flag. Five of them render a Participant with a decoded name and a
 * role, covering the Agent, EndUser and Chatbot roles, and the sixth renders a
 * ParticipantPlaceholder. No state is shared between the lambdas, and each ignores its single
 * lambda parameter.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import strings.crypto.StringDecoder

internal object ComposableSingletons6 {
    @JvmField
    val agentParticipant: @Composable () -> Unit =
        composableLambdaInstance(1991491187, false) { _ ->
            Participant(
                StringDecoder.decode("PVCOV4"),
                role = ParticipantRoleType.Agent,
            )
        }

    /**
     * This is the only entry that passes a border, using ParticipantTokens.Sizes.borderWidth; the
     * other Participant entries leave border at its default.
     */
    @JvmField
    val borderedAgentParticipant: @Composable () -> Unit =
        composableLambdaInstance(-1590405476, false) { _ ->
            Participant(
                StringDecoder.decode("PVCkq5"),
                role = ParticipantRoleType.Agent,
                border = ParticipantTokens.Sizes.borderWidth,
            )
        }

    @JvmField
    val otherAgentParticipant: @Composable () -> Unit =
        composableLambdaInstance(1469831947, false) { _ ->
            Participant(
                StringDecoder.decode("PVCV8m"),
                role = ParticipantRoleType.Agent,
            )
        }

    @JvmField
    val endUserParticipant: @Composable () -> Unit =
        composableLambdaInstance(-1967438400, false) { _ ->
            Participant(
                StringDecoder.decode("PVCfrm"),
                role = ParticipantRoleType.EndUser,
            )
        }

    @JvmField
    val chatbotParticipant: @Composable () -> Unit =
        composableLambdaInstance(1822831228, false) { _ ->
            Participant(
                StringDecoder.decode("PVCVS"),
                role = ParticipantRoleType.Chatbot,
            )
        }

    /**
     * Unlike the other entries, this one takes no name or role.
     */
    @JvmField
    val participantPlaceholder: @Composable () -> Unit =
        composableLambdaInstance(2078247735, false) { _ ->
            ParticipantPlaceholder()
        }
}
