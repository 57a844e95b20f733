/*
 * Holds an Apollo InterfaceType, not an ObjectType, for the GraphQL interface EGDSElement.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.InterfaceType

/** The GraphQL interface EGDSElement. */
class EGDSElement {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("EGDSElement").build()
  }
}
