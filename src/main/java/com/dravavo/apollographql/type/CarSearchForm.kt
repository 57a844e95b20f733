/*
 * Provides the shared Apollo ObjectType for the GraphQL object CarSearchForm.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type CarSearchForm. */
class CarSearchForm {
  companion object {
    val type: ObjectType = ObjectType.Builder("CarSearchForm").build()
  }
}
