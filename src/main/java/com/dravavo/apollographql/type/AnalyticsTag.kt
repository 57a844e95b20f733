package com.dravavo.apollographql.type

import runtime.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType
import unnamed.ObjectTypes

/**
 * Schema object type handle, registered only by its name.
 */
public class AnalyticsTag {
  public companion object {
    public val type: ObjectType =
        ObjectTypes.named(StringDecoder.decode("wwCHj"))
  }
}
