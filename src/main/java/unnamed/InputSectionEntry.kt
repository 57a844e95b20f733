/*
 * Room query result that loads a SectionEntry together with its select, date and text input rows,
 * each matched by parentSectionId equal to the section's id.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each input field is null when no row of that kind points to the section. The select input is
 * loaded with its options.
 */
data class InputSectionEntry(
    @Embedded val base: SectionEntry,
    @Relation(
        entity = SectionInput.SelectInput::class,
        parentColumn = "id",
        entityColumn = "parentSectionId"
    )
    val selectInput: SectionInput.SelectInput.SelectInputWithOptions?,
    @Relation(
        entity = SectionInput.DateInput::class,
        parentColumn = "id",
        entityColumn = "parentSectionId"
    )
    val datePickerInput: SectionInput.DateInput?,
    @Relation(
        entity = SectionInput.TextInput::class,
        parentColumn = "id",
        entityColumn = "parentSectionId"
    )
    val textInput: SectionInput.TextInput?
)
