/*
 * Immutable data classes hold a landing-view GraphQL fragment as Apollo `Fragment.Data`, with one
 * nested class per field.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSHeadingStyle
import com.dravavo.apollographql.type.EGDSParagraphStyle
import com.apollographql.apollo.api.Fragment

/**
 * Only `title` is required; the other sections can be null.
 */
data class ApiLandingView(
    val illustration: Illustration?,
    val title: Title,
    val subTitle: SubTitle?,
    val buttonContainer: ButtonContainer?,
    val slimCardContainer: SlimCardContainer?,
) : Fragment.Data {

    /**
     * `url` is typed `Any`, so callers must check its runtime type.
     */
    data class Illustration(val url: Any)
    data class Title(val text: String, val headingType: EGDSHeadingStyle?)
    data class SubTitle(val text: String, val style: EGDSParagraphStyle)
    /**
     * Pairs `__typename` with the nested fragment data it carries.
     */
    data class ButtonContainer(
        val __typename: String,
        val apiButtonContainer: ApiButtonContainer
    )

    data class SlimCardContainer(
        val __typename: String,
        val apiSlimCardContainer: ApiSlimCardContainer
    )
}
