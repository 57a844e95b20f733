/*
 * Builds a fixed set of sample conversation objects (participants, a conversation, message, form,
 * carousel, routing, pre-chat and citation data) and exposes them as companion properties. The
 * companion properties are initialized in declaration order when the class is first touched, and
 * several of them call the instance methods through `instance`, so that field has to come first.
 * The instance methods layer on one another: `createEntries` calls `createMessageEntry`, which
 * wraps a message in a payload and hands it to `buildEntry`, the single place a
 * `CoreConversationEntry` is assembled. `createEntriesFlow` then wraps a finished entry list into
 * a `Flow`.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import java.util.UUID

import crypto.strings.StringDecoder
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; every entry it produces is built fresh from default arguments, and
 * shared sample values live in the companion object.
 */
internal class PreviewTestData {
    companion object {
        /**
         * Declared before every property that calls `instance.*`: companion properties initialize
         * top to bottom, so moving this below `entries` would leave it null when `createEntries`
         * runs.
         */
        internal val instance = PreviewTestData()
        private val previewTag = StringDecoder.decode("PVCxop")
        val labels = ConversationLabels.Default
        /**
         * Six participants: five with `isMe = false` (four Agent, one Chatbot) and exactly one
         * `isMe = true` EndUser, giving previews one local sender to contrast against the remote
         * ones.
         */
        val participants: List<CoreParticipant> = listOf(
            CoreParticipant(
                id = StringDecoder.decode("PVCxo0"),
                isMe = false,
                role = ParticipantRoleType.Agent,
                label = StringDecoder.decode("PVCxo6")
            ),
            CoreParticipant(
                id = StringDecoder.decode("PVCxor"),
                isMe = false,
                role = ParticipantRoleType.Chatbot,
                label = StringDecoder.decode("PVCxoD")
            ),
            CoreParticipant(
                id = StringDecoder.decode("PVCxoL"),
                isMe = false,
                role = ParticipantRoleType.Agent,
                label = StringDecoder.decode("PVCxoW")
            ),
            CoreParticipant(
                id = StringDecoder.decode("PVCxoQ"),
                isMe = false,
                role = ParticipantRoleType.Agent,
                label = StringDecoder.decode("PVCxoz")
            ),
            CoreParticipant(
                id = StringDecoder.decode("PVCxoq"),
                isMe = false,
                role = ParticipantRoleType.Agent,
                label = StringDecoder.decode("PVCxoa")
            ),
            CoreParticipant(
                id = StringDecoder.decode("PVCxom"),
                isMe = true,
                role = ParticipantRoleType.EndUser,
                label = StringDecoder.decode("PVCxoi")
            ),
        )
        /**
         * The id is a new random UUID each time the class is loaded, so it is not stable across
         * runs; it reuses the `participants` list above, which must already be initialized.
         */
        val conversation = CoreConversation(
            id = UUID.randomUUID(),
            title = StringDecoder.decode("PVCxoK"),
            participants = participants
        )
        /**
         * Twenty text entries from the default `size`; this runs during companion initialization,
         * so it depends on `instance` being set.
         */
        val entries: List<CoreConversationEntry> = instance.createEntries()
        /**
         * Must follow `entries`, since it reads that list while the companion is still
         * initializing.
         */
        val entriesFlow = instance.createEntriesFlow(entries)
        /**
         * Uses every default of `createMessageEntry`, so it is a sent, non-local static text
         * message.
         */
        val textEntry: ConversationEntry =
            instance.createMessageEntry()

        /**
         * A form message with three single-input sections built from the range 0..2, whose input
         * ids are "0", "1" and "2"; all three are multiline text inputs sharing one title.
         */
        val formEntry: ConversationEntry =
            instance.createMessageEntry(
                abstractMessage = Message.FormMessage(
                    messageContent = StringDecoder.decode("PVCxo4").wrap(),
                    format = FormFormat.InputsFormat(
                        title = TitleItem.DefaultTitleItem(
                            value = StringDecoder.decode(
                                "PVCxos"
                            )
                        ),
                        submitLabel = TitleItem.DefaultTitleItem(
                            value = StringDecoder.decode(
                                "PVCxoo"
                            )
                        ),
                        sections = (0..2).map { index ->
                            InputSection.SingleInputSection(
                                input = Input.TextInput(
                                    id = index.toString(),
                                    title = TitleItem.DefaultTitleItem(
                                        value = StringDecoder.decode(
                                            "PVCxo5"
                                        )
                                    ),
                                    textInputType = Input.TextInput.TextInputType.Multiline
                                )
                            )
                        }
                    )
                )
            )

        /**
         * A carousel of three cards, each holding one titled image and three option interactions.
         */
        val carouselEntry: ConversationEntry =
            instance.createMessageEntry(
                abstractMessage = Message.ChoicesMessage(
                    messageContent = StringDecoder.decode("PVCxo4").wrap(),
                    format = ChoicesFormat.CarouselFormat(
                        choices = (0..2).map {
                            // Each card builds its own 0..2 range of options, and an option id is
                            // a decoded prefix plus the index, so the same three ids (prefix0,
                            // prefix1, prefix2) repeat on every card.
                            TitleItem.TitleItemWithInteractions(
                                titleOrImage = TitleItem.TitleImageItem(
                                    imageUrl = StringDecoder.decode("PVCxoc"),
                                    accessibilityLabel = StringDecoder.decode("PVCxot"),
                                    value = StringDecoder.decode("PVCxoj"),
                                ),
                                interactions = (0..2).map { index ->
                                    OptionItem.TypedOptionItem.TitleOptionItem(
                                        "${StringDecoder.decode("PVCxo7")}$index",
                                        null,
                                        TitleItem.DefaultTitleItem(
                                            value = StringDecoder.decode("PVCxov")
                                        )
                                    )
                                }
                            )
                        },
                        orientationType = OrientationType.Empty
                    )
                )
            )
        /**
         * A successful (`RoutingFailureType.None`) initial routing result with an enabled wait
         * estimate of 999; built through `buildEntry`, so it gets the default Agent sender and
         * current timestamp.
         */
        val routingInitialEntry = instance.buildEntry(
            payload = EntryPayload.RoutingResultPayload(
                routingFailureType = RoutingFailureType.None,
                routingType = RoutingType.Initial,
                estimatedWaitTime = EstimatedWaitTime(
                    estimatedTime = 999,
                    isEnabled = true
                ),
                routableId = StringDecoder.decode("PVCxoC"),
                displayName = StringDecoder.decode("PVCxoh"),
                sessionId = StringDecoder.decode("PVCx5F")
            )
        )

        /**
         * Same shape as `routingInitialEntry` but with `RoutingType.Transfer` and its own routable
         * id, display name and session id.
         */
        val routingTransferEntry = instance.buildEntry(
            payload = EntryPayload.RoutingResultPayload(
                routingFailureType = RoutingFailureType.None,
                routingType = RoutingType.Transfer,
                estimatedWaitTime = EstimatedWaitTime(
                    estimatedTime = 999,
                    isEnabled = true
                ),
                routableId = StringDecoder.decode("PVCx5V"),
                displayName = StringDecoder.decode("PVCx5P"),
                sessionId = StringDecoder.decode("PVCx5Y")
            )
        )

        /**
         * Derived by calling `mask` on one decoded string, with the visible-characters and
         * replacing-symbol arguments also decoded here.
         */
        val maskedEmail = StringDecoder.decode("PVCx5A").mask(
            visibleCharacters = StringDecoder.decode("PVCx5O"),
            replacingSymbol = StringDecoder.decode("PVCx5B")
        )
        /**
         * Built the same way as `maskedEmail`, from a separate set of decoded inputs.
         */
        val maskedEmailHint = StringDecoder.decode("PVCx5k").mask(
            visibleCharacters = StringDecoder.decode("PVCx5H"),
            replacingSymbol = StringDecoder.decode("PVCx5T")
        )

        /**
         * A required email-address text input capped at `maxLength = 10`, with placeholder and
         * hint text set.
         */
        val emailInput = Input.TextInput(
            id = StringDecoder.decode("PVCx58"),
            title = TitleItem.DefaultTitleItem(
                value = StringDecoder.decode("PVCx5R")
            ),
            maxLength = 10,
            placeholder = StringDecoder.decode("PVCx5e"),
            hintText = StringDecoder.decode("PVCx5n"),
            isOptional = false,
            textContentType = Input.TextInput.TextContentType.EmailAddress
        ).apply {
            // Set inside `apply` after construction, so the shared input starts out prefilled; it
            // is mutable, and any change made by one caller is seen by every other user of this
            // object.
            value = StringDecoder.decode("PVCx5S")
        }

        /**
         * An anonymous implementation of `ChoiceListField`, so its validation logic is defined
         * here rather than inherited.
         */
        val choiceListField: ChoiceListField = object : ChoiceListField {
            // Declared before `choiceList` on purpose: the `choiceList` initializer reads this id,
            // and properties of the object initialize in textual order.
            override val choiceListId = StringDecoder.decode("PVC3rZ")
            // Three values from indices 0..2; ids stay 0, 1, 2 while names, labels and image URLs
            // append index + 1, giving suffixes 1, 2, 3, and only index 0 is marked default.
            override var choiceList: ChoiceList = ChoiceList(choiceListId, (0..2).map { index ->
                ChoiceListValue(
                    id = index,
                    name = "${StringDecoder.decode("PVC3rK")}${index + 1}",
                    label = "${StringDecoder.decode("PVC3rK")}${index + 1}",
                    isDefault = index == 0 ,
                    imageUrl = "${StringDecoder.decode("PVC3r4")}${index + 1}",
                )

            })
            override val name = StringDecoder.decode("PVC3rs")
            override val order = 1
            override val labels = PreChatLabels(StringDecoder.decode("PVC3ro"))
            override val type = PreChatFieldType.ChoiceList
            override val required = true
            override val maxLength = 25
            // `isHidden`, `userInput`, `errorType` and `isEditable` are `var`, so this shared
            // instance can be changed by whoever holds it.
            override var isHidden = false
            override var userInput = StringDecoder.decode("PVC3r5")
            override var errorType = PreChatErrorType.None
            override var isEditable = true

            // Only checks for an empty required input: `maxLength` (25) is not consulted here, and
            // `errorType` is neither read nor written.
            override fun validate(): PreChatErrorType {
                // With `required = true`, an empty `userInput` yields `RequiredField`; any
                // non-empty text, whatever its length, yields `None`.
                if (required && userInput.isEmpty()) {
                    return PreChatErrorType.RequiredField
                }
                return PreChatErrorType.None
            }

            // Recomputed through `validate()` on every read rather than cached, so it follows
            // later changes to `userInput`.
            override val isValid: Boolean
                get() = validate() == PreChatErrorType.None
        }

        /**
         * A plain text pre-chat field whose members, `maxLength` of 25 and validation rule are the
         * same as in `choiceListField`, without a choice list.
         */
        val textField: PreChatField = object : PreChatField {
            override val name = StringDecoder.decode("PVCxTM")
            override val order = 1
            override val labels = PreChatLabels(StringDecoder.decode("PVCxTw"))
            override val type = PreChatFieldType.Text
            override val required = true
            override val maxLength = 25
            override var isHidden = false
            override var userInput = StringDecoder.decode("PVCxTb")
            override var errorType = PreChatErrorType.None
            override var isEditable = true

            // Same rule as the choice-list field: it fails only when the field is required and
            // `userInput` is empty.
            override fun validate(): PreChatErrorType {
                if (required && userInput.isEmpty()) {
                    return PreChatErrorType.RequiredField
                }
                return PreChatErrorType.None
            }

            // Reads `validate()` again on each access, so it always reflects the current
            // `userInput`.
            override val isValid: Boolean
                get() = validate() == PreChatErrorType.None
        }

        /**
         * Terms text is shown and the box starts pre-checked, because both `displayText` and
         * `preCheckEnabled` are true.
         */
        val termsAndConditions = TermsAndConditions(
            termsAndConditionsDescription = StringDecoder.decode("PVCx5E"),
            displayText = true,
            preCheckEnabled = true
        )

        /**
         * Five link citations, each with inline metadata whose claim ranges follow one another in
         * ascending order: 1..138, 140..478, 480..660, 662..773 and 775..982, each starting two
         * past the previous end.
         */
        val citationContent = CitationContent(
            citationList = listOf(
                Citation(
                    cited = CitedReference.LinkCitedReference(
                        citationLink = CitationLink(
                            url = StringDecoder.decode("PVCx5d")
                        )
                    ),
                    details = CitedDetails.InlineMetadataCitedDetails(
                        inlineMetadataList = listOf(
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 138,
                                    startPosition = 1
                                ),
                                snippet = 137
                            )
                        )
                    )
                ),
                Citation(
                    cited = CitedReference.LinkCitedReference(
                        citationLink = CitationLink(
                            url = StringDecoder.decode("PVCx52")
                        )
                    ),
                    details = CitedDetails.InlineMetadataCitedDetails(
                        inlineMetadataList = listOf(
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 478,
                                    startPosition = 140
                                ),
                                snippet = 477
                            )
                        )
                    )
                ),
                Citation(
                    cited = CitedReference.LinkCitedReference(
                        citationLink = CitationLink(
                            url = StringDecoder.decode("PVCx5f")
                        )
                    ),
                    details = CitedDetails.InlineMetadataCitedDetails(
                        inlineMetadataList = listOf(
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 660,
                                    startPosition = 480
                                ),
                                snippet = 659
                            )
                        )
                    )
                ),
                Citation(
                    cited = CitedReference.LinkCitedReference(
                        citationLink = CitationLink(
                            url = StringDecoder.decode("PVCx59")
                        )
                    ),
                    details = CitedDetails.InlineMetadataCitedDetails(
                        inlineMetadataList = listOf(
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 773,
                                    startPosition = 662
                                ),
                                snippet = 772
                            )
                        )
                    )
                ),
                Citation(
                    cited = CitedReference.LinkCitedReference(
                        citationLink = CitationLink(
                            url = StringDecoder.decode("PVCx5x")
                        )
                    ),
                    details = CitedDetails.InlineMetadataCitedDetails(
                        inlineMetadataList = listOf(
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 982,
                                    startPosition = 775
                                ),
                                snippet = 889
                            ),
                            CitedInlineMetadata(
                                citationClaim = CitationClaim(
                                    endPosition = 982,
                                    startPosition = 775
                                ),
                                snippet = 981
                            )
                        )
                    )
                )
            )
        )

        /**
         * A `const val`, so its value is inlined at compile time wherever it is used.
         */
        const val citationSlots = 8
    }

    /**
     * Returns an empty list when `size` is 0 or negative, because `0 until size` is then an empty
     * range.
     */
    fun createEntries(size: Int = 20): List<CoreConversationEntry> {
        return (0 until size).map {
            // Each entry adds its index to a fresh `TimeProvider.now()` reading, so even if
            // `now()` returns the same value twice, entries 0..19 still get offsets 0..19 and keep
            // their list order by timestamp.
            createMessageEntry(
                timestamp = TimeProvider.now() + it,
                isLocal = Experiments.Default.run {
                    // Read once per entry, so every entry's `isLocal` reflects the flag at the
                    // moment that entry is built; it also decides `isMe` on the default sender in
                    // `buildEntry`.
                    isEnabled
                }
            )

        }
    }

    /**
     * The wrapping order matters: each entry becomes an `EntryItems.Item`, the whole list goes
     * into one `Resource`, that is wrapped in `EntryListFlow`, and the result in `EntryFlow`.
     */
    fun createEntriesFlow(entries: List<CoreConversationEntry>): Flow<Resource<ItemModel>> {
        return entries.map { EntryItems.Item(it) }
                .run { Resource.of(this) }
                .let { EntryListFlow(it) }
                .let { EntryFlow(it) }
    }

    /**
     * The default `abstractMessage` reads the `text` parameter, since Kotlin defaults can use
     * earlier parameters; passing `text` changes the default message, while passing
     * `abstractMessage` makes `text` unused.
     */
    fun createMessageEntry(
        text: String = StringDecoder.decode("PVCx5u"),
        timestamp: Long = TimeProvider.now(),
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            messageContent = StringDecoder.decode("PVCx5I").wrap(),
            format = StaticContentFormat.TextFormat(
                text = text,
            )
        )
    ): CoreConversationEntry {
        // Wraps the message in a `MessagePayload` and leaves the sender to `buildEntry`'s default,
        // which uses this call's `isLocal` for `isMe`.
        return buildEntry(
            timestamp = timestamp,
            isLocal = isLocal,
            status = status,
            payload = EntryPayload.MessagePayload(
                entryPayload = abstractMessage,
                identifier = StringDecoder.decode("PVCx5g").wrap()
            ),
        )
    }

    /**
     * The default sender is a remote Agent (`isMe = false`) with its own decoded id and label.
     */
    fun createTypingIndicator(
        sender: Participant = CoreParticipant(
            id = StringDecoder.decode("PVCx5U"),
            isMe = false,
            role = ParticipantRoleType.Agent,
            label = StringDecoder.decode("PVCx5M")
        ),
        timestamp: Long = TimeProvider.now()
    ): CoreConversationEntry {
        // The `timestamp` argument goes only into the typing payload; the entry's own `timeStamp`
        // comes from `buildEntry`'s default `TimeProvider.now()`.
        return buildEntry(
            payload = EntryPayload.TypingStartedIndicatorPayload(StringDecoder.decode("PVCx5r").wrap(),timestamp),
            sender = sender,
        )
    }

    /**
     * The default `sender` takes `isMe` from `isLocal`, so `isLocal = true` alone makes the entry
     * look sent by the local user. Every entry gets the same decoded `identifier`, a new random
     * `conversationId`, and `entryType = Message`, whatever payload is passed in.
     */
    fun buildEntry(
        timestamp: Long = TimeProvider.now(),
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        payload: EntryPayload,
        sender: Participant = CoreParticipant(id = StringDecoder.decode("PVCx53"), label = StringDecoder.decode("PVCx51"), isMe = isLocal, role = ParticipantRoleType.Agent),
    ) = CoreConversationEntry(
        identifier = StringDecoder.decode("PVCx50"),
        conversationId = UUID.randomUUID(),
        timeStamp = timestamp,
        sender = sender,
        entryType = ConversationEntryType.Message,
        clientIdentifier = StringDecoder.decode("PVCx5p").wrap(),
        status = status,
        payload = payload,
    )
}
