/*
 * Provides RailDiscountCardPanel's ObjectType, created once by TypeFactory from a name that
 * StringDecoder decodes.
 */
package com.dravavo.apollographql.type

import strings.crypto.StringDecoder
import com.apollographql.apollo.api.ObjectType
import unnamed.TypeFactory

class RailDiscountCardPanel {
  companion object {
    val type: ObjectType = TypeFactory.of(StringDecoder.decode("PPzVU"))
  }
}
