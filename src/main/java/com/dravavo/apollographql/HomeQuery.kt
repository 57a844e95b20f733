/*
 * Apollo Kotlin query for the home screen, with its document, name and id held as constants; the
 * id is the name itself. Parsing goes to HomeQuery_ResponseAdapter, and rootField pairs
 * HomeQuerySelections with the schema's Query type. The data may lack mobileHomeScreen, but a
 * present screen always has a sections list. Each section keeps its __typename beside the
 * container fragment read from the same object.
 */
package com.dravavo.apollographql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.dravavo.apollographql.adapter.HomeQuery_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiHomeComposableContainer
import com.dravavo.apollographql.selections.HomeQuerySelections

/**
 * The phone's home screen: its sections in order, each one a home composable container.
 */
class HomeQuery : Query<HomeQuery.Data> {

  data class Data(
    val mobileHomeScreen: MobileHomeScreen?,
  ) : Query.Data

  data class MobileHomeScreen(
    val sections: List<Section>,
  )

  data class Section(
    val __typename: String,
    val apiHomeComposableContainer: ApiHomeComposableContainer,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /** The query takes no variables. */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = HomeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.dravavo.apollographql.type.Query.type).selections(HomeQuerySelections.__root).build()

  /**
   * With no variables, every instance equals every other and hashes by class, so any two HomeQuery
   * values are interchangeable.
   */
  override fun equals(other: Any?): Boolean = other is HomeQuery

  override fun hashCode(): Int = javaClass.hashCode()

  companion object {
    const val OPERATION_NAME: String = "Home"

    const val OPERATION_ID: String = OPERATION_NAME

    const val OPERATION_DOCUMENT: String =
      "query Home { mobileHomeScreen { sections { __typename ...ApiHomeComposableContainer } } }"
  }
}
