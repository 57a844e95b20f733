/*
 * Lists, as static Apollo selection data, the fields to fetch for a landing view: an illustration,
 * a required heading, an optional paragraph, and optional button and slim-card containers. Three
 * child lists select plain scalar fields directly, while the two container lists delegate to other
 * selections objects through inline fragments. All names come from StringDecoder when the object
 * initializes, and __root joins the child lists to their fields.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ButtonContainer
import com.dravavo.apollographql.type.EGDSHeading
import com.dravavo.apollographql.type.EGDSHeadingStyle
import com.dravavo.apollographql.type.EGDSParagraph
import com.dravavo.apollographql.type.EGDSParagraphStyle
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Illustration
import com.dravavo.apollographql.type.SlimCardContainer
import com.dravavo.apollographql.type.URL
import strings.decoder.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiLandingViewSelections {
  /**
   * The only child list without a leading string field or a fragment: it selects one non-null URL
   * field and nothing else.
   */
  private val __illustration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWf4"),
      type = URL.type.notNull()
    ).build()
  )

  /**
   * This list and __subTitle share their first decoded field name and its non-null string type;
   * the style field here is nullable, unlike the one in __subTitle.
   */
  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfs"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfo"),
      type = EGDSHeadingStyle.type
    ).build()
  )

  /**
   * The paragraph style field is wrapped in notNull(), so whenever a paragraph is returned its
   * style must be present.
   */
  private val __subTitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfs"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWf5"),
      type = EGDSParagraphStyle.type.notNull()
    ).build()
  )

  /**
   * Same shape as __slimCardContainer: a shared non-null string field, then a fragment whose
   * condition and single possible type are one decoded name.
   */
  private val __buttonContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfc"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWft"),
      possibleTypes = listOf(StringDecoder.decode("PPWft"))
    ).apply {
      selections = ApiButtonContainerSelections.__root
    }.build()
  )

  private val __slimCardContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfc"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfj"),
      possibleTypes = listOf(StringDecoder.decode("PPWfj"))
    ).apply {
      selections = ApiSlimCardContainerSelections.__root
    }.build()
  )

  /**
   * Declared last because it reads all five private lists, which must already be initialized when
   * this list is built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWf7"),
      type = Illustration.type
    ).apply {
      selections(__illustration)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfv"),
      type = EGDSHeading.type.notNull()
    ).apply {
      // The heading is the only non-null field on __root, so a response is missing required data
      // if it lacks one.
      selections(__title)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfC"),
      type = EGDSParagraph.type
    ).apply {
      selections(__subTitle)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfh"),
      type = ButtonContainer.type
    ).apply {
      selections(__buttonContainer)}.build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPW9F"),
      type = SlimCardContainer.type
    ).apply {
      selections(__slimCardContainer)}.build()
  )
}
