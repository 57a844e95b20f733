/*
 * Stores streaming tokens as Room rows keyed by target message and sequence number. The foreign
 * key ties each row to a ConversationEntry3 by its identifier, so renaming that identifier updates
 * the row and deleting the entry deletes its tokens. The secondary constructor flattens a domain
 * StreamingToken into this shape, keeping only the text or validation result its subtype carries;
 * the validation result's fields are embedded as columns of the same row.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.AbstractStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import crypto.strings.StringDecoder

/**
 * The db entity for the [StreamingToken] domain model.
 */
@Entity(
    primaryKeys = ["targetMessageIdentifier", "sequenceNumber"],
    foreignKeys = [
        ForeignKey(
            entity = ConversationEntry3::class,
            parentColumns = ["identifier"],
            childColumns = ["targetMessageIdentifier"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * Two tokens for the same message with the same sequence number share one primary key. The -1
 * column defaults are SQL defaults that only fill rows that lack a value, since inserts through
 * this class always supply batchNumber and turnId.
 */
internal data class StreamingToken2 internal constructor(
    override val tokenType: StreamingTokenType,
    override val sequenceNumber: Int,
    override val timestamp: Long,
    override val targetMessageIdentifier: String,
    @ColumnInfo(defaultValue = "-1")
    override val batchNumber: Int,
    @ColumnInfo(defaultValue = "-1")
    override val turnId: String,
    val text: String?,
    @Embedded
    val validationResult: StreamingTokenValidationResult?,
) : AbstractStreamingToken {
    /**
     * For example, a MessageStreamingToken whose message is a StreamingTextFormat yields its text
     * and a null validationResult. A StreamingTokenValidation yields a null text and its result.
     * Any other subtype or message format leaves both null.
     */
    internal constructor(streamingToken: StreamingToken) : this(
        tokenType = streamingToken.tokenType,
        sequenceNumber = streamingToken.sequenceNumber,
        timestamp = streamingToken.timestamp,
        targetMessageIdentifier = streamingToken.targetMessageIdentifier,
        batchNumber = streamingToken.batchNumber,
        turnId = streamingToken.turnId,
        text = (streamingToken as? StreamingToken.MessageStreamingToken)?.token
            ?.let { it as? StreamingTokenMessageFormat.StreamingTextFormat }?.text,
        validationResult = (streamingToken as? StreamingToken.StreamingTokenValidation)?.result,
    )

    // Only the identifying fields and the validation result are listed.
    override fun toString(): String =
        ToStringHelper.complete(
            StringBuilder(StringDecoder.decode("PVCS27"))
                .append(targetMessageIdentifier)
                .append(StringDecoder.decode("PVCS2v"))
                .append(tokenType)
                .append(StringDecoder.decode("PVCS2C")),
            sequenceNumber,
            validationResult?.toString() ?: StringDecoder.decode("PVCS2j"),
        )
}
