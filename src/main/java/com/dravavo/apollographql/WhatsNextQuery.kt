/*
 * Defines a GraphQL query with no variables. Its response holds a home object with an optional
 * component that carries a heading, one next trip item and a list of other trip items, each
 * wrapping an ApiSlimCard fragment with its `__typename`. Apollo parses responses through
 * adapter() and builds the selection tree from rootField(). The id, document and name are fetched
 * from StringLookup on each call, while the companion constants are looked up once under other
 * keys.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.WhatsNextQuery_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.selections.WhatsNextQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import stringtable.runtime.StringLookup

class WhatsNextQuery : Query<WhatsNextQuery.Data> {

    data class Data(val home: Home) : Query.Data {
        override fun toString(): String =
            StringLookup.get("7200") + home + StringLookup.get("7201")
    }

    /**
     * whatsNextComponent is nullable, so a Home may carry no component; toString then prints null
     * between its two lookup strings.
     */
    data class Home(val whatsNextComponent: WhatsNextComponent?) {
        override fun toString(): String =
            StringLookup.get("7265") + whatsNextComponent + StringLookup.get("7266")
    }

    data class WhatsNextComponent(
        val heading: String,
        val nextTripItem: NextTripItem,
        val otherTripItems: List<OtherTripItem>,
    ) {
        override fun toString(): String =
            StringLookup.get("7631") + heading + StringLookup.get("7632") + nextTripItem +
                StringLookup.get("7633") + otherTripItems + StringLookup.get("7634")
    }

    data class NextTripItem(val lobSummaryHeader: LobSummaryHeader) {
        override fun toString(): String =
            StringLookup.get("7447") + lobSummaryHeader + StringLookup.get("7448")
    }

    /**
     * LobSummaryHeader and OtherTripItem share one shape but stay separate types, so each position
     * in the response keeps its own class.
     */
    data class LobSummaryHeader(val `__typename`: String, val apiSlimCard: ApiSlimCard) {
        override fun toString(): String =
            StringLookup.get("7344") + `__typename` + StringLookup.get("7345") + apiSlimCard +
                StringLookup.get("7346")
    }

    data class OtherTripItem(val `__typename`: String, val apiSlimCard: ApiSlimCard) {
        override fun toString(): String =
            StringLookup.get("7535") + `__typename` + StringLookup.get("7536") + apiSlimCard +
                StringLookup.get("7537")
    }

    companion object {
        @JvmField
        val OPERATION_DOCUMENT: String = StringLookup.get("7753")

        @JvmField
        val OPERATION_ID: String = StringLookup.get("7754")

        @JvmField
        val OPERATION_NAME: String = StringLookup.get("7755")
    }

    override fun id(): String = StringLookup.get("7757")

    override fun document(): String = StringLookup.get("7756")

    override fun name(): String = StringLookup.get("7758")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This operation takes no variables.
    }

    /** The response is read only through the Data response adapter. */
    override fun adapter(): Adapter<Data> = WhatsNextQuery_ResponseAdapter.Data.obj()

    /**
     * The schema Query type is written fully qualified because the bare name Query here means
     * Apollo's imported Query interface.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(StringLookup.get("7759"), com.dravavo.apollographql.type.Query.type)
            .selections(WhatsNextQuerySelections.root).build()
}
