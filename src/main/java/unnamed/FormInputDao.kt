/*
 * Stores and changes InputModel.TextInputEntity rows through an inline insert adapter,
 * FormInputDeleteAdapter and an inline update adapter, each run inside runSuspending. Both inline
 * binders write twelve values in the same order. The fields textInputType, textContentType,
 * keyboardType and inputType are turned into strings by the four mapping functions before binding,
 * and nullable fields become SQL NULL. Update adds formId and id at 13 and 14 as keys. A column
 * change must update both binders, the mappings and the SQL from each createQuery together.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

import crypto.strings.StringDecoder

import kotlin.reflect.KClass

/**
 * DAO for text input fields in a form.
 */
class FormInputDao(val db: SqlDatabase) : FormInputDaoBase() {

    /**
     * Positions 1 to 12 hold, in order: id, formId, label, placeholder, required, textInputType,
     * prefixText, suffixText, maxLength, textContentType, keyboardType and inputType.
     */
    val insertAdapter: InsertAdapter<InputModel.TextInputEntity> =
        object : InsertAdapter<InputModel.TextInputEntity>() {
            override fun createQuery(): String = StringDecoder.decode("PVCxBh")

            // Nothing is bound before this call, so it must set every position from 1 to 12 for
            // each entity.
            override fun bind(statement: SqlStatement, entity: InputModel.TextInputEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.formId)
                statement.bindText(3, entity.label)
                val placeholder = entity.placeholder
                // placeholder, prefixText and suffixText are free text stored as given, or NULL
                // when absent.
                if (placeholder == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, placeholder)
                }
                // Booleans are stored as 1 / 0
                val required: Int? = entity.required?.let { if (it) 1 else 0 }
                // Example: required = false binds 0 at position 5, while a null required binds
                // NULL, so all three states are kept.
                if (required == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, required.toLong())
                }
                // Example: Multiline is mapped through textInputTypeToString before it is bound at
                // 6; null skips the mapping and binds NULL.
                val textInputType = entity.textInputType
                if (textInputType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, textInputTypeToString(textInputType))
                }
                val prefixText = entity.prefixText
                if (prefixText == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, prefixText)
                }
                val suffixText = entity.suffixText
                if (suffixText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, suffixText)
                }
                // maxLength is widened with toLong for bindLong; a missing limit is stored as
                // NULL, not as 0.
                val maxLength = entity.maxLength
                if (maxLength == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, maxLength.toLong())
                }
                // textContentType is turned into text through contentTypeToString, which covers 27
                // values.
                val textContentType = entity.textContentType
                if (textContentType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, contentTypeToString(textContentType))
                }
                // keyboardType likewise goes through keyboardTypeToString before binding.
                val keyboardType = entity.keyboardType
                if (keyboardType == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, keyboardTypeToString(keyboardType))
                }
                // inputType is non-nullable and always bound, using this class's private
                // inputTypeToString.
                statement.bindText(12, inputTypeToString(entity.inputType))
            }
        }

    val deleteAdapter: DeleteOrUpdateAdapter<InputModel.TextInputEntity> = FormInputDeleteAdapter()

    /**
     * Repeats the insert bindings 1 to 12 exactly, then adds formId and id at 13 and 14 to select
     * the row.
     */
    val updateAdapter: DeleteOrUpdateAdapter<InputModel.TextInputEntity> =
        object : DeleteOrUpdateAdapter<InputModel.TextInputEntity>() {
            override fun createQuery(): String = StringDecoder.decode("PVCUSB")

            // A new column must be added to both binders, and the key positions 13 and 14 shift if
            // the value list grows.
            override fun bind(statement: SqlStatement, entity: InputModel.TextInputEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.formId)
                statement.bindText(3, entity.label)
                val placeholder = entity.placeholder
                if (placeholder == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, placeholder)
                }
                // Booleans are stored as 1 / 0
                val required: Int? = entity.required?.let { if (it) 1 else 0 }
                if (required == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, required.toLong())
                }
                val textInputType = entity.textInputType
                if (textInputType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, textInputTypeToString(textInputType))
                }
                val prefixText = entity.prefixText
                if (prefixText == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, prefixText)
                }
                val suffixText = entity.suffixText
                if (suffixText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, suffixText)
                }
                val maxLength = entity.maxLength
                if (maxLength == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, maxLength.toLong())
                }
                val textContentType = entity.textContentType
                if (textContentType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, contentTypeToString(textContentType))
                }
                val keyboardType = entity.keyboardType
                if (keyboardType == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, keyboardTypeToString(keyboardType))
                }
                // Position 12 is the last value column and must stay before the two key bindings
                // that follow.
                statement.bindText(12, inputTypeToString(entity.inputType))
                // Key columns for the WHERE clause
                statement.bindText(13, entity.formId)
                // The keys come from the same entity as the new values, so update cannot change a
                // row's formId or id.
                statement.bindLong(14, entity.id)
            }
        }

    /**
     * Each method runs its adapter in the connection lambda passed to runSuspending, with the same
     * false and true arguments as the other three.
     */
    override suspend fun insert(input: InputModel.TextInputEntity): Long =
        runSuspending(db, false, true) { connection -> insertAdapter.insertAndReturnId(connection, input) }

    /**
     * The whole list goes to insertAndReturnIds in a single runSuspending call, not one call per
     * entity.
     */
    override suspend fun insertAll(inputList: List<InputModel.TextInputEntity>): List<Long> =
        runSuspending(db, false, true) { connection -> insertAdapter.insertAndReturnIds(connection, inputList) }

    /**
     * Update and delete return the Int that handle produces for the single entity.
     */
    override suspend fun update(input: InputModel.TextInputEntity): Int =
        runSuspending(db, false, true) { connection -> updateAdapter.handle(connection, input) }

    /**
     * FormInputDeleteAdapter reads only formId and id from the entity.
     */
    override suspend fun delete(input: InputModel.TextInputEntity): Int =
        runSuspending(db, false, true) { connection -> deleteAdapter.handle(connection, input) }

    /**
     * This is an exhaustive when with two cases, so a new TextInputType value breaks compilation
     * until it is mapped here.
     */
    fun textInputTypeToString(inputType: Input.TextInput.TextInputType): String {
        return when (inputType) {
            Input.TextInput.TextInputType.Singleline -> StringDecoder.decode("PVCPhl")
            Input.TextInput.TextInputType.Multiline -> StringDecoder.decode("PVCPhg")
        }
    }

    /**
     * This class keeps its own private copy of the InputType mapping, separate from
     * FormFieldDao.inputTypeToString, so editing one does not change the other.
     */
    private fun inputTypeToString(inputType: Input.InputType): String {
        return when (inputType) {
            Input.InputType.SelectInput -> StringDecoder.decode("PVCPhV")
            Input.InputType.OptionPickerInput -> StringDecoder.decode("PVCPhF")
            Input.InputType.DatePickerInput -> StringDecoder.decode("PVCPCh")
            Input.InputType.TextInput -> StringDecoder.decode("PVCPCC")
        }
    }

    /**
     * Maps each of the 27 TextContentType values to a stored string; the when has no else, so
     * every value must be listed.
     */
    fun contentTypeToString(contentType: Input.TextInput.TextContentType): String {
        return when (contentType) {
            Input.TextInput.TextContentType.Name -> StringDecoder.decode("PVCPhJ")
            Input.TextInput.TextContentType.NamePrefix -> StringDecoder.decode("PVCPhX")
            Input.TextInput.TextContentType.GivenName -> StringDecoder.decode("PVCPhb")
            Input.TextInput.TextContentType.MiddleName -> StringDecoder.decode("PVCPhw")
            Input.TextInput.TextContentType.FamilyName -> StringDecoder.decode("PVCPhM")
            Input.TextInput.TextContentType.NameSuffix -> StringDecoder.decode("PVCPhU")
            Input.TextInput.TextContentType.Nickname -> StringDecoder.decode("PVCPh1")
            Input.TextInput.TextContentType.JobTitle -> StringDecoder.decode("PVCPh3")
            Input.TextInput.TextContentType.OrganizationName -> StringDecoder.decode("PVCPhI")
            Input.TextInput.TextContentType.Location -> StringDecoder.decode("PVCPhu")
            Input.TextInput.TextContentType.FullStreetAddress -> StringDecoder.decode("PVCPhx")
            Input.TextInput.TextContentType.StreetAddressLine1 -> StringDecoder.decode("PVCPh9")
            Input.TextInput.TextContentType.StreetAddressLine2 -> StringDecoder.decode("PVCPhf")
            Input.TextInput.TextContentType.AddressCity -> StringDecoder.decode("PVCPh2")
            Input.TextInput.TextContentType.AddressState -> StringDecoder.decode("PVCPhd")
            Input.TextInput.TextContentType.AddressCityAndState -> StringDecoder.decode("PVCPhE")
            Input.TextInput.TextContentType.Sublocality -> StringDecoder.decode("PVCPhS")
            Input.TextInput.TextContentType.CountryName -> StringDecoder.decode("PVCPhn")
            Input.TextInput.TextContentType.PostalCode -> StringDecoder.decode("PVCPhe")
            Input.TextInput.TextContentType.TelephoneNumber -> StringDecoder.decode("PVCPh8")
            Input.TextInput.TextContentType.EmailAddress -> StringDecoder.decode("PVCPhR")
            Input.TextInput.TextContentType.URL -> StringDecoder.decode("PVCPhT")
            Input.TextInput.TextContentType.CreditCardNumber -> StringDecoder.decode("PVCPhH")
            Input.TextInput.TextContentType.Username -> StringDecoder.decode("PVCPhk")
            Input.TextInput.TextContentType.Password -> StringDecoder.decode("PVCPhB")
            Input.TextInput.TextContentType.NewPassword -> StringDecoder.decode("PVCPhO")
            Input.TextInput.TextContentType.OneTimeCode -> StringDecoder.decode("PVCPhA")
        }
    }

    /**
     * Maps the 11 TextKeyboardType values in the same way, with one decode key per value and no
     * fallback.
     */
    fun keyboardTypeToString(keyboardType: Input.TextInput.TextKeyboardType): String {
        return when (keyboardType) {
            Input.TextInput.TextKeyboardType.Default -> StringDecoder.decode("PVCPhQ")
            Input.TextInput.TextKeyboardType.AsciiCapable -> StringDecoder.decode("PVCPhW")
            Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> StringDecoder.decode("PVCPhL")
            Input.TextInput.TextKeyboardType.URL -> StringDecoder.decode("PVCPhD")
            Input.TextInput.TextKeyboardType.NumberPad -> StringDecoder.decode("PVCPhr")
            Input.TextInput.TextKeyboardType.PhonePad -> StringDecoder.decode("PVCPh6")
            Input.TextInput.TextKeyboardType.NamePhonePad -> StringDecoder.decode("PVCPh0")
            Input.TextInput.TextKeyboardType.EmailAddress -> StringDecoder.decode("PVCPhp")
            Input.TextInput.TextKeyboardType.DecimalPad -> StringDecoder.decode("PVCPhN")
            Input.TextInput.TextKeyboardType.Twitter -> StringDecoder.decode("PVCPhy")
            Input.TextInput.TextKeyboardType.WebSearch -> StringDecoder.decode("PVCPhG")
        }
    }

    /**
     * Always returns an empty list.
     */
    companion object {
        fun requiredClasses(): List<KClass<*>> = emptyList()
    }
}
