/*
 * Builds the GraphQL object type SegmentInfo once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type SegmentInfo. */
class SegmentInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SegmentInfo").build()
  }
}
