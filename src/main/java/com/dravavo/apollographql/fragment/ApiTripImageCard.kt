/*
 * Holds a trip image card as plain values: two text fields and wrappers for background, action and
 * badges, each pairing a __typename with an inner object. The card implements z_2.a_2, and every
 * class overrides the data-class toString.
 */
package com.dravavo.apollographql.fragment

import f6.z_2

import f97899c89.v1f92c83f.r25505d58

/**
 * Only action is required; background, primaryBadge and lobBadges may be null, and entries inside
 * lobBadges may also be null.
 */
data class ApiTripImageCard(
    val __typename: String,
    val primaryText: String,
    val secondaryText: String,
    val background: Background?,
    val action: Action,
    val primaryBadge: PrimaryBadge?,
    val lobBadges: List<LobBadge?>?
) : z_2.a_2 {
    data class Background(
        val __typename: String,
        val apiImage: ApiImage
    ) {
        override fun toString(): String {
            // Interleaves strings fetched from r25505d58.nb7aa4722 by numeric key with the field
            // values; apiImage prints through its own toString.
            return r25505d58.nb7aa4722("8321") + this.__typename + r25505d58.nb7aa4722("8322") + this.apiImage + r25505d58.nb7aa4722("8323")
        }
    }

    data class Action(
        val __typename: String,
        val apiTripAction: ApiTripAction
    ) {
        override fun toString(): String {
            return r25505d58.nb7aa4722("8285") + this.__typename + r25505d58.nb7aa4722("8286") + this.apiTripAction + r25505d58.nb7aa4722("8287")
        }
    }

    data class PrimaryBadge(
        val __typename: String,
        val apiBadge: ApiBadge
    ) {
        override fun toString(): String {
            return r25505d58.nb7aa4722("8357") + this.__typename + r25505d58.nb7aa4722("8358") + this.apiBadge + r25505d58.nb7aa4722("8359")
        }
    }

    data class LobBadge(
        val __typename: String,
        val apiBadge: ApiBadge
    ) {
        override fun toString(): String {
            return r25505d58.nb7aa4722("8333") + this.__typename + r25505d58.nb7aa4722("8334") + this.apiBadge + r25505d58.nb7aa4722("8335")
        }
    }

    override fun toString(): String {
        // Null fields concatenate as "null", and lobBadges prints through the List toString, which
        // calls each badge's toString.
        return r25505d58.nb7aa4722("8423") + this.__typename + r25505d58.nb7aa4722("8424") + this.primaryText + r25505d58.nb7aa4722("8425") + this.secondaryText + r25505d58.nb7aa4722("8426") + this.background + r25505d58.nb7aa4722("8427") + this.action + r25505d58.nb7aa4722("8428") + this.primaryBadge + r25505d58.nb7aa4722("8429") + this.lobBadges + r25505d58.nb7aa4722("8430")
    }
}
