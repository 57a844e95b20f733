/*
 * Builds the GraphQL object type VisaAdviceComponent once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type VisaAdviceComponent. */
class VisaAdviceComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisaAdviceComponent").build()
  }
}
