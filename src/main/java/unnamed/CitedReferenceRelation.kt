/*
 * Room query result that pairs an embedded ReferenceEntity with its CitedReferenceEntity and
 * optional CitedDetailsEntity, each joined where the child's parentId equals the reference's id.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation

data class CitedReferenceRelation(
    @Embedded
    val entity: ReferenceEntity,
    @Relation(
        entity = CitedReferenceEntity::class,
        entityColumn = "parentId",
        parentColumn = "id",
    )
    val citedReference: CitedReferenceEntity,
    @Relation(
        entity = CitedDetailsEntity::class,
        entityColumn = "parentId",
        parentColumn = "id",
    )
    val citedDetails: CitedDetails?,
)
