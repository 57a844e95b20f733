/*
 * Provides the shared Apollo ObjectType for the GraphQL object Image.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Image. */
class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
