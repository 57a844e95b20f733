/*
 * Maps an Event to its EventKind and to an EventRecord.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

fun Event.identity(): EventRecord =
    when (this) {
        is Event.Detail.Simple -> EventRecord(kind(), value, null)
        is Event.Detail.Wrapped -> EventRecord(kind(), value, extra())
        else -> EventRecord(kind(), xDj3n4.tt2kM4("PVCOMA"), null)
    }

/**
 * This when has no else branch, so a new Event subtype stops compilation until a branch is added.
 */
fun Event.kind(): EventKind =
    when (this) {
        is Event.Detail.Simple -> EventKind.SIMPLE
        is Event.Detail.Wrapped -> EventKind.WRAPPED
        is Event.Error -> EventKind.ERROR
        is Event.Timing -> EventKind.TIMING
        is Event.Action -> EventKind.ACTION
        is Event.View -> EventKind.VIEW
    }
