package com.dravavo.apollographql.type

import strings.crypto.StringDecoder
import unnamed.CustomType
import unnamed.TypeFactory

class QueryParameter {
  companion object {
    /**
     * Type handle built once when the companion object is initialised.
     */
    val type: CustomType = TypeFactory.of(StringDecoder.decode("PPzTi"))
  }
}
