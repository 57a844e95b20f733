/*
 * Room result that loads one ChildEntry with its EntryChild rows, matched from itemId to parentId
 * through the ItemParent junction table.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ItemWithInteractions(
        @Embedded val itemWithInteractions: ChildEntry,

        @Relation(
                parentColumn = "itemId",
                entityColumn = "parentId",
                associateBy = Junction(ItemParent::class)
        )
        val interactionItems: List<EntryChild> = emptyList()
)
