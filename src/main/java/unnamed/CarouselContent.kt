package unnamed

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Contains a [CarouselLayout] and its related [AttachmentEntity]s and [CarouselItem2]s
 */
data class CarouselContent(
    @Embedded
    val carousel: CarouselLayout,
    @Relation(
        entity = CarouselItemEntity::class,
        entityColumn = "parentEntryId",
        parentColumn = "parentEntryId"
    )
    val carouselItems: List<CarouselItem2>,
    @Relation(
        entity = AttachmentEntity::class,
        entityColumn = "parentEntryId",
        parentColumn = "parentEntryId"
    )
    val attachments: List<AttachmentEntity>,
)
