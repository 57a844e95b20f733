package unnamed

import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import java.util.UUID
import kotlin.jvm.JvmName

/**
 * Converts a list of [PreChatFieldWithChoices] to [PreChatField]
 */
@JvmName("mapDatabasePreChatFieldToPreChatFieldList")
fun List<PreChatFieldWithChoices>.toPreChatFieldList(): List<PreChatField> {
    return mapList { it.toPreChatField() }
}

/**
 * Converts a list of [ChoiceListEntity] to [ChoiceListValue]
 */
fun List<ChoiceListEntity>.toChoiceListValues(): List<ChoiceListValue> {
    return mapList { it.toChoiceListValue() }
}

/**
 * Converts a [PreChatFieldEntity] into an [InternalChoiceListField] model,
 * mapping the database entity and its associated [ChoiceListEntity] values.
 */
fun PreChatFieldEntity.toInternalChoiceListField(
    choiceListValues: List<ChoiceListEntity>,
    choiceListId: String
): InternalChoiceListField {
    // The same choiceListId is stored on the field and on its ChoiceList, so the two always agree.
    return InternalChoiceListField(
        name = name,
        order = order,
        labels = labels,
        type = type,
        required = required,
        maxLength = maxLength,
        choiceListId = choiceListId,
        userInput = userInput,
        errorType = errorType,
        hidden = hidden,
        choiceList = ChoiceList(
            choiceListId = choiceListId,
            choiceListValues = choiceListValues.toChoiceListValues()
        )
    )
}

/**
 * Converts a [PreChatFieldWithChoices] object into a domain-specific [PreChatField] model.
 *
 * Converts the data to a specific [PreChatField] implementation based on whether its database field
 * references a choice list.
 *
 * @return A [PreChatField] instance representing the mapped field.
 */
fun PreChatFieldWithChoices.toPreChatField(): PreChatField {
    // Extract the core data entity and its choice list ID.
    val dataEntity = databaseField
    // A non-null choiceListId alone decides the subtype. When it is null, choiceListValues is
    // ignored entirely.
    val listIdentifier= dataEntity.choiceListId

    // Branch to specific conversion logic based on whether a choice list ID is present.
    return if (listIdentifier != null) {
        // Convert as a choice-based field when an ID exists.
        dataEntity.toInternalChoiceListField(
            choiceListValues = choiceListValues,
            choiceListId = listIdentifier
        )
    } else {
        // Convert as a standard field when no ID is provided.
        dataEntity.toInternalPreChatField()
    }
}

/**
 * Converts a single [ChoiceListValue] into a [ChoiceListEntity] database model.
 */
fun ChoiceListValue.toDatabaseChoiceListValue(
    choiceListValueId: String,
    conversationId: UUID
): ChoiceListEntity {
    // The choiceListValueId parameter is stored as the entity's choiceListId, linking the row to
    // its list. The value's own id comes from this.choiceListValueId.
    return ChoiceListEntity(
        order = order,
        choiceListValueName = choiceListValueName,
        choiceListValueId = this.choiceListValueId,
        isDefaultValue = isDefaultValue,
        label = label,
        choiceListId = choiceListValueId,
        conversationId = conversationId
    )
}

/**
 * Converts a [ChoiceListEntity] back into a [ChoiceListValue].
 */
fun ChoiceListEntity.toChoiceListValue(): ChoiceListValue {
    return ChoiceListValue(
        order = order,
        choiceListValueName = choiceListValueName,
        choiceListValueId = choiceListValueId,
        isDefaultValue = isDefaultValue,
        label = label
    )
}

/**
 * Converts a list of [ChoiceListValue] objects into their database entity counterparts.
 */
fun List<ChoiceListValue>.toDatabaseChoiceListValues(
    choiceListValueId: String,
    conversationId: UUID
): List<ChoiceListEntity> {
    // Every resulting entity gets the same list id and conversationId.
    return mapList { it.toDatabaseChoiceListValue(choiceListValueId, conversationId) }
}

/**
 * Converts a [PreChatField] into a [PreChatFieldEntity] for database storage.
 *
 * @param conversationId The unique identifier of the associated conversation.
 * @return A [PreChatFieldEntity] representing the field for database operations.
 */
fun PreChatField.toDatabasePreChatField(conversationId: UUID): PreChatFieldEntity {
    // Extract properties from the source object for mapping.
    val fieldName = name
    val displayOrder = order
    val fieldLabels = labels
    val fieldType = type
    val isMandatory = required
    val fieldMaxLength = maxLength
    val currentInput = userInput
    val inputErrorType = errorType
    val shouldHide = isHidden

    // Logic to safely derive the identifier for the choice list associated with this field.
    var associatedChoiceId: String? = null
    // Only a ChoiceListField carries a list id; any other field stores null. toPreChatField later
    // reads that null back as a plain InternalPreChatField.
    if (this is ChoiceListField) {
        // Access the ID only if this instance is a ChoiceListField.
        associatedChoiceId = choiceListId
    }

    // Construct and return the database entity using the extracted data.
    return PreChatFieldEntity(
        name = fieldName,
        order = displayOrder,
        labels = fieldLabels,
        type = fieldType,
        required = isMandatory,
        maxLength = fieldMaxLength,
        userInput = currentInput,
        errorType = inputErrorType,
        hidden = shouldHide,
        conversationId = conversationId,
        choiceListId = associatedChoiceId
    )
}

/**
 * Converts a list of [PreChatField] objects into their database entity counterparts.
 */
fun List<PreChatField>.toDatabasePreChatFields(conversationId: UUID): List<PreChatFieldEntity> {
    // All resulting entities share the given conversationId.
    return mapList { it.toDatabasePreChatField(conversationId) }
}

/**
 * Converts a [PreChatFieldEntity] into an [InternalPreChatField] model.
 */
fun PreChatFieldEntity.toInternalPreChatField(): InternalPreChatField {
    // This has no choiceListId, so a field stored without one maps back as a plain field and
    // carries no choice list.
    return InternalPreChatField(
        name = name,
        order = order,
        labels = labels,
        type = type,
        required = required,
        maxLength = maxLength,
        userInput = userInput,
        errorType = errorType,
        hidden = hidden
    )
}
