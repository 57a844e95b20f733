/*
 * Provides one shared Apollo ObjectType for the GraphQL object ExpenseStatusCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExpenseStatusCard. */
class ExpenseStatusCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpenseStatusCard").build()
  }
}
