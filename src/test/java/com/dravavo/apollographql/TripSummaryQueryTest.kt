/*
 * Runs the trip summary GraphQL query for one trip id under the account given to the rule, and
 * checks the trip's name and dates, or that no summary comes back. The helper summary builds the
 * input and executes the query synchronously. It then returns tripSummary, which is null for a
 * trip the account is not on.
 */
package com.dravavo.apollographql

import com.apollographql.apollo.api.Optional
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.DialogFactory
import java.time.LocalDate
import java.time.ZoneOffset

/** The trip summary query through the app's GraphQL client, as the check-out hand-back asks it. */
@RunWith(AppTestRunner::class)
class TripSummaryQueryTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = Backend.Started("anna.berg", "Fjord-2031")

    /**
     * The input asks for details, one trip id and non-cancelled statuses. data!! fails the test if
     * the response has no data, while a null tripSummary is returned to the caller.
     */
    private fun summary(tripId: String) = runBlocking {
        val input = TripSummaryInput(includeDetails = Optional.Present(true), tripIds = Optional.Present(tripId), statuses = "NON_CANCELLED")
        DialogFactory(context).client().query(TripSummaryQuery(input)).execute().data!!.tripSummary
    }

    @Test
    fun summarisesTheUsersTrip() {
        val trip = summary("T-5102")!!

        assertEquals("Hamburg trade fair", trip.name)
        // The dates are relative to today in UTC, so the back end's trip must be dated from the
        // day the test runs. It starts 9 days ahead and ends 12 days ahead, both compared as ISO
        // yyyy-MM-dd strings.
        val today = LocalDate.now(ZoneOffset.UTC)
        assertEquals(today.plusDays(9).toString(), trip.startDate)
        assertEquals(today.plusDays(12).toString(), trip.endDate)
    }

    @Test
    fun aTripTheUserDoesNotTravelOnIsNotFound() {
        assertNull(summary("T-5105"))
    }
}
