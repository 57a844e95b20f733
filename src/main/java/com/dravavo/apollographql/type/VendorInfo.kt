/*
 * Holds the GraphQL object type VendorInfo as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type VendorInfo. */
class VendorInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("VendorInfo").build()
  }
}
