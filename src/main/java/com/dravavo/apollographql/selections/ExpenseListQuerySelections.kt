/*
 * Declares the selection tree of the expense list query: the root field fetchSpenderExpenseList of
 * type SpenderExpenseList, whose only sub-fields are header, typed ExpenseListHeader, and content,
 * typed EGDSTabs.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/** The root selection of the expense list query: the spender's expense list with its header and content. */
object ExpenseListQuerySelections {
    /**
     * Neither header nor content selects any sub-fields of its own here, so the tree stops two
     * levels down.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("fetchSpenderExpenseList", ObjectType.Builder("SpenderExpenseList").build())
            .selections(
                listOf(
                    CompiledField.Builder("header", ObjectType.Builder("ExpenseListHeader").build()).build(),
                    CompiledField.Builder("content", ObjectType.Builder("EGDSTabs").build()).build(),
                )
            )
            .build(),
    )
}
