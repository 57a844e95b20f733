/*
 * Exposes a shared ep2 type built from a decoded name, with Filterable.type in c.
 */
package com.dravavo.apollographql.type

import unnamed.ep2

import security.strings.StringDecoder

class TripBookingReferenceSection {
    companion object {
        val type: ep2 = ep2.a(StringDecoder.decode("vBgJu")).apply { c = listOf(Filterable.type) }.a()
    }
}
