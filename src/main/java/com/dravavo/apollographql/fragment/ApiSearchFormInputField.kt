/*
 * Holds one search form input field read from a GraphQL fragment response, where every property
 * may be null and two nested wrappers each pair a type name with a fragment.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiSearchFormInputField(
    val label: String?,
    val value: String?,
    val placeholder: String?,
    val leftIcon: LeftIcon?,
    val validations: List<Validation>?,
    val errorMessage: String?,
    val required: Boolean?,
) : Fragment.Data {
    data class LeftIcon(
        val __typename: String,
        val apiIcon: ApiIcon
    )

    data class Validation(
        val __typename: String,
        val apiEGDSValidation: ApiEGDSValidation
    )
}
