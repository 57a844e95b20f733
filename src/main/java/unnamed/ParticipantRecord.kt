/*
 * Room relation result that joins an embedded ParticipantChangedEntity with its subject, resolved
 * through UnitSubjectJunction, and an optional client menu matched on entryId.
 */
package unnamed

data class ParticipantRecord(
    @Embedded
    val base: ParticipantChangedEntity,

    @Relation(
        parentColumn = "unitId",
        entityColumn = "subject",
        associateBy = Junction(UnitSubjectJunction::class)
    )
    val participant: SubjectEntity,

    @Relation(parentColumn = "entryId",
    entityColumn = "entryId", entity = ClientMenuEntity::class)
    val clientMenu: OptionsEntry?
)
