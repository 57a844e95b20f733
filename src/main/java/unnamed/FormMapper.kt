/*
 * Converts form data in both directions between the messaging network's domain types and local
 * entries or UI models. Outbound mappers flatten inputs, sections, values, errors and record
 * results into entries tagged with a parent entry or form id. Inbound mappers rebuild domain
 * objects from those entries and models, and drop any item that cannot be rebuilt. A value is
 * stored as a type plus a string: valueAsString writes it and toResponseValue parses it back.
 * Select inputs and option pickers share one SelectModel and are told apart by its inputType.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

import crypto.strings.StringDecoder

/**
 * Reverses valueAsString by parsing the stored string according to the stored value type. The
 * result is nullable, and toInputValues skips any single value for which it returns null.
 */
fun InputValueEntry.toResponseValue(): Value? = Value.stringValueToResponseValue(valueString, valueType)

/**
 * Turns each Value variant into text so it can be stored as one string column. Numbers use Kotlin
 * toString, so an IntegerValue of 42 becomes "42" and a DoubleValue of 1.0 becomes "1.0".
 */
internal fun Value.valueAsString(): String = when (this) {
    is Value.DateTimeValue -> dateTimeValue
    is Value.DateValue -> dateValue
    is Value.DoubleValue -> doubleValue.toString()
    is Value.IntegerValue -> integerValue.toString()
    is Value.TextValue -> textValue
    is Value.UrlValue -> urlValue.toString()
}

/**
 * Both SelectInput and OptionPickerInput become a SelectModel. The option-picker branch forces
 * single selection and sets inputType to OptionPickerInput, and toInput relies on that tag to
 * rebuild the right Input kind. The SelectInput branch leaves inputType and selectedOptionIndex at
 * SelectModel's defaults. Option items are not copied here.
 */
fun Input.toInputModel(parentSectionId: Long): InputModel = when (this) {
    is Input.TextInput -> InputModel.TextModel(
        parentSectionId = parentSectionId,
        id = id,
        title = label.title,
        hint = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType,
    )
    is Input.DatePickerInput -> InputModel.DatePickerModel(
        parentSectionId = parentSectionId,
        id = id,
        title = label.title,
        hint = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        maximumDate = maximumDate,
        minimumDate = minimumDate,
    )
    is Input.SelectInput -> InputModel.SelectModel(
        parentSectionId = parentSectionId,
        id = id,
        title = label.title,
        hint = hintText,
        required = required,
        multipleSelection = multipleSelection,
    )

    is Input.OptionPickerInput -> InputModel.SelectModel(
        parentSectionId = parentSectionId,
        id = id,
        title = label.title,
        hint = hintText,
        required = required,
        multipleSelection = false,
        selectedOptionIndex = selectedOptionIndex,
        inputType = Input.InputType.OptionPickerInput,
    )
}

/**
 * The when has no else branch, so it must cover every InputSection subtype. Adding a subtype will
 * stop this from compiling until a branch is added. The section's input is not stored in this
 * entry.
 */
fun InputSection.toSectionEntry(parentEntryId: String): SectionEntry = when (this) {
    is InputSection.SingleInputSection -> SectionEntry(
        parentFormId = parentEntryId,
        nextSectionInputId = nextSectionInputId,
        submitForm = submitForm,
    )
}

/**
 * A selected-options value stores neither type nor string; toInputValues rebuilds it from the
 * wrapper's options instead. Only the label's title text is kept, so any other TitleItem detail is
 * lost.
 */
fun InputValue.toInputValueEntry(parentEntryId: String): InputValueEntry = when (this) {
    is InputValue.SelectedOptionsInputValue -> InputValueEntry(
        parentFormId = parentEntryId,
        inputValueType = inputValueType,
        inputId = inputId,
        inputlabel = inputlabel?.title,
        valueType = null,
        valueString = null,
    )
    is InputValue.SingleInputValue -> InputValueEntry(
        parentFormId = parentEntryId,
        inputValueType = inputValueType,
        inputId = inputId,
        inputlabel = inputlabel?.title,
        valueType = value.valueType,
        valueString = value.valueAsString(),
    )
}

