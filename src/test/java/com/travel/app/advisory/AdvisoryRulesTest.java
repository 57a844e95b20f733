/*
 * Exercises the advisory presenters against state stored in the application's AdvisoryRepository.
 * store() inserts a state of the given type with a single item of the given category, plus a
 * response with one advisory or none. It returns the id that AdvisoryPresenter and
 * AdvisoryBannerPresenter are built with. A recording View stands in for the screen, logging calls
 * by name and keeping the tabs it is given.
 */
package com.travel.app.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse;
import com.dravavo.app.start.AppTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdvisoryCategory;
import unnamed.AdvisoryItem;
import unnamed.AdvisoryRepository;
import unnamed.AdvisoryState;
import unnamed.AdvisoryTab;
import unnamed.AdvisoryType;
import unnamed.AdvisoryView;
import com.dravavo.app.manager.DravavoApplication;
import unnamed.ApplicationComponent;

/** The rules that decide the advisory screen's tabs and whether an advisory pops up. */
@RunWith(AppTestRunner.class)
public class AdvisoryRulesTest {

    private AdvisoryRepository repository;

    @Before
    public void setUp() {
        // Each test stores through the application's own repository, and the presenters are given
        // only the id it returns.
        repository = ((ApplicationComponent.Impl) DravavoApplication.getComponent()).getAdvisoryRepository();
    }

    private int store(AdvisoryType type, AdvisoryCategory category, boolean withAdvisories) {
        // withAdvisories picks either one empty DestinationAdvisory or an empty list; no traveller
        // messages are passed.
        DestinationAdvisoryResponse response = new DestinationAdvisoryResponse(withAdvisories
                ? Collections.singletonList(new DestinationAdvisory()) : Collections.emptyList());
        return repository.insertAdvisories(
                new AdvisoryState(type, Collections.singletonList(new AdvisoryItem(category))), response, null);
    }

    /**
     * showTabs keeps the tab list instead of logging it, and notifyTabSelected records nothing, so
     * calls can only hold title, hideTabs, error and close.
     */
    static class View implements AdvisoryView {
        final List<String> calls = new ArrayList<>();
        List<? extends AdvisoryTab> tabs;

        @Override public void setTitleRes(int stringResource) { calls.add("title"); }
        @Override public void showTabs(List<? extends AdvisoryTab> tabs, int advisoryId) { this.tabs = tabs; }
        @Override public void hideTabs() { calls.add("hideTabs"); }
        @Override public void showServiceError() { calls.add("error"); }
        @Override public void notifyTabSelected() { }
        @Override public void closeAdvisory() { calls.add("close"); }
    }

    @Test
    public void oneKindOfContentShowsOneTabWithoutTheTabBar() {
        AdvisoryPresenter presenter = new AdvisoryPresenter(store(AdvisoryType.GENERAL, AdvisoryCategory.INFO, true));
        View view = new View();
        presenter.attachView(view);
        // A general state of info items with advisories yields a single travel advisories tab, and
        // the tab bar is hidden.
        assertEquals(Collections.singletonList(AdvisoryTab.TRAVEL_ADVISORIES), view.tabs);
        assertTrue(view.calls.contains("hideTabs"));
    }

    @Test
    public void nothingToShowClosesTheScreen() {
        AdvisoryPresenter presenter = new AdvisoryPresenter(store(AdvisoryType.GENERAL, AdvisoryCategory.INFO, false));
        View view = new View();
        presenter.attachView(view);
        // With an empty response the view sees only close: no title, no tabs and no error.
        assertEquals(Collections.singletonList("close"), view.calls);
    }

    @Test
    public void locationUpdatesPopUpAsTheirCategoryAllows() {
        AdvisoryBannerPresenter alert = new AdvisoryBannerPresenter(
                store(AdvisoryType.LOCATION_UPDATES, AdvisoryCategory.ALERT, true), "search");
        AdvisoryBannerPresenter info = new AdvisoryBannerPresenter(
                store(AdvisoryType.LOCATION_UPDATES, AdvisoryCategory.INFO, true), "search");
        AdvisoryBannerPresenter general = new AdvisoryBannerPresenter(
                store(AdvisoryType.GENERAL, AdvisoryCategory.INFO, true), "trip");
        // commit writes the info_popup toggle as off at once, before the three checks below.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_toggles", 0).edit().putBoolean("info_popup", false).commit();
        // With that toggle off, a location update pops up when it is an alert but not when it is
        // info, while a general info advisory still pops up.
        assertTrue(alert.hasPopupAdvisory());
        assertFalse(info.hasPopupAdvisory());
        assertTrue(general.hasPopupAdvisory());
    }
}
