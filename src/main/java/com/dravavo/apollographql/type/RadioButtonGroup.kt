/*
 * Builds RadioButtonGroup's Apollo ObjectType, imported as CustomType, with EGDSElement and
 * EGDSRadioGroup as its supertypes.
 */
package com.dravavo.apollographql.type

import strings.crypto.StringDecoder
import com.apollographql.apollo.api.ObjectType as CustomType
import unnamed.Supertype
import unnamed.SupertypeFactory

class RadioButtonGroup {
  companion object {
    /**
     * Declared before type, because type reads it while the companion object initializes.
     */
    private val typeBuilder: CustomType.Builder = CustomType.Builder(StringDecoder.decode("PPzSi"))

    val type: CustomType = SupertypeFactory.of(arrayOf<Supertype>(EGDSElement.type,
        EGDSRadioGroup.type), typeBuilder)
  }
}