/**
 * Only the title text of formTitle and message is kept. toInputsFormat wraps both back into
 * DefaultTitleItem.
 */
fun FormFormat.toFormEntry(parentEntryId: String): FormFormatEntry = when (this) {
    is FormFormat.InputsFormat -> FormFormatEntry(
        entryId = parentEntryId,
        formTitle = formTitle.title,
        message = message.title,
    )
}

/**
 * The result type is always FormInputsResponse, whatever the response holds, and only the title
 * text is stored.
 */
fun FormResponseFormat.InputsFormResponseFormat.toFormResultEntity(parentEntryId: String): FormResultEntity = FormResultEntity(
    entryId = parentEntryId,
    type = FormResult.FormResultType.FormInputsResponse,
    formTitle = formTitle.title,
)

/**
 * Copies the error fields one-for-one under the parent entry id.
 */
fun FormError.toFormErrorEntry(parentEntryId: String): FormErrorEntry = FormErrorEntry(
    entryId = parentEntryId,
    errorType = errorType,
    errorMessage = errorMessage,
    errorCode = errorCode,
)

/**
 * Copies the record fields one-for-one under the parent entry id.
 */
fun RecordResult.toRecordResultEntry(parentEntryId: String): RecordResultEntry = RecordResultEntry(
    entryId = parentEntryId,
    recordReferenceId = recordReferenceId,
    isCreated = isCreated,
    resultMessage = resultMessage,
)

/**
 * Only title option items are kept; each keeps its position in the original list.
 */
fun List<OptionItem>.toEntryChildren(parentId: String): List<EntryChild> = mapIndexed { index, item ->
    if (item is OptionItem.TypedOptionItem.TitleOptionItem) {
        // The index passed is the item's position in the full list, so skipped items leave gaps.
        // For example, [title, other, title] yields children at positions 0 and 2.
        EntryChild(
            item.optionId,
            item.titleItem.title,
            FormFormat.FormFormatType.Inputs,
            index,
            parentId = parentId,
        )
    } else {
        null
    }
}.filterNotNull()

internal fun InputModel.TextModel.toTextInput(): Input.TextInput = Input.TextInput(
    id = id,
    label = TitleItem.DefaultTitleItem(title),
    hintText = hint,
    required = required,
    textInputType = textInputType,
    placeholder = placeholder,
    prefixText = prefixText,
    maximumCharacterCount = maximumCharacterCount,
    textContentType = textContentType,
    keyboardType = keyboardType,
)

internal fun InputModel.DatePickerModel.toDatePickerInput(): Input.DatePickerInput = Input.DatePickerInput(
    id = id,
    label = TitleItem.DefaultTitleItem(title),
    hintText = hint,
    required = required,
    dateFormat = dateFormat,
    startDate = startDate,
    minimumDate = minimumDate,
    maximumDate = maximumDate,
)

/**
 * Reads the kind from selectModel.inputType. Only the OptionPickerInput tag restores an option
 * picker with its selected index; any other tag gives a SelectInput with multipleSelection.
 */
internal fun InputModel.SelectModel.Wrapper.toInput(): Input = with(selectModel) {
    when (selectModel.inputType) {
        Input.InputType.OptionPickerInput -> {
            Input.OptionPickerInput(
                id = id,
                label = TitleItem.DefaultTitleItem(title),
                hintText = hint,
                required = required,
                optionItem = options.map {
                    // Each option is tagged with the owning section's id, converted to a string.
                    it.toTitleOptionItem(selectModel.parentSectionId)
                },
                selectedOptionIndex = selectedOptionIndex,
            )
        }
        else -> {
            Input.SelectInput(
                id = id,
                label = TitleItem.DefaultTitleItem(title),
                hintText = hint,
                required = required,
                optionItem = options.map {
                    it.toTitleOptionItem(selectModel.parentSectionId)
                },
                multipleSelection = multipleSelection,
            )
        }
    }
}

