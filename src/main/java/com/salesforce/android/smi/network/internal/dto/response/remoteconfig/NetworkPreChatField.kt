/*
 * Models one pre-chat form field as a sealed interface with two shapes: Default, which takes its
 * type from its constructor, and ChoiceList, which adds choiceListId and always reports the
 * ChoiceList type.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

sealed interface NetworkPreChatField {
    val name: String
    val order: Int
    val labels: NetworkPreChatLabels?
    val type: NetworkPreChatFieldType
    val required: Boolean
    val maxLength: Int

    @JsonClass(generateAdapter = true)
    class Default(
        override val name: String,
        override val order: Int,
        override val labels: NetworkPreChatLabels?,
        override val type: NetworkPreChatFieldType,
        override val required: Boolean,
        override val maxLength: Int
    ) : NetworkPreChatField

    @JsonClass(generateAdapter = true)
    class ChoiceList(
        override val name: String,
        override val order: Int,
        override val labels: NetworkPreChatLabels?,
        override val required: Boolean,
        override val maxLength: Int,
        val choiceListId: String
    ) : NetworkPreChatField {
        /**
         * Set in the class body rather than the constructor; the ChoiceList adapter neither reads
         * nor writes this property.
         */
        override val type: NetworkPreChatFieldType = NetworkPreChatFieldType.ChoiceList
    }
}
