/*
 * Builds the GraphQL object type UploadFileAction once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UploadFileAction. */
class UploadFileAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("UploadFileAction").build()
  }
}
