package com.dravavo.app.trips.model

import com.dravavo.app.constants.TrainOperator
import com.dravavo.app.entity.event.BaseTrip
import com.dravavo.app.entity.event.EventStatus
import com.dravavo.app.entity.event.GroupTrip
import com.dravavo.app.entity.event.SegmentedTripEvent
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripEvent
import com.dravavo.app.entity.event.TripSegment
import com.dravavo.app.entity.event.flight.FlightEvent
import com.dravavo.app.entity.event.train.EurostarTrainEvent

import com.dravavo.common.util.BundleUtils

import timber.log.Timber

import java.io.IOException

/**
 * Filters all the flight segments from the list and returns flight segment that are active.
 */
fun List<Trip>.getActiveFlightSegments(): List<TripSegment> {
    val allFlightSegments = mutableListOf<TripSegment>()

    // collect all trip events
    val tripEvents = mutableListOf<TripEvent>()
    for (trip in this) {
        tripEvents += trip.tripEventList
    }
    // Only the current segment of each flight counts, so at most one segment per flight event is
    // returned.
    for (event in tripEvents) {
        if (event is FlightEvent && event.getCurrentSegment() != null) {
            val currentSegment = event.getCurrentSegment()
            // A rescheduled arrival wins over the scheduled one; an event with neither date is
            // left out.
            val segmentEndDate = currentSegment.rescheduledArrivalDate
                    ?: currentSegment.scheduledArrivalDate
            if (segmentEndDate != null && segmentEndDate.isAfterNow) {
                allFlightSegments.add(currentSegment)
            }
        }
    }
    return allFlightSegments
}

/**
 * Prepares trips for display. Looks at the list of trips, and trip events in each trip, and determines what should be
 * displayed and how it should be displayed.
 *
 * @param showDrafts True if drafts remain a part of the list.
 * @return True if any trips were removed from the list.
 */
fun <T : BaseTrip> MutableList<T>?.processTrips(showDrafts: Boolean = false): Boolean {
    // A null or empty list is left as is and reports that nothing was removed.
    if (this != null && isNotEmpty()) {
        for (trip in this) {
            if (trip is Trip)
                trip.processEvents(showDrafts)
        }

        // Drop trips left without events, except group trips.
        val startTripCount = this.size
        // Events are processed first because removing drafts can empty a trip; group trips are
        // kept even when they have no events.
        this.removeAll { it !is GroupTrip && it.tripEventList.isEmpty() }
        return (size < startTripCount)
    }
    return false
}

/**
 * Prepares a trip for display. Looks at the trip events of the trip, and determines what should be
 * displayed and how it should be displayed.
 *
 * @param showDrafts True if drafts remain a part of the list.
 */
private fun Trip.processEvents(showDrafts: Boolean = false) {
        if (tripEventList != null) {
            // The cast is needed so drafts can be removed and clones inserted while iterating.
            val eventIter = tripEventList.listIterator() as MutableListIterator<TripEvent>

            // While there are entries in the list
            while (eventIter.hasNext()) {
                val event = eventIter.next()

                // The draft check runs first so that removed drafts are never split into segments
                // or turned into train events.
                if (EventStatus.equals("DRAFT", event.status)) {
                    // If draft, record it on the trip and/or remove the event.
                    if (showDrafts && event.isActive) {
                        // Active one: no need to remove, but must keep a record that it exists.
                        isDraftEventPresent = true
                    } else {
                        // Drafts not shown, or inactive.
                        if (event.isActive) {
                            // Records that an active draft existed even though it is hidden.
                            isDraftEventSuppressed = true
                        }

                        eventIter.remove()
                        // The event is gone, so the segment and Eurostar steps must not see it.
                        continue
                    }
                }

                if (event is SegmentedTripEvent) {
                    val segments = event.segments

                    // So long as there are segments...
                    if (!segments.isEmpty()) {
                        // Only events without a current segment are split; events that already
                        // have one, such as clones, are left alone, so splitting happens once.
                        val segmentEvent = event.currentSegment

                        // If there isn't a current segment...
                        if (null == segmentEvent) {
                            // ...use the first one, and clone the event for each of the rest.
                            event.setCurrentTripSegment(segments[0])
                            event.segmentIndex = 0

                            // Working from the last segment down with a step back after each
                            // insert puts the clones in segment order right after the original.
                            // For three segments the list reads original(0), clone(1), clone(2),
                            // and the iterator then visits each clone, which is skipped because it
                            // has a current segment.
                            for (i in segments.size - 1 downTo 1) {
                                try {
                                    // Deep clone the event through BundleUtils.
                                    val clone = BundleUtils.cloneObject(event, SegmentedTripEvent::class.java)
                                    clone.setCurrentTripSegment(segments[i])
                                    clone.segmentIndex = i
                                    eventIter.add(clone)
                                    // Step back before the added clone, so the next one is inserted ahead of it.
                                    eventIter.previous()
                                } catch (ex: IOException) {
                                    // A failed clone is logged and that segment is dropped; the
                                    // rest still go ahead.
                                    Timber.e(ex, "Failed to clone trip event")
                                }
                            }
                        }
                    }
                }

                // next() has just returned this event, so previous() followed by remove() deletes
                // it and add() puts the train event in its place.
                if (isEurostarFlightEvent(event)) {
                    val eurostarEvent = EurostarTrainEvent(event as FlightEvent)
                    // Step back and replace that element with the train event.
                    eventIter.previous()
                    eventIter.remove()
                    eventIter.add(eurostarEvent)
                }
            }
        }
    }

/**
 * Checks if given event is an Eurostar Train event and that it's also a [FlightEvent].
 *
 * @param event to check.
 * @return True if its Eurostar Event, false otherwise.
 */
private fun isEurostarFlightEvent(event: TripEvent): Boolean {
    if (event is FlightEvent) {
        // The match on airline name ignores case.
        return TrainOperator.EUROSTAR.toString().equals(event.airlineName, ignoreCase = true)
    }
    return false
}
