/*
 * Selects an expense action as a not-null string field followed by three fragments, one per
 * concrete action type, each reusing another object's __root. Every fragment lists a single
 * possible type with its own key, so a returned object matches at most one of them and gains the
 * load-UI, file-upload or photo-upload fields on top of the shared string.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

@ClassMetadata(parameters = 0)
object ApiExpenseActionSelections {
    /**
     * No private sub-lists are needed, since every entry is a scalar or a fragment borrowed whole
     * from another selections object.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWoE"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWod"), listOf(StringDecoder.decode("PPWod")))
            .selections(ApiExpenseLoadUIActionSelections.__root)
            .build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWo2"), listOf(StringDecoder.decode("PPWo2")))
            .selections(ApiUploadFileActionSelections.__root)
            .build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWof"), listOf(StringDecoder.decode("PPWof")))
            .selections(ApiUploadPhotoActionSelections.__root)
            .build(),
    )
}
