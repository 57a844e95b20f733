/*
 * Toast type descriptor built once from a decoded name, with EGDSElement.type as its only possible
 * type.
 */
package com.dravavo.apollographql.type

import runtime.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType

public class EGDSToast {
  public companion object {

    public val type: ObjectType =
        ObjectType.Builder(StringDecoder.decode("wwCow")).apply {
      possibleTypes = listOf(EGDSElement.type)
    }.build()
  }
}
