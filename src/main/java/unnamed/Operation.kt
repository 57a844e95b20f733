package unnamed

import androidx.compose.runtime.c
import androidx.compose.runtime.q
import crypto.strings.StringDecoder

/**
 * Attaches the frames built by [buildErrorList] to this throwable and returns it.
 * Nothing is attached when there is no [errorContext].
 */
private fun Throwable.attachErrorContext(
    errorContext: ErrorContext?,
    writer: q,
    anchor: Anchor?
): Throwable {
    // The same throwable is returned in both cases, so the caller rethrows the original exception
    // object.
    if (errorContext == null) return this

    setAnnotatedFrames {
        buildErrorList(anchor, writer, errorContext)
    }

    return this
}

/**
 * Builds the composition frames at [anchor] (or at the writer's current position when there is
 * no anchor), followed by the frames of [errorContext].
 */
private fun buildErrorList(anchor: Anchor?, writer: q, errorContext: ErrorContext): List<TraceFrame> {
    if (anchor != null) writer.m1(anchor)

    val compositionList = collectFramesFrom(writer)
    val lastCompositionalIndex = compositionList.lastOrNull()?.location

    val errorContextList = errorContext.contextsAt(lastCompositionalIndex)
        .let {
            // With no composition location or no context frames, the context list is kept
            // unchanged.
            if (lastCompositionalIndex != null && it.isNotEmpty()) {
                // The first context frame takes the location of the last composition frame.
                val firstError = it.first()
                val restErrors = it.drop(1)

                // E.g. context frames [a, b] after a last composition location of 7 become [a at
                // 7, b].
                listOf(firstError.copy(location = lastCompositionalIndex)) + restErrors
            } else {
                it
            }
        }

    return compositionList + errorContextList
}

/**
 * Counts the nodes between the nearest enclosing node group and the current group.
 */
private fun countTopLevelNodes(slots: q): Int {
    val current = slots.t
    // Walk up to the nearest parent group that is a node.
    var parent = slots.v
    while (parent >= 0 && !slots.F0(parent)) {
        parent = slots.X0(slots.b, parent)
    }

    var index = parent + 1
    var sum = 0
    while (index < current) {
        if (slots.y0(current, index)) {
            if (slots.F0(index)) {
                sum = 0 // the current group is inside this node, so only its children count
            }
            index++
        } else {
            sum += if (slots.F0(index)) 1 else slots.T0(index)
            // Groups that fail y0 are skipped whole; a node group counts as one.
            index += slots.t0(index)
        }
    }
    return sum
}

/**
 * Moves the writer to the group of [anchor] and returns the number of nodes before it
 * in its enclosing node.
 */
private fun countNodesUntil(
    slots: q,
    anchor: Anchor,
    applier: Applier<Any?>
): Int {
    val index = slots.E(anchor)
    val message = StringDecoder.decode("PVCVtk")

    // A target at or before the writer's current position is rejected through c.y.
    if (slots.t >= index) c.y(message)

    // Runs before counting so the applier has moved up in step with the writer.
    skipSlotsTo(slots, applier, index)

    var count = countTopLevelNodes(slots)
    while (slots.t < index) {
        if (slots.y0(index, slots.t)) {
            if (slots.E0()) {
                // The applier goes down together with the writer entering the node group.
                applier.down(slots.R0(slots.t))
                count = 0 // counting restarts inside the node
            }
            slots.D1()
        } else {
            count += slots.r1()
        }
    }

    // The loop must stop exactly on the anchor's group; overshooting is rejected the same way.
    if (slots.t != index) c.y(message)

    return count
}

/**
 * Closes groups until [index] lies in the writer's current group, moving the applier up
 * for every node group that is left.
 */
private fun skipSlotsTo(
    slots: q,
    applier: Applier<Any?>,
    index: Int
) {
    while (!slots.z0(index)) {
        slots.s1()
        if (slots.F0(slots.v))
            applier.up()

        slots.V()
    }
}

private fun ErrorContext.withSlotErrorContext(
    slots: q
): ErrorContext = ScopedErrorContext(this, slots)

/**
 * Runs [block] and rethrows any exception with the error context attached.
 */
internal inline fun runWithErrorContext(
    errorContext: ErrorContext?,
    writer: q,
    location: Anchor?,
    block: () -> Unit
) = try {
    block()
} catch (throwable: Throwable) {
    throw throwable.attachErrorContext(errorContext, writer, location)
}
