/*
 * Holds one location record as a tree of nullable values: the top-level record owns region names,
 * coordinates and a hierarchy, and the hierarchy nests a country and an airport. Every class
 * writes its own toString, equals and hashCode. Equality checks fields in declaration order and
 * stops at the first mismatch, so a difference deep in the airport makes the whole record unequal.
 * Hash codes fold the fields with the multiplier 31, counting null as 0. Text output wraps each
 * field value in decoded constant fragments.
 */
package com.dravavo.apollographql.fragment

import crypto.text.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2
import unnamed.JoinHelper
import unnamed.StringBuilderUtils2
import unnamed.StringBuilderUtils4

/**
 * Implements the Apollo fragment data interface so the record can be returned as a fragment's
 * data; any field may be null.
 */
data class ApiLssLocationDetails(
    val gaiaId: String?,
    val type: String?,
    val regionNames: RegionNames?,
    val coordinates: Coordinates?,
    val hierarchyInfo: HierarchyInfo?,
    val isCustomDestination: Boolean?
): Fragment2.Data {
    data class Airport(
        val airportCode: String?,
        val airportId: String?,
        val metrocode: String?,
        val multicity: String?
    ) {
        /**
         * The two separators are decoded before the call so the join receives the first two fields
         * already placed between fragments.
         */
        override fun toString(): String {
            val separator = StringDecoder.decode("PPLVH4")
            val separator1 = StringDecoder.decode("PPLVHs")
            // The four-argument finish takes the joined text plus the last two fields and their
            // closing fragments, so the field order in the output is airportCode, airportId,
            // metrocode, multicity.
            return StringBuilderUtils4.finish(
                JoinHelper.join(StringDecoder.decode("PPLVHo"), airportCode, separator, airportId, separator1),
                metrocode,
                StringDecoder.decode("PPLVH5"),
                multicity,
                StringDecoder.decode("PPLVHc")
            )
        }

        /**
         * The identity check returns early for the same instance, and the type check rejects null
         * and other classes before any field is read.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Airport)
                return false

            if (airportCode != other.airportCode)
                return false

            if (airportId != other.airportId)
                return false

            if (metrocode != other.metrocode)
                return false

            if (multicity != other.multicity)
                return false

            return true
        }

        /**
         * With only airportCode set to a value whose hash is h, the three later steps give 31 * 31
         * * 31 * h, which is 29791 * h, while a record with only multicity set hashes to that
         * field's hash alone.
         */
        override fun hashCode(): Int {
            var result = airportCode?.hashCode() ?: 0
            result = 31 * result + (airportId?.hashCode() ?: 0)
            result = 31 * result + (metrocode?.hashCode() ?: 0)
            result = 31 * result + (multicity?.hashCode() ?: 0)
            return result
        }
    }

    data class Coordinates(
        val latitude: Double?,
        val longitude: Double?
    ) {
        /**
         * A null latitude or longitude is appended by StringBuilder as the text null rather than
         * failing.
         */
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("PPLVDM"))
                .append(latitude)
                .append(StringDecoder.decode("PPLVDw"))
                .append(longitude)
                .append(StringDecoder.decode("PPLVDb"))
                .toString()

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Coordinates)
                return false

            if (latitude != other.latitude)
                return false

            if (longitude != other.longitude)
                return false

            return true
        }

        /**
         * Two null coordinates give 0, and a null latitude with a longitude whose hash is x gives
         * 31 * 0 + x, which is x.
         */
        override fun hashCode(): Int {
            var result = latitude?.hashCode() ?: 0
            result = 31 * result + (longitude?.hashCode() ?: 0)
            return result
        }
    }

    data class Country(
        val name: String?,
        val isoCode2: String?,
        val isoCode3: String?
    ) {
        override fun toString(): String {
            val separator = StringDecoder.decode("PPLP8A")
            val separator1 = StringDecoder.decode("PPLP8O")
            // The two-argument finish appends isoCode3 and one closing fragment after the joined
            // name and isoCode2.
            return StringBuilderUtils2.finish(
                JoinHelper.join(StringDecoder.decode("PPLP8B"), name, separator, isoCode2, separator1),
                isoCode3,
                StringDecoder.decode("PPLP8k")
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Country)
                return false

            if (name != other.name)
                return false

            if (isoCode2 != other.isoCode2)
                return false

            if (isoCode3 != other.isoCode3)
                return false

            return true
        }

        /**
         * A country with every field null hashes to 0, the same as a missing hierarchy field in
         * the parent record.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (isoCode2?.hashCode() ?: 0)
            result = 31 * result + (isoCode3?.hashCode() ?: 0)
            return result
        }
    }

    data class HierarchyInfo(
        val country: Country?,
        val airport: Airport?
    ) {
        /**
         * Nested country and airport are appended through their own toString, so the result embeds
         * their formatted text.
         */
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("PPLP01"))
                .append(country)
                .append(StringDecoder.decode("PPLP0U"))
                .append(airport)
                .append(StringDecoder.decode("PPLP0M"))
                .toString()

        /**
         * Comparing country and airport calls their equals methods, so this check reaches every
         * field of both nested objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is HierarchyInfo)
                return false

            if (country != other.country)
                return false

            if (airport != other.airport)
                return false

            return true
        }

        /**
         * The nested hash codes are folded in, so a change in any airport field changes this value
         * and the parent's.
         */
        override fun hashCode(): Int {
            var result = country?.hashCode() ?: 0
            result = 31 * result + (airport?.hashCode() ?: 0)
            return result
        }
    }

    data class RegionNames(
        val displayName: String?,
        val shortName: String?,
        val fullName: String?,
        val lastSearchName: String?
    ) {
        /**
         * Same shape as the airport's text: displayName and shortName go through the join,
         * fullName and lastSearchName through the finishing call.
         */
        override fun toString(): String {
            val separator = StringDecoder.decode("PPLPFi")
            val separator1 = StringDecoder.decode("PPLPFZ")
            return StringBuilderUtils4.finish(
                JoinHelper.join(StringDecoder.decode("PPLPFK"), displayName, separator, shortName, separator1),
                fullName,
                StringDecoder.decode("PPLPF4"),
                lastSearchName,
                StringDecoder.decode("PPLPFs")
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is RegionNames)
                return false

            if (displayName != other.displayName)
                return false

            if (shortName != other.shortName)
                return false

            if (fullName != other.fullName)
                return false

            if (lastSearchName != other.lastSearchName)
                return false

            return true
        }

        /**
         * Folds the four names in declaration order; swapping two non-equal names changes the
         * result because each earlier hash is multiplied by 31 once more.
         */
        override fun hashCode(): Int {
            var result = displayName?.hashCode() ?: 0
            result = 31 * result + (shortName?.hashCode() ?: 0)
            result = 31 * result + (fullName?.hashCode() ?: 0)
            result = 31 * result + (lastSearchName?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        val separator = StringDecoder.decode("PPLPEm")
        val separator1 = StringDecoder.decode("PPLPEi")
        // The join returns a builder that the remaining nested objects and the boolean flag are
        // appended to, each followed by its own fragment.
        return JoinHelper.join(StringDecoder.decode("PPLPEZ"), gaiaId, separator, type, separator1)
            .append(regionNames)
            .append(StringDecoder.decode("PPLPEK"))
            .append(coordinates)
            .append(StringDecoder.decode("PPLPE4"))
            .append(hierarchyInfo)
            .append(StringDecoder.decode("PPLPEs"))
            .append(isCustomDestination)
            .append(StringDecoder.decode("PPLPEo"))
            .toString()
    }

    /**
     * Nested objects are compared with their own equals, so two records built separately with the
     * same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ApiLssLocationDetails)
            return false

        if (gaiaId != other.gaiaId)
            return false

        if (type != other.type)
            return false

        if (regionNames != other.regionNames)
            return false

        if (coordinates != other.coordinates)
            return false

        if (hierarchyInfo != other.hierarchyInfo)
            return false

        if (isCustomDestination != other.isCustomDestination)
            return false

        return true
    }

    /**
     * Six fields are folded, so gaiaId's hash ends up multiplied by 31 five times, which is
     * 28629151.
     */
    override fun hashCode(): Int {
        var result = gaiaId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (regionNames?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + (hierarchyInfo?.hashCode() ?: 0)
        result = 31 * result + (isCustomDestination?.hashCode() ?: 0)
        return result
    }
}
