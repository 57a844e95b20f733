/*
 * Defines the Room-persisted form inputs as a sealed family of text, date and select entities.
 * Each entity uses the composite key (id, parentSectionId) and a foreign key to SectionEntry that
 * cascades on update and delete, so changing or removing a section carries through to its inputs.
 * SelectInputWithOptions is a read model that attaches a select input's option rows through the
 * OptionCrossRef junction.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.Junction
import androidx.room.Relation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * Because the interface is sealed, a `when` over an InputModel is exhaustive with just these three
 * subclasses.
 */
sealed interface InputModel {
    val parentSectionId: Long
    val id: String
    val label: String
    val hintText: String?
    val required: Boolean?
    val inputType: Input.InputType

    /**
     * With the composite primary key, the same input id may appear in different sections but only
     * once within a section. The non-unique index on parentSectionId supports the foreign-key
     * lookups.
     */
    @Entity(
        primaryKeys = ["id", "parentSectionId"],
        indices = [Index("parentSectionId")],
        foreignKeys = [ForeignKey(
            entity = SectionEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentSectionId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )]
    )
    /**
     * required is nullable even though it defaults to false, so callers must treat null separately
     * from false. inputType is fixed to TextInput by default.
     */
    class TextInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String? = null,
        override val required: Boolean? = false,

        val textInputType: Input.TextInput.TextInputType?,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: Input.TextInput.TextContentType? = null,
        val keyboardType: Input.TextInput.TextKeyboardType? = null,
        override val inputType: Input.InputType = Input.InputType.TextInput
    ) : InputModel

    /**
     * The date fields are kept as raw strings and are neither parsed nor validated here.
     * Interpreting them against dateFormat is left to the reader of the data.
     */
    @Entity(
        primaryKeys = ["id", "parentSectionId"],
        indices = [Index("parentSectionId")],
        foreignKeys = [ForeignKey(
            entity = SectionEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentSectionId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )]
    )
    class DateInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        override val inputType: Input.InputType = Input.InputType.DatePickerInput
    ) : InputModel

    /**
     * Unlike the other two entities, this one marks the parentSectionId index as unique. As a
     * result, a section can hold at most one SelectInput row, and inserting a second one for the
     * same section violates the index.
     */
    @Entity(
        primaryKeys = ["id", "parentSectionId"],
        indices = [Index("parentSectionId", unique = true)],
        foreignKeys = [ForeignKey(
            entity = SectionEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentSectionId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )]
    )
    /**
     * This is a data class, unlike its siblings, so equality and copy() compare and copy every
     * constructor field.
     */
    data class SelectInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val multipleSelection: Boolean = false,
        val selectedOptionIndex: Int? = null,
        override val inputType: Input.InputType = Input.InputType.SelectInput
    ) : InputModel {
        /**
         * Room loads optionItems by matching base.parentSectionId through OptionCrossRef rows to
         * EntryChild.parentId. When no junction rows match, the list stays empty, as its default
         * value suggests.
         */
        data class SelectInputWithOptions(
            @Embedded val base: SelectInput,
            @Relation(
                parentColumn = "parentSectionId",
                entityColumn = "parentId",
                associateBy = Junction(OptionCrossRef::class),
            )
            val optionItems: List<EntryChild> = listOf()
        )
    }
}
