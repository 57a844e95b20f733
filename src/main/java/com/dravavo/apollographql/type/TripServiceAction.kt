/*
 * Holds only a companion descriptor; the apply block sets the interface list before build runs, so
 * the built type carries it.
 */
package com.dravavo.apollographql.type

import obfuscation.strings.StringDecoder

import com.apollographql.apollo.api.ObjectType as GraphType

class TripServiceAction(
) {
  companion object {
    // Object type that implements the UIAction interface
    val type: GraphType = GraphType.Builder(StringDecoder.decode("wwCaQ"))
      .apply { interfaces = listOf(UIAction.type) }
      .build()
  }
}
