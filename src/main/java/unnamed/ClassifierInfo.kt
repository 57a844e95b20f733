/*
 * Declaration contract exposing locality, constructor type projections and an optional visibility
 * owner.
 */
package unnamed

interface ClassifierInfo : DeclarationBase {
    val isLocal: Boolean

    val constructorsList: List<TypeProjection2>

    val visibilityOwner: VisibilityOwner?
}
