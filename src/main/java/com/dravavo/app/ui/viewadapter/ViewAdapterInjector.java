/*
 * A visitor that fills a FlightResultAdapter's configManager, authManager and analyticsTracker.
 * BaseViewAdapter builds it from the app component and passes it to accept.
 */
package com.dravavo.app.ui.viewadapter;

import com.dravavo.app.d.ViewVisitor;
import com.dravavo.app.injection.AppComponent;
import com.dravavo.app.manager.ConfigManager2;

/**
 * Gives the view adapters that accept it the app's objects.
 */
final class ViewAdapterInjector implements ViewVisitor {

    private final AppComponent component;

    ViewAdapterInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void visit(FlightResultAdapter adapter) {
        // A new ConfigManager2 is built from each adapter's context, while the other two objects
        // come from the shared component.
        adapter.configManager = new ConfigManager2(adapter.context);
        adapter.authManager = component.getAuthManager();
        adapter.analyticsTracker = component.getAnalyticsTracker();
    }
}
