/*
 * Tests CarLoadingPresenter without its activity. The search helper builds a presenter for a place
 * and two date-times, attaches a RecordingView that logs each view call as a string, waits for two
 * calls and detaches it. A successful search leaves its data in the app component, so the tests
 * read the advisory repository and the car result holder through the DaggerAppComponent. Refused
 * or empty searches are checked by the exact list of recorded calls.
 */
package com.dravavo.app.car;

import android.content.Context;

import com.dravavo.app.car.model.request.CarLocation;
import com.dravavo.app.car.model.request.CarSearchRequest;
import com.dravavo.app.car.model.response.CarResult;
import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import com.dravavo.app.notification.Session;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingPresenter;
import unnamed.CarLoadingView;
import unnamed.CarResultData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The car search of the loading screen (CarLoadingPresenter): the back end's cars for the chosen
 * place and dates, and the errors of a search that it refuses.
 */
@RunWith(AppTestRunner.class)
public class CarSearchTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();
    private DaggerAppComponent component;

    @Before
    public void setUp() {
        // The component is cast to the generated type to reach the repositories and the result
        // holder that the presenter fills.
        component = (DaggerAppComponent) DravavoApplication.getComponent();
    }

    @Test
    public void theCarsOfThePickUpPlaceArePricedForTheDaysAndOpenTheResults() throws Exception {
        List<String> calls = search("SEA", "2027-03-01T09:00", "2027-03-04T09:00");

        assertEquals("showSearching", calls.get(0));
        // The results get the advisories of the place searched: the company's message for Seattle.
        int advisoryId = Integer.parseInt(calls.get(1).substring("openResults ".length()));
        assertEquals("TM-9004", component.getAdvisoryRepository().getTravelerMessages(advisoryId).getTravelerMessages().get(0).getMessageId());
        assertEquals("Seattle: winter storms", component.getAdvisoryRepository().getDestinationAdvisory(advisoryId).getAdvisories().get(0).getTitle());
        // The results' banner shows them (a car search's popup is on unless its toggle is off).
        assertTrue(new com.travel.app.advisory.AdvisoryBannerPresenter(advisoryId, "car").hasPopupAdvisory());
        CarResultData data = component.getCarResultHolder().getCarResultData();
        assertEquals("Seattle", data.getPickupLocation());
        List<Double> prices = new ArrayList<>();
        for (CarResult car : data.getResults()) {
            prices.add(car.getPrice().getTotal());
        }
        // The totals are stored in ascending order: the car result holder keeps the cheapest
        // first.
        assertEquals(List.of(118.5, 156.75, 192.0), prices);
    }

    @Test
    public void aDropOffBeforeThePickUpShowsTheBackEndsMessage() throws Exception {
        List<String> calls = search("SEA", "2027-03-04T09:00", "2027-03-01T09:00");

        // The back end's message and error code reach the view unchanged, joined by a space in the
        // record.
        assertEquals(List.of("showSearching", "finishWithError The drop-off must be after the pick-up. CAR_DATES_ORDER"), calls);
    }

    @Test
    public void aPlaceWithoutCarsSaysSo() throws Exception {
        // A place with no cars ends in showNoResults, not in an error.
        assertEquals(List.of("showSearching", "showNoResults"), search("OSL", "2027-03-01T09:00", "2027-03-02T09:00"));
    }

    /** Runs the loading screen's search and returns the calls that its view gets. */
    private List<String> search(String place, String pickUp, String dropOff) throws InterruptedException {
        CarLocation location = new CarLocation(0, 0, place, null);
        CarSearchRequest request = new CarSearchRequest(List.of(location, location), pickUp, dropOff, "100103", "4102");
        // The dates are the first ten characters of each date-time, so a value ending in T09:00
        // yields only its day.
        CarLoadingPresenter presenter = new CarLoadingPresenter(request, "Seattle", "Seattle",
                LocalDate.parse(pickUp.substring(0, 10)), LocalDate.parse(dropOff.substring(0, 10)));
        List<String> calls = new ArrayList<>();
        // Moxy holds its views weakly (an activity is held by the system): the test holds its own
        // until the answer is in, or a collection in between drops the calls.
        RecordingView view = new RecordingView(calls);
        presenter.attachView(view);
        // Two calls are showSearching and one outcome, so every search returns at least two
        // recorded calls.
        Session.await(() -> calls.size() >= 2);
        presenter.detachView(view);
        return calls;
    }

    /**
     * Each method records its name and arguments separated by spaces, so tests can compare the
     * whole sequence as one list.
     */
    private static final class RecordingView implements CarLoadingView {
        private final List<String> calls;

        RecordingView(List<String> calls) {
            this.calls = calls;
        }

        @Override public void showSearching() { calls.add("showSearching"); }
        @Override public void showNoResults() { calls.add("showNoResults"); }
        @Override public void showNoFilteredResults() { calls.add("showNoFilteredResults"); }
        @Override public void showError(String errorCode) { calls.add("showError " + errorCode); }
        @Override public void finishWithError(String message, String errorCode) { calls.add("finishWithError " + message + " " + errorCode); }
        @Override public void openResults(int advisoryId) { calls.add("openResults " + advisoryId); }
        @Override public void close() { calls.add("close"); }
    }
}
