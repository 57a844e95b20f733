/*
 * Holds the typed result of an Apollo GraphQL fragment: a heading plus nested wrappers that each
 * pair an object's __typename with the fragment data parsed for it.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiNoteToTravelerSection(
    val heading: String,
    val icon: Icon?,
    val inputArea: InputArea,
    val action: Action?,
    val filterableValues: List<FilterableValue>,
) : Fragment2.Data {


    data class Icon(
        val __typename: String,
        val apiIcon: ApiIcon,
    )


    data class InputArea(
        val __typename: String,
        val apiEGDSTextArea: ApiEGDSTextArea,
    )


    /**
     * Unlike Icon and InputArea, this wrapper's fragment field is nullable, so an action can exist
     * without ApiSaveNoteAction data.
     */
    data class Action(
        val __typename: String,
        val apiSaveNoteAction: ApiSaveNoteAction?,
    )


    data class FilterableValue(
        val __typename: String,
        val apiMultiValuedFilterValue: ApiMultiValuedFilterValue?,
    )
}
