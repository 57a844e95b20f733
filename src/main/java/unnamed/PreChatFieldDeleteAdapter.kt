/*
 * Room adapter that binds only a PreChatFieldEntity's name and its conversationId, as UUID bytes,
 * to placeholders 1 and 2 of the query from StringDecoder; the other fields play no part.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import crypto.strings.StringDecoder

class PreChatFieldDeleteAdapter :
    EntityDeleteOrUpdateAdapter<PreChatFieldEntity>() {
        public override fun createQuery(): String = StringDecoder.decode("PVCkv7")

        public override fun bind(
            statement: SQLiteStatement,
            entity: PreChatFieldEntity,
        ) {
            statement.bindText(1, entity.name)
            statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
        }
    }
