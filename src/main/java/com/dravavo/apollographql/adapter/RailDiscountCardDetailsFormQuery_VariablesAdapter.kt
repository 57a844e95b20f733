/*
 * Writes the query's variables to a JSON writer. The two input objects are always written, each
 * after a writer.G4 call. Each of the three flags is then written only if it is a YE3.c or if
 * withDefaultValues asks for a default.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailDiscountCardDetailsFormQuery
import com.dravavo.apollographql.type.adapter.HomeScreenInput_InputAdapter
import com.dravavo.apollographql.type.adapter.RailDiscountCardDetailsFormInput_InputAdapter
import protect.strings.StringDecoder
import unnamed.U8
import com.apollographql.apollo.api.CustomScalarAdapters as Xz0
import unnamed.YE3
import com.apollographql.apollo.api.json.JsonWriter as ut2

object RailDiscountCardDetailsFormQuery_VariablesAdapter {
    fun serializeVariables(
        writer: ut2,
        value: RailDiscountCardDetailsFormQuery,
        customScalarAdapters: Xz0,
        withDefaultValues: Boolean
    ) {
        writer.G4(StringDecoder.decode("wwEa6"))
        U8.h(HomeScreenInput_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.`homeScreenInput`)
        writer.G4(StringDecoder.decode("wwEax"))
        U8.h(RailDiscountCardDetailsFormInput_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.`railDiscountCardDetailsFormInput`)
        // Present values are written as given; absent ones only get their default when asked for
        if (value.`isTrip` is YE3.c) {
            writer.G4(StringDecoder.decode("wwEaG"))
            U8.j(U8.f_3).toJson(writer, customScalarAdapters, value.`isTrip`)
        } else if (withDefaultValues) {
            writer.G4(StringDecoder.decode("wwEaG"))
            U8.m.toJson(writer, customScalarAdapters, false)
        }
        if (value.`isExpense` is YE3.c) {
            writer.G4(StringDecoder.decode("wwEan"))
            U8.j(U8.f_3).toJson(writer, customScalarAdapters, value.`isExpense`)
        } else if (withDefaultValues) {
            writer.G4(StringDecoder.decode("wwEan"))
            U8.m.toJson(writer, customScalarAdapters, false)
        }
        // isExplore's written default is true, unlike the other two; with withDefaultValues true
        // and no flag a YE3.c, the output is isTrip false, isExpense false and isExplore true.
        if (value.`isExplore` is YE3.c) {
            writer.G4(StringDecoder.decode("wwEaO"))
            U8.j(U8.f_3).toJson(writer, customScalarAdapters, value.`isExplore`)
        } else if (withDefaultValues) {
            writer.G4(StringDecoder.decode("wwEaO"))
            U8.m.toJson(writer, customScalarAdapters, true)
        }
    }
}
