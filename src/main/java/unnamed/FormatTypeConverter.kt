/*
 * Converts message format types to and from plain strings for storage, through two static
 * functions marked as type conversions. parseFormatType tries each concrete format-type enum in a
 * fixed order and returns the first match, throwing when none matches. formatTypeName writes a
 * type back as its enum name, except form response types, which use scopedName.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import crypto.strings.StringDecoder

class FormatTypeConverter {
    companion object {
        @JvmField val instance = FormatTypeConverter()

        @JvmStatic
        @TypeConversion
        fun parseFormatType(value: String): MessageFormat.FormatType {
            // The order of the lookups matters: if two enums accepted the same string, the earlier
            // one in this chain would win. An unmatched value raises a plain Exception whose
            // message ends with that value.
            return StaticContentFormat.StaticContentFormatType.enumValueOfOrNull(value)
                    ?: ChoicesFormat.ChoicesFormatType.enumValueOfOrNull(value)
                    ?: ChoicesResponseFormat.ChoicesResponseFormatType.enumValueOfOrNull(value)
                    ?: FormFormat.FormFormatType.enumValueOfOrNull(value)
                    ?: FormResponseFormat.FormResponseFormatType.enumValueOfOrNull(value)
                    ?: throw Exception(StringDecoder.decode("PVCfYq") + value)
        }

        @JvmStatic
        @TypeConversion
        fun formatTypeName(type: MessageFormat.FormatType): String {
            // Form response types are written with scopedName rather than name, so reading them
            // back depends on FormResponseFormatType.enumValueOfOrNull accepting that scoped form.
            return when (type) {
                is ChoicesFormat.ChoicesFormatType -> type.name
                is ChoicesResponseFormat.ChoicesResponseFormatType -> type.name
                is StaticContentFormat.StaticContentFormatType -> type.name
                is FormFormat.FormFormatType -> type.name
                is FormResponseFormat.FormResponseFormatType -> type.scopedName
            }
        }
    }
}
