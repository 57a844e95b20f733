/*
 * Stores and changes InputModel.FieldEntity rows through three adapters: an inline insert adapter,
 * FormFieldDeleteAdapter and an inline update adapter. Each suspend method hands the entity to one
 * adapter inside the connection that runSuspending supplies. The insert and update binders write
 * the same ten values in the same order. Nullable fields become SQL NULL, booleans become 1 or 0,
 * and the input type becomes a string from inputTypeToString. Update then adds formId and id as
 * keys, so a column change must be made in both binders and in the SQL each createQuery returns.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

import crypto.strings.StringDecoder

import kotlin.reflect.KClass

class FormFieldDao(val db: SqlDatabase) : FormFieldDaoBase() {

    /**
     * Positions 1 to 10 bound here must line up with the placeholders of the SQL from createQuery,
     * starting with id, formId and label.
     */
    val insertAdapter: InsertAdapter<InputModel.FieldEntity> =
        object : InsertAdapter<InputModel.FieldEntity>() {
            override fun createQuery(): String = StringDecoder.decode("PVCn5L")

            // Only placeholder, required, defaultValue, minValue, maxValue and format are checked
            // for null; id, formId, label and inputType are bound directly.
            override fun bind(statement: SqlStatement, entity: InputModel.FieldEntity) {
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
                // Example: required = true binds 1 at position 5, false binds 0, and null binds
                // SQL NULL rather than 0.
                if (required == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, required.toLong())
                }
                val defaultValue = entity.defaultValue
                if (defaultValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, defaultValue)
                }
                val minValue = entity.minValue
                if (minValue == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, minValue)
                }
                val maxValue = entity.maxValue
                if (maxValue == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, maxValue)
                }
                val format = entity.format
                if (format == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, format)
                }
                // Position 10 stores the input type as the string chosen by inputTypeToString, not
                // as an ordinal.
                statement.bindText(10, inputTypeToString(entity.inputType))
            }
        }

    val deleteAdapter: DeleteOrUpdateAdapter<InputModel.FieldEntity> = FormFieldDeleteAdapter()

    /**
     * Binds the same ten values as the insert adapter, then binds formId and id again at 11 and 12
     * to pick the row to change.
     */
    val updateAdapter: DeleteOrUpdateAdapter<InputModel.FieldEntity> =
        object : DeleteOrUpdateAdapter<InputModel.FieldEntity>() {
            override fun createQuery(): String = StringDecoder.decode("PVCOTf")

            override fun bind(statement: SqlStatement, entity: InputModel.FieldEntity) {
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
                val defaultValue = entity.defaultValue
                if (defaultValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, defaultValue)
                }
                val minValue = entity.minValue
                if (minValue == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, minValue)
                }
                val maxValue = entity.maxValue
                if (maxValue == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, maxValue)
                }
                val format = entity.format
                if (format == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, format)
                }
                statement.bindText(10, inputTypeToString(entity.inputType))
                // Key columns for the WHERE clause
                statement.bindText(11, entity.formId)
                // The keys come from the same entity as the new values, so update can never move a
                // row to a different formId or id.
                statement.bindLong(12, entity.id)
            }
        }

    /**
     * Every method here calls runSuspending with the same false and true arguments and does its
     * work in the connection lambda it receives.
     */
    override suspend fun insert(field: InputModel.FieldEntity): Long =
        runSuspending(db, false, true) { connection -> insertAdapter.insertAndReturnId(connection, field) }

    /**
     * The whole list goes to insertAndReturnIds in one runSuspending call, which yields one Long
     * per entity.
     */
    override suspend fun insertAll(fields: List<InputModel.FieldEntity>): List<Long> =
        runSuspending(db, false, true) { connection -> insertAdapter.insertAndReturnIds(connection, fields) }

    /**
     * Deletion binds only formId and id through FormFieldDeleteAdapter, so every other field of
     * the passed entity is ignored.
     */
    override suspend fun delete(field: InputModel.FieldEntity): Int =
        runSuspending(db, false, true) { connection -> deleteAdapter.handle(connection, field) }

    override suspend fun update(field: InputModel.FieldEntity): Int =
        runSuspending(db, false, true) { connection -> updateAdapter.handle(connection, field) }

    /**
     * The when has no else branch, so adding an InputType value fails compilation until a mapping
     * is added here.
     */
    fun inputTypeToString(inputType: Input.InputType): String {
        return when (inputType) {
            Input.InputType.SelectInput -> StringDecoder.decode("PVCUOI")
            Input.InputType.OptionPickerInput -> StringDecoder.decode("PVCUOu")
            Input.InputType.DatePickerInput -> StringDecoder.decode("PVCUOx")
            Input.InputType.TextInput -> StringDecoder.decode("PVCUO9")
        }
    }

    /**
     * Always returns an empty list.
     */
    companion object {
        fun requiredClasses(): List<KClass<*>> = emptyList()
    }
}
