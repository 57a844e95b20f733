/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSDialog.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSDialog. */
class EGDSDialog {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSDialog").build()
  }
}
