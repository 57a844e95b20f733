/*
 * Runs the home-screen GraphQL query against the back end that the rule starts, and checks the
 * sections returned for different accounts. The helper home signs the account in and initializes
 * the component's auth manager, then executes the query synchronously inside runBlocking. With a
 * null user it skips both steps, so the query goes out without any session.
 */
package com.dravavo.apollographql

import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.notification.Session
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.DialogFactory

/** The phone home's query through the app's GraphQL client: the signed-in user's home screen. */
@RunWith(AppTestRunner::class)
class HomeQueryTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = Backend.Started()

    /**
     * Sign-in must precede authManager.initialize(), and both must run before the query. A new
     * DialogFactory is made on each call, so every call gets its client only after the session is
     * in place.
     */
    private fun home(user: String?, password: String? = null) = runBlocking {
        if (user != null) {
            Session.signIn(context, backend, user, password)
            DravavoApplication.getComponent(context).authManager.initialize()
        }
        DialogFactory(context).client().query(HomeQuery()).execute()
    }

    @Test
    fun showsTheUsersTripsNotEndedSoonestFirstAndTheEndedOnes() {
        // Each section is unwrapped to its container. The tests below read the sections by index
        // in this order: salutation, trip carousel, recent trips, shopping buttons.
        val sections = home("anna.berg", "Fjord-2031").data!!.mobileHomeScreen!!.sections.map { it.apiHomeComposableContainer }

        assertEquals("Hello, Anna", sections[0].apiSalutation!!.heading)
        val upcoming = sections[1].apiTripCarousel!!.carousel.apiEGDSStandardCarousel.items.map { it.apiTripCard!! }
        // The list is compared as a whole. A missing trip, an extra trip or a change of order all
        // fail the test.
        assertEquals(listOf("T-5101", "T-5102", "T-5106"), upcoming.map { it.tripId })
        assertEquals("Oslo", upcoming[0].secondaries[1])
        val link = upcoming[1].cardAction!!.apiTripAction.primary!!.apiAction!!.apiLinkAction!!
        assertEquals("dravavo://trips/T-5102", link.resource.value)
        val recent = sections[2].apiRecentTrips!!.tripCards.map { it.apiTripSlimCard.slimCard.apiSlimCard.primary }
        assertEquals(listOf("Stockholm workshop", "Copenhagen kick-off"), recent)
        val buttons = sections[3].apiShoppingButtons!!.buttons.map { it.apiHomeSecondaryButton.uiSecondaryButton.apiSecondaryButton.primary }
        assertEquals(listOf("Hotel", "Car", "Flight", "Rail"), buttons)
    }

    @Test
    fun aUserWithNoTripAheadGetsTheEmptyState() {
        val sections = home("sofia.lind", "Skarg-7305").data!!.mobileHomeScreen!!.sections.map { it.apiHomeComposableContainer }

        // __typename pins both the kind and the order of each section. For this account the empty
        // state takes the carousel's place.
        assertEquals(listOf("HomeSalutation", "HomeEmptyState", "HomeRecentTrips", "HomeShoppingButtons"), sections.map { it.__typename })
        assertEquals("You have 0 upcoming trips", sections[0].apiSalutation!!.subheading)
    }

    @Test
    fun withoutASessionTheQueryFails() {
        val response = home(null)

        // Without a session the query does not throw. The response carries errors and has no data.
        assertNull(response.data)
        assertTrue(response.hasErrors())
    }
}
