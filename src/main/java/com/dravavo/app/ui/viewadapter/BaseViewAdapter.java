/*
 * Base for view adapters that keeps a piece's root view and that view's context, and hands the
 * adapter the app component's objects through a visitor.
 */
package com.dravavo.app.ui.viewadapter;

import android.content.Context;
import android.view.View;

import com.dravavo.app.d.ViewVisitor;
import com.dravavo.app.manager.DravavoApplication;

/**
 * Fills the views of one inflated piece of a screen (a cell, a banner, an indicator): it holds
 * the piece's root view and its context, and takes the app's objects that it accepts.
 */
public abstract class BaseViewAdapter {

    protected final View view;
    protected final Context context;

    protected BaseViewAdapter(View view) {
        this.view = view;
        this.context = view.getContext();
        // accept runs inside the base constructor, before the subclass's field initializers run,
        // so a field that a subclass initializes itself would overwrite what the visitor set.
        accept(new ViewAdapterInjector(DravavoApplication.getComponent(context)));
    }

    /** Takes what the visitor gives; an adapter that needs nothing ignores it. */
    protected void accept(ViewVisitor visitor) {
    }
}