/**
 * The Long section id becomes the option's parentFormId string, so 7L becomes "7". A null title
 * falls back to a fixed string produced by StringDecoder.
 */
internal fun EntryChild.toTitleOptionItem(parentSectionId: Long): OptionItem.TypedOptionItem.TitleOptionItem = OptionItem.TypedOptionItem.TitleOptionItem(
    optionId = optionId,
    parentFormId = parentSectionId.toString(),
    titleItem = TitleItem.DefaultTitleItem(title = title ?: StringDecoder.decode("PVCYnc")),
)

/**
 * Sections for which buildSingleInputSection returns null are dropped. The rebuilt form can
 * therefore hold fewer sections than were stored.
 */
fun FormEntryRelation.toInputsFormat(): FormFormat.InputsFormat = FormFormat.InputsFormat(
    TitleItem.DefaultTitleItem(formFormatEntry.formTitle),
    TitleItem.DefaultTitleItem(formFormatEntry.message),
    inputSections.map { it.buildSingleInputSection() }.filterNotNull(),
)

/**
 * Build list of [InputValue] from selections [InputValueWrapper]
 */
internal fun List<InputValueWrapper>?.toInputValues(): List<InputValue> {
    // A null list yields an empty list. mapNotNull drops any single value whose stored string
    // cannot be parsed back to a Value.
    return this?.mapNotNull {
        when (it.inputValue.inputValueType) {
            InputValue.InputValueType.SingleInputValue -> it.inputValue.toResponseValue()?.let { value ->
                InputValue.SingleInputValue(
                    inputId = it.inputValue.inputId,
                    inputlabel = it.inputValue.inputlabel?.let { label -> TitleItem.DefaultTitleItem(label) },
                    value = value,
                )
            }
            // Only option ids are carried into the response; option titles are not sent back.
            InputValue.InputValueType.SelectedOptionsInputValue -> InputValue.SelectedOptionsInputValue(
                inputId = it.inputValue.inputId,
                inputlabel = it.inputValue.inputlabel?.let { label -> TitleItem.DefaultTitleItem(label) },
                outputValues = it.options.map { option ->
                    OptionItem.SelectionsOptionItem(
                        optionId = option.optionId,
                    )
                },
            )
        }
    } ?: listOf()
}

/**
 * Returns null instead of throwing when a section has no usable input, so callers must filter it
 * out.
 */
internal fun InputSectionEntry.buildSingleInputSection(): InputSection.SingleInputSection? {
    return when (sectionEntry.sectionType) {
        InputSection.SectionType.SingleInputSection -> InputSection.SingleInputSection(
            input = selectWrapper?.toInput() ?: dateModel?.toDatePickerInput() ?: textModel?.toTextInput() ?: return null,
            nextSectionInputId = sectionEntry.nextSectionInputId,
            submitForm = sectionEntry.submitForm,
        )
    }
}

/**
 * A null list gives an empty list, and each entry maps field-for-field to a FormError.
 */
@JvmName("databaseFormErrorAsModel")
fun List<FormErrorEntry>?.databaseFormErrorAsModel(): List<FormError> = this?.map {
    FormError(
        errorType = it.errorType,
        errorMessage = it.errorMessage,
        errorCode = it.errorCode,
    )
} ?: listOf()

/**
 * A null list gives an empty list, and each entry maps field-for-field to a RecordResult.
 */
@JvmName("databaseRecordResultAsModel")
fun List<RecordResultEntry>?.databaseRecordResultAsModel(): List<RecordResult> = this?.map {
    RecordResult(
        recordReferenceId = it.recordReferenceId,
        isCreated = it.isCreated,
        resultMessage = it.resultMessage,
    )
} ?: listOf()
