/*
 * Wraps a lookahead delegate as DragEvent2 coordinates so that positions can be queried during the
 * lookahead pass. Size, alignment lines and placement are read from the delegate. Transforms,
 * bounding boxes and the root, screen and window conversions go to the delegate's coordinator,
 * some of them adjusted by calculateInRoot. positionIn compares lookahead offsets directly when
 * both sides share a lookahead ancestor, and otherwise climbs to the root lookahead delegates.
 */
package unnamed

import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator
import crypto.strings.StringDecoder

/**
 * A [DragEvent2] that allows for getting layout info during lookahead pass.
 */
internal class LookaheadLayoutCoordinates(
    val lookaheadDelegate: LookaheadDelegate
) : DragEvent2 {

    /**
     * This is the lookahead coordinates of the coordinator wrapping this one. It is null when
     * there is no wrapper or the wrapper has no lookahead delegate, and reading it while detached
     * throws.
     */
    override val wrappedParentCoordinates: DragEvent2?
        get() =
            if (isAttached) {
                lookaheadDelegate.coordinator.wrappedBy?.lookaheadDelegate?.coordinates
            } else {
                throw IllegalStateException(StringDecoder.decode("PVCAZL"))
            }

    /**
     * Starts from the layout node's outer coordinator, so wrappers on the same node are skipped
     * and the parent node's lookahead coordinates are returned.
     */
    override val parentCoordinates: DragEvent2?
        get() =
            if (isAttached) {
                lookaheadDelegate.coordinator.layoutNode.outerCoordinator.wrappedBy
                    ?.lookaheadDelegate?.coordinates
            } else {
                throw IllegalStateException(StringDecoder.decode("PVCAZD"))
            }

    override val isAttached: Boolean
        get() = lookaheadDelegate.coordinator.isAttached

    override fun calculateAlignment(alignmentLine: AlignmentLine): Int {
        return lookaheadDelegate[alignmentLine]
    }

    /**
     * Position of the root lookahead delegate's coordinates in this layout during lookahead,
     * minus the position of the root's coordinator in this layout's coordinator.
     */
    fun calculateInRoot(): Offset {
        // Gives the root's origin as seen in lookahead space minus the same origin as seen by the
        // coordinator. For example, (30,40) in lookahead and (20,40) from the coordinator gives
        // (10,0).
        val rootDelegate = findRootLookaheadDelegate(lookaheadDelegate)
        return positionIn(rootDelegate.coordinates, Offset.Zero, true) -
            lookaheadDelegate.coordinator.localPositionOf(rootDelegate.coordinator, Offset.Zero)
    }

    /**
     * The correction is recomputed on every call, which means a fresh search for the root delegate
     * each time.
     */
    override fun localToRoot(relativeToLocal: Offset): Offset {
        return lookaheadDelegate.coordinator.localToRoot(relativeToLocal + calculateInRoot())
    }

    override fun rootToLocal(relativeToLocal: Offset): Offset {
        return lookaheadDelegate.coordinator.rootToLocal(relativeToLocal) - calculateInRoot()
    }

    override fun screenToLocal(relativeToScreen: Offset): Offset {
        return lookaheadDelegate.coordinator.screenToLocal(relativeToScreen) + calculateInRoot()
    }

    override fun localToWindow(relativeToWindow: Offset): Offset {
        return lookaheadDelegate.coordinator.localToWindow(relativeToWindow + calculateInRoot())
    }

    override fun localToScreen(relativeToLocal: Offset): Offset {
        return lookaheadDelegate.coordinator
            .localToScreen(relativeToLocal + calculateInRoot())
    }

    /**
     * Uses the lookahead-measured width and height, not the coordinator's.
     */
    override val size: IntSize
        get() = IntSize(lookaheadDelegate.width, lookaheadDelegate.height)

    override val providedAlignmentLines: Set<AlignmentLine>
        get() = lookaheadDelegate.coordinator.providedAlignmentLines

    override fun localPositionOf(
        sourceCoordinates: DragEvent2,
        relativeToSource: Offset
    ): Offset {
        return positionIn(sourceCoordinates, relativeToSource, true)
    }

    override fun positionIn(
        sourceCoordinates: DragEvent2,
        relativeToSource: Offset,
        includeMotionFrameOfReference: Boolean
    ): Offset {
        if (sourceCoordinates is LookaheadLayoutCoordinates) {
            val source = sourceCoordinates.lookaheadDelegate
            source.coordinator.W5()
            val commonAncestor = lookaheadDelegate.coordinator
                .findCommonAncestor(source.coordinator).lookaheadDelegate
            if (commonAncestor != null) {
                // Both delegates share a lookahead ancestor, so the offset is computed directly
                // in lookahead space.
                val excludeMotionFrameOfReference = !includeMotionFrameOfReference
                // Result is the source term plus the rounded relativeToSource minus this
                // delegate's term. For example, terms (5,5) and (2,0) with relative (1.4,1) give
                // (4,6), because the fraction is dropped.
                return (source.E3(commonAncestor, excludeMotionFrameOfReference) +
                    relativeToSource.round() -
                    lookaheadDelegate.E3(commonAncestor, excludeMotionFrameOfReference)).toOffset()
            }
            // No shared lookahead ancestor: offsets are taken up to each side's root lookahead
            // delegate and the coordinators wrapping those roots do the final conversion.
            val sourceRoot = findRootLookaheadDelegate(source)
            val excludeMotionFrameOfReference = !includeMotionFrameOfReference
            // Both sides add their root's position, so rootOffset is computed before the final
            // positionIn call.
            val sourceOffset = source.E3(sourceRoot, excludeMotionFrameOfReference) +
                sourceRoot.position + relativeToSource.round()
            val thisRoot = findRootLookaheadDelegate(lookaheadDelegate)
            val rootOffset = (sourceOffset -
                (lookaheadDelegate.E3(thisRoot, excludeMotionFrameOfReference) + thisRoot.position))
                .toOffset()
            // If either root coordinator has no wrapping coordinator, the !! throws
            // NullPointerException.
            return thisRoot.coordinator.wrappedBy!!.positionIn(
                sourceRoot.coordinator.wrappedBy!!,
                rootOffset,
                includeMotionFrameOfReference,
            )
        } else {
            // For non-lookahead coordinates, go through the root lookahead delegate and let the
            // coordinates above it resolve the source position.
            val rootDelegate = findRootLookaheadDelegate(lookaheadDelegate)
            val offset = positionIn(
                rootDelegate.h0,
                relativeToSource,
                includeMotionFrameOfReference,
            ) -
                rootDelegate.position.toOffset()
            // Falls back to the root coordinator's own coordinates when it has no wrapping parent.
            val rootCoordinates = rootDelegate.coordinator.wrappedParentCoordinates
                ?: rootDelegate.coordinator.coordinates
            return offset + rootCoordinates.positionIn(
                sourceCoordinates,
                Offset.Zero,
                includeMotionFrameOfReference,
            )
        }
    }

    /**
     * Bounding boxes and transform matrices come from the coordinator's current state, not from
     * lookahead values.
     */
    override fun boundingBoxIn(sourceCoordinates: DragEvent2, clipBounds: Boolean): Rect {
        return lookaheadDelegate.coordinator.boundingBoxIn(sourceCoordinates, clipBounds)
    }

    override fun calculateTransform(matrix: FloatArray) {
        lookaheadDelegate.coordinator.calculateTransform(matrix)
    }

    override fun transformFrom(sourceCoordinates: DragEvent2, matrix: FloatArray) {
        lookaheadDelegate.coordinator.transformFrom(sourceCoordinates, matrix)
    }

    val node: NodeCoordinator
        get() = lookaheadDelegate.coordinator

    /**
     * Reads the delegate's isPlacingForAlignment flag instead of the coordinator's placed state.
     */
    override val isPlaced: Boolean
        get() = lookaheadDelegate.isPlacingForAlignment
}
