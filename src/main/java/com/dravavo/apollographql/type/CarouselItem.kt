/*
 * Provides the shared Apollo ObjectType for the GraphQL object CarouselItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type CarouselItem. */
class CarouselItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("CarouselItem").build()
  }
}
