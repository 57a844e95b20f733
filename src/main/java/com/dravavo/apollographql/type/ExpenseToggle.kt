/*
 * Provides the shared Apollo ObjectType for the GraphQL object ExpenseToggle.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExpenseToggle. */
class ExpenseToggle {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpenseToggle").build()
  }
}
