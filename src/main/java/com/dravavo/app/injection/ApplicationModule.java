/*
 * Wraps the application so DaggerAppComponent can hand it out as the Context for every manager it
 * builds.
 */
package com.dravavo.app.injection;

import android.content.Context;

import com.dravavo.app.manager.DravavoApplication;

/**
 * Provides the application to the app's component.
 */
public class ApplicationModule {

    private final DravavoApplication application;

    public ApplicationModule(DravavoApplication application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }
}
