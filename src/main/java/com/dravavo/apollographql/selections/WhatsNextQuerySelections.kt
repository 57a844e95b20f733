package com.dravavo.apollographql.selections

import com.dravavo.apollographql.fragment.selections.apiSlimCardSelections
import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.HomeComponents
import com.dravavo.apollographql.type.WhatsNextCard
import com.dravavo.apollographql.type.WhatsNextComponent
import runtime.strings.StringLookup
import fields.FieldFactory
import g6.m_2
import g6.o
import g6.p_2
import g6.s_2

/**
 * Selection tree for the home "what's next" query, built bottom-up: each list must be declared
 * before the list that nests it, since object properties initialize in order and a later reference
 * would still be null.
 */
object WhatsNextQuerySelections {
    /**
     * Sub-selections of a slim card: one string field plus a fragment spread of the shared slim
     * card selections, so both card lists carry the same card fields.
     */
    private val __lobSummaryHeader = listOf(
        m_2(
            StringLookup.lookup("5857"),
            o.a(GraphQLString.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldFactory.of(
            apiSlimCardSelections.root,
            StringLookup.lookup("5859"),
            StringLookup.lookup("5858"),
            listOf(StringLookup.lookup("5858")),
            emptyList(),
            apiSlimCardSelections.root
        )
    )

    /**
     * The next trip item is a single slim card, using the card selections above.
     */
    private val __nextTripItem = listOf(
        m_2(
            StringLookup.lookup("5860"),
            o.a(EGDSSlimCard.type),
            null,
            emptyList(),
            emptyList(),
            __lobSummaryHeader
        )
    )

    /**
     * Same shape as the header selections, but its leading string field uses a different name key.
     */
    private val __otherTripItems = listOf(
        m_2(
            StringLookup.lookup("5861"),
            o.a(GraphQLString.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldFactory.of(
            apiSlimCardSelections.root,
            StringLookup.lookup("5859"),
            StringLookup.lookup("5858"),
            listOf(StringLookup.lookup("5858")),
            emptyList(),
            apiSlimCardSelections.root
        )
    )

    /**
     * The third field wraps the slim card type in p_2, so it selects a list of cards rather than
     * one card.
     */
    private val __whatsNextComponent = listOf(
        m_2(
            StringLookup.lookup("5862"),
            o.a(GraphQLString.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            StringLookup.lookup("5863"),
            o.a(WhatsNextCard.type),
            null,
            emptyList(),
            emptyList(),
            __nextTripItem
        ),
        m_2(
            StringLookup.lookup("5864"),
            o.a(p_2(o.a(EGDSSlimCard.type))),
            null,
            emptyList(),
            emptyList(),
            __otherTripItems
        )
    )

    /**
     * Unlike the other fields, this type is not wrapped in o.a.
     */
    private val __home = listOf(
        m_2(
            StringLookup.lookup("5866"),
            WhatsNextComponent.type,
            null,
            emptyList(),
            emptyList(),
            __whatsNextComponent
        )
    )

    /**
     * Entry point handed to the query; everything above hangs off this single field.
     */
    val root: List<s_2> = listOf(
        m_2(
            StringLookup.lookup("5867"),
            o.a(HomeComponents.type),
            null,
            emptyList(),
            emptyList(),
            __home
        )
    )
}
