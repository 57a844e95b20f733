/*
 * Supplies the delete statement text and passes only the rich link's imageId, at position 1, to
 * the statement.
 */
package unnamed

import crypto.strings.StringDecoder

public class RichLinkDeleteAdapter : Bz1<DatabaseRichLink>() {
    public override fun b(): String = StringDecoder.decode("PVCxlt")

    public override fun a(statement: SQLiteStatement, entity: DatabaseRichLink) {
        statement.T3(1, entity.imageId)
    }
}
