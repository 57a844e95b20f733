/*
 * Implementers get each FlightResultAdapter through visit to supply its objects.
 */
package com.dravavo.app.d;

import com.dravavo.app.ui.viewadapter.FlightResultAdapter;

/**
 * Visits the view adapters that take the app's objects when they are made.
 */
public interface ViewVisitor {

    void visit(FlightResultAdapter adapter);
}
