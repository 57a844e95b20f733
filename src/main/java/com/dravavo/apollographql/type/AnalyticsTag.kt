/*
 * Holds a schema object type descriptor, built once in the companion from a runtime-decoded name.
 */
package com.dravavo.apollographql.type

import runtime.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType

public class AnalyticsTag {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder(StringDecoder.decode("wwCHj")).build()
  }
}
