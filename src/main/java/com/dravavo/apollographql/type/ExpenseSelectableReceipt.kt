/*
 * Provides one shared Apollo ObjectType naming the GraphQL object ExpenseSelectableReceipt.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ExpenseSelectableReceipt. */
class ExpenseSelectableReceipt {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpenseSelectableReceipt").build()
  }
}
